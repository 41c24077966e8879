// Stand-in for PRDownloader's com.downloader.OnCancelListener: called on the main thread after a download was cancelled and its partial file deleted.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
