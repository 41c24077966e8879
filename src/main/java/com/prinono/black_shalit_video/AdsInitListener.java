/*
 * Starts the Audience Network SDK with this class attached as its init listener, so the message
 * from the SDK's initialization result is written to the debug log under a fixed tag.
 */
package com.prinono.black_shalit_video;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class AdsInitListener implements AudienceNetworkAds.InitListener {


    public static void initializeAds(Context context) {
        AudienceNetworkAds.buildInitSettings(context).withInitListener(new AdsInitListener()).initialize();
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("FBAudienceNetwork", result.getMessage());
    }
}
