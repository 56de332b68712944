/*
 * Draws the column tabs of a game page as a row of equal-width items, each with a title and an
 * underline. setList inflates the strip layout into this view, adds one tab per column and selects
 * the first. setCheck recolours the titles and shows only the chosen underline. Tab taps go
 * through TabClickListener, which is given this view, and the owner registers a
 * HorizontalListViewCallback through setHorizontalListViewCallback.
 */
package com.tencent.tgaapp.main.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListView extends FrameLayout {

    public int selectedIndex = 0;

    HorizontalListViewCallback callback;

    private LinearLayout container;

    private Context context;

    /**
     * At most four tabs share the screen width; the value is lowered to the column count when
     * there are fewer.
     */
    private int visibleCount = 4;

    private ArrayList<TextView> titleViews = new ArrayList<>();

    private ArrayList<View> bottomViews = new ArrayList<>();

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setList(List<GetColumnListRsp.Column> categories, int screenWidth) {
        // The lowered value stays in the field, so a later call never goes back up to four.
        if (categories.size() < visibleCount)
            visibleCount = categories.size();
        LayoutInflater.from(context).inflate(R.layout.horizontal_listview_layout, this);
        container = (LinearLayout) findViewById(R.id.mHeaderView);
        // 往导航栏插入item
        for (int i = 0; i < categories.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.horizontal_listview_header_item, null);
            // Each tab is screenWidth / visibleCount wide. With 1080 px and six columns, each tab
            // is 270 px, so four fill the width; with three columns, each is 360 px. With no
            // columns the loop never runs, so there is no division by zero.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth / visibleCount, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            item.setLayoutParams(lp);
            // The tag holds the tab's index for the click listener.
            item.setTag(i);
            item.setOnClickListener(new TabClickListener(this));
            TextView textView = (TextView) item.findViewById(R.id.mTvContent);
            View viewBottom = item.findViewById(R.id.mViewTabBottom);
            textView.setText(PBDataUtils.toUtf8String(categories.get(i).column_name));
            container.addView(item);
            titleViews.add(textView);
            bottomViews.add(viewBottom);
        }
        // Selects the first tab only when at least one exists.
        if (bottomViews.size() > 0) {
            setCheck(0);
        }
    }

    /**
     * Gives the chosen position the highlight colour and a visible underline, and greys the rest
     * with their underlines GONE. A position outside the tabs leaves all of them unselected, and
     * selectedIndex is not changed here.
     */
    final void setCheck(int position) {
        for (int i = 0; i < bottomViews.size(); i++) {
            if (position == i) {
                titleViews.get(i).setTextColor(Color.parseColor("#0eaede"));
                bottomViews.get(i).setVisibility(View.VISIBLE);
            } else {
                titleViews.get(i).setTextColor(Color.parseColor("#808080"));
                bottomViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void setHorizontalListViewCallback(HorizontalListViewCallback callback) {
        this.callback = callback;
    }

    public interface HorizontalListViewCallback {

        void onTabSelected(int position);
    }
}
