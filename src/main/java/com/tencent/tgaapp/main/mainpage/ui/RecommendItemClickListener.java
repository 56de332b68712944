/*
 * Handles a click on a recommended item. When the item has data, it sends a user-action report and
 * then jumps using the item's jump type and its jump mark decoded as UTF-8.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.JumpUitl;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * 主页推荐模块中的条目的点击事件处理器
 */
class RecommendItemClickListener implements View.OnClickListener {
    final MainPageRcommendItem item;

    RecommendItemClickListener(MainPageRcommendItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without item data, the click neither reports nor navigates.
        if (item.item != null) {
            ReportHelp.reportUserAction("100101", "2", "", "2", "200");
            JumpUitl.jump(item.context, item.item.jump_type, PBDataUtils.toUtf8String(item.item.jump_mark));
        }
    }
}
