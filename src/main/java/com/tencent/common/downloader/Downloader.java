package com.tencent.common.downloader;

/**
 *
 * 文件下载器<br/>
 * 提供文件下载接口
 */
public interface Downloader {

  /**
   * 获取后的结果码
   */
  enum ResultCode {

    /**
     * FROM_LOCAL is separate from SUCCESS, so callers can tell a local read from a network fetch.
     */
    SUCCESS, /* 成功 */
    ERROR, /* 错误 */
    CANCEL, /* 取消 */
    FROM_LOCAL, /* 从本地读取 */
  }

  abstract class Factory {
  }

  /**
   * 下载事件回调
   */
  interface Callback<T> {

  }

  /**
   * 默认配置参数定义
   */
  final class Config {

  }
}
