/*
 * Hosts the live detail pager and its tab strip. onCreate clears the permanent-menu-key flag and
 * caches the display metrics. onCreateView's one-time setup then uses those metrics to size the
 * tab strip. The pager is built from the activity's support FragmentManager and opens on its
 * second page.
 */
package com.tencent.tgaapp.live.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.live.adapter.LiveDetailViewPagerAdapter;

import java.lang.reflect.Field;

public class LiveDetailViewPagerFragment extends Fragment {


    private View rootView;
    public ViewPager viewPager;
    public LiveDetailViewPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_detail, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false, so the
        // app behaves as if the device had no hardware menu key. If the field is absent or
        // inaccessible, the exception is printed and startup continues.
        disablePermanentMenuKey();
        // Cached here because onCreate runs before onCreateView, so styleTabs finds the metrics
        // already set.
        displayMetrics = getResources().getDisplayMetrics();
    }

    private void initViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.live_detail_view_page);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Pages are managed by the activity's FragmentManager rather than by this fragment's child
        // manager.
        pagerAdapter = new LiveDetailViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // Index 1 opens the second page, with no scroll animation.
        viewPager.setCurrentItem(1, false);

        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabStrip.setViewPager(viewPager);
        styleTabs();
    }

    private void disablePermanentMenuKey() {
        try {
            ViewConfiguration config = ViewConfiguration.get(getActivity());
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        // A fully transparent colour hides the dividers between tabs.
        tabStrip.setDividerColor(0x00000000);
        // Converts dp to pixels with the cached metrics and truncates the result. At density 2.0
        // the underline is 2 px and the indicator 4 px, and 16 sp at a scaled density of 2.0 gives
        // 32 px text.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setTextColor(Color.parseColor("#ffffffff"));
        // The indicator and the selected tab text share one colour, while unselected text is
        // white.
        tabStrip.setIndicatorColor(Color.parseColor("#FF0eaede"));
        tabStrip.setSelectedTextColor(Color.parseColor("#FF0eaede"));
        tabStrip.setTabBackground(0);
    }
}
