/*
 * Builds one gift notification row: a gift picture, a "sender  送出 gift" line and an "x count"
 * label, inflated into this RelativeLayout when it is constructed. setData fills the views from an
 * AnimInfo. The public animating flag is never changed in this class.
 */
package com.tencent.tgaapp.live.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.live.bean.AnimInfo;

public class AnimView extends RelativeLayout {

    private Context context;
    public boolean animating = false;
    private TextView userInfoView;
    private TextView giftNumberView;
    private ImageView giftPicView;

    public AnimView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.layout_gift_recv_animator, this, true);
        userInfoView = (TextView) findViewById(R.id.gift_user_info);
        giftNumberView= (TextView)findViewById(R.id.tv_gift_number);
        giftPicView = (ImageView) findViewById(R.id.gift_pic);
    }

    public void setData(AnimInfo info) {
        if(userInfoView!=null){
            ImageLoader.getInstance().displayImage(info.giftPicUrl, giftPicView);
            String msg = info.senderName+"  送出"+info.giftName;
            SpannableStringBuilder style=new SpannableStringBuilder(msg);
            // Colours everything before the gift name light grey and leaves the name in the
            // layout's colour. For sender "Tom" and gift "Rose", msg is "Tom  送出Rose" (11 chars),
            // so the span covers 0 to 7.
            style.setSpan(new ForegroundColorSpan(0xFFDDDDDD),0,msg.length()-info.giftName.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            userInfoView.setText(style);

            // Shows the count with an x prefix; for example, 3 becomes "x3".
            giftNumberView.setText("x"+String.valueOf(info.giftCount));
        }
    }
}
