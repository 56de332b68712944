/*
 * Delivers one decoded push to an IMPushListener, passing it the message content bytes nested in
 * the request body.
 */
package com.tencent.imsdk;

import com.tencent.openqq.IMPushListener;
import com.tencent.openqq.protocol.imsdk.msg_push;

final class PushRecvRunnable
  implements Runnable
{
  private msg_push.ReqBody body;
  private IMPushListener listener;

  /**
   * The PushTask argument is not stored.
   */
  PushRecvRunnable(PushTask paramPushTask, IMPushListener paramIMPushListener, msg_push.ReqBody paramReqBody)
  {
    this.listener = paramIMPushListener;
    this.body = paramReqBody;
  }

  @Override
  public final void run()
  {
    this.listener.onRecv(this.body.msg_msg.msg_msg_body.msg_content.get().toByteArray());
  }
}
