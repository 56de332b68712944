/*
 * Shows the signed-in user's subscribed streamers and lets each one be subscribed or unsubscribed.
 * launch sends users who are not logged in to the login screen instead. onCreate sets up the list
 * and adapter, sends the fellow request, then shows a progress dialog that onDestroy hides and
 * releases. Both requests take the session's encrypt key as a string and fill parameter objects
 * kept in one holder that is reused across calls.
 */
package com.tencent.tgaapp.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.subscribe.OperationType;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.bean.AnchorItemBean;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.CommonTitleBackListener;
import com.tencent.tgaapp.component.CommonTitleBaseActivity;
import com.tencent.tgaapp.component.TGASmartProgress;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.proxy.SubscribeReqProxy;
import com.tencent.tgaapp.main.myinfo.adapter.MyFellowListAdapter;
import com.tencent.tgaapp.main.myinfo.proxy.MyFellowListProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;

import java.util.ArrayList;
import java.util.List;

public class MyFellowListActivity extends CommonTitleBaseActivity
{
	TGASmartProgress progress;
	PullToRefreshListView listView;
	List<AnchorItemBean> fellows = new ArrayList<AnchorItemBean>();
	MyFellowListAdapter adapter;
	View abnormalView;
	String startId = "0";

	public static void launch(Activity activity)
	{
		// Only loginState 1 counts as logged in; any other value opens login.
		if (QQUserInfo.getInstance().loginState != 1)
		{
			LoginActivity.launch(activity);
		}
		else
		{
			activity.startActivity(new Intent(activity, MyFellowListActivity.class));
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_my_fellow_list;
	}

	@Override
	protected void initData()
	{
		centerTitle.setVisibility(View.VISIBLE);
		centerTitle.setText("我的订阅");
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(new CommonTitleBackListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initViews();
		requestFellows();
		progress = new TGASmartProgress(this);
		progress.show("");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (progress != null)
		{
			progress.hide();
			progress.destroy();
			progress = null;
		}
	}

	private void initViews()
	{
		listView = (PullToRefreshListView) findViewById(R.id.plv_recommend_info);
		abnormalView = new AbnormalView(this, null, 1);
		listView.setOnRefreshListener(new FellowRefreshListener(this));
		// A refresh listener is registered, but pull gestures are off in this mode.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);

		adapter = new MyFellowListAdapter(this);
		// The adapter keeps this same list reference, so changes to fellows show after the adapter
		// is notified.
		adapter.setData(fellows);
		adapter.setClickListener(new FellowAdapterClickListener(this));
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	static class FellowRequestHolder
	{
		MyFellowListProxy fellowProxy = new MyFellowListProxy();
		MyFellowListProxy.Param fellowParam = new MyFellowListProxy.Param();

		public SubscribeReqProxy subscribeProxy = new SubscribeReqProxy();
		public SubscribeReqProxy.Param subscribeParam = new SubscribeReqProxy.Param();
	}

	FellowRequestHolder requests = new FellowRequestHolder();

	final void requestFellows()
	{

		requests.fellowParam.index = startId;
		// Without a non-empty session key no request is sent, and the login screen opens instead.
		if (Sessions.getInstance() != null && Sessions.getInstance().encryptKey != null && Sessions.getInstance().encryptKey.length > 0)
		{
			requests.fellowParam.userId = new String(Sessions.getInstance().encryptKey);

			requests.fellowProxy.send(new FellowLoadCallback(this), requests.fellowParam);
		}
		else
		{
			LoginActivity.launch(this);
		}
	}

	final void toggleSubscribe(int followState, String userId)
	{
		// followState 1 sends an unsubscribe and any other value sends a subscribe, so the call
		// flips the state passed in.
		if (followState == 1)
		{
			requests.subscribeParam.operationType = OperationType.Operation_Unsubscribe
					.getValue();
		}
		else
		{
			requests.subscribeParam.operationType = OperationType.Operation_Subscribe.getValue();
		}

		// followId carries the signed-in user's session key, and userId carries the streamer being
		// toggled.
		requests.subscribeParam.followId = new String(Sessions.getInstance().encryptKey);
		requests.subscribeParam.userId = userId;

		// The callback receives userId and followState along with the reply.
		requests.subscribeProxy
				.send(new SubscribeCallback(this, userId, followState), requests.subscribeParam);
	}
}
