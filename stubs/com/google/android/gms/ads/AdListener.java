// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: callbacks of an ad; the
// stand-in ads never load, so they are never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
