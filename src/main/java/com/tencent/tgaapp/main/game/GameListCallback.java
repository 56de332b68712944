/*
 * Applies a game-list page response to the grid. It always ends the pull-to-refresh animation and
 * hides the error view. Result 1 means no more data: a toast appears if items are already shown,
 * otherwise an empty-state view is installed. Any other result stores the next-page index, clears
 * the items when isRefresh is 0, appends the page and posts a task that sets the grid's pull mode.
 * A failure shows the error view and ends the refresh.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;
import android.view.View;

import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.httpuitl.BaseProxy;

class GameListCallback implements BaseProxy.Callback {
    final GameFragment fragment;
    /**
     * 0 for a pull-down reload that replaces the items, 1 for a load-more that appends to them.
     */
    final int isRefresh;

    GameListCallback(GameFragment fragment, int isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(int code) {
        if (fragment.gridView != null) {
            fragment.gridView.onRefreshComplete();

        }
        Log.e("GameFragment", "请求成功LiveStartRsp rspbody result = " + code);
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.GONE);
        }
        if (fragment.gameListProxy.param.rsp.result == 1) {
            if (fragment.gameItems.size() != 0) {
                ToastUtil.showInfoToast(fragment.getActivity());

            } else {
                fragment.gridView.getRefreshableView().setEmptyView(new AbnormalView(fragment.getActivity(), null, 1));
            }
        } else {
            if (isRefresh == 0) {
                fragment.gameItems.clear();
            }
            fragment.index = fragment.gameListProxy.param.rsp.index;
            if (fragment.gameListProxy.param.rsp != null) {
                fragment.gameItems.addAll(fragment.gameListProxy.param.rsp.game_list);
                fragment.adapter.notifyDataSetChanged();
            }

            fragment.gridView.post(new GameListRefreshTask(this));


        }
    }

    @Override
    public void onFailure(int code) {
        Log.e("GameFragment", "请求失败--" + code);
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        if (fragment.gridView != null) {
            fragment.gridView.onRefreshComplete();
        }

    }

}
