// Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings: the settings are accepted
// and have no effect.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
