/*
 * Opens InfoContentActivity for a tapped article. The position indexes the fragment's articles
 * list, so it must follow the adapter's row order, and the article id is passed as
 * PBDataUtils.toUtf8String of its bytes.
 */
package com.tencent.tgaapp.main.infomation;

import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.main.game.MyItemClick;
import com.tencent.tgaapp.uitl.PBDataUtils;

class InfomationItemClick implements MyItemClick {
    final InfomationFragment fragment;

    InfomationItemClick(InfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.tencent.tgaapp.main.game.MyItemClick
    public void onItemClick(int position) {
        ArticleItem articleItem = fragment.articles.get(position);
        InfoContentActivity.launch(fragment.getActivity(), PBDataUtils.toUtf8String(articleItem.id));
    }
}
