/*
 * Keeps the module-update state for one client: report parameters describing the device and app, a
 * map of per-module records, and a config descriptor stored on disk with Java object
 * serialization. readConfigFile replaces configDesc with the object read from a path, and
 * writeConfigFile serializes the current configDesc back; both return numeric error codes instead
 * of throwing, with 0 meaning success. updateConfigFileInfo stamps a new version into a record
 * taken from the moduleRecords field, copies that record into configDesc and saves it under the
 * report params' store path. initLocalInfo fills the report parameters once, and
 * checkConfigConsistency compares the loaded descriptor against them.
 */
package com.tencent.moduleupdate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.utils.DeviceInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LocalConfigManager {

    /**
     * Set only after initLocalInfo finishes every step, so a failure part-way leaves it false and
     * the next call starts over from the beginning.
     */
    private boolean initialized = false;
    /**
     * Read only by initLocalInfo for device queries; while it is null the IMEI, network type,
     * IMSI, MAC address and Android ID are never filled in.
     */
    private Context context; // 上下文
    public ReportParams reportParams = null;
    public LocalConfigDesc configDesc = null;
    /**
     * Module records keyed by module name; updateConfigFileInfo looks modules up here, while
     * removeModule changes the map inside configDesc instead, so the two maps can hold different
     * modules.
     */
    public Map<String, LocalInfoRecord> moduleRecords = null;

    public void setContext(Context context) {
        this.context = context;
    }

    public LocalConfigManager() {
        reportParams = new ReportParams();
        configDesc = new LocalConfigDesc();
        moduleRecords = new HashMap<String, LocalInfoRecord>();
    }

    /**
     * Purpose 从文件中读取配置信息
     * 
     * @param path
     *                配置文件路径
     * @return 错误代码
     */
    public synchronized int readConfigFile(String path) {
        // A null or empty path returns 263 without touching configDesc.
        if (TextUtils.isEmpty(path)) {
            Logger.log("LoadConfig.java", 0,
                    40, "ModuleUpdate",
                    "config file path is null");
            return 263;
        } else {
            int errCode = 0;

            ObjectInputStream inputStream = null;
            FileInputStream fileIn = null;
            try {
                fileIn = new FileInputStream(path);
                inputStream = new ObjectInputStream(fileIn);
                // On success the deserialized object replaces configDesc entirely; a file holding
                // some other class fails this cast with ClassCastException, which lands in the
                // Throwable branch and returns 262.
                configDesc = (LocalConfigDesc) inputStream.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
                closeQuietly(fileIn);
                configDesc = null;
                return 264;
            } catch (FileNotFoundException e) {
                // No stream was opened when the file is absent, so there is nothing to close here.
                e.printStackTrace();
                configDesc = null;
                return 265;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                closeQuietly(fileIn);
                configDesc = null;
                return 267;
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(fileIn);
                configDesc = null;
                return 262;
            } catch (Throwable t) {
                closeQuietly(fileIn);
                configDesc = null;
                return 262;
            }

            // Reached only after a successful read; closing the object stream also closes the file
            // stream beneath it, and a failure here still discards the descriptor and returns 266.
            try {
                inputStream.close();
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "ReadConfigFile():read config file success path:"
                        + path);
            } catch (IOException e) {
                e.printStackTrace();
                configDesc = null;
                errCode = 266;
            } catch (Throwable t) {
                configDesc = null;
                errCode = 266;
            }

            return errCode;
        }
    }

    /**
     * Purpose 将配置信息序列化到本地
     * 
     * @param path
     *                配置文件路径
     * @return 错误代码
     */
    public synchronized int writeConfigFile(String path) {
        // A null or empty path returns 263, the same code used below when the file cannot be
        // opened for writing.
        if (TextUtils.isEmpty(path)) {
            Logger.log("LoadConfig.java", 0,
                    40, "ModuleUpdate",
                    "config file path is null");
            return 263;
        } else {
            File storeFile = new File(path);
            // An existing regular file is removed before writing, and the boolean from delete is
            // ignored; only an exception from it gives 271. A directory at this path is left
            // alone, and the open below then fails with 263.
            if (storeFile.exists() && storeFile.isFile()) {
                try {
                    storeFile.delete();
                } catch (Exception e) {
                    return 271;
                }
            }

            FileOutputStream fileOut = null;
            try {
                fileOut = new FileOutputStream(path);
                ObjectOutputStream out = new ObjectOutputStream(fileOut);
                // Writes whatever configDesc holds, even null; a null written here is read back by
                // readConfigFile as a null descriptor with code 0.
                out.writeObject(configDesc);
                out.flush();
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "WriteConfigFile():write config file success");
                out.close();
                return 0;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "WriteConfigFile():config file path Invalid, path:"
                                + path);
                return 263;
            } catch (Exception e) {
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "WriteConfigFile():write config file failed, path:"
                                + path);
                e.printStackTrace();
                closeQuietly(fileOut);
                return 284;
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (null != c) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Purpose 更新文件信息(每个文件属性以及该模块当前使用的版本)
     * 
     * @param moduleName
     *                模块名称
     * @param fileCount
     *                文件数量
     * @param moduleLatestVer
     *                模块最新版本
     * @param fileMd5
     *                模块MD5
     * @return 错误信息
     */
    public int updateConfigFileInfo(String moduleName, int fileCount,
            String moduleLatestVer, String fileMd5) {
        // Returns 2 when any argument is empty or no descriptor is loaded, for example after a
        // failed readConfigFile.
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(moduleLatestVer)
                || TextUtils.isEmpty(fileMd5) || null == configDesc) {
            Logger.log("LoadConfig.java", 0,
                    40, "ModuleUpdate",
                    "config file path is null");
            return 2;
        } else {
            // The descriptor's identity fields and format version are overwritten from the report
            // params before the module lookup. They therefore change in memory even when the call
            // goes on to return 283 or 281, and checkConfigConsistency later compares against
            // these same values.
            configDesc.setAppName(getReportParams().getAppName());
            configDesc.setSubAppId(getReportParams().getSubAppId());
            configDesc.setSdkVersion(getReportParams().getSdkVersion());
            configDesc.setStorePath(getReportParams().getStorePath());
            configDesc.setVersion("1.0.0.19");

            // 检测是否存在
            LocalInfoRecord moduleRecord = getModuleRecords().get(moduleName);
            if (null == moduleRecord) {
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "UpdateConfigFileInfo():module not exist, erro:283");
                return 283;
            }

            moduleRecord.setFileCount(fileCount);
            moduleRecord.setLatestVersion(moduleLatestVer);
            moduleRecord.setMd5(fileMd5);
            // For example, module "codec" at version "2.1" gets the versioned name "codec_2.1".
            moduleRecord.setVersionedName(moduleName + "_" + moduleLatestVer);
            moduleRecord.setUpdated(true);

            // 逐个更新文件的版本信息
            Map<String, LocalFileInfo> fileInfos = moduleRecord.getFileInfos();
            // A module with no file entries returns 281 after its record fields have already
            // changed in memory, but before anything is written to disk.
            if (null == fileInfos || fileInfos.size() <= 0) {
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate",
                        "UpdateConfigFileInfo():file not exist, erro:281");
                return 281;
            }
            // Each file entry takes the module's new version; putting existing keys back while
            // iterating keySet does not change the map's structure, so no
            // ConcurrentModificationException occurs.
            for (String fileName : fileInfos.keySet()) {
                LocalFileInfo fileInfo = fileInfos.get(fileName);
                fileInfo.setVersion(moduleLatestVer);
                fileInfos.put(fileName, fileInfo);
            }
            moduleRecord.setFileInfos(fileInfos);

            // 重新插入
            getModuleRecords().put(moduleName, moduleRecord);
            configDesc.getModuleRecords().put(moduleName, moduleRecord);

            // The store path is joined directly to the file name, so it must already end in a path
            // separator for the file to land inside that directory.
            int errCode = writeConfigFile(getReportParams().getStorePath()
                    + "fileDesc.dat");
            // 写失败了，再写一遍
            if (0 != errCode) {
                errCode = writeConfigFile(getReportParams().getStorePath()
                        + "fileDesc.dat");
            }

            return errCode;
        }
    }

    /**
     * Purpose 检查本地配置与当前版本及上报参数是否一致
     * 
     * @return 错误信息
     */
    public int checkConfigConsistency() {
        // Any exception, such as a null field in the descriptor, maps to 304. A null report-param
        // value only fails equals and yields the matching mismatch code.
        try {
            if (null == configDesc) {
                return 287;
            } else {
                // Checks run in a fixed order (format version 291, app name 288, sub app id 289,
                // SDK version 290), and the first mismatch decides the code; the version literal
                // must match the one updateConfigFileInfo writes.
                String version = configDesc.getVersion();
                String setPrcVer = "1.0.0.19";
                if (!version.equals(setPrcVer)) {
                    return 291;
                }

                String appID = configDesc.getAppName();
                if (!appID.equals(getReportParams().getAppName())) {
                    return 288;
                }
                String subAppID = configDesc.getSubAppId();
                if (!subAppID.equals(getReportParams().getSubAppId())) {
                    return 289;
                }

                String sdkVer = configDesc.getSdkVersion();
                if (!sdkVer.equals(getReportParams().getSdkVersion())) {
                    return 290;
                }

                return 0;
            }
        } catch (Exception e) {
            return 304;
        }
    }

    /**
     * Purpose 删除模块
     * 
     * @param moduleName
     *                模块名称
     */
    public void removeModule(String moduleName) {
        // Only the map inside configDesc changes: the moduleRecords field keeps the module and
        // nothing is written, so the removal reaches disk only through a later writeConfigFile. An
        // empty map skips both the log line and the removal.
        if (null != configDesc) {
            Map<String, LocalInfoRecord> moduleRecord = configDesc.getModuleRecords();
            if (!moduleRecord.isEmpty()) {
                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate", "删除模块："
                                + moduleName);
                moduleRecord.remove(moduleName);
            }
        }
    }

    /**
     * Purpose 获取
     * 
     * @return LocalConfigDesc
     */
    public LocalConfigDesc getConfigDesc() {
        return configDesc;
    }

    /**
     * Purpose 获取
     * 
     * @return ReportParams
     */
    public ReportParams getReportParams() {
        return reportParams;
    }

    /**
     * Purpose 获取
     * 
     * @return Map<String, LocalInfoRecord>
     */
    public Map<String, LocalInfoRecord> getModuleRecords() {
        return moduleRecords;
    }

    /**
     * Purpose 初始化本地信息
     */
    public void initLocalInfo() {
        try {
            // 如果已经初始化，就不需要再初始化
            if (!initialized) {

                // Without a context these fields keep whatever values they already had.
                if (null != context) {
                    getReportParams().setImei(DeviceInfo.getImei(context));
                    getReportParams().setNetworkType(String.valueOf(DeviceInfo.getNetworkType(context)));
                }

                String model = Build.MODEL;
                String encodeModel;

                // A null model or a failed encoding stores a fixed marker string in the model
                // field instead, so this field is always set.
                try {
                    encodeModel = URLEncoder.encode(model.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encodeModel = "encodeErr";
                } catch (Throwable e) {
                    e.printStackTrace();
                    encodeModel = "unKnownException";
                }

                getReportParams().setAppType("2");
                getReportParams().setOsApiLevel(String.valueOf(Build.VERSION.SDK_INT));
                getReportParams().setDeviceType("12");
                getReportParams().setPlatform(ChannelInfo.getPlatform());
                getReportParams().setModel(encodeModel);
                getReportParams().setProtocolVersion("1");
                getReportParams().setAppId(ChannelInfo.getAppId());

                Logger.log("LoadConfig.java", 0,
                        40, "ModuleUpdate", "APPID："
                                + ChannelInfo.getAppId());

                getReportParams().setPlayerVersion(AppHolder.getPlayerVersion());
                if (null != context) {
                    getReportParams().setImsi(DeviceInfo.getImsi(context));
                    getReportParams().setMacAddress(DeviceInfo.getMacAddress(context));
                    getReportParams().setAndroidId(DeviceInfo.getAndroidId(context));
                }
                getReportParams().setCpuCoreCount(DeviceInfo.getCpuCoreCount() + "");
                getReportParams().setCpuFrequency(DeviceInfo.getCpuFrequency() / 1000 + "");
                getReportParams().setTotalMemory(DeviceInfo.getTotalMemory() + "");
                // Drawn only on the first successful initialization; later calls keep it because
                // the whole block is skipped once initialized is true.
                getReportParams().setRandom(Math.random() + "");

                // Same encoding as above, but here a failure leaves the encoded model unset rather
                // than storing a marker.
                try {
                    getReportParams().setEncodedModel(
                            URLEncoder.encode(Build.MODEL, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                getReportParams().setOsVersion(Build.VERSION.RELEASE);
                getReportParams().setPackageName(
                        AppHolder.getPackageName());
                getReportParams().setAppVersion(ChannelInfo.getAppVersion());
                getReportParams().setChannelId(ChannelInfo.getChannelId());
                initialized = true;
            }
        } catch (Throwable e) {
            Logger.log("LoadConfig.java", 0,
                    40, "ModuleUpdate", "初始化本地信息失败："
                            + e.toString());
        }
    }

    /**
     * Purpose 重置，所有列表，记录的存储信息将被清空
     */
    public void reset() {
        // Only the descriptor is cleared; the report params, the moduleRecords field and the file
        // on disk are left as they are.
        if (null != configDesc) {
            configDesc.clear();
        }
    }

}
