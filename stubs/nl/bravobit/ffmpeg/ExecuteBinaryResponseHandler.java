// Stand-in for bravobit FFmpeg-Android's nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler: a
// response handler whose callbacks do nothing, to override as needed.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler implements FFcommandExecuteResponseHandler {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String message) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFinish() {
    }
}
