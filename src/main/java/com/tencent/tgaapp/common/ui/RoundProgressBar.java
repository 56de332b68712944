package com.tencent.tgaapp.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled by the user's energy in the room (0..MAX). The energy is one value for the
 * process: the room screens set it, every ring shows it.
 */
public class RoundProgressBar extends View {
    public static final int MAX = 10;
    private static int energy;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public static void setEnergy(int value) {
        energy = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFF37474F);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFFFF8F00);
        canvas.drawArc(bounds, -90, 360f * Math.min(energy, MAX) / MAX, false, paint);
    }
}
