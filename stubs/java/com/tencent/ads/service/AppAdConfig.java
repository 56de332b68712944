// Stand-in: the host app's ad settings as the ad SDK reads them: skipping and the countdown on,
// no warning tip, no own skip label.
package com.tencent.ads.service;

public class AppAdConfig {
    private static final AppAdConfig instance = new AppAdConfig();

    public static AppAdConfig getInstance() {
        return instance;
    }

    public boolean isSkipEnabled() {
        return true;
    }

    public boolean isCountdownEnabled() {
        return true;
    }

    public boolean isWarnerTipEnabled() {
        return false;
    }

    public String getSkipText() {
        return null;
    }
}
