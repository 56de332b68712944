// Stand-in: the ad SDK's server-side ad settings. No ad service reaches the app here, so the
// settings are the defaults: no forced watching time (0) and no server skip label.
package com.tencent.ads.service;

public class AdServiceConfig {
    private static final AdServiceConfig instance = new AdServiceConfig();

    public static AdServiceConfig getInstance() {
        return instance;
    }

    public int getAdEndTime() {
        return 0;
    }

    public String getSkipText() {
        return null;
    }
}
