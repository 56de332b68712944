/*
 * Click listener bound to one grid cell position. It logs the click and forwards the position to
 * the adapter's item-click callback.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;
import android.view.View;

class GameListItemClickListener implements View.OnClickListener {
    final GameListAdapter adapter;
    final int position;

    GameListItemClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.d("GameListAdapter", "GameListAdapter  click");
        adapter.itemClickListener.onItemClick(position);
    }
}
