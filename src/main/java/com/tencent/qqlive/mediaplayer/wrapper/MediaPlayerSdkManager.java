/*
 * Keeps SDK-wide state in static fields behind a lazily created singleton and runs a one-time
 * initialization sequence. That sequence covers authorization, app info, licence and host config,
 * the cached player config, module update, download, reporting, ad and player config, a periodic
 * config refresh and the key facade. The file-config and host-config setters only store and parse
 * config, so they must be called before initSdk to take effect during it. initSdk also calls the
 * host-config setter itself when the licence produces host config. Each step's duration is logged.
 */
package com.tencent.qqlive.mediaplayer.wrapper;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.httpproxy.CKeyFacade;
import com.tencent.httpproxy.core.DownloadBootstrap;
import com.tencent.moduleupdate.ModuleUpdateManager;
import com.tencent.qqlive.mediaplayer.api.TVK_ISDKInitBridge;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.config.FileConfig;
import com.tencent.qqlive.mediaplayer.config.HostConfig;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.update.ConfigUpdater;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.report.ReportManager;
import com.tencent.qqlive.mediaplayer.videoad.AdFactory;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerSdkManager implements TVK_ISDKInitBridge{
    private static MediaPlayerSdkManager instance = null;
    /**
     * Used only as the first argument of the local-config log call.
     */
    private static String sudile = "TVK_SDKMgr.java";
    /**
     * Module tag passed to every log call in this class.
     */
    private static String placeholderModel = "MediaPlayerMgr";
    /**
     * Guards initSdk and is set on its first call; it says nothing about the AuthManager result,
     * which isAuthorized() queries instead.
     */
    private static boolean isAuthorized = false;
    private static boolean useFileConfig = false;
    /**
     * Holds the config refresh timer; any existing timer is cancelled before a new one replaces
     * it.
     */
    private static Timer timer = null;
    /**
     * Last string passed to setHostConfigBeforeInitSDK, returned by getHostConfig; null until that
     * setter runs.
     */
    private static String hostConfig;
   
    private static TVK_SDKMgr.OnLogReportListener onLogReportListener = null;

    private static boolean debugEnable = false;
    public static synchronized MediaPlayerSdkManager getInstance () {
        if (instance == null) {
            instance = new MediaPlayerSdkManager();
        }
        return instance;
    }

    private MediaPlayerSdkManager() {
    }

    @Override
    public void setOnLogListener(TVK_SDKMgr.OnLogListener l) {
        Logger.setOnLogListener(l);
    }

    @Override
    public boolean isAuthorized() {
        return com.tencent.qqlive.mediaplayer.auth.AuthManager.isAuthorized();
    }

    /**
     * Static variant for callers without an instance; gives the same answer as isAuthorized().
     */
    public static boolean isSdkAuthorized() {
        return com.tencent.qqlive.mediaplayer.auth.AuthManager.isAuthorized();
    }

    public static boolean isDebugEnabled() {
        return debugEnable;
    }

    @Override
    public String getSdkVersion() {
        return ChannelInfo.getSdkVersion();
    }

    @Override
    public String getPlatform() {
        return ChannelInfo.getPlatform();
    }

    @Override
    public String getAdChid() {
        return ChannelInfo.getAdChid();
    }

    @Override
    public void useFileConfigBeforeInitSDK(Context context) {
        useFileConfig = true;
        FileConfig.applyFileConfig(context);
    }

    @Override
    public void setHostConfigBeforeInitSDK(String config) {
        hostConfig = config;
        HostConfig.parseHostConfig(config);
    }

    @Override
    public void setExtraMapInfo(String key, Object value) {
        // Only the key "assetPath", in any letter case, is handled; every other key is ignored.
        if (!TextUtils.isEmpty(key) && key.equalsIgnoreCase("assetPath")) {
            try {
                // A value that is not a String throws ClassCastException, which the catch below
                // logs.
                String assetPath = (String) value;
                // A null or empty path sets nothing and only logs a failure.
                if (!TextUtils.isEmpty(assetPath)) {
                    com.tencent.qqlive.mediaplayer.plugin.assets.AssetsPathManager.setAssetsPath(assetPath);
                    // The same path also serves as the ad config id.
                    AdFactory.setAdConfigId(assetPath);
                    Logger.print("SDKMgr", 0, 40, placeholderModel,
                            "Init AssetsPath Successed, : " + assetPath);
                } else {
                    Logger.print("SDKMgr", 0, 20, placeholderModel,
                            "Init AssetsPath Failed : assets file do not exist");
                }
            } catch (Exception e) {
                Logger.printException(placeholderModel, e);
            }
        }
    }

    @Override
    public void setOnLogReportListener(final TVK_SDKMgr.OnLogReportListener l) {
        onLogReportListener = l;
    }

    @Override
    public synchronized void initSdk(Context context, String appKey,
            String version) {
        // Together with synchronized, this makes the body run once, so later calls return at once
        // even with different arguments.
        if (isAuthorized) {
            return;
        }
        isAuthorized = true;
        // fix1 times each step, while start times the whole sequence.
        long fix1 = System.currentTimeMillis();
        long start = fix1;
        com.tencent.qqlive.mediaplayer.auth.AuthManager.init(context, appKey);
        AppHolder.init(context, version);
        if(!com.tencent.qqlive.mediaplayer.auth.AuthManager.getLicenceConfig().equals("")){
            HostConfig.parseLicenceConfig(com.tencent.qqlive.mediaplayer.auth.AuthManager.getLicenceConfig());
        }
        // Licence parsing may fill HostConfig.licenceConfig; routing it through the setter also
        // records it in hostConfig.
        if(!HostConfig.licenceConfig.equals("")){
        	setHostConfigBeforeInitSDK(HostConfig.licenceConfig);
        }
       
        // A null context skips the cached player config, and any error while reading or parsing it
        // is swallowed so init continues with the current config.
        if (context != null) {
            try {
                Context cntxt = context.getApplicationContext();
                String playerConfigString = com.tencent.qqlive.mediaplayer.config.PlayerConfigCache
                        .getLocalPlayerConfig(cntxt);
                Logger.print(sudile, 0, 40, placeholderModel,
                        "[PlayerConfig]localPlayerConfig = " + playerConfigString);
                if (!TextUtils.isEmpty(playerConfigString)) {
                    MediaPlayerConfig.parsePlayerConfig(playerConfigString);

                }
            } catch (Throwable e) {

            }
        }
        Logger.print("SDKMgr", 0, 40, placeholderModel, "Init SDK, 1 auth, times: "
                + (System.currentTimeMillis() - fix1));

        fix1 = System.currentTimeMillis();
        ModuleUpdateManager.init(context);
        Logger.print("SDKMgr", 0, 40, placeholderModel, "Init SDK, 2 update, times: "
                + (System.currentTimeMillis() - fix1));
        fix1 = System.currentTimeMillis();

        DownloadBootstrap.setContextAndUin(context, version);
        Logger.print("SDKMgr", 0, 40, placeholderModel,
                "Init SDK, 4 download, times: "
                        + (System.currentTimeMillis() - fix1));

        fix1 = System.currentTimeMillis();
        ReportManager.init(context);
        Logger.print("SDKMgr", 0, 40, placeholderModel,
                "Init SDK, 5 static, times: " + (System.currentTimeMillis() - fix1));
        fix1 = System.currentTimeMillis();
        // This check comes after the cached player config is parsed, so that config can switch ads
        // on or off.
        if (MediaPlayerConfig.PlayerConfig.is_ad_on) {
            AdFactory.initAdConfig();
            MediaPlayerConfig.updateAdConfig();
        }
        MediaPlayerConfig.updatePlayerConfig();
        // Cancelling first ensures at most one refresh timer runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The first run has no delay, and the period is 30 * 60 * 1000 = 1,800,000 ms.
        timer = new Timer();
        // refresh the configuration every 30 minutes
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Gives the timer's thread a Looper so that loop() can process messages posted to
                // it during the config request.
                Looper.prepare();
                ConfigUpdater.getInstance().requestConfig();
                Looper.loop();
            }
        }, 0, 30 * 60 * 1000);
        Logger.print("SDKMgr", 0, 40, placeholderModel,
                "Init SDK, 6 get config, times: " + (System.currentTimeMillis() - fix1));
        fix1 = System.currentTimeMillis();
        CKeyFacade.instance().init(context);
        Logger.print("SDKMgr", 0, 40, placeholderModel, "Init SDK, 7 ckey, times: "
                + (System.currentTimeMillis() - fix1));
        fix1 = System.currentTimeMillis();
        fix1 = System.currentTimeMillis();
        Logger.print("SDKMgr", 0, 40, placeholderModel,
                "Init SDK all times: " + (System.currentTimeMillis() - start));
    }


    public static String getHostConfig() {
        return hostConfig;
    }

    @Override
    public synchronized void setGuid(String guid) {
        AppHolder.setGuid(guid, true);
    }

    @Override
    public void setDebugEnable(boolean isDebug) {
        // Read back through the static isDebugEnabled().
        debugEnable = isDebug;
    }

    @Override
    public boolean isUseFileConfig() {
        return useFileConfig;
    }

}
