/*
 * Runs the live-room screen: onCreate reads the room id from the launching intent, builds a
 * ProxyHolder whose proxies and params every network request here uses, then sets up views and
 * controller, asks for room detail and room info, registers listeners and refreshes the stream.
 * Touches toggle the player controller, and ActivityHandler hides it again after 6 seconds through
 * message 0. onStop records the SDK state and stops or pauses playback; onRestart resumes when
 * that state was 2; onDestroy leaves the room and removes every listener registered in
 * registerListeners. Outgoing chat is limited to one message per 3 seconds, and incoming messages
 * are dropped by seq when one with that seq is already listed.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.protocol.card.ENUM_CARD_TYPE;
import com.tencent.protocol.card.GetEnergyInfoRsp;
import com.tencent.protocol.tga.chatMsg.PlayerGiveCardMsg;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.common.ui.RoundProgressBar;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.live.anim.GiftAnimationUitl;
import com.tencent.tgaapp.live.bean.AnimInfo;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;
import com.tencent.tgaapp.live.card.FragmentCard;
import com.tencent.tgaapp.live.player.Player;
import com.tencent.tgaapp.live.proxy.ChatProxy;
import com.tencent.tgaapp.live.proxy.ProxyHolder;
import com.tencent.tgaapp.live.ui.LiveDetailViewPagerFragment;
import com.tencent.tgaapp.live.ui.PlayerController;
import com.tencent.tgaapp.live.ui.PlayerStateView;
import com.tencent.tgaapp.live.uitl.LiveShareUitl;
import com.tencent.tgaapp.live.uitl.TextUitl;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;
import com.tencent.tgaapp.netproxy.broadcast.PlayCardBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.RoomForbidBroadListener;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.common.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TGAPlayerLiveActivity extends TGAActivity {

	private static final String TAG = "TGAPlayerLiveActivity";

	/**
	 * Static, so it is shared by all instances of this activity; onCreate and replay replace it,
	 * and each request method reads its proxy and param from whichever holder was set last.
	 */
	public static ProxyHolder mHolder;

	/**
	 * Static; toggleFullscreen captures it from the player's view height when entering fullscreen
	 * and restores that height when leaving. The value -1 equals
	 * ViewGroup.LayoutParams.MATCH_PARENT, but the preview branch only runs after a fullscreen
	 * switch has set it.
	 */
	private static int previewHeight = -1;
	public static final int VIDEO_MODE_PREVIEW = 1;
	public static final int VIDEO_MODE_FULLSCREEN = 2;
	ViewGroup rootView;

	PlayerController playerController;
	PlayerStateView playerStateView;
	LiveDetailViewPagerFragment detailFragment;
	Player player;
	private LiveSDKPlayer sdkPlayer;
	ViewStub viewStub;
	AlertDialog dialog;

	String anchorId;
	int retryCount = 0;

	String roomId;

	/**
	 * The extra key "roomid" must match the key onCreate reads back.
	 */
	public static void luanch(Context context, String roomId) {
		Intent intent = new Intent(context, TGAPlayerLiveActivity.class);
		intent.putExtra("roomid", roomId);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tga_live);

		// 屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// getStringExtra returns null when the activity was started without the extra, and that
		// null then goes into ProxyHolder.
		roomId = getIntent().getStringExtra("roomid");
		TLog.logError(TAG, "LiveActivity onCreate.." + roomId);
		mHolder = new ProxyHolder(roomId);
		// initViews must run before initController, which uses sdkPlayer and
		// playerStateView.recommendBar; mHolder must exist before the requests that follow.
		initViews();
		initController();
		reqLiveDetail();
		requestRoomInfo();
		registerListeners();
		requestStreamRefresh();
	}

	/**
	 * While true, isMobileNetworkActive returns false, so playStream starts playback directly
	 * instead of taking the mobile-network path.
	 */
	boolean roomForbidden = false;
	/**
	 * Volatile so that a mode switch made on one thread is seen by code reading it on another; it
	 * is read by touch, key, card and restart handling.
	 */
	public volatile int mCurrentVideoMode = VIDEO_MODE_PREVIEW;
	long startTime = System.currentTimeMillis();

	boolean firstStart = true;
	/**
	 * Set in onStop from LivSDKState.getState(); onRestart only restarts playback when it equals
	 * 2.
	 */
	int lastLiveState = 0;

	/**
	 * Each registration here has a matching null setter or unsubscribe call in onDestroy, so a
	 * listener added here needs its removal added there.
	 */
	private void registerListeners() {
		NetBroadHandeler.getInstance().setMsgListener(msgListener);
		NetBroadHandeler.getInstance().setRoomForbidListener(new RoomForbidListener(this));
		NetBroadHandeler.getInstance().setPlayCardHandler(new PlayCardListener(this));
		NotificationCenter.getInstance().subscribe(NetEvent.NetConnect.class, netConnectSubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.SendMsg.class, sendMsgSubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.LivePLay.class, livePlaySubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.GiftButtonClick.class, giftClickSubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.EnergyUpdate.class, energyUpdateSubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.AnchorEnergyUpdate.class, anchorEnergyUpdateSubscriber);
		NotificationCenter.getInstance().subscribe(LiveEvent.LoginSucc.class, loginSuccSubscriber);
	}

	private void initViews() {
		rootView = (ViewGroup) findViewById(R.id.root);
		sdkPlayer = (LiveSDKPlayer) findViewById(R.id.liveSdk);
		// One listener instance is shared by the SDK player and the state view, so touches on
		// either surface reach the same handler.
		OnTouchListener onTouchListener = new PlayerTouchListener(this);
		sdkPlayer.setOnTouchListener(onTouchListener);

		playerStateView = new PlayerStateView(this, sdkPlayer);
		// The state view is built with its loading indicator on but starts hidden with GONE.
		playerStateView.showLoading();
		playerStateView.setVisibility(View.GONE);
		playerStateView.setOnTouchListener(onTouchListener);
		playerStateView.attachToPlayer();
		// Looked up from the layout and may be null, which is why later code checks detailFragment
		// before use.
		detailFragment = (LiveDetailViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.live_detal_fragment);
	}

	/**
	 * In view mode the previous player is detached and released, the TGA view is added and Player
	 * gets only sdkPlayer; otherwise the TGA view is removed and Player is also given this
	 * activity. The callback set is then chosen to match the mode. Nothing happens when sdkPlayer
	 * is null.
	 */
	void initPlayer(boolean isViewMode) {
		TLog.logDebug(TAG, "initPlayer");
		if (sdkPlayer != null) {
			if (isViewMode) {
				if (player != null) {
					player.detachView(sdkPlayer);
					player.release();
				}
				sdkPlayer.addTGAView();
				player = new Player(sdkPlayer);
			}
			else {
				sdkPlayer.removeTGAView();
				player = new Player(sdkPlayer, this);
			}
			updatePlayerCallbacks(isViewMode);

		}
	}

	/**
	 * ACTION_DOWN cancels the pending auto-hide (message 0); ACTION_UP toggles the controller and,
	 * when showing it, schedules a hide after 6000 ms. For example, a tap on a hidden controller
	 * shows it, and it hides 6 seconds later unless another touch-down comes first. Always returns
	 * true, so the touch counts as handled.
	 */
	boolean handleTouch(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(0);
				break;

			case MotionEvent.ACTION_UP:
				if (playerController.getVisibility() == View.GONE) {
					playerController.setVisibility(View.VISIBLE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
					handler.sendEmptyMessageDelayed(0, 6 * 1000);
				}
				else if (playerController.getVisibility() == View.VISIBLE) {
					playerController.setVisibility(View.GONE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
				}
				TLog.logDebug(TAG, "initOntouch ACTION_UP..");
				break;
		}
		return true;
	}

	/**
	 * Wires the controller's mode, send, danmu, back and pause listeners plus the state view's
	 * listeners, then shows the controller and queues its auto-hide unless the activity is already
	 * finishing.
	 */
	private void initController() {
		playerController = new PlayerController(this, sdkPlayer);
		playerController.attachToPlayer();
		playerController.setSwitchModeListener(new SwitchModeListener(this));
		playerController.setSendMsgListener(new SendMsgListener(this));
		playerController.setDanumListener(new DanmuSwitchListener(this));
		playerController.setBackListener(new BackListener(this));
		playerController.pauseButton.setOnClickListener(new PlayButtonClickListener(this));
		playerStateView.recommendBar.setItemListener(new StateItemListener(this));
		playerStateView.touchListener = new StateViewListener(this);
		playerController.setVisibility(View.VISIBLE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
		if (!isFinishing()) {
			handler.sendEmptyMessageDelayed(0, 6 * 1000);
		}
	}

	/**
	 * Created with the instance; onDestroy sets it to null, so onStop and cancelEnergyRequest
	 * check for null before use.
	 */
	Handler handler = new ActivityHandler(this);

	@Override
	protected void onStart() {
		super.onStart();
		TLog.logError(TAG, "LiveActivity onStart..");


	}

	@Override
	protected void onStop() {
		TLog.logError(TAG, "LiveActivity onStop..");
		// Recorded before playback is stopped so onRestart can compare it with 2.
		lastLiveState = LivSDKState.getState();
		cancelEnergyRequest();
		if (player != null) {
			// Live streams are stopped and other playback is paused; the pause button image is
			// then swapped to match.
			if (player.isLiveMode()) {
				player.stopLive();
			}
			else {
				player.pause();
			}
			playerController.pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause_s));
		}
		if (handler != null) {
			// Drops queued online-user refresh (1) and controller auto-hide (0) messages so they
			// do not fire while the activity is stopped.
			handler.removeMessages(1);
			handler.removeMessages(0);

		}
		if (detailFragment != null && detailFragment.pagerAdapter.getChatFragment().commentPanel != null) {
			detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();
		}
		super.onStop();
	}

	/**
	 * Switches to another room in place. The old room is left first; mHolder is then replaced
	 * before the room info and stream requests, so they use the new room's parameters. Stream info
	 * is requested with progress shown.
	 */
	void replay(String roomId) {
		TLog.logDebug(TAG, "replay roomid" + roomId);
		playerStateView.hideRecommend();
		// Sent while mHolder still holds the old room, so the exit request carries the old room's
		// exit param.
		requestLeaveRoom();
		this.roomId = roomId;
		mHolder = new ProxyHolder(roomId);
		if (detailFragment != null && detailFragment.pagerAdapter != null) {
			detailFragment.pagerAdapter.getAnchorFragment().clearTags();
			detailFragment.pagerAdapter.getChatFragment().clearMessages();
			detailFragment.pagerAdapter.getAnchorFragment().setForbidVisibility(View.GONE);
			detailFragment.pagerAdapter.getChatFragment().setForbidVisibility(View.GONE);
		}
		// Clears the chat panel and the state view's chat overlay so messages from the previous
		// room do not remain on screen.
		resetControls();
		if (player != null) {
			player.stopLive();
		}
		requestRoomInfo();
		requestStreamInfo(true);
		ReportHelp.reportUserAction("100105", "3", roomId, "1", "200");
	}

	/**
	 * On an active mobile network with the room not forbidden, the current player is paused, the
	 * UI reset is posted to the UI thread and PlayRunnable is queued on the controller's view
	 * instead of starting playback. In every other case, url is passed to startPlayback, and any
	 * exception shows a short toast.
	 */
	void playStream(String url) {
		if (isMobileNetworkActive() && !roomForbidden) {
			if (player != null) {
				player.pause();
			}
			resetPlayerOnUi();
			playerController.post(new PlayRunnable(this));
		}
		else {
			try {
				if (player != null) {
					TLog.logDebug(TAG, "play " + url);
					player.startPlayback(url);
				}
			} catch (Exception e) {
				Toast.makeText(this, "播放异常", Toast.LENGTH_SHORT).show();
			}

		}

	}

	// UI view callback start
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (detailFragment != null && ev.getY() < detailFragment.pagerAdapter.getChatFragment().getPanelTop()) {
					detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();
				}
			}
			return super.dispatchTouchEvent(ev);
		} catch (Throwable ex) {
			return true;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled in order: a visible card panel is hidden first, then fullscreen is left,
		// and only when neither applies does the event reach the activity. A back key event that
		// falls through, which leaves the room, also releases the card fragment's resources.
		if (cardFragment != null && cardFragment.isVisible() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			hideCardFragment();
			return true;
		}
		else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && player != null && mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
			toggleFullscreen();
			return true;
		}
		else {
			if (cardFragment != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				cardFragment.releaseResources();
			}
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onDestroy() {
		// Leaves the room, stops the energy timer, resets the shared RoundProgressBar energy to 0,
		// and clears every broadcast listener and subscription registered in registerListeners, so
		// those sources stop calling into this destroyed activity.
		super.onDestroy();
		TLog.logError(TAG, "LiveActivity onDestroy..");
		requestLeaveRoom();
		handler = null;
		if (player != null) {
			player.releaseLive();
		}
		stopEnegyTimer();
		RoundProgressBar.setEnergy(0);
		NetBroadHandeler.getInstance().setRoomForbidListener((RoomForbidBroadListener) null);
		NetBroadHandeler.getInstance().setMsgListener((MsgBroadListener) null);
		NetBroadHandeler.getInstance().setPlayCardHandler((PlayCardBroadHandeler) null);
		NotificationCenter.getInstance().unsubscribe(NetEvent.NetConnect.class, netConnectSubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.SendMsg.class, sendMsgSubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.LivePLay.class, livePlaySubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.GiftButtonClick.class, giftClickSubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.EnergyUpdate.class, energyUpdateSubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.AnchorEnergyUpdate.class, anchorEnergyUpdateSubscriber);
		NotificationCenter.getInstance().unsubscribe(LiveEvent.LoginSucc.class, loginSuccSubscriber);
		if (playerStateView != null) {
			playerStateView.hideLoading();
		}

		// Runs after releaseLive above, so a player gets both releaseLive and then stop and
		// release.
		if (player != null) {
			player.stop();
			player.release();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		TLog.logDebug(TAG, "LiveActivity onRestart.." + LivSDKState.getState());
		// Only when a player exists and the state recorded in onStop was 2: re-enters the room,
		// refreshes the stream in live mode or resumes otherwise, and restores the pause button
		// image. requestRoomInfo below runs on every restart either way.
		if (player != null && lastLiveState == 2) {
			requestLeaveRoom();
			requestRoomInfo();
			if (player.isLiveMode()) {
				requestStreamRefresh();
			}
			else {
				player.start();
			}
			playerController.pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause_live));
		}
		requestRoomInfo();
		// Re-adds the fullscreen window flag when restarting in fullscreen mode.
		if (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Does nothing without a player. The controller, the comment panel and any gift animation are
	 * hidden before either switch, so no overlay stays placed for the old layout.
	 */
	final void toggleFullscreen() {
		if (player != null) {
			playerController.setVisibility(View.GONE, false);
			if (detailFragment != null && detailFragment.pagerAdapter != null) {
				detailFragment.pagerAdapter.getChatFragment().commentPanel.hidePanel();
			}
			if (giftAnimation != null) {
				giftAnimation.hide();
			}

			if (mCurrentVideoMode == VIDEO_MODE_PREVIEW) {
				detailFragment.pagerAdapter.getChatFragment().commentPanel.setVisibility(View.GONE);
				mCurrentVideoMode = VIDEO_MODE_FULLSCREEN;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// Captured before the layout params below are changed to MATCH_PARENT, so the
				// preview branch can later restore this height.
				previewHeight = player.getViewHeight();
				// The requested orientation follows the player's reported aspect: landscape video
				// goes landscape, anything else portrait.
				if (player.isLandscape()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				player.setLayoutParams(lp);
				player.setSize(-1, -1);
				// The danmu overlay is shown only when the saved preference says so, and the
				// controller icon is synced to the same flag.
				boolean danmuFlag = LiveShareUitl.isDanmuShown(this);
				if (danmuFlag) {
					playerStateView.setDanmuVisible(View.VISIBLE);
				}
				playerController.setDanumIcon(danmuFlag);
				ReportHelp.reportUserAction("100105", "1", roomId, "1", "200");
			}
			else {

				// The preview branch always returns to portrait and restores previewHeight as the
				// player's layout and size height.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				mCurrentVideoMode = VIDEO_MODE_PREVIEW;

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight);
				player.setLayoutParams(lp);
				player.setSize(-1, previewHeight);
				playerStateView.setDanmuVisible(View.GONE);
				if (detailFragment != null && detailFragment.pagerAdapter != null) {
					detailFragment.pagerAdapter.getChatFragment().commentPanel.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * The live player's set (its video, error and info listeners) goes with the live player, the
	 * media player's set (prepared, completion) with the media player in the container.
	 */
	private void updatePlayerCallbacks(boolean isViewMode) {
		if (player != null) {
			if (isViewMode) {
				registerLivePlayerCallbacks();
			}
			else {
				registerPlayerCallbacks();
			}
		}
	}

	private void registerPlayerCallbacks() {
		player.setOnVideoPreparedListener(new PlayStartCallback(this));
		player.setOnErrorListener(new PlayErrorCallback(this));
		player.setOnInfoListener(new PlayProgressCallback(this));
		player.setOnCompletionListener(new PlayCompleteCallback(this));
		player.setOnActionListener(new PlayStateCallback(this));
	}

	private void registerLivePlayerCallbacks() {
		player.setOnVideoListener(new LiveStartCallback(this));
		player.setOnErrorListener(new LiveErrorCallback(this));
		// Both callback sets share PlayCompleteCallback; they differ in the prepared, video,
		// error, info and action listeners.
		player.setOnCompletionListener(new PlayCompleteCallback(this));
		player.setOnInfoListener(new LiveStateCallback(this));
	}

	private void resetPlayerOnUi() {
		// runOnUiThread runs the runnable at once when already on the UI thread, otherwise it
		// queues it, so callers on any thread may use this.
		runOnUiThread(new UiThreadRunnable(this));
	}

	private boolean isMobileNetworkActive() {

		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

		// True only for an available, connected mobile-type network while the room is not
		// forbidden; no active network (null), Wi-Fi or a forbidden room all give false.
		return !roomForbidden && networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 with result code 1 triggers an energy refresh; the danmu handling below
		// runs separately for any result that carries data, whatever the request code.
		if (requestCode == 100 && resultCode == 1) {
			requestEnergyInfo();
		}
		if (data != null) {
			String content = data.getStringExtra("key_result_content");
			boolean isOK = data.getBooleanExtra("key_result_is_senddanmu", false);
			// A confirmed send posts the content and clears the input; otherwise the returned text
			// is put back into the input so the draft is kept.
			if (isOK) {
				sendChatMessage(content);
				playerController.setEditTextText("");
			}
			else {
				playerController.setEditTextText(content);
			}
			TLog.logDebug(TAG, "content" + content);
		}
	}

	public void reqLiveDetail() {
		TLog.logDebug(TAG, "请求成功reqLiveDetail");
		// Passes this activity as context together with the holder's live-detail param; the result
		// arrives in RoomDetailCallback.
		mHolder.liveDetailProxy.request(this, new RoomDetailCallback(this), mHolder.liveDetailParam);

	}

	final void requestRoomInfo() {
		// Each request method sends a callback built with this activity and the matching param
		// from the current mHolder, so calling one after mHolder is replaced targets the new room.
		mHolder.roomEnterProxy.send(new RoomInfoCallback(this), mHolder.roomEnterParam);
	}

	final void requestLeaveRoom() {
		mHolder.roomExitProxy.send(new LeaveRoomCallback(this), mHolder.roomExitParam);

	}

	final void requestHello() {
		TLog.logDebug(TAG, " reqHello  delayTime ");
		mHolder.helloProxy.send(new HelloCallback(this), mHolder.helloParam);
	}

	private void sendChatRequest(String content, int seq) {
		// Replaces the holder's chat param on every send, so only the latest message's param stays
		// in mHolder.
		mHolder.chatParam = new ChatProxy.Param(roomId, content, seq);
		mHolder.chatProxy.send(new ChatCallback(this), mHolder.chatParam);
	}

	final void requestGiftList() {
		mHolder.giftListProxy.send(new GiftListCallback(this), mHolder.giftListParam);

	}

	void updateAuthInfo(UserProfile user) {
		if (detailFragment != null && detailFragment.pagerAdapter != null) {
			if (detailFragment.pagerAdapter.getChatFragment().authorInfo != null) {
				detailFragment.pagerAdapter.getChatFragment().authorInfo.setAuthInfo(user);
			}
			detailFragment.pagerAdapter.getAnchorFragment().setUserProfile(user);
		}
	}

	final void requestRoomStatus() {

		// Uses the same proxy and param as requestStreamInfo; only the callback differs.
		mHolder.liveStatusProxy.send(new RoomStatusCallback(this), mHolder.liveStatusParam);
	}

	final void requestOnlineUsers() {
		mHolder.liveOnlineNumProxy.send(new OnlineUsersCallback(this), mHolder.liveOnlineNumParam);
	}

	void requestRecommendList(boolean showProgress) {
		// Resets index to "0" and fixes sourceType before every send, overwriting whatever earlier
		// calls left on the shared param.
		mHolder.liveRecommendListParam.index = "0";
		mHolder.liveRecommendListParam.sourceType = SOURCE_TYPE.SOURCE_TYPE_LIVE_ROOM_RECOMM_LIST.getValue();
		mHolder.liveRecommendListProxy.send(new RecommendListCallback(this), mHolder.liveRecommendListParam);
	}

	final void requestStreamRefresh() {
		requestStreamInfo(false);
	}

	final void requestStreamInfo(boolean showProgress) {
		// showProgress is passed to StreamInfoCallback; requestStreamRefresh passes false and
		// replay passes true.
		mHolder.liveStatusProxy.send(new StreamInfoCallback(this, showProgress), mHolder.liveStatusParam);
	}

	final void requestQQUserInfo() {
		// Only sent when loginState is 1; the target user id is a String built from Sessions'
		// encryptKey.
		if (QQUserInfo.getInstance().loginState == 1) {
			mHolder.userProfileParam.targetUserId = new String(Sessions.getInstance().encryptKey);
			mHolder.userProfileProxy.send(new UserInfoCallback(this), mHolder.userProfileParam);
		}
	}

	final void requestEnergyInfo() {
		if (QQUserInfo.getInstance().loginState == 1) {
			// Reuses flow_id from the last stored energy response when one exists; otherwise
			// flowId keeps its previous value. roomId and userId are refreshed on every call.
			if (mEnergyInfoRsp != null && mEnergyInfoRsp.flow_id != null) {
				mHolder.energyInfoParam.flowId = mEnergyInfoRsp.flow_id;
			}
			mHolder.energyInfoParam.roomId = roomId;
			mHolder.energyInfoParam.userId = new String(Sessions.getInstance().encryptKey);
			mHolder.energyInfoProxy.send(new EnergyInfoCallback(this), mHolder.energyInfoParam);
		}
	}

	final void requestAnchorEnergy() {

		mHolder.anchorEnergyProxy.send(new AnchorEnergyCallback(this), mHolder.anchorEnergyParam);
	}

	final void cancelEnergyRequest() {
		if (handler != null) {
			// Removes queued what-2 messages, which ActivityHandler handles by calling
			// requestHello.
			handler.removeMessages(2);
		}
	}

	/**
	 * Starts at 0, so the first message always passes the 3-second check.
	 */
	private long lastMsgTime;

	/**
	 * Not logged in opens LoginActivity; null or empty content is silently ignored. A random seq
	 * is shared by the server request and the local echo. Example: the last send at 10000 ms and a
	 * new one at 12500 ms gives a 2500 ms gap, which is not over 3000, so a retry is posted 500 ms
	 * later; a gap of exactly 3000 also fails the strict comparison.
	 */
	void sendChatMessage(String content) {
		if (QQUserInfo.getInstance().loginState == 1) {
			if (content != null && content.length() > 0) {
				int seq = new Random().nextInt();
				// at most one message every 3 seconds, otherwise retry shortly
				if (System.currentTimeMillis() - lastMsgTime > 3 * 1000) {
					lastMsgTime = System.currentTimeMillis();
					// Trimmed and filtered once, so the server request and the local echo carry
					// the same text.
					content = TextUitl.filter(content.trim());
					sendChatRequest(content, seq);
					// The local echo uses the nickname, or the default name when it is null or
					// empty, and is always marked VIP.
					sendMessage(((QQUserInfo.getInstance().nickName == null || QQUserInfo.getInstance().nickName.length() <= 0) ? "鹅掌用户" : QQUserInfo.getInstance().nickName), content, seq, new String(Sessions.getInstance().encryptKey), true);
				}
				else {
					rootView.postDelayed(new RetrySendRunnable(this), 500);
				}
			}
		}
		else {
			LoginActivity.launch(this);
		}

	}

	final void sendMessage(String name, String content, int seq, String uin, boolean isVIP) {
		// A null or blank name falls back to the default name. The sender counts as self only when
		// userProfile and its user_id exist and user_id equals uin.
		String nickName = (name == null || name.trim().length() <= 0) ? ("鹅掌用户") : name;
		TLog.logDebug(TAG, "send msg uin " + new String(Sessions.getInstance().encryptKey));
		ChatMsgEntity msg = new ChatMsgEntity(nickName, content, seq, userProfile != null && userProfile.user_id != null && PBDataUtils.toUtf8String(userProfile.user_id).equals(uin), uin);
		msg.roomId = roomId;
		msg.isVip = isVIP;
		appendChatMessage(msg);
	}

	/**
	 * appendChatMessage drops any new message whose seq already appears in this list.
	 */
	List<ChatMsgEntity> chatMessages = new ArrayList<>();

	private void appendChatMessage(ChatMsgEntity msg) {

		// A linear scan, so the cost grows with the list; the first matching seq ends the append.
		for (ChatMsgEntity entity : chatMessages) {
			if (entity.seq == msg.seq) {
				TLog.logDebug(TAG, "msg.seq == entity.seq");
				return;
			}
		}
		runOnUiThread(new AppendMessageRunnable(this, msg));
	}

	private int lastCardSeq = 0;

	/**
	 * A null card is ignored. Normal and critical cards both add a chat line, and only critical
	 * cards also go to the animation path; other card types do nothing.
	 */
	void handleGiveCard(PlayerGiveCardMsg card) {
		if (card != null) {
			TLog.logDebug(TAG, "recevie a card" + PBDataUtils.toUtf8String(card.picture));
			if (card.card_type.intValue() == ENUM_CARD_TYPE.E_CARD_TYPE_NORMAL.getValue() || card.card_type.intValue() == ENUM_CARD_TYPE.E_CARD_TYPE_CRITICAL.getValue()) {
				addCardMessage(card);
			}
			if (card.card_type.intValue() == ENUM_CARD_TYPE.E_CARD_TYPE_CRITICAL.getValue()) {
				handleCriticalCard(card);
				TLog.logDebug(TAG, "recevie a baoji card");
			}
		}
	}

	private void addCardMessage(PlayerGiveCardMsg card) {
		// The self flag compares the logged-in profile's user_id with the card's user_id and is
		// false when no profile is loaded.
		ChatMsgEntity msg = new ChatMsgEntity(PBDataUtils.toUtf8String(card.user_name), PBDataUtils.toUtf8String(card.name), card.seq.intValue(), userProfile != null && userProfile.user_id != null && PBDataUtils.toUtf8String(userProfile.user_id).equals(PBDataUtils.toUtf8String(card.user_id)), card.scale.intValue(),
				1, card.charge_energy.intValue(), PBDataUtils.toUtf8String(card.anchor_id));
		msg.roomId = roomId;
		appendChatMessage(msg);

	}

	/**
	 * Only the last critical seq is remembered, so a repeat right after the same seq is skipped.
	 * Example: seqs 7, 7 play once, but 7, 8, 7 play three times. In fullscreen the animation
	 * needs danmu shown and sits 100dp down; in preview it needs pager page 1 and sits 280dp down.
	 * Exceptions are printed and swallowed.
	 */
	private void handleCriticalCard(final PlayerGiveCardMsg card) {

		try {
			if (lastCardSeq == card.seq.intValue()) {
				lastCardSeq = card.seq;
			}
			else {
				lastCardSeq = card.seq;
				AnimInfo animInfo = new AnimInfo(PBDataUtils.toUtf8String(card.user_name), PBDataUtils.toUtf8String(card.name), card.scale, PBDataUtils.toUtf8String(card.picture), card.charge_energy);
				if (mCurrentVideoMode != VIDEO_MODE_PREVIEW) {
					if (LiveShareUitl.isDanmuShown(this)) {
						animInfo.y = DeviceUtils.dip2px(this, 100);
						showGiftAnimation(animInfo);
					}
				}
				else {
					if (detailFragment.viewPager.getCurrentItem() == 1) {
						animInfo.y = DeviceUtils.dip2px(this, 280);
						showGiftAnimation(animInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Created on first use, attached to rootView; toggleFullscreen hides it when it exists.
	 */
	private GiftAnimationUitl giftAnimation;
	public GetEnergyInfoRsp mEnergyInfoRsp;

	private void showGiftAnimation(AnimInfo animInfo) {
		// Skipped while the activity is finishing, so no animation view is created or played then.
		if (!isFinishing()) {
			if (giftAnimation == null) {
				giftAnimation = new GiftAnimationUitl(this, rootView);
			}
			giftAnimation.play(animInfo);
		}

	}

	final void resetControls() {
		if (detailFragment != null && detailFragment.pagerAdapter != null) {
			detailFragment.pagerAdapter.getChatFragment().resetPanel();
		}
		if (playerStateView != null) {
			playerStateView.clearChatMessages();
		}
	}

	UserProfile userProfile;

	/**
	 * Null until initCardFragment runs; fragmentManager is also only assigned there, so
	 * showCardFragment and hideCardFragment need it called first.
	 */
	FragmentCard cardFragment;
	FragmentManager fragmentManager;

	/**
	 * Adds the card fragment to mContainer and hides it in the same transaction, so it exists
	 * without ever being shown before showCardFragment.
	 */
	public void initCardFragment() {
		cardFragment = new FragmentCard();
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.mContainer, cardFragment);
		fragmentTransaction.hide(cardFragment);
		fragmentTransaction.commit();
	}

	/**
	 * The bundle goes through readArguments rather than setArguments; nothing happens while
	 * cardFragment is null.
	 */
	public void setListFragmentArgs(String roomid, String anchorId, int energy) {
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putString("room_id", roomid);
		fragmentArgs.putString("anchor_id", anchorId);
		fragmentArgs.putInt("card_energy", energy);
		if (cardFragment != null) {
			cardFragment.readArguments(fragmentArgs);
		}
	}

	public void showCardFragment() {
		// commit() schedules the transaction, so isVisible() may not reflect the change
		// immediately afterwards.
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.show(cardFragment);
		fragmentTransaction.commit();

	}

	public void hideCardFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(cardFragment);
		fragmentTransaction.commit();
	}

	/**
	 * Subscribers are held in fields so onDestroy unsubscribes the same instances that
	 * registerListeners subscribed.
	 */
	private Subscriber<NetEvent.NetConnect> netConnectSubscriber = new NetConnectSubscriber(this);

	private Subscriber<LiveEvent.SendMsg> sendMsgSubscriber = new SendMsgSubscriber(this);

	private Subscriber<LiveEvent.LivePLay> livePlaySubscriber = new LivePlaySubscriber(this);

	private Subscriber<LiveEvent.GiftButtonClick> giftClickSubscriber = new GiftClickSubscriber(this);

	private Subscriber<LiveEvent.EnergyUpdate> energyUpdateSubscriber = new EnergyUpdateSubscriber(this);

	private Subscriber<LiveEvent.AnchorEnergyUpdate> anchorEnergyUpdateSubscriber = new AnchorEnergyUpdateSubscriber(this);

	private Subscriber<LiveEvent.LoginSucc> loginSuccSubscriber = new LoginSuccSubscriber(this);

	private MsgBroadListener msgListener = new ChatBroadListener(this);

	/**
	 * Holds the activity weakly; once the reference is cleared, handleMessage ignores every
	 * message.
	 */
	class ActivityHandler extends Handler {
		private WeakReference<TGAPlayerLiveActivity> activityRef;

		ActivityHandler(TGAPlayerLiveActivity activity) {
			this.activityRef = new WeakReference<TGAPlayerLiveActivity>(activity);
		}

		// 0: hide the controller, 1: refresh online users, 2: send hello
		@Override
		public void handleMessage(Message msg) {
			TGAPlayerLiveActivity activity = activityRef.get();
			if (activity != null) {
				switch (msg.what) {
				case 0:
					if (activity.playerController != null) {
						activity.playerController.setVisibility(View.GONE);
					}
					break;

				case 1: {
					requestOnlineUsers();
					break;
				}
				case 2: {
					requestHello();
					break;
				}
				default:
					break;
				}
			}

		}
	}

	/**
	 * startEnegyTimer creates both lazily and schedules the task at once, then every 5000 ms on
	 * the timer's own background thread. A java.util.TimerTask cannot be scheduled twice, so
	 * stopEnegyTimer must run between two starts; it nulls both fields so the next start builds
	 * fresh ones.
	 */
	private Timer energyTimer = null;
	private TimerTask energyTimerTask = null;

	public void stopEnegyTimer() {
		try {
			// Cancels and purges the timer, then cancels the task; any exception is printed and
			// swallowed so teardown continues.
			if (energyTimer != null) {
				energyTimer.cancel();
				energyTimer.purge();
				energyTimer = null;
			}
			if (energyTimerTask != null) {
				energyTimerTask.cancel();
				energyTimerTask = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startEnegyTimer() {

		if (energyTimer == null) {
			energyTimer = new Timer();
		}
		if (energyTimerTask == null) {
			energyTimerTask = new EnergyTimerTask(this);
		}
		energyTimer.schedule(energyTimerTask, 0, 5000);
	}

}
