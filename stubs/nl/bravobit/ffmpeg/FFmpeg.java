// Stand-in for bravobit FFmpeg-Android's nl.bravobit.ffmpeg.FFmpeg: runs the `ffmpeg` binary found
// on PATH (e.g. Debian's) with the app's own arguments on a background thread. Each output line
// goes to onProgress, exit code 0 to onSuccess and any other to onFailure (both with the whole
// output), then onFinish; all on the main thread. Killing a task destroys its process; a killed
// task gets no onSuccess/onFailure.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** True when an executable `ffmpeg` is on PATH. */
    public boolean isSupported() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, "ffmpeg").canExecute()) {
                    return true;
                }
            }
        }
        return false;
    }

    public FFtask execute(String[] cmd, FFcommandExecuteResponseHandler handler) {
        Task task = new Task(cmd, handler);
        task.start();
        return task;
    }

    public boolean killRunningProcesses(FFtask task) {
        if (!(task instanceof Task)) {
            return false;
        }
        return ((Task) task).kill();
    }

    private static final class Task extends Thread implements FFtask {
        private final List<String> command = new ArrayList<>();
        private final FFcommandExecuteResponseHandler handler;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean killed;
        private Process process;

        Task(String[] cmd, FFcommandExecuteResponseHandler handler) {
            super("ffmpeg");
            command.add("ffmpeg");
            command.addAll(Arrays.asList(cmd));
            this.handler = handler;
        }

        @Override
        public void run() {
            mainHandler.post(handler::onStart);
            StringBuilder output = new StringBuilder();
            int exitCode;
            try {
                Process started;
                synchronized (this) {
                    if (killed) {
                        return;
                    }
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    started = process;
                }
                // ffmpeg reads keys from stdin; an empty stdin keeps it from waiting on one
                started.getOutputStream().close();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String message = line;
                        mainHandler.post(() -> {
                            if (!killed) {
                                handler.onProgress(message);
                            }
                        });
                    }
                }
                exitCode = started.waitFor();
            } catch (IOException | InterruptedException e) {
                output.append(e).append('\n');
                exitCode = -1;
            }
            final boolean success = exitCode == 0;
            final String result = output.toString();
            mainHandler.post(() -> {
                if (!killed) {
                    if (success) {
                        handler.onSuccess(result);
                    } else {
                        handler.onFailure(result);
                    }
                }
                handler.onFinish();
            });
        }

        synchronized boolean kill() {
            killed = true;
            if (process != null) {
                process.destroy();
            }
            return true;
        }
    }
}
