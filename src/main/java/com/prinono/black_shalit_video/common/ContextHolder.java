/*
 * Wraps a Context in a public, reassignable field.
 */
package com.prinono.black_shalit_video.common;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
