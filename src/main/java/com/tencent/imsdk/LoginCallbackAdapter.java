/*
 * Handles the result of the QAL bind step of login: failures are logged, reported to Beacon and
 * passed to the caller's callback, while success either continues into the IMCoreWrapper login or
 * completes the callback, then marks the proxy logged in.
 */
package com.tencent.imsdk;

import com.tencent.IMCoreWrapper;
import com.tencent.TIMCallBack;
import com.tencent.qalsdk.QALCallBack;
import com.tencent.statistics.BeaconEvents;
import com.tencent.statistics.BeaconUtil;

import java.util.HashMap;

final class LoginCallbackAdapter
  implements QALCallBack
{
  private TIMCallBack callBack;
  private IMMsfCoreProxy proxy;

  LoginCallbackAdapter(IMMsfCoreProxy paramIMMsfCoreProxy, TIMCallBack paramTIMCallBack)
  {
    this.proxy = paramIMMsfCoreProxy;
    this.callBack = paramTIMCallBack;
  }

  @Override
  public final void onError(int paramInt, String paramString)
  {
    // Code 1002 clears the proxy's bind state before the failure is reported.
    if (paramInt == 1002)
      this.proxy.resetBindState();
    QLog.error("imsdk.IMMsfCoreProxy", 1, "bindID failed|code: " + paramInt + " desc: " + paramString);
    HashMap localHashMap = new HashMap();
    localHashMap.put("param_FailCode", "bindID failed|code: " + paramInt + " desc: " + paramString);
    BeaconUtil.onEvent(BeaconEvents.loginEvent, false, -1L, -1L, localHashMap, false);
    if (this.callBack != null)
    {
      // bind error 1002 is reported to the caller as 6208
      if (paramInt == 1002)
        this.callBack.onError(6208, paramString);
      else
        this.callBack.onError(paramInt, paramString);
    }
  }

  @Override
  public final void onSuccess()
  {
    // With loginType 1 the caller's callback is handed on to IMCoreWrapper login instead of being
    // completed here.
    if (this.proxy.loginType == 1)
      IMCoreWrapper.get().login(this.proxy.loginParam, this.callBack);
    else if (this.callBack != null)
      this.callBack.onSuccess();
    QLog.info("imsdk.IMMsfCoreProxy", 1, IMMsfCoreProxy.get().identifier + " login succ. tinyid: " + IMMsfCoreProxy.get().tinyId + " env: " + IMMsfCoreProxy.get().getEnv() + " mode: " + IMMsfCoreProxy.get().getMode());
    // Set on every bind success, whatever branch ran above.
    this.proxy.loggedIn = true;
    BeaconUtil.onEvent(BeaconEvents.loginEvent, true, -1L, -1L, null, false);
  }
}
