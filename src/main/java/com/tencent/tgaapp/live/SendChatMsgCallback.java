/*
 * Handles the reply to sending a chat message: success reports a user action with the room id,
 * then checks the result code; failure is only logged.
 */
package com.tencent.tgaapp.live;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.report.ReportHelp;

class SendChatMsgCallback implements NetProxy.Callback {
  final LiveActivity activity;

  SendChatMsgCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "sendChatMsg 成功 " + code);
    ReportHelp.reportUserAction("100105",
        "2",
        activity.roomId, "1", "200");
    // A result of 1 shows the sensitive-word notice; a null reply, null result or any other value
    // shows nothing.
    if ((activity.proxyHolder.chatParam.rsp != null) && (activity.proxyHolder.chatParam.rsp.result != null) &&
            (activity.proxyHolder.chatParam.rsp.result.intValue() == 1)) {
      Toast.makeText(activity, "聊天内容含敏感词，已进行屏蔽",
          android.widget.Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "sendChatMsg 失败 " + code);
  }
}
