/*
 * Declares only a static instance field of its own type, initially null.
 */
package com.tencent.common.beacon;

public class QtUncaughtExceptionHandler {

  private static QtUncaughtExceptionHandler instance = null;

}
