package com.tencent.common.log;

/**
 *
 * 用于 tlog 内部的日志辅助
 */
public class TLogLog {

  /**
   * Starts false.
   */
  private static boolean debugEnabled = false;

}
