/*
 * Placeholder view for error states: it inflates item_abnormal into itself and sets its icon,
 * message and settings button by a numeric type. Both constructors first ask NetWorkUtil for the
 * network type and, when that reports 3, force layout 3 whatever type was passed. The settings
 * button sends clicks to AbnormalSettingsListener, which uses the context field.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.NetWorkUtil;

public class AbnormalView extends FrameLayout {

    Context context;

    public AbnormalView(Context context, int type) {
        super(context);
        this.context = context;
        if (NetWorkUtil.getNetworkType(this.context) == 3) {
            setLayout(3);
        }else {
            setLayout(type);
        }
    }

    public AbnormalView(Context context, AttributeSet attrs,int type) {
        super(context,attrs);
        this.context = context;
        if (NetWorkUtil.getNetworkType(this.context) == 3) {
            setLayout(3);
        }else {
            setLayout(type);
        }
    }

    /**
     * Inflates into this view on each call, so a second call adds another copy while findViewById
     * keeps finding the first. Type 1 shows the server-error icon and text, type 2 hides the icon
     * and blanks the text, and only type 3 shows the button; other types keep the layout's
     * defaults.
     */
    public void setLayout(int type) {
        LayoutInflater.from(context).inflate(R.layout.item_abnormal,this);
        ImageView mIvIcon = (ImageView) findViewById(R.id.mIvIcon);
        TextView mTvDescribe = (TextView) findViewById(R.id.mTvDescribe);
        Button mBtnSet = (Button) findViewById(R.id.mBtnSet);

        switch (type) {
            case 1:
                mIvIcon.setImageResource(R.drawable.icon_server_error_s);
                mTvDescribe.setText("受到外星人信号干扰，\n网络异常，请刷新看看~。");
                mBtnSet.setVisibility(GONE);
                break;
            case 2:
                mIvIcon.setVisibility(GONE);
                mTvDescribe.setText("");
                mBtnSet.setVisibility(GONE);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.icon_network_error_s);
                mTvDescribe.setText("网络好像有问题哦。\n快去手机“设置-网络”中查找问题吧。");
                mBtnSet.setVisibility(VISIBLE);
                break;
        }

        // Attached for every type, even when the button is hidden.
        mBtnSet.setOnClickListener(new AbnormalSettingsListener(this));
    }

}
