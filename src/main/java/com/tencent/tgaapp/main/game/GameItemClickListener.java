/*
 * Opens the detail screen for the tapped game, passing the game_id of the fragment's item at that
 * position as a UTF-8 string.
 */
package com.tencent.tgaapp.main.game;

import com.tencent.tgaapp.uitl.PBDataUtils;

class GameItemClickListener implements MyItemClick {
    final GameFragment fragment;

    GameItemClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        GameDetailActivity.launch(fragment.getActivity(), PBDataUtils.toUtf8String(fragment.gameItems.get(position).game_id));
    }
}
