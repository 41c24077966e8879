// Stand-in for bravobit FFmpeg-Android's nl.bravobit.ffmpeg.FFcommandExecuteResponseHandler: the
// callbacks of one ffmpeg run, all called on the main thread.
package nl.bravobit.ffmpeg;

public interface FFcommandExecuteResponseHandler {
    void onStart();

    /** One line of ffmpeg's output. */
    void onProgress(String message);

    /** The whole output, when ffmpeg exited with a non-zero code. */
    void onFailure(String message);

    /** The whole output, when ffmpeg exited with code 0. */
    void onSuccess(String message);

    /** Last callback of every run. */
    void onFinish();
}
