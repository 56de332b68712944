/*
 * Declares the download modes, a package-visible, mutable 20000 ms timeout and one shared
 * DefaultCallback instance.
 */
package com.tencent.common.downloader;

/**
 *
 * 默认文件下载器，{@link Downloader}接口默认实现<br/>
 */
public class DefaultDownloader implements Downloader {

  /**
   * 当前下载的模式
   */
  public enum DownloadMode {

    USER_CACHE,

    /**
     * 忽略所有缓存，总是从网络获取
     */
    ONLY_FROM_NET,

    /**
     * 只从缓存获取
     */
    ONLY_FROM_LOCAL;
  }

  static int timeoutMs = 20000;

  public static final Callback defaultCallback = new DefaultCallback();
}
