/*
 * Receives QAL pushes: errors are only logged, and each payload goes in a PushTask posted to the
 * proxy's main handler.
 */
package com.tencent.imsdk;

import com.tencent.qalsdk.QALPushListener;

final class MsfPushCallback
  implements QALPushListener
{
  final IMMsfCoreProxy proxy;

  MsfPushCallback(IMMsfCoreProxy paramIMMsfCoreProxy)
  {
    this.proxy = paramIMMsfCoreProxy;
  }

  @Override
  public final void onError(int paramInt, String paramString)
  {
    QLog.error("imsdk.IMMsfCoreProxy", 1, "recv push cmd im_open_push.msg_push error: " + paramInt + " desc: " + paramString);
  }

  @Override
  public final void onSuccess(byte[] paramArrayOfByte)
  {
    // Processing happens later on the handler's thread, not inside this callback.
    IMMsfCoreProxy.mainHandler.post(new PushTask(this, paramArrayOfByte));
  }
}
