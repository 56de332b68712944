/*
 * Opens the tapped article: the row position indexes the fragment's articles, and that article's
 * id bytes become the UTF-8 string passed to InfoContentActivity.launch.
 */
package com.tencent.tgaapp.main.infomation;

import com.tencent.tgaapp.main.game.MyItemClick;
import com.tencent.tgaapp.uitl.PBDataUtils;

class TabAdapterCallback implements MyItemClick {
    final TabInfoFragment fragment;

    TabAdapterCallback(TabInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        InfoContentActivity.launch(fragment.getActivity(), PBDataUtils.toUtf8String(fragment.articles.get(position).id));
    }
}
