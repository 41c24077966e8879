/*
 * Fades a view in from transparent to opaque over 500 ms with a view animation.
 */
package com.prinono.black_shalit_video.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class ViewFader {

    public static void fadeIn(View v){
        AlphaAnimation fadeInAnimation=new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        v.startAnimation(fadeInAnimation);

    }
}
