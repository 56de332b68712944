/*
 * Forwards QAL log calls to QLog: level 1 goes to error, 2 to warn, 3 to info.
 */
package com.tencent.imsdk;

import com.tencent.qalsdk.QALLogListener;

final class LogListenerAdapter
  implements QALLogListener
{
  LogListenerAdapter(IMMsfCoreProxy paramIMMsfCoreProxy)
  {
  }

  @Override
  public final void log(int paramInt, String paramString1, String paramString2)
  {
    switch (paramInt)
    {
    // Any other level, such as 0 or 4, falls to debug.
    default:
      QLog.logDebug(paramString1, 1, paramString2);
      break;
    case 1:
      QLog.logError(paramString1, 1, paramString2);
      break;
    case 2:
      QLog.logWarn(paramString1, 1, paramString2);
      break;
    case 3:
      QLog.logInfo(paramString1, 1, paramString2);
    }
  }
}
