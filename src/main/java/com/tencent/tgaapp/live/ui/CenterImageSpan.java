/*
 * An ImageSpan that centres its drawable vertically on the text line. getSize reports the width
 * and line extents the span needs, and draw places the drawable midway between the line's top and
 * bottom.
 */
package com.tencent.tgaapp.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

	public CenterImageSpan(Context context, int resourceId)
	{
		super(context, resourceId);
	}

	public CenterImageSpan(Drawable b) {
		super(b);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// line extents around the drawable, shifted by a quarter of the font height
			int below = drHeight / 2 - fontHeight / 4;
			int above = fontHeight / 4 + drHeight / 2;

			// Worked example: a font height of 40 and a drawable height of 60 give below = 30 - 10
			// = 20 and above = 10 + 30 = 40, so the line spans 40 above the baseline and 20 below
			// it.
			fm.ascent = -above;
			fm.top = -above;
			fm.bottom = below;
			fm.descent = below;
		}
		// The reported width is the right edge of the drawable bounds, which equals its width when
		// the bounds start at 0.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		canvas.save();
		int transY = 0;
		// Centres the drawable within the line: top 0, bottom 60 and a drawable 40 high give
		// transY = (60 - 0 - 40) / 2 + 0 = 10.
		transY = (bottom - top - b.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
