/*
 * Lets a caller of VideoRequest react to progress changes, a parsed success object or an error.
 */
package com.prinono.black_shalit_video.api;

import org.json.JSONObject;

public interface VideoCallback {
    void showProgress();

    void hideProgress();

    void onSuccess(JSONObject jsonObject);

    void onError();
}
