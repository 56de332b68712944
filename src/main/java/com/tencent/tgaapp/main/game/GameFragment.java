/*
 * Shows the game list as a pull-to-refresh grid that loads pages from GameListProxy. The adapter
 * reads the fragment's gameItems list directly, and that list outlives view re-creation, so the
 * first page is requested only while the list is still empty. Pulls go to
 * GameFragmentRefreshListener and each page request's outcome goes to a GameListCallback, and both
 * are given this fragment.
 */
package com.tencent.tgaapp.main.game;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tencent.protocol.tga.common.GameItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.main.BaseMainFrament;
import com.tencent.tgaapp.main.game.proxy.GameListProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class GameFragment extends BaseMainFrament {

    PullToRefreshGridView gridView;

    GameListAdapter adapter;

    List<GameItem> gameItems = new ArrayList<>();

    /**
     * Paging cursor; "0" asks for the first page.
     */
    ByteString index = PBDataUtils.toByteString("0");

    View emptyView;

    GameListHolder gameListProxy = new GameListHolder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_game, container, false);
        Log.d("GameFragment", "GameFragment   onCreateView");
        gridView = (PullToRefreshGridView) view.findViewById(R.id.pull_refresh_grid);
        adapter = new GameListAdapter(getActivity());
        adapter.setData(gameItems);
        gridView.setAdapter(adapter);
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        // An AbnormalView built with mode 1 and hidden. As the grid's empty view, the grid toggles
        // it when the adapter reports no items.
        emptyView = new AbnormalView(getActivity(), 1);
        emptyView.setVisibility(View.GONE);
        gridView.getRefreshableView().setEmptyView(emptyView);
        adapter.setItemClickListener(new GameItemClickListener(this));
        gridView.setOnRefreshListener(new GameFragmentRefreshListener(this));
        // On a later onCreateView with games already loaded, no request is made and the grid shows
        // the kept items.
        if (gameItems.size() == 0) {
            loadFirstPage();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("GameFragment", "GameFragment   onCreate");
    }

    /**
     * Resets the cursor before loading so a refresh starts again from the first page; sign 1 is
     * handed to the callback.
     */
    private void loadFirstPage() {
        index = PBDataUtils.toByteString("0");
        loadPage(index, 1);
    }

    final void loadPage(ByteString index, int sign) {
        gameListProxy.param.index = index;
        // The shared param's index is overwritten on each call.
        gameListProxy.proxy.request(getContext(), new GameListCallback(this, sign), gameListProxy.param);
    }

    @Override
    public void scrollToTop() {
        // Skips the jump when the view is not yet created or there is nothing to show.
        if (gameItems != null && gameItems.size() > 0 && gridView != null) {
            gridView.getRefreshableView().setSelection(0);
        }
    }

    static class GameListHolder {

        GameListProxy proxy;

        GameListProxy.Param param;

        GameListHolder() {
            proxy = new GameListProxy();
            param = new GameListProxy.Param();
        }
    }
}
