/*
 * Resolves the public Downloads directory once at class load. Also declares a singleton slot and a
 * serializable record of a downloaded file's ETag, Last-Modified value, path and range length.
 */
package com.tencent.common.downloader;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

/**
 *
 * 缓存管理器
 */
public class CacheManager {

  private static File downloadDir;

  /**
   * 当前单例对象
   */
  private volatile static CacheManager instance = null;

  static {
    downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
  }

  /**
   * 下载文件过期数据，包括ETag、LastModified
   */
  public static class ExpireData implements Serializable {

    /**
     * Kept fixed so serialized ExpireData stays readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 上次返回的缓存tag
     */
    public String etag;

    /**
     * 上次最后一次更新时间
     */
    public String lastModified;

    /**
     * 下载文件对应的路径
     */
    public String filePath;

    /**
     * 当前对应的range长度
     */
    public long httpRange = -1l;
  }
}
