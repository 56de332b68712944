/*
 * Send button of the danmu input. The trimmed text is passed through delSpace; if nothing but
 * newlines remains, a toast says the message can't be empty. Otherwise the activity finishes with
 * the text and true.
 */
package com.tencent.tgaapp.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class  SendCommentClickListener implements View.OnClickListener
{
    final SendVideoDanmuActivity activity;

    SendCommentClickListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String str = this.activity.delSpace(this.activity.contentEdit.getText().toString().trim());
        if (TextUtils.isEmpty(str.replace("\n", ""))) {
            Toast.makeText(this.activity, "聊天消息不能为空", Toast.LENGTH_SHORT).show();
        } else {
            activity.finishWithResult(str, true);
        }
    }
}
