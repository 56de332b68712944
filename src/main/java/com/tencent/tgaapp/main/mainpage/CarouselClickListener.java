/*
 * Turns a carousel tap into a report and a navigation, using the tapped entry's jump_type and its
 * UTF-8 decoded jump_mark from fragment.carousels.
 */
package com.tencent.tgaapp.main.mainpage;

import android.view.View;

import com.tencent.tgaapp.main.mainpage.ui.ADInfo;
import com.tencent.tgaapp.main.mainpage.ui.CycleViewPager;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.JumpUitl;
import com.tencent.tgaapp.uitl.PBDataUtils;

class CarouselClickListener implements CycleViewPager.ImageCycleViewListener {
    final MainFragment fragment;

    CarouselClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCycleItemClick(ADInfo info, int position, View view) {
        if (fragment.cycleViewPager.isItemClickEnabled()) {
            // position is used as one-based: position 1 reads carousels index 0. The
            // isItemClickEnabled check above gates both the report and the jump.
            ReportHelp.reportUserAction("100101", "1", fragment.carousels.get(position - 1).jump_type + "", "1", "200");
            JumpUitl.jump(fragment.activity, fragment.carousels.get(position - 1).jump_type, PBDataUtils.toUtf8String(fragment.carousels
                    .get(position - 1).jump_mark));
        }
    }
}
