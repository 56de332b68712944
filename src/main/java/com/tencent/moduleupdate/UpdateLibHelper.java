/*
 * Static front end for loading native libraries that may have been replaced by downloaded updates.
 * init restores the update and load switches from shared preferences and builds the
 * module-to-library table. It also hands the switches to NativeLibManager and, once that manager's
 * setup succeeds, asks it to check each module this device needs. loadLibrary then picks either
 * the updated copy or the system copy, reports the loaded version and may trigger another update
 * check. applyServerConfig persists new switch values that the next init picks up.
 */
package com.tencent.moduleupdate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.appinfo.AppInfo;
import com.tencent.qqlive.mediaplayer.config.HostConfig;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.utils.DeviceUtils;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static; the singleton instance only exists to run init(null), which reuses any
 * context already stored.
 */
public class UpdateLibHelper {
    
    private static UpdateLibHelper instance;
    
    /**
     * Default true; init overwrites it from preferences and applyServerConfig from the server
     * JSON.
     */
    private static boolean soUpdateEnabled = true;
    private static boolean soLoadEnabled = true;
    /**
     * Sampling percentage for statistics reports; it only reaches the reporter factory when init
     * runs after it is set.
     */
    private static int randomReportRate = 0;

    /**
     * Only ever assigned true, by init when the network type is 1, so it keeps the value seen at
     * that first successful check.
     */
    private static boolean isWifi = false;
    private static Context appContext = null;
    private static Context fallbackContext = null;
    /**
     * True only after NativeLibManager.initSystemLoad succeeds; while false, loads and path
     * lookups use the system libraries.
     */
    private static boolean libsReady = false;
    /**
     * Set only after a successful setup, so a failed init may be retried by a later call.
     */
    private static boolean initialized = false;
    
    /**
     * Module name to the library files that make up that module; getModuleFiles and the update
     * checks read it.
     */
    private static HashMap<String, List<String>> moduleLibsMap = new HashMap<String, List<String>>();

    /**
     * Above API 10, MODE_MULTI_PROCESS is OR-ed into every preferences mode so other processes of
     * the app see the stored switches.
     */
    private static final int prefsMode = Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS
            : Context.MODE_PRIVATE;

    private UpdateLibHelper() {
        this.init(null);
    }

    public static synchronized UpdateLibHelper getInstance() {
        if (instance == null) {
            instance = new UpdateLibHelper();
        }

        return instance;
    }

    /**
     * The switches arrive as a JSON string nested inside the outer object under
     * moduleupdate_config, so that value is parsed a second time. Any value other than 1,
     * including a missing key that optInt turns into 0, disables the matching switch. With a
     * context, both switches are written to preferences, where the next init reads them. Parse
     * errors and other Throwables are logged and leave the earlier switch values in place.
     */
    public static void applyServerConfig(final String jsonStr, final Context context) {
        try {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "json:" + jsonStr);
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("moduleupdate_config")) {
                String configStr = jsonObj.optString("moduleupdate_config");
                JSONObject config = new JSONObject(configStr);
                Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "json:" + configStr);
                if (1 == config.optInt("autoUpdateLib")) {
                    soUpdateEnabled = true;
                } else {
                    soUpdateEnabled = false;
                }

                if (1 == config.optInt("autoLoadUpdateLib")) {
                    soLoadEnabled = true;
                } else {
                    soLoadEnabled = false;
                }
                
                randomReportRate = config.optInt("randomMTAReport");
                final boolean localSoUpdate = soUpdateEnabled;
                final boolean localSoLoad = soLoadEnabled;
                if (context != null) {
                    getPrefs(context, "TencentVideo_Android_UpdateLibConfig", 0).edit()
                            .putBoolean("TencentVideo_Android_UpdateLibConfig_checkUpdate", localSoUpdate).commit();
                    getPrefs(context, "TencentVideo_Android_UpdateLibConfig", 0).edit()
                            .putBoolean("TencentVideo_Android_UpdateLibConfig_soLoad", localSoLoad).commit();
                }
            }
        } catch (JSONException e) {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "设置下发配置错误："+e.toString());
            e.printStackTrace();
        } catch (Throwable th) {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "设置下发配置错误："+th.toString());
            th.printStackTrace();
        }
    }

    /**
     * Callers pass mode 0, so the result is prefsMode alone.
     */
    private static SharedPreferences getPrefs(Context context, String prefsName, int mode) {
        return context.getSharedPreferences(prefsName, mode | prefsMode);
    }

    /**
     * Synchronized and guarded by initialized, so concurrent or repeated calls after a success
     * return at once.
     */
    public synchronized static void init(Context ctx) {
        if (initialized) return;
        // The first non-null context sticks; a later ctx is ignored once appContext is set.
        if (appContext == null) {
            appContext = ctx;
        }
        if (appContext == null) {
            appContext = fallbackContext;
        }
        if (appContext != null) {
            Context localContext = appContext;
            if (localContext != null) {
                // Missing keys default to true, so both updating and loading updated libraries are
                // on until a stored config says otherwise.
                soUpdateEnabled = getPrefs(localContext, "TencentVideo_Android_UpdateLibConfig",
                        0).getBoolean("TencentVideo_Android_UpdateLibConfig_checkUpdate", true);
                soLoadEnabled = getPrefs(localContext, "TencentVideo_Android_UpdateLibConfig",
                        0).getBoolean("TencentVideo_Android_UpdateLibConfig_soLoad", true);
            }

            long startTime = System.currentTimeMillis();
            // Reporter setup failures are ignored so library setup still runs.
            try {
                ReporterFactory.getInstance().setContext(appContext);
                ReporterFactory.getInstance().setBizType(randomReportRate);
            } catch (Throwable e) {
            }
            // module name -> library files belonging to that module
            List<String> libnonp2pproxy = new ArrayList<String>();
            libnonp2pproxy.add("libnonp2pproxy.so");
            
            List<String> libp2pproxy = new ArrayList<String>();
            libp2pproxy.add("libp2pproxy.so");
            
            List<String> libHWDec9 = new ArrayList<String>();
            libHWDec9.add("libHWDec9.so");
            
            List<String> libHWDec14 = new ArrayList<String>();
            libHWDec14.add("libHWDec14.so");
            
            List<String> libHWDec16 = new ArrayList<String>();
            libHWDec16.add("libHWDec16.so");    
            
            List<String> libHWDec17 = new ArrayList<String>();
            libHWDec17.add("libHWDec17.so");
            
            List<String> arm7Lib = new ArrayList<String>();
            arm7Lib.add("libPlayerCore_neon.so");
            arm7Lib.add("libTxCodec_neon.so");
            
            List<String> arm64Lib = new ArrayList<String>();
            arm64Lib.add("libPlayerCore_64.so");
            arm64Lib.add("libTxCodec_64.so");
            
            List<String> cLib = new ArrayList<String>();
            cLib.add("libTxCodec.so");
            cLib.add("libPlayerCore.so");
            
            List<String> libWasabiJni = new ArrayList<String>();
            libWasabiJni.add("libWasabiJni.so");
            
            List<String> x86Lib = new ArrayList<String>();
            x86Lib.add("libPlayerCore_x86.so");
            x86Lib.add("libTxCodec_x86.so");
            
            List<String> mipsLib = new ArrayList<String>();
            mipsLib.add("libPlayerCore_mips.so");
            mipsLib.add("libTxCodec_mips.so");
            
            // put replaces an existing key, so a retried init rebuilds the same table instead of
            // adding to it.
            moduleLibsMap.put("nonp2p", libnonp2pproxy);            
            moduleLibsMap.put("p2p", libp2pproxy);
            moduleLibsMap.put("omx_hw_dec_9", libHWDec9);
            moduleLibsMap.put("omx_hw_dec_14", libHWDec14);   
            moduleLibsMap.put("omx_hw_dec_16", libHWDec16);
            moduleLibsMap.put("omx_hw_dec_17",libHWDec17);
            moduleLibsMap.put("player_core_neon", arm7Lib);
            moduleLibsMap.put("player_core_64", arm64Lib);
            moduleLibsMap.put("player_core_c", cLib);
            moduleLibsMap.put("wasabi", libWasabiJni);
            moduleLibsMap.put("player_core_x86", x86Lib);
            moduleLibsMap.put("player_core_mips", mipsLib);
            
            File dir = appContext.getFilesDir();
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "升级模块 initModuleMap():耗时  :"+(System.currentTimeMillis()-startTime));
            long startInitModuleTime = System.currentTimeMillis();
            // Only type 1 marks Wi-Fi here; update checks elsewhere also require type 1 at call
            // time.
            final int connectType = DeviceUtils.getNetworkType(appContext);
            if (1 == connectType) {
                UpdateLibHelper.isWifi = true;
            }
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate",
                    "soUpdate = " + soUpdateEnabled + "; isWifi = " + isWifi + "; soLoad = " + soLoadEnabled
                        + "; app_id = " + AppInfo.getAppId());
            NativeLibManager.getInstance().setSwitches(soUpdateEnabled, soLoadEnabled);
            // A null files directory passes a null path, and the outcome then depends on how
            // NativeLibManager handles it.
            boolean result = NativeLibManager.getInstance()
                    .initSystemLoad(dir == null ? null : dir.getAbsolutePath(), HostConfig.updateHost, HostConfig.updatePort, HostConfig.updateHost, HostConfig.updatePath, appContext);
            // Only on success are the per-device update checks started and initialized set; on
            // failure a later init may try again.
            if (result) {
                libsReady = true;
                Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "升级模块 InitTSystemLoad():耗时  :"+(System.currentTimeMillis()-startInitModuleTime));
                updateLocalModules();
                initialized = true;
            } else {
                libsReady = false;
            }
        } else {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[initUpdateLib] context is null");
        }
    }

    
    /**
     * Runs the startup update checks only when updating, loading and Wi-Fi are all true. It checks
     * one hardware decoder module chosen by getHwDecApiLevel, one player core module chosen by
     * getCpuArch, p2p, and nonp2p for older app builds. Each module is checked against a baseline
     * version string.
     */
    private static synchronized void updateLocalModules() {
        if (soUpdateEnabled && isWifi && soLoadEnabled) {
            String version = "V0.0.0.0";
            long startTime = System.currentTimeMillis();
            int hwdecType = DeviceUtils.getHwDecApiLevel();
            // API levels other than 9, 14, 16 and 17 check no decoder module.
            if (hwdecType == 9) {
                checkAndUpdateModule("omx_hw_dec_9", version);
            } else if (hwdecType == 14) {
                checkAndUpdateModule("omx_hw_dec_14", version);
            } else if (hwdecType == 16) {
                checkAndUpdateModule("omx_hw_dec_16", version);
            } else if (hwdecType == 17) {
                checkAndUpdateModule("omx_hw_dec_17", version);
            }
            
            // Arch value 1 picks the x86 core and 2 the mips core. Values 6 and above pick neon,
            // except 7, which picks neon or 64-bit depending on is_use_neonso_for_arch64. Anything
            // lower picks the plain core.
            if (DeviceUtils.getCpuArch() == 1) {
                version = "V_X860.0.0.0";
                checkAndUpdateModule("player_core_x86", version);
            } else if  (DeviceUtils.getCpuArch() == 2) {
                version = "V_MIPS0.0.0.0";
                checkAndUpdateModule("player_core_mips", version);
            }else {
                if (DeviceUtils.getCpuArch() >= 6) {
                    if (DeviceUtils.getCpuArch() == 7) {
                        if (MediaPlayerConfig.PlayerConfig.is_use_neonso_for_arch64) {                            
                            version = "V0.0.0.0";
                            checkAndUpdateModule("player_core_neon", version);
                        } else {
                            version = "V0.0.0.0";
                            checkAndUpdateModule("player_core_64", version);
                        }
                    } else {
                        version = "V0.0.0.0";
                        checkAndUpdateModule("player_core_neon", version);
                    }
                } else {
                    version = "V0.0.0.0";
                    checkAndUpdateModule("player_core_c", version);
                }
            }
           checkAndUpdateModule("p2p", "V0.0.0.0");
           String channelName = ChannelInfo.getVersionName();
           String buildNum = channelName.substring(channelName.lastIndexOf(".") +1, channelName.length());
           int num = Integer.parseInt(buildNum);
           if (num < 211) {
               checkAndUpdateModule("nonp2p", "V0.0.0.0");
           }
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "升级模块 moduleUpdateIfInExistence():耗时  :"+(System.currentTimeMillis()-startTime));
        }
    }

    /**
     * Returns false without loading for an empty module or library name.
     */
    public static boolean loadLibrary(String moduleName, String libName) {
        boolean result = false;
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(libName)) {
            return result;
        }
        
        Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[LoadLibrary] module = " + moduleName + " fileName = " + libName);
        
        // Before a successful init, or with loading disabled, only the system copy of the library
        // is tried, and a failure sends report 294 naming the module.
        if (!libsReady || !soLoadEnabled) {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[LoadLibrary] 模块升级未初始化,或者不load升级的模块 moduleName =" + moduleName + ", fileName =" + libName + ", soload:" + soLoadEnabled);
            result = NativeLibManager.getInstance().loadSystemLibrary(libName);
            if (!result) {
                ReporterFactory.getInstance().reportAsync(294, 2,
                        3, 0, "", "", moduleName, 0);
            }
        } else {
            // Updated path: NativeLibManager chooses the library copy, and the helper below
            // reports the resulting version and may start an update check.
            result = NativeLibManager.getInstance().loadUpdatedLibrary(moduleName, libName); 
            updateIfModuleDelegate(moduleName, libName, result);
        }

        return result;
    }
    
    /**
     * Works out which version of the module is now in use and sends it as report 20480. On Wi-Fi,
     * with updating enabled and setup done, it also asks NativeLibManager to check for a newer
     * one. The version is empty when the module and library names are not one of the known pairs,
     * or a proxy facade cannot be found; then nothing is reported or checked.
     */
    private static void updateIfModuleDelegate(String moduleName, String libName, boolean loadSuccess) {
        if (soUpdateEnabled && isWifi) {
            if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(libName)) {
                return;
            }
            String version = "";
            try {
                com.tencent.httpproxy.IDownloadFacade nonP2pDown = null;
                // The proxy classes are looked up by reflection, so a build without them leaves
                // the facade null instead of failing.
                try {
                    Class<?> classname = Class.forName("com.tencent.nonp2pproxy.DownloadFacade");
                    Method method = classname.getMethod("instance");
                    nonP2pDown = (com.tencent.httpproxy.IDownloadFacade) method.invoke(null);
                } catch (Throwable t) {
                }

                com.tencent.httpproxy.IDownloadFacade p2pDown = null;
                try {
                    Class<?> classname = Class.forName("com.tencent.p2pproxy.DownloadFacade");
                    Method method = classname.getMethod("instance");
                    p2pDown = (com.tencent.httpproxy.IDownloadFacade) method.invoke(null);
                } catch (Throwable t) {
                }

                if ("nonp2p".equals(moduleName) && "libnonp2pproxy.so".equals(libName)) {
                    if (nonP2pDown != null) {
                        version = nonP2pDown.getVersion();
                        // A failed load or empty version falls back to the baseline, so the report
                        // and check treat the module as not updated.
                        if (TextUtils.isEmpty(version) || !loadSuccess) {
                            version = "V0.0.0.0";
                        }
                    }
                } else if ("p2p".equals(moduleName) && "libp2pproxy.so".equals(libName)) {
                    if (p2pDown != null) {
                        version = p2pDown.getVersion();
                        if (TextUtils.isEmpty(version) || !loadSuccess) {
                            version = "V0.0.0.0";
                        }
                    }
                } else if ("omx_hw_dec_9".equals(moduleName) && "libHWDec9.so".equals(libName)) {
                    version = PlayerNative.getPlayerHWDecVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }    
                } else if ("omx_hw_dec_14".equals(moduleName) && "libHWDec14.so".equals(libName)) {
                    version = PlayerNative.getPlayerHWDecVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("omx_hw_dec_16".equals(moduleName) && "libHWDec16.so".equals(libName)) {
                    version = PlayerNative.getPlayerHWDecVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("omx_hw_dec_17".equals(moduleName) && "libHWDec17.so".equals(libName)) {
                    version = PlayerNative.getPlayerHWDecVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("player_core_c".equals(moduleName) && "libPlayerCore.so".equals(libName)) {
                    version = PlayerNative.getPlayerVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("player_core_neon".equals(moduleName) && "libPlayerCore_neon.so".equals(libName)) {
                    version = PlayerNative.getPlayerVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("player_core_64".equals(moduleName) && "libPlayerCore_64.so".equals(libName)) {
                    version = PlayerNative.getPlayerVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V0.0.0.0";
                    }                    
                } else if ("player_core_x86".equals(moduleName) && "libPlayerCore_x86.so".equals(libName)) {
                    version = PlayerNative.getPlayerVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        // x86 and mips cores use their own baseline strings, matching those used
                        // in updateLocalModules.
                        version = "V_X860.0.0.0";
                    }           
                } else if ("player_core_mips".equals(moduleName) && "libPlayerCore_mips.so".equals(libName)) {
                    version = PlayerNative.getPlayerVersion();
                    if (TextUtils.isEmpty(version) || !loadSuccess) {
                        version = "V_MIPS0.0.0.0";
                    }
                }     
            } catch (Throwable th) {
                Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[updateIfModuleDelegate] moduleName =" + moduleName + ", 错误："+th.toString());    
                return;
            }
            
            if (!TextUtils.isEmpty(version)) {
                ReporterFactory.getInstance().reportAsync(20480, 
                        2, 3, 0, version, "", moduleName, 0);
                if (libsReady && soUpdateEnabled) {
                    if (appContext != null && !TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(version)
                            && 1 == DeviceUtils.getNetworkType(appContext)) {
                        List<String> libNames = getModuleFiles(moduleName);
                        if (libNames != null) {
                            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[moduleUpdateIfExistence] 检测升级 module = " + moduleName + " version = " + version);
                            String[] libArray = libNames.toArray(new String[0]);
                            NativeLibManager.getInstance().checkUpdate(moduleName, version, libArray);
                        }
                    }
                } else {
                    Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[initUpdateLib] loadSuccess is false");
                }
            }           
        } else {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", libName + "不需要做检测升级 。检测升级开关：" + soUpdateEnabled + ", wifi:" + isWifi);
        }
    }

    /**
     * Returns an empty string for missing input, no context or no library. The fallback path is
     * the app's lib folder beside its files folder, for example /data/data/pkg/files gives
     * /data/data/pkg/lib/libX.so.
     */
    public static String getLibraryPath(String moduleName, String libName) {
        if (appContext == null || TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(libName)) return "";

        if (!libsReady || !soLoadEnabled) {
            File appLibPath = appContext.getFilesDir();
            if (appLibPath == null) return "";

            String basePath = appLibPath.getPath();
            basePath = basePath.substring(0, basePath.lastIndexOf("/"));
            basePath += "/lib";
            String fullPath = basePath + "/" + libName;
            File lib = new File(fullPath);
            if (lib.exists()) {
                return fullPath;
            } else {
                return "";
            }
        } else {
            String libPath = NativeLibManager.getInstance().getLibraryPath(moduleName, libName);
            return libPath;
        }
    }

    /**
     * Used at startup for modules not yet installed: an update check starts only when setup
     * succeeded, updating is enabled, the device is on Wi-Fi, the module is in the table and
     * NativeLibManager reports no installed version.
     */
    private static void checkAndUpdateModule(String moduleName, String version) {
        if (libsReady && soUpdateEnabled) {
            if (appContext == null || TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(version)) return;
            if (1 == DeviceUtils.getNetworkType(appContext)) {
                List<String> libNames = getModuleFiles(moduleName);
                if (libNames == null) return;
                if (!libNames.isEmpty()) {
                    // A non-empty installed version means an update is already present, so no
                    // check is started here; later checks happen through loadLibrary.
                    String newVersion = NativeLibManager.getInstance().getInstalledVersion(appContext, moduleName, libNames);
                    if (TextUtils.isEmpty(newVersion) && libNames != null) {
                        Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[moduleUpdateIfInExistence] 检测升级 module = " + moduleName +"version = "+version);
                        String[] libArray = libNames.toArray(new String[0]);
                        NativeLibManager.getInstance().checkUpdate(moduleName, version, libArray);
                    }
                }
            }
        } else {
            Logger.log("UpdateLibHelper.java", 0, 40, "ModuleUpdate", "[initUpdateLib] loadSuccess is false");
        }
    }
    
    /**
     * Returns null for an empty name or a module missing from the table, and callers skip the
     * update check in both cases.
     */
    private static List<String> getModuleFiles(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        
        return moduleLibsMap.get(moduleName);
    }
    
}
