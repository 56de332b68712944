/*
 * Loads the live rooms recommended for the room id in the host activity's intent and lists them in
 * a plain ListView. onCreateView builds the list over the rooms field, fills a request param and
 * sends it through the proxy. On success the callback reads the reply from that same param,
 * rebuilds rooms and notifies the adapter.
 */
package com.tencent.tgaapp.live.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.tgaapp.live.proxy.LiveRecommendListProxy;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The room page's "直播" tab: the live rooms recommended beside the room of the activity's
 * "roomid" extra, one line each (title and anchor).
 */
public class LiveRecommedFragment extends Fragment {
    private final List<String> rooms = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private final LiveRecommendListProxy proxy = new LiveRecommendListProxy();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The adapter is backed by rooms itself, so changes to that list appear only after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rooms);
        listView.setAdapter(adapter);
        final LiveRecommendListProxy.Param param = new LiveRecommendListProxy.Param(getActivity().getIntent().getStringExtra("roomid"));
        // Index "0" asks for the list from its start.
        param.index = "0";
        param.sourceType = SOURCE_TYPE.SOURCE_TYPE_LIVE_ROOM_RECOMM_LIST.getValue();
        proxy.send(new NetProxy.Callback() {
            @Override
            public void onSuccess(int code) {
                // A missing reply or list leaves the rows as they are. A failure does the same, so
                // the list stays empty if the first load fails.
                if (param.response == null || param.response.live_list == null || adapter == null) {
                    return;
                }
                rooms.clear();
                for (LiveItem item : param.response.live_list) {
                    rooms.add(PBDataUtils.toUtf8String(item.title) + "  " + PBDataUtils.toUtf8String(item.user_name));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code) {
            }
        }, param);
        return listView;
    }
}
