/*
 * Provides a static logging facade over a Logger obtained from LogManager. Each log method calls
 * initLogger when the logger is null; initLogger fetches a fresh logger and attaches a LogCat
 * appender. The method then forwards the tagged message at its level. Throwable-aware methods
 * append a stack trace rendered by stackTraceOf, and TLogger only holds static log-file defaults.
 */
package com.tencent.common.log;

import com.tencent.common.log.appender.LogCatAppender;
import com.tencent.common.log.layout.LogCatLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class TLog {

  /**
   * Fetched at class load without an appender; the LogCat appender is added only when initLogger
   * runs.
   */
  private static Logger logger = LogManager.getLogger();

  public static void initLogger() {
    logger = LogManager.getLogger();
    if (logger != null) {
      LogCatAppender ap = new LogCatAppender(new LogCatLayout());
      logger.addAppender(ap);
    }
  }

  public static void logInfo(String filterTag, String msg) {
    if (logger == null) {
      initLogger();
    }
    logger.info(filterTag, msg);
  }

  public static void logDebug(String filterTag, String msg) {
    if (logger == null) {
      initLogger();
    }
    logger.debug(filterTag, msg);
  }

  public static void logWarn(String filterTag, String msg) {
    if (logger == null) {
      initLogger();
    }
    logger.warn(filterTag, msg);
  }

  public static void logError(String filterTag, String msg) {
    if (logger == null) {
      initLogger();
    }
    logger.error(filterTag, msg);
  }

  public static void logMessage(String filterTag, String msg) {
    logWithThrowable(filterTag, msg, null);
  }

  public static void logWithThrowable(String filterTag, String msg, Throwable throwable) {
    if (logger == null) {
      initLogger();
    }
    // A null throwable still produces the message followed by a newline and an empty trace.
    logger.write(filterTag, msg + "\n" + stackTraceOf(throwable));
  }

  public static String stackTraceOf(Throwable throwable) {
    if (throwable != null) {
      Throwable target = throwable;
      // Walks the whole cause chain; if any link is an UnknownHostException, the trace is dropped
      // and only the message is logged.
      while (target != null) {
        if (target instanceof UnknownHostException) {
          return "";
        }
        target = target.getCause();
      }

      StringWriter writer = new StringWriter();
      PrintWriter pw = new PrintWriter(writer);
      throwable.printStackTrace(pw);
      return writer.toString();
    }

    return "";
  }

  public static void logException(Throwable exception) {
    if (logger == null) {
      initLogger();
    }
    logger.log(Level.ERROR, "exception", stackTraceOf(exception));
  }

  public static class TLogger {
    private static String logFileName = "_im_log.txt";
    private static String timeFormat = new String("yyyy-MM-dd HH:mm:ss");
    private static String logPath = null;
    private static int maxFiles = 5;
    private static String dateFormat = "yyyy-MM-dd";
  }
}
