// Stand-in for PRDownloader's com.downloader.PRDownloader: a small working downloader. A request
// does one HTTP GET with OkHttp on a background thread into dirPath/fileName; cancel(id) stops it.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Unknown or finished ids are ignored. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
