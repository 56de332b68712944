/*
 * Shows one article column as a pull-to-refresh list. The column id comes from the arguments set
 * by newInstance, or from a fallback when there are none. The view is built once and kept in
 * rootView, so later onCreateView calls return the same view with its adapter and listeners.
 * Articles are fetched only while the articles list is empty, starting from cursor "0" as page 1.
 * loadArticles writes the cursor and column into one reused parameter object before sending.
 */
package com.tencent.tgaapp.main.infomation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.main.infomation.proxy.InfoListProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class TabInfoFragment extends Fragment
{

   String tabId;
    private String defaultTabId = "default";
    
    PullToRefreshListView listView;
    
    /**
     * Paging cursor for the next request; it is reset to "0" before each first-page load.
     */
    ByteString lastArticleId = PBDataUtils.toByteString("0");
    
    View abnormalView;
    
    InfoListAdapter adapter ;
    
    List<ArticleItem> articles = new ArrayList<ArticleItem>();
    
    /**
     * Proxy and parameter object, created once per fragment and reused by every loadArticles call.
     */
    static class TabInfoHolder
    {
        InfoListProxy listProxy = new InfoListProxy();
        InfoListProxy.Param listParam = new InfoListProxy.Param();
    }
    
    private View rootView = null;
    
    static TabInfoFragment newInstance(String tabId)
    {
        TabInfoFragment fragment = new TabInfoFragment();
        Bundle args = new Bundle();
        args.putString("tabID", tabId);
        fragment.setArguments(args);
        return fragment;
    }
    
    TabInfoHolder requests = new TabInfoHolder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        Log.d("TabInfoFragment", "TabInfoFragment-----onCreateView");
        Bundle args = getArguments();
        if (args != null)
        {
            tabId = args.getString("tabID");
        }
        else
        {
            tabId = defaultTabId;
        }
        
        // The articles list belongs to the fragment, not the view, so reusing rootView keeps the
        // adapter bound to the same data.
        if(rootView == null)
        {
            rootView = inflater.inflate(R.layout.activity_fragment_info_tab,
                    container, false);
            listView = (PullToRefreshListView)rootView.findViewById(R.id.mPullLvInfo);
            
            abnormalView = new AbnormalView(getActivity(), 1);
            abnormalView.setVisibility(View.GONE);
            
           adapter = new InfoListAdapter(getActivity());
           adapter.setData(articles );
           listView.setAdapter(adapter);
           listView.setMode(PullToRefreshBase.Mode.BOTH);
           listView.setOnRefreshListener(new TabRefreshListener(this));
           
           adapter.setItemClickListener(new TabAdapterCallback(this));
        }
        
    // Only an empty list triggers a load, so a tab that already holds articles shows them without
    // a new request.
    if (articles.size() == 0)
        {
            lastArticleId = PBDataUtils.toByteString("0");
            loadArticles(lastArticleId, PBDataUtils.toByteString(tabId), 1);
        }
        return rootView;
    }
    
    public void scrollToTop()
    {
       if(listView != null)
       {
           listView.getRefreshableView().setSelectionAfterHeaderView();
           // Selecting row 0 is skipped when nothing is loaded.
           if(articles.size() > 0)
           {
               listView.getRefreshableView().setSelection(0);
           }
       }
    }
    
    final void loadArticles(ByteString lastId, ByteString columnId, final int pageNo)
{
    Log.e("TabInfoFragment", "InfoListProxy begin...... ");
    // The parameter object is shared, so each call overwrites the cursor and column in place,
    // while pageNo travels with the callback instead.
    requests.listParam.index = lastId;
    requests.listParam.columnId = columnId;
    requests.listProxy.request(getContext(), new TabLoadCallback(this, pageNo), requests.listParam);
}
}
