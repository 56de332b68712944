/*
 * Builds a CycleViewPager fragment in a Robolectric activity with five image views and three
 * ADInfo items in cycle mode. It then sends the pager's auto-scroll handler message by message and
 * taps the views on the end pages, checking the page indices and the position and ad index pairs
 * the click listener receives.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.tencent.tgaapp.component.TGAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CycleViewPagerTest {

    /** Three ads on five pages (copies at both ends): auto scroll and swipes wrap, and taps open the ad shown. */
    @Test
    public void autoScrollWrapsAndATapOnAWrapPageOpensTheAdItCopies() {
        TGAActivity activity = Robolectric.buildActivity(TGAActivity.class).setup().get();
        CycleViewPager pager = new CycleViewPager();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        List<ADInfo> infos = new ArrayList<ADInfo>();
        List<ImageView> views = new ArrayList<ImageView>();
        // Five views for three ads means one extra page at each end of the cycle.
        for (int i = 0; i < 5; i++) {
            views.add(new ImageView(activity));
        }
        for (int i = 0; i < 3; i++) {
            infos.add(new ADInfo());
        }
        final List<String> clicks = new ArrayList<String>();
        pager.setCycle(true);
        pager.setData(activity, views, infos, new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onCycleItemClick(ADInfo info, int position, View view) {
                // Records the position passed and the index of the ADInfo within infos, as in 3:2.
                clicks.add(position + ":" + infos.indexOf(info));
            }
        });
        List<Integer> shown = new ArrayList<Integer>();
        // The current item is read before each auto-scroll message, and idling the main looper
        // runs the handler so the next read sees the move. Starting at 1, the pages go 2, then 3,
        // then back to 1 instead of onto page 4.
        for (int i = 0; i < 4; i++) {
            shown.add(pager.viewPager.getCurrentItem());
            pager.handler.sendEmptyMessage(pager.MSG_AUTO_SCROLL);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[1, 2, 3, 1]", shown.toString());

        // Page 0 repeats the last ad and page 4 repeats the first ad. The listener gets position 3
        // with ad index 2, then position 1 with ad index 0.
        pager.viewPager.setCurrentItem(0);
        views.get(0).performClick();
        pager.viewPager.setCurrentItem(4);
        views.get(4).performClick();
        assertEquals("[3:2, 1:0]", clicks.toString());
    }
}
