// Stand-in for PRDownloader's com.downloader.Error: why a download failed (the app only logs it as
// JSON, so it holds plain fields).
package com.downloader;

public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;
    private final int responseCode;
    private final String message;

    public Error(boolean isServerError, boolean isConnectionError, int responseCode, String message) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
        this.responseCode = responseCode;
        this.message = message;
    }
}
