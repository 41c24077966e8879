/*
 * Thin launchers that build a VideoApi call from AppClass.createApiService() and hand it to a new
 * VideoRequest, which starts it immediately.
 */
package com.prinono.black_shalit_video.api;

import android.app.Activity;

import com.prinono.black_shalit_video.classes.AppClass;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class VideoRequests {

    /**
     * The parameters arrive as search then language, but fetchVideos takes language before search,
     * so the call reorders them.
     */
    public static void launchVideoList(Activity activity, String categoryId, String search, String language, String offset, VideoCallback callback) {
        Call<ResponseBody> call = AppClass.createApiService().fetchVideos(categoryId, language, search, offset);
        new VideoRequest(activity, call, callback);
    }

    public static void launchReadyVideoList(Activity activity, String search, String language, String filter, String mode, String offset, VideoCallback callback) {
        Call<ResponseBody> call = AppClass.createApiService().fetchReadyVideos(language, search, filter, mode, offset);
        new VideoRequest(activity, call, callback);
    }

}
