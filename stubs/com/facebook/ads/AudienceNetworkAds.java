// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds: initialization
// returns at once; a listener is told that the network was not initialized.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                // Calls the listener synchronously with a fixed message and does no
                // initialization, unlike the SDK, which reports its real outcome.
                listener.onInitialized(() -> "not initialized: stand-in");
            }
        }
    }
}
