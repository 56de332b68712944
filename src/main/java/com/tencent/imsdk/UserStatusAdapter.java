/*
 * Reacts to QAL user status changes: a forced offline logs the user out and tells the app's status
 * listener, and a re-registration resyncs messages if still logged in.
 */
package com.tencent.imsdk;

import com.tencent.IMCoreWrapper;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;
import com.tencent.imcore.IMCore;
import com.tencent.qalsdk.QALUserStatusListener;

final class UserStatusAdapter
  implements QALUserStatusListener
{
  private IMMsfCoreProxy proxy;

  UserStatusAdapter(IMMsfCoreProxy paramIMMsfCoreProxy)
  {
    this.proxy = paramIMMsfCoreProxy;
  }

  @Override
  public final void onForceOffline()
  {
    QLog.error("imsdk.IMMsfCoreProxy", 1, "recv forceoffline");
    // Logout runs with no callback, before the app listener hears of the forced offline.
    this.proxy.logout((TIMCallBack) null);
    TIMUserStatusListener localTIMUserStatusListener = TIMManager.getInstance().getUserStatusListener();
    if (localTIMUserStatusListener != null)
      localTIMUserStatusListener.onForceOffline();
  }

  @Override
  public final void onRegisterSucc()
  {
    QLog.error("imsdk.IMMsfCoreProxy", 1, "reconnected...");
    if (IMCoreWrapper.get().isLoggedIn())
      IMCore.get().loginSyncMsg();
  }
}
