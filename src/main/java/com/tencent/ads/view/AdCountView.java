/*
 * Shows a rounded badge in the top-right corner of a container, with an icon and a
 * seconds-remaining text. All UI work goes through a CountViewHandler bound to the main looper.
 * The constructor queues the layout build, attachTo queues adding the view to the container,
 * setCountDown queues a text update, and close queues destroy. The state field changes at once on
 * the caller's thread, while the matching view work runs later on the main thread.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.Utils;

/**
 * 广告倒数计时View
 */
public class AdCountView extends FrameLayout
{
	private enum ViewState
	{
		DEFAULT,
		RESIZED,
		HIDDEN,
		OPENED,
		REMOVED,
		CLOSED,
		DESTROYED;
	}

	/**
	 * Written by init, attachTo, close and destroy; only close and destroy read it, each to turn a
	 * repeated call into a no-op.
	 */
	private ViewState state;

	/**
	 * Set only by attachTo with a non-null group; show adds this view to it and destroy clears it.
	 */
	private ViewGroup container; // 最近一次附加到的容器
	/**
	 * Last whole-second value shown; CountViewHandler compares against it to skip identical
	 * updates, and since it starts at 0, a first value of 0 leaves the placeholder text in place.
	 */
	int count = 0; // 当前倒数数值
	TextView countText;

	private Context context;
	/**
	 * Bound to the main looper whatever thread constructs the view, so layout, attach and destroy
	 * always run on the UI thread.
	 */
	private Handler handler = new CountViewHandler(this, Looper.getMainLooper());

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            广告上下文
	 * 
	 */
	public AdCountView(Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	/**
	 * 加载贴片Banner中的图片
	 * 
	 * @param filePath
	 *            图片文件路径
	 */
	private ImageView loadImage(String filePath)
	{
		ImageView image = new ImageView(context);
		// Divides density by 2, the same scaling DigitalCountView uses for its double-size images.
		image.setBackgroundDrawable(Utils.loadDrawable(filePath, Utils.density / 2));
		return image;
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		// The layout is built asynchronously: message 1000 makes CountViewHandler call buildLayout
		// and then hide the view, so countText is null until that message has run.
		handler.sendEmptyMessage(1000);
		state = ViewState.HIDDEN;
	}

	/**
	 * 构建布局
	 */
	final void buildLayout()
	{
		// All sizes are density-scaled pixels; at density 2.0, margin is 8 px and padding 16 px,
		// while border is always 0.
		int margin = (int) (4 * Utils.density);
		int padding = (int) (8 * Utils.density);
		int border = (int) (0 * Utils.density);

		LinearLayout adTipLayout = new LinearLayout(context);
		adTipLayout.setPadding(padding / 2, border, padding, border);
		adTipLayout.setGravity(Gravity.RIGHT);
		adTipLayout.setOrientation(LinearLayout.HORIZONTAL);

		float borderRadii = 5;
		// Eight radii, one x/y pair per corner, give all four corners the same 5 px rounding; null
		// inset and inner radii make a solid filled shape.
		float[] outerR = new float[] { borderRadii, borderRadii, borderRadii,
				borderRadii, borderRadii, borderRadii, borderRadii,
				borderRadii };
		RectF inset = null;
		float[] innerR = null;
		RoundRectShape rr = new RoundRectShape(outerR, inset, innerR);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		int color = 0x88000000;
		drawable.getPaint().setColor(color);
		drawable.getPaint().setStyle(Paint.Style.FILL);
		adTipLayout.setBackgroundDrawable(drawable);

		// 构建icon
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconParams.topMargin = margin;
		iconParams.bottomMargin = margin;
		adTipLayout.addView(loadImage("images/ad_midroll_tip.png"), iconParams);
		// 构建countText
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.topMargin = margin;
		textParams.bottomMargin = margin;
		textParams.leftMargin = padding / 2;
		countText = new TextView(context);
		countText.setTextColor(Color.WHITE);
		// Placeholder kept until a count message with a value different from the stored count
		// replaces it.
		countText.setText("  s 后进入广告");
		adTipLayout.addView(countText, textParams);
		// AdCountView自身的布局
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// 右上角
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		// Uses Math.round rather than truncation, so density 1.5 gives 6 px.
		params.topMargin = Math.round(4 * Utils.density);
		params.rightMargin = Math.round(4 * Utils.density);
		// 添加adTip
		this.addView(adTipLayout, params);
	}

	// /////////////////////////////////////////////////

	/**
	 * 显示广告View
	 */
	final void show()
	{
		SLog.info("AdCountView", "showView");
		if (container != null)
		{
			container.addView(this);
		}
	}

	/**
	 * 销毁广告View，释放所有资源
	 */
	final void destroy()
	{
		SLog.info("AdCountView", "destroy");
		// A second destroy does nothing; children are cleared and the view detached only when it
		// still has a parent.
		if (state != ViewState.DESTROYED)
		{
			if (getParent() != null)
			{
				this.removeAllViews();
				((ViewGroup) this.getParent()).removeView(this);
			}
			this.container = null;
			this.state = ViewState.DESTROYED;
		}
	}

	/**
	 * 关闭广告View
	 */
	public void close()
	{
		SLog.info("AdCountView", "close");
		if (state != ViewState.CLOSED)
		{
			// Destruction runs later on the main thread; state becomes CLOSED at once, so repeated
			// close calls before then post only one destroy message.
			handler.sendEmptyMessage(1004);
			this.state = ViewState.CLOSED;
		}
	}

	// ///////////////////////////////////////////////

	/**
	 * attach广告View到VideoView上
	 * 
	 * @param targetContainer
	 *            目标容器
	 */
	public void attachTo(ViewGroup targetContainer)
	{
		SLog.info("AdCountView", "attachTo");
		// A null container is ignored entirely, leaving state unchanged.
		if (targetContainer != null)
		{
			this.container = targetContainer;
			handler.sendEmptyMessage(1001);
			this.state = ViewState.OPENED;
		}
	}

	// ///////////////////////////////////////////////////////

	/**
	 * @param milliTime
	 *            倒数时间（毫秒）
	 * */
	public void setCountDown(int milliTime)
	{
		if (milliTime >= 0)
		{
			// Integer division truncates: 4999 ms becomes 4 and 999 ms becomes 0, while negative
			// times are ignored.
			int cd = milliTime / 1000;
			Message msg = handler.obtainMessage(1005);
			msg.arg1 = cd;
			handler.sendMessage(msg);
		}

	}
}
