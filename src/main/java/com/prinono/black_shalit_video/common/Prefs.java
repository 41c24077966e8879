/*
 * Opens the app's private SharedPreferences file named "Ignite" when constructed and keeps it in a
 * field.
 */
package com.prinono.black_shalit_video.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    private SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("Ignite", Context.MODE_PRIVATE);
    }
}
