/*
 * Lazily creates one shared holder of the private "app_prefs" store. It reads the launch count and
 * turns the rate-prompt flag off.
 */
package com.prinono.black_shalit_video.dash;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    private static AppPrefs instance;

    SharedPreferences prefs;

    private AppPrefs(Context context){
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The first call's context builds the instance; later calls return it and ignore their
     * argument.
     */
    public static AppPrefs getInstance( Context context){
        if(instance == null){
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public final int getLaunchCount(){
        // Returns 0 when the key was never written.
        return prefs.getInt("pref_launch_count", 0);
    }

    public final void disableRatePrompt(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_app_rate", false);
        editor.commit();
    }
}
