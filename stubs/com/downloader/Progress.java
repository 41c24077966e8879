// Stand-in for PRDownloader's com.downloader.Progress: bytes received so far and the total
// (the response's Content-Length, -1 when unknown).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
