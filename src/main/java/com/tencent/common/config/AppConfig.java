/*
 * Creates static configuration holders at class load: an empty string map, a Properties instance
 * and a tencent directory under the external storage root.
 */
package com.tencent.common.config;

import android.os.Environment;

import com.tencent.qt.alg.util.Properties;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 保存应用程序的配置信息
 */
public class AppConfig {

  public static final Properties properties;
  private static File configDir;

  private static Map<String, String> configMap;

  static {
    configMap = new HashMap<String, String>();
    properties = new Properties();
    configDir = new File(Environment.getExternalStorageDirectory().getPath(), "tencent");
  }

}
