/*
 * Reports a QAL logout result to Beacon as the logout event, then passes it unchanged to the
 * caller's callback when one is set.
 */
package com.tencent.imsdk;

import com.tencent.TIMCallBack;
import com.tencent.qalsdk.QALCallBack;
import com.tencent.statistics.BeaconEvents;
import com.tencent.statistics.BeaconUtil;

import java.util.HashMap;
import java.util.Map;

final class LogoutCallbackAdapter
  implements QALCallBack
{
  private TIMCallBack callBack;

  /**
   * The proxy argument is not kept; only the callback is stored.
   */
  LogoutCallbackAdapter(IMMsfCoreProxy paramIMMsfCoreProxy, TIMCallBack paramTIMCallBack)
  {
    this.callBack = paramTIMCallBack;
  }

  @Override
  public final void onError(int paramInt, String paramString)
  {
    Map localHashMap = new HashMap();
    // Failure text uses the bind message format, so code 5 with desc x gives bindID failed|code: 5
    // desc: x.
    localHashMap.put("param_FailCode", "bindID failed|code: " + paramInt + " desc: " + paramString);
    BeaconUtil.onEvent(BeaconEvents.logoutEvent, false, -1L, -1L, localHashMap, false);
    if (this.callBack != null)
      this.callBack.onError(paramInt, paramString);
  }

  @Override
  public final void onSuccess()
  {
    BeaconUtil.onEvent(BeaconEvents.logoutEvent, true, -1L, -1L, null, false);
    if (this.callBack != null)
      this.callBack.onSuccess();
  }
}
