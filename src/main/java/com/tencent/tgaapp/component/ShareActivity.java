/*
 * Share picker screen: launch packs title, content, url and thumb_url into the intent extras, and
 * onCreate reads them back and shows activity_share with four share buttons. One
 * ShareChannelClickListener serves all four buttons and finishes the activity after sharing, while
 * ShareFinishTouchListener on the root finishes it on any touch.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.tgaapp.R;

public class ShareActivity extends TGAActivity {

    private RelativeLayout rootLayout;

    private LinearLayout wechatButton;
    private LinearLayout wechatMomentsButton;
    private LinearLayout qqButton;
    private LinearLayout qzoneButton;

    String title = "";
    String content = "";
    String url = "";
    String thumbUrl = "";

    /**
     * Built at construction, before onCreate fills the fields; it reads them only when clicked.
     */
    View.OnClickListener shareClickListener = new ShareChannelClickListener(this);

    public static void launch(Context context, String title, String content, String url, String thumbUrl) {
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("url", url);
        bundle.putString("thumb_url", thumbUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; the framework rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);

        Bundle bundle = getIntent().getExtras();
        // A missing key gives null, not the "" default. Without extras finish does not end
        // onCreate, so the views below are still wired.
        if(bundle != null) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            url = bundle.getString("url");
            thumbUrl = bundle.getString("thumb_url");
        } else {
            finish();
        }

        rootLayout = (RelativeLayout) findViewById(R.id.mRlyALL);
        rootLayout.setOnTouchListener(new ShareFinishTouchListener(this));

        wechatButton = (LinearLayout) findViewById(R.id.mLlyShareWechat);

        wechatMomentsButton = (LinearLayout) findViewById(R.id.mLlyShareWeLine);

        qqButton = (LinearLayout) findViewById(R.id.mLlyShareQQ);

        qzoneButton = (LinearLayout) findViewById(R.id.mLlyShareQZone);

        wechatButton.setOnClickListener(shareClickListener);
        wechatMomentsButton.setOnClickListener(shareClickListener);
        qqButton.setOnClickListener(shareClickListener);
        qzoneButton.setOnClickListener(shareClickListener);
    }

}
