/*
 * Merges pages of game recommendations into MainFragment. gameIndex "0" marks a first page, the
 * response's index becomes the cursor for the next pull-up, and is_finish == 1 switches the list
 * to pull-down only. Every success ends the pull-to-refresh animation and hides the shared
 * progress indicator. The empty view is shown only when no games are held.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class GameRecommendCallback implements BaseProxy.Callback {
    final MainFragment fragment;

    GameRecommendCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int _reqCode) {
        Log.d("MainFragment", "请求成功reqGameRecommendDatat = " + _reqCode);
        if (MainFragment.progress != null)
            MainFragment.progress.hide();

        if (fragment.listView != null)
            fragment.listView.onRefreshComplete();

        if (fragment.requests.gameRecommendParam.response != null) {

            if (fragment.emptyView != null)
                fragment.emptyView.setVisibility(View.GONE);

            // Checked before gameIndex is overwritten below. A pull-down sets it to "0", so a
            // refresh replaces the list instead of appending: a reply while gameIndex is "0"
            // clears and then adds, and a later page at a non-"0" cursor only appends.
            if ("0".equals(fragment.gameIndex))
                fragment.games.clear();
            fragment.gameIndex = PBDataUtils.toUtf8String(fragment.requests.gameRecommendParam.response.index);
            if (fragment.requests.gameRecommendParam.response.game_list != null) {
                Log.d("MainFragment", "请求成功reqGameRecommendData = " + fragment.requests.gameRecommendParam.response.game_list.size());
                fragment.games.addAll(fragment.requests.gameRecommendParam.response.game_list);
                fragment.gameAdapter.setData(fragment.games);
                fragment.gameAdapter.notifyDataSetChanged();
                // BOTH is posted before the is_finish check posts PULL_FROM_START on the same
                // queue, so they run in that order and a last page ends in pull-down only.
                fragment.rootView.post(new GameRecommendBothRunnable(this));

                // Each delivered game page also requests fresh online counts, which
                // OnlineNumCallback feeds into gameAdapter.
                fragment.loadLiveOnlineNum();
            }

            if (fragment.requests.gameRecommendParam.response.is_finish != null && fragment.requests.gameRecommendParam.response.is_finish == 1) {
                fragment.rootView.post(new GameRecommendPullRunnable(this));
            }
        } else {
            if (fragment.games == null || fragment.games.size() == 0) {
                if (fragment.emptyView != null)
                    fragment.emptyView.setVisibility(View.VISIBLE);
                if (fragment.listView != null) {
                    ListView empty = fragment.listView.getRefreshableView();
                    empty.setEmptyView(fragment.emptyView);
                }
            }
            Log.d("MainFragment", "请求成功reqGameRecommendData 数据为空");
        }
    }

    @Override
    public void onFailure(int _errCode) {
        Log.d("MainFragment", "请求失败reqGameRecommendData  " + _errCode);
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
            // A failed page leaves the games already shown in place; the empty view appears only
            // when nothing has loaded.
            if (fragment.games == null || fragment.games.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                ListView empty = fragment.listView.getRefreshableView();
                empty.setEmptyView(fragment.emptyView);
            }
        }
        if (MainFragment.progress != null)
            MainFragment.progress.hide();

        Toast.makeText(fragment.activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
