/*
 * Shows a pull-to-refresh list of articles, filled page by page through InfoListProxy. The
 * fragment's articles list is handed to InfoListAdapter by reference, so the adapter shows the
 * very list this fragment holds. requestPage sets the page index on one reused request parameter
 * and sends it with an InfoListCallback carrying a load mode. Refresh gestures go to
 * InfoRefreshListener and item clicks to InfomationItemClick, each given this fragment.
 */
package com.tencent.tgaapp.main.infomation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.main.BaseMainFrament;
import com.tencent.tgaapp.main.infomation.proxy.InfoListProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class InfomationFragment extends BaseMainFrament{

    ByteString initialIndex = PBDataUtils.toByteString("0");
    PullToRefreshListView listView;
    InfoListAdapter adapter;
    View emptyView;
    List<ArticleItem> articles=new ArrayList<>();
    ListRequestHolder requests  = new ListRequestHolder();

    static class ListRequestHolder {
        InfoListProxy proxy = new InfoListProxy();
        InfoListProxy.Param param = new InfoListProxy.Param();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_information, container, false);
        initViews(view);
        // Only an empty list triggers the first-page request, so recreating the view keeps
        // articles that were already loaded.
        if(articles.size()==0) loadFirstPage();
        Log.d("InfomationFragment", "onCreateViewonCreateViewonCreateView");
		return view;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("InfomationFragment", "onCreateonCreateonCreate");
    }

    private void initViews(View view){
        listView = (PullToRefreshListView) view.findViewById(R.id.mPullLvInfo);
        emptyView = new AbnormalView(getActivity(), 1);
        emptyView.setVisibility(View.GONE);
        adapter = new InfoListAdapter(getActivity());
        adapter.setData(articles);
        listView.setAdapter(adapter);
        // BOTH enables pull-down and pull-up gestures, and both are reported to
        // InfoRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter.setItemClickListener(new InfomationItemClick(this));
        listView.setOnRefreshListener(new InfoRefreshListener(this));
    }

    public void scrollToTop() {
        // listView is null until onCreateView has run, so nothing happens before then; the second
        // selection is made only when there are rows.
        if(listView!=null) {
            listView.getRefreshableView().setSelectionAfterHeaderView();
            if (articles.size() > 0)
                listView.getRefreshableView().setSelection(0);
        }
    }
	private void loadFirstPage() {
        // The first page always sends initialIndex with load mode 1.
        requestPage(initialIndex, 1);
	}

    final void requestPage(ByteString index, int loadMode) {
        Log.e("InfomationFragment","InfoListProxy begin...... ");
        // The single shared param is overwritten before each request, so a new request replaces
        // the index of the previous one.
        requests.param.index = index;
        requests.proxy.request(getContext(), new InfoListCallback(this, loadMode), requests.param);
    }

}
