/*
 * Base screen with a shared title bar: onCreate sets layout_common_title, inflates the subclass
 * layout from getLayoutId into the ly_content container, then binds the title views and calls the
 * subclass hooks. The order is fixed: initViews, initData, onViewsReady, onDataReady,
 * onFinishInit. The left image finishes the activity; the right image and centre title start
 * hidden.
 */
package com.tencent.tgaapp.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tgaapp.R;

public abstract class CommonTitleBaseActivity extends TGAActivity {

    protected RelativeLayout titleLayout;
    protected ImageView leftImage;
    protected ImageView rightImage;
    public TextView centerTitle;
    protected TextView leftText;
    protected TextView rightText;

    private LayoutInflater layoutInflater;
    private int layoutResId;
    private View childView;
    private LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_common_title);

        layoutResId = getLayoutId();
        layoutInflater = getLayoutInflater();
        // Inflating with a null parent drops the root's XML layout params, so match-parent params
        // are set by hand below.
        childView = layoutInflater.inflate(layoutResId, null);

        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        childView.setLayoutParams(layoutParams);
        contentLayout = (LinearLayout) findViewById(R.id.ly_content);

        contentLayout.addView(childView);

        // Title fields are bound before initData, so subclass code there can already use them.
        initViews();
        initData();

        onViewsReady();
        onDataReady();
        onFinishInit();
    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.mLyTitle);
        leftImage = (ImageView) findViewById(R.id.iv_common_title_left);
        rightImage = (ImageView) findViewById(R.id.iv_common_title_right);
        centerTitle = (TextView) findViewById(R.id.tv_common_title_center);

        leftText = (TextView) findViewById(R.id.tv_common_title_left);
        rightText = (TextView) findViewById(R.id.tv_common_title_right);

        rightImage.setVisibility(View.GONE);
        centerTitle.setVisibility(View.GONE);

        leftText = (TextView) findViewById(R.id.tv_common_title_left);
        rightText = (TextView) findViewById(R.id.tv_common_title_right);

        leftImage.setOnClickListener(new CommonTitleBackListener(this));
    }

    /**
     * 获得内容Layout的id
     * @return 内容layout的ID
     */
    protected abstract int getLayoutId();

    /**
     * 布局完成后，初始化界面数据
     */
    protected abstract void initData();

    /**
     * 完成Layout中View的初始化
     */
    protected void onViewsReady() {}

    /**
     * 当子类的界面数据初始化完成后回调
     */
    protected void onDataReady() { }

    /**
     * 当初始化工作都完成后回调，要求子类完成界面的显示
     */
    protected void onFinishInit() { }
}
