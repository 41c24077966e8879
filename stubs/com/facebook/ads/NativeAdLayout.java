// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdLayout: a plain FrameLayout
// holding the native ad row's views; no ad is ever bound to it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
