/*
 * Builds the overlay shown over a playing ad: a right-aligned row with an optional "ad remaining"
 * label, a digit countdown, a separator, skip text and a skip icon, plus an optional warning tip
 * to its left. The constructor adds the skip views hidden, and showSkipViews reveals them once and
 * sets the initialized flag that gates later skip-text updates. postCountdown and
 * postSkipCountdown wrap a seconds value in a runnable posted to the view, so the matching update
 * runs on the UI thread.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ads.service.AdServiceConfig;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.utility.Utils;

class SkipOverlayView extends RelativeLayout {

    private LinearLayout container;
    private TextView countText;
    private DigitalCountView progressView;
    private ImageView skipIcon;
    private TextView skipText;
    private FrameLayout skipContainer;
    private FrameLayout warnerTipContainer;
    private TextView separator;
    private RelativeLayout warnerLayout;
    /**
     * Set by showSkipViews; until it is set, setSkipText and updateSkipCountdown do nothing.
     */
    private boolean initialized = false;

    SkipOverlayView(Context context, boolean hasCountText, boolean isContiguousPlay, boolean isMemberCanSkip, boolean isTrueView,
                    boolean isCopyright, boolean isContent, boolean matchCountdown, boolean isSkipAdEnd) {
        super(context);

        // Seconds before the ad may be closed; showSkipViews reads it again, and there zero means
        // the skip icon appears at once.
        int adEndTime = AdServiceConfig.getInstance().getAdEndTime();

        // Sizes in pixels scaled by screen density; with density 2, COUNT_PADDING is 8 and
        // COUNT_PADDING_SMALLER is 12.
        int COUNT_SKIP_IMAGE_PADDING_LEFT = (int) (8 * Utils.density);
        int COUNT_SKIP_IMAGE_PADDING_RIGHT = (int) (0 * Utils.density);
        int COUNT_SKIP_WARNER_TIP_PADDING = (int) (12 * Utils.density);
        int COUNT_WARNER_PADDING = (int) (5 * Utils.density);
        int COUNT_PADDING = (int) (4 * Utils.density);
        int COUNT_PADDING_SMALLER = (int) (COUNT_PADDING * 1.5f);


        // 广告倒计时布局
        container = new LinearLayout(getContext());
        // Id 1 lets the warning layout be placed LEFT_OF this row further down.
        container.setId(1);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        if (hasCountText) {
            // 文字：广告剩余
            TextView adRemainText = new TextView(getContext());
            adRemainText.setTextColor(0xFFFFFFFF);
            adRemainText.setText("广告剩余");
            adRemainText.setGravity(Gravity.CENTER);
            adRemainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            {
                LinearLayout.LayoutParams adRemainParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                adRemainParams.rightMargin = (int) (4.0f * Utils.density);
                container.addView(adRemainText, adRemainParams);
            }
        }

        // 文字：数字倒计时
        boolean canSkip = AppAdConfig.getInstance().isSkipEnabled();
        boolean hideCount = AppAdConfig.getInstance().isCountdownEnabled();
        progressView = new DigitalCountView(getContext(),
                2);
        progressView.setPadding(0, COUNT_PADDING_SMALLER, 0,
                COUNT_PADDING_SMALLER);
        {
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The digit view is added only when the app config enables the countdown, and it stays
            // invisible until updateCountdown first shows a number.
            if (hideCount) {
                container.addView(progressView, countParams);
                progressView.setVisibility(INVISIBLE);
            }
        }

        warnerLayout = null;
        // The warning tip is built only when there is no "ad remaining" label, the ad is a
        // true-view ad and the app config enables the tip.
        if (!hasCountText && isTrueView && AppAdConfig.getInstance().isWarnerTipEnabled()) {
            warnerLayout = new RelativeLayout(getContext());
            warnerLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

            // 顶部提示栏圆角背景
            TextView warnerTip = new WarnerTipTextView(this, getContext());
            // Id 201 is the anchor for the icon container's ALIGN_TOP and ALIGN_BOTTOM rules.
            warnerTip.setId(201);

            float[] outerR = new float[]{50, 50, 50, 50, 50, 50, 50, 50};
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(0x88000000);
            drawable.getPaint().setStyle(Paint.Style.FILL);
            warnerTip.setBackgroundDrawable(drawable);
            warnerTip.setTextColor(0xFFFFFFFF);
            if (isCopyright) {
                warnerTip.setText("应版权方要求，会员无法跳过该片广告");
            } else if (isContent) {
                warnerTip.setText("应内容方要求，会员无法跳过该片广告");
            }
            warnerTip.setSingleLine();
            warnerTip.setGravity(Gravity.CENTER);
            warnerTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            warnerTip.setPadding(COUNT_SKIP_WARNER_TIP_PADDING,
                    COUNT_PADDING, COUNT_SKIP_WARNER_TIP_PADDING, COUNT_PADDING);
            // Marquee scrolling needs a focused view, which WarnerTipTextView provides by always
            // reporting focus.
            warnerTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            {
                RelativeLayout.LayoutParams warnerTipParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Keeps the tip to the left of the icon container (id 101) when that container
                // exists.
                warnerTipParams.addRule(RelativeLayout.LEFT_OF, 101);
                warnerLayout.addView(warnerTip, warnerTipParams);
            }

            if (isCopyright) {
                // 顶部提示栏图标
                warnerTipContainer = new FrameLayout(getContext());
                warnerTipContainer.setId(101);
                warnerTipContainer.setPadding(COUNT_WARNER_PADDING, 0,
                        COUNT_WARNER_PADDING, 0);

                Bitmap bitmap = Utils.getBitmapFromAssets(getContext(), "images/ad_warner_tip.png");
                ImageView warnerTipImage = new ImageView(getContext());
                warnerTipImage.setImageBitmap(bitmap);
                warnerTipImage.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams storeImageParams = new FrameLayout.LayoutParams(
                        (int) (22 * Utils.density), (int) (22 * Utils.density));
                storeImageParams.gravity = Gravity.CENTER;
                warnerTipContainer.addView(warnerTipImage, storeImageParams);

                {
                    // Height 0 combined with ALIGN_TOP and ALIGN_BOTTOM on the tip makes the icon
                    // column exactly as tall as the tip text.
                    RelativeLayout.LayoutParams warnerTipContainerParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, 0);
                    warnerTipContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    warnerTipContainerParams.addRule(RelativeLayout.ALIGN_TOP, 201);
                    warnerTipContainerParams
                            .addRule(RelativeLayout.ALIGN_BOTTOM, 201);
                    warnerLayout.addView(warnerTipContainer,
                            warnerTipContainerParams);
                }
            }
        }

        // 分割线
        separator = new TextView(getContext());
        separator.setTextColor(0x33FFFFFF);
        separator.setText("|");
        separator.setGravity(Gravity.CENTER);
        separator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        separator.setPadding(COUNT_PADDING, COUNT_PADDING_SMALLER, 0,
                Math.round(1.5f * Utils.density) + COUNT_PADDING_SMALLER);

        // 文字：跳过广告
        skipText = new TextView(getContext());
        skipText.setTextColor(0xFFFFFFFF);
        // Picks the skip label in this order: with matchCountdown, a close-in-N-seconds text when
        // adEndTime is positive (adEndTime 5 gives 你可在5秒后关闭广告), else 关闭广告; without matchCountdown,
        // the app config text, then the service config text, then a member or regular default,
        // where an empty config text falls through to the next choice.
        String skipStr = matchCountdown ? (adEndTime > 0 ? String.format("你可在%d秒后关闭广告", adEndTime) : "关闭广告") : (!TextUtils.isEmpty(AppAdConfig.getInstance().getSkipText()) ? AppAdConfig.getInstance().getSkipText() : (!TextUtils.isEmpty(AdServiceConfig.getInstance().getSkipText()) ? AdServiceConfig.getInstance().getSkipText() : (isMemberCanSkip ? "会员跳过广告" : "跳过广告")));
        skipText.setText(skipStr);
        skipText.setGravity(Gravity.CENTER);
        skipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        skipText.setPadding(COUNT_PADDING, COUNT_PADDING_SMALLER, 0,
                Math.round(1.5f * Utils.density) + COUNT_PADDING_SMALLER);

        // 图标：跳过广告
        final int SKIP_ICON_SIZE = DigitalCountView.ITEM_HEIGHT
                - (int) (3f * Utils.density);
        Bitmap skipIconBitmap = Utils.getBitmapFromAssets(getContext(), "images/ad_trueview_skip.png");
        skipIcon = new ImageView(getContext());
        skipIcon.setImageBitmap(skipIconBitmap);
        skipIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams skipIconParams = new FrameLayout.LayoutParams(
                SKIP_ICON_SIZE, SKIP_ICON_SIZE);
        skipIconParams.gravity = Gravity.CENTER;
        skipContainer = new FrameLayout(getContext());
        skipContainer.setPadding(COUNT_SKIP_IMAGE_PADDING_LEFT,
                0, COUNT_SKIP_IMAGE_PADDING_RIGHT, 0);
        skipContainer.addView(skipIcon, skipIconParams);

        {
            LinearLayout.LayoutParams skipImageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams skipTextParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Skip views are added only when the app config enables skipping, and they start GONE
            // so they take no space; the separator is added only alongside the digit countdown.
            if (canSkip) {
                // 添加跳过广告
                if (hideCount) {
                    container.addView(separator, skipTextParams);
                    separator.setVisibility(View.GONE);
                }
                container.addView(skipText, skipTextParams);
                skipText.setVisibility(View.GONE);
                container.addView(skipContainer, skipImageParams);
                skipContainer.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the row to the right edge, 4dp in, and centres it vertically.
        containerParams
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        containerParams.rightMargin = Math.round(4 * Utils.density);
        containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(container,
                containerParams);

        // This is the only call to showSkipViews, so without isSkipAdEnd the skip views stay GONE
        // and initialized stays false.
        if (isSkipAdEnd) {
            showSkipViews();
        }

        if (warnerLayout != null) {
            // Width 0 with ALIGN_PARENT_LEFT and LEFT_OF 1 stretches the warning area across the
            // space to the left of the countdown row.
            RelativeLayout.LayoutParams warnerTipContainerParams = new LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            warnerTipContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            warnerTipContainerParams.addRule(RelativeLayout.LEFT_OF, 1);
            warnerTipContainerParams
                    .addRule(RelativeLayout.CENTER_VERTICAL);
            warnerTipContainerParams.topMargin = Math.round(4 * Utils.density);
            if (warnerTipContainer == null) {
                // 没有提示图标时，右侧需要留出间隔
                warnerTipContainerParams.rightMargin = Math
                        .round(4 * Utils.density);
            }
            addView(warnerLayout, warnerTipContainerParams);
        }
    }

    // 显示跳过相关视图，只执行一次
    private void showSkipViews() {
        // The guard makes repeat calls harmless, so visibility is set only on the first call.
        if (initialized)
            return;
        initialized = true;

        // 分割线显示
        separator.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.VISIBLE);
        // With a close delay configured, the icon stays hidden until updateSkipCountdown is given
        // zero or less.
        if (AdServiceConfig.getInstance().getAdEndTime() == 0) {
            skipContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the number on the digit view and makes the view visible on the first update; only
     * INVISIBLE is switched, so a view set GONE by hideCountViews stays hidden.
     */
    void updateCountdown(int seconds) {
        if (countText != null) {
            countText.setText(String.format("%02d", seconds));
            if (countText.getVisibility() == View.INVISIBLE) {
                countText.setVisibility(View.VISIBLE);
            }
        }
        // 数字倒计时
        if (progressView != null) {
            progressView.showNumber(seconds);
            if (progressView.getVisibility() == View.INVISIBLE) {
                progressView.setVisibility(View.VISIBLE);
            }
        }
    }

    void setWarnerTipClickListener2(OnClickListener listener) {
        if (warnerTipContainer != null) {
            warnerTipContainer.setOnClickListener(listener);
        }
    }

    /**
     * Ignored until the skip views have been revealed.
     */
    void setSkipText(String skipTextStr) {
        if (initialized)
            skipText.setText(skipTextStr);
    }

    /**
     * Without force, only views currently on screen are set GONE, so an INVISIBLE digit view keeps
     * its space; with force, both views go GONE regardless.
     */
    void hideCountViews(boolean force) {
        // 倒计时数字和分割线
        if (separator.isShown() || force)
            separator.setVisibility(View.GONE);
        if (progressView.isShown() || force)
            progressView.setVisibility(View.GONE);
    }

    boolean isInitialized() {
        return initialized;
    }

    /**
     * Queues updateCountdown through View.post so it runs on the UI thread, which lets a timer
     * thread call this method.
     */
    void postCountdown(int seconds) {
        post(new CountdownUpdateTask(this, seconds));
    }

    /**
     * The skip text and the skip icon trigger the same listener.
     */
    void setSkipClickListener(OnClickListener listener) {
        if (skipText != null) {
            skipText.setOnClickListener(listener);
        }
        if (skipContainer != null) {
            skipContainer.setOnClickListener(listener);
        }
    }

    /**
     * Counts down the close delay on the skip label: 3 gives 你可在3秒后关闭广告, while 0 or a negative
     * value gives 关闭广告 and reveals the skip icon.
     */
    void updateSkipCountdown(int remainingSeconds) {
        if (!initialized) return;
        if (remainingSeconds > 0) {
            setSkipText(String.format("你可在%d秒后关闭广告", remainingSeconds));
        } else {
            setSkipText("关闭广告");
            skipContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queues updateSkipCountdown on the UI thread through a SkipUpdateTask.
     */
    void postSkipCountdown(int seconds) {
        post(new SkipUpdateTask(this, seconds));
    }
}
