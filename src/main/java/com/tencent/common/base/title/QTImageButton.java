/*
 * Relative layout button built in code from an image, a red dot, a badge text and a centered
 * title. The setImage and setText methods switch which of image and title is shown, hiding the
 * other, while the dot and badge start hidden and sit at the image's top-right corner. Color, size
 * and enabled-state setters pass through to the title or the children.
 */
package com.tencent.common.base.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.R;
import com.tencent.common.util.DeviceUtils;

public class QTImageButton extends RelativeLayout {

    ImageView image;
    TextView titleText;
    ImageView redDot;
    TextView badgeText;
    public QTImageButton(Context context) {
        this(context, null);
    }

    public QTImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image = new ImageView(context);
        image.setLayoutParams(params);
        // Fixed id that the dot and badge rules align to; rules resolve among this layout's own
        // children, so several buttons can share it.
        image.setId(100000);
        addView(image);
        //add red dot
        redDot = new ImageView(context);
        redDot.setBackgroundResource(R.drawable.red_point);
        LayoutParams redDotLP = new LayoutParams(DeviceUtils.dip2px(context, 8), DeviceUtils.dip2px(context, 8));
        redDotLP.addRule(ALIGN_RIGHT, 100000);
        redDotLP.addRule(ALIGN_TOP, 100000);
        // The negative margin pushes the dot past the image: its right edge sits 10dp beyond the
        // image's right edge, so the 8dp dot spans from 2dp to 10dp outside it.
        redDotLP.rightMargin = -DeviceUtils.dip2px(context, 10);
        redDot.setVisibility(GONE);
        addView(redDot, redDotLP);
        //add badge
        badgeText = new TextView(context);
        badgeText.setBackgroundResource(R.drawable.red_point);
        LayoutParams badageLp = new LayoutParams(DeviceUtils.dip2px(context, 16), DeviceUtils.dip2px(context, 16));
        badageLp.addRule(ALIGN_RIGHT, 100000);
        badageLp.addRule(ALIGN_TOP, 100000);
        // Same trick for the 16dp badge: its right edge is 12dp beyond the image and its left edge
        // 4dp inside, so it overlaps the corner.
        badageLp.rightMargin = -DeviceUtils.dip2px(context, 12);
        badgeText.setVisibility(GONE);
        // Sized in dip, unlike the title's setTextSize(14), which uses the TextView default unit
        // of sp.
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        badgeText.setPadding(0, 0, 0, DeviceUtils.dip2px(context, 1));
        badgeText.setGravity(Gravity.CENTER);
        badgeText.setTextColor(Color.WHITE);
        addView(badgeText, badageLp);

        LayoutParams titleParms = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParms.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText = new TextView(context);
        titleText.setPadding(DeviceUtils.dip2px(context, 8), 0, DeviceUtils.dip2px(context, 8), 0);
        titleText.setTextSize(14);
        titleText.setLayoutParams(titleParms);
        // Not clickable or focusable, so taps and focus go to the button itself.
        titleText.setClickable(false);
        titleText.setFocusable(false);
        titleText.setFocusableInTouchMode(false);
        titleText.setTextColor(Color.WHITE);

        addView(titleText, titleParms);
    }

    public final void setTextColorByResId(int resId) {
        if (titleText != null) {
            titleText.setTextColor(getResources().getColor(resId));
        }
    }

    public final void setTextColor(int color) {
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }
    public final void setTextColor(ColorStateList colors) {
        if (titleText != null) {
            titleText.setTextColor(colors);
        }
    }
    /**
     * Size is in sp, TextView's default unit.
     */
    public final void setTextSize(float size) {
        if (titleText != null)
            titleText.setTextSize(size);
    }

    public final void setMode(Mode mde) {
        // Only center adds a rule; left and any other mode reapply the current params unchanged,
        // so a center rule stays after switching away.
        if (mde == Mode.left) {
            LayoutParams imageLayout = (LayoutParams) image.getLayoutParams();
            image.setLayoutParams(imageLayout);
        } else if (mde == Mode.center) {
            LayoutParams imageLayout = (LayoutParams) image.getLayoutParams();
            imageLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            image.setLayoutParams(imageLayout);
        } else {
            LayoutParams imageLayout = (LayoutParams) image.getLayoutParams();
            image.setLayoutParams(imageLayout);
        }
    }

    public final void setImage(int resId) {
        image.setImageResource(resId);
        image.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
    }

    public final void setImage(int resId, int bgId) {
        image.setImageResource(resId);
        // The background applies to the whole button, not the image.
        setBackgroundResource(bgId);
        image.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
    }

    public final void setImageDrawable(Drawable drawable) {
        // Leaves visibility as it is, so in text mode the new drawable stays hidden.
        image.setImageDrawable(drawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the state to both children so their enabled-aware drawables and color lists
        // update.
        super.setEnabled(enabled);
        titleText.setEnabled(enabled);
        image.setEnabled(enabled);
    }

    public final void setText(int resId) {
        titleText.setText(resId);
        titleText.setVisibility(VISIBLE);
        image.setVisibility(GONE);
    }

    public final void setText(String text) {
        titleText.setText(text);
        titleText.setVisibility(VISIBLE);
        image.setVisibility(GONE);
    }

    public final void setText(String text, int bgId) {
        titleText.setText(text);
        // The background is set on the whole button, as in setImage(resId, bgId).
        setBackgroundResource(bgId);
        titleText.setVisibility(VISIBLE);
        image.setVisibility(GONE);
    }

    /**
     * Layout modes for setMode; only center changes the image's placement.
     */
    public enum Mode {left, right, center}
}
