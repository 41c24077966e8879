// Stand-in for PRDownloader's com.downloader.request.DownloadRequest: one download. start() runs an
// HTTP GET with OkHttp (JVM default trust for HTTPS) on a background thread and writes the body to
// dirPath/fileName; every listener is called on the main thread. Cancelling stops the transfer,
// deletes the partial file and calls the cancel listener instead of the download listener.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static OkHttpClient client;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private Handler mainHandler;
    private volatile Call call;
    private volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the API; this stand-in cannot pause, so the listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id for PRDownloader.cancel. */
    public int start(OnDownloadListener listener) {
        // Ids come from a counter starting at 1, so repeating the same url and path gives a new
        // id; PRDownloader derives the id from url, dirPath and fileName, so a repeat gets the
        // same one.
        final int id = NEXT_ID.getAndIncrement();
        mainHandler = new Handler(Looper.getMainLooper());
        RUNNING.put(id, this);
        // Each request gets its own thread; PRDownloader queues requests on a shared executor.
        new Thread(() -> {
            Error error = download();
            mainHandler.post(() -> {
                RUNNING.remove(id);
                if (cancelled) {
                    file.delete();
                    if (onCancelListener != null) {
                        onCancelListener.onCancel();
                    }
                } else if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onDownloadComplete();
                }
            });
        }, "PRDownloader-" + id).start();
        return id;
    }

    /** Backs PRDownloader.cancel (called on the main thread); unknown or finished ids are ignored. */
    public static void cancel(int id) {
        DownloadRequest request = RUNNING.get(id);
        if (request != null) {
            request.cancelled = true;
            Call running = request.call;
            if (running != null) {
                running.cancel();
            }
        }
    }

    /** Runs on the download thread; returns null on success or when cancelled. */
    private Error download() {
        mainHandler.post(() -> {
            if (onStartOrResumeListener != null && !cancelled) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        synchronized (DownloadRequest.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        try {
            call = client.newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    return new Error(true, false, response.code(), response.message());
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                long done = 0;
                long lastPost = 0;
                file.getAbsoluteFile().getParentFile().mkdirs();
                // Bytes go straight into the final file; PRDownloader writes to a temporary file
                // and renames it on completion, so here a failed, uncancelled download leaves a
                // partial file at dirPath/fileName.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastPost >= 100 || done == total) {
                            lastPost = now;
                            final Progress progress = new Progress(done, total);
                            mainHandler.post(() -> {
                                if (onProgressListener != null && !cancelled) {
                                    onProgressListener.onProgress(progress);
                                }
                            });
                        }
                    }
                }
                return null;
            }
        } catch (IOException | RuntimeException e) {
            return cancelled ? null : new Error(false, true, 0, String.valueOf(e));
        }
    }
}
