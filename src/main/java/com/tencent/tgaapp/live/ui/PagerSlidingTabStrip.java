/*
 * Builds one centred TextView tab per page title of a ViewPager's adapter, in a scrolling
 * horizontal LinearLayout, and paints dividers, a current-page indicator and a bottom underline in
 * onDraw. setViewPager must come first, because notifyDataSetChanged reads pager and its adapter.
 * A tap sets the pager's current item, and the page listener then restyles the tabs and repaints.
 * Setters for text or layout restyle the existing tabs; setters that touch only painting just
 * invalidate.
 */
package com.tencent.tgaapp.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (its adapter's page titles), with an indicator under
 * the current page and an underline beneath the row; a tap selects the page. Written from the
 * calls of LiveDetailViewPagerFragment (no served package fits them).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private boolean shouldExpand;
    private int dividerColor;
    /**
     * Heights are in pixels. The indicator covers the bottom indicatorHeight pixels under the
     * current tab, and the underline covers the bottom underlineHeight pixels across the whole
     * row.
     */
    private int underlineHeight = 2;
    private int indicatorHeight = 8;
    private int textSize = 12;
    /**
     * Text and selected text start with the same color, so the current tab looks like the others
     * until setSelectedTextColor changes it. dividerColor starts at 0, which is fully transparent.
     */
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int indicatorColor = 0xFF666666;
    private int tabBackground;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width when the row is narrower, so weighted tabs in
        // expand mode share the whole width.
        setFillViewport(true);
        // Needed so that onDraw runs for this container.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Rebuilding from scratch keeps child i matched to page i, which updateTabStyles and
        // onDraw rely on.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // In expand mode each tab gets width 0 and weight 1, so three tabs each take a third
            // of the row; otherwise a tab is as wide as its text.
            tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setBackgroundResource(tabBackground);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(pager != null && pager.getCurrentItem() == i ? selectedTextColor : textColor);
            if (shouldExpand) {
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 1; i < tabsContainer.getChildCount(); i++) {
            int x = tabsContainer.getChildAt(i).getLeft();
            // A divider sits at the left edge of every tab but the first and spans the middle half
            // of the height: with a height of 40 it runs from y 10 to y 30.
            canvas.drawLine(x, height / 4, x, height * 3 / 4, paint);
        }
        paint.setColor(indicatorColor);
        // The current item is clamped to the last tab built.
        View current = tabsContainer.getChildAt(Math.min(pager.getCurrentItem(), tabsContainer.getChildCount() - 1));
        canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        // The paint still holds indicatorColor here, so the underline takes that color.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
        updateTabStyles();
    }
}
