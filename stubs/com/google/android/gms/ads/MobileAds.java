// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: initialization returns at
// once; there is no ad service behind it.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
