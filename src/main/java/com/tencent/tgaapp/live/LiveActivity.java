/*
 * Runs a live-room screen: a LiveSDKPlayer with an overlaid controller and state view, a chat list
 * and a comment panel, wired in onCreate in a fixed order (player, views, data, controller) before
 * the room detail and enter-room requests go out through ProxyHolder. Touches on the player reach
 * handleTouch, where a GestureDetector turns vertical slides into volume (right half) or
 * brightness (left half) changes, and taps toggle the controller, which uiHandler hides after 6
 * seconds. onStop pauses the player and detaches the room message listener, onRestart reattaches
 * it and resumes the player for one saved state, and onDestroy leaves the room and clears the
 * player listeners. Text typed in SendVideoDanmuActivity comes back through onActivityResult into
 * sendDanmu, which throttles it, sends it and echoes it locally.
 */
package com.tencent.tgaapp.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.component.TGAPullToRefreshListView;
import com.tencent.tgaapp.component.editinput.GameJoyCommentPanel;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.adapter.ChatMsgAdapter;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;
import com.tencent.tgaapp.live.proxy.ChatProxy;
import com.tencent.tgaapp.live.proxy.ProxyHolder;
import com.tencent.tgaapp.live.ui.PlayerController;
import com.tencent.tgaapp.live.ui.PlayerStateView;
import com.tencent.tgaapp.live.uitl.LiveShareUitl;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;
import com.tencent.tgaapp.report.ReportHelp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 直播界面
 */
public class LiveActivity extends TGAActivity{
	/**
	 * Upper bound of STREAM_MUSIC, read once in onCreate; adjustVolume scales and clamps against
	 * it.
	 */
	private int maxVolume;
	public static String strUrl;
	int playState = 0;
	/**
	 * startPlay reaches the player on a mobile connection only once this is true.
	 */
	boolean playBlocked = false;
	
	LiveSDKPlayer player;
	
	TextView roomIdText;
	
	ImageView anchorIcon;
	
	TextView anchorNameText;
	
	TextView onlineNumText;
    
    PlayerStateView playerStateView;
    
    PlayerController playerController;
    
    /**视图模式：屏幕上预览*/
    public static  final  int VIDEO_MODE_PREVIEW = 1;
    
    /**视图模式：屏幕上全屏*/
    public static  final  int VIDEO_MODE_FULLSCREEN = 2;
    
    /**当前的视图模式*/
    public volatile  int mCurrentVideoMode   = VIDEO_MODE_PREVIEW;
    
    /**
     * -1 means no baseline yet; ACTION_DOWN resets it, so each slide reads the current stream
     * volume once and measures from there.
     */
    private int savedVolumeIndex = -1;
    
    /**
     * -1 means no baseline yet; reset on ACTION_DOWN like savedVolumeIndex, so each slide reads
     * the window brightness once.
     */
    private float savedBrightness = -1;
    
    boolean firstLoad = true;
    
    TGAPullToRefreshListView chatListView;
    
    private GameJoyCommentPanel commentPanel;
    
    String anchorUid;
    
    ProxyHolder proxyHolder;
    
    private GestureDetector gestureDetector;
    
	/**直播房间ID */
	String roomId;
    
    /**
     * LivSDKState value captured in onStop; onRestart resumes the player only when it is 2.
     */
    private int savedPlayerState;
    
	/**
	 * lastSendTime limits sendDanmu to one message per 3000 ms; startTime holds the time onCreate
	 * ran.
	 */
	long lastSendTime,startTime;
	
	ChatMsgAdapter chatAdapter;
	
	
	/**
	 * 启动Activity
	 */
	public static void luanch(Context context, String roomId) {
		// onCreate reads the room back from the "roomid" extra and builds ProxyHolder from it.
		Intent intent = new Intent(context, LiveActivity.class);
		intent.putExtra("roomid", roomId);
		context.startActivity(intent);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.live_sdk);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        roomId = this.getIntent().getStringExtra("roomid");
        Log.e("LiveActivity", "LiveActivity onCreate.." + roomId);
        // ProxyHolder must exist before any request method below runs, because each one sends the
        // params it holds.
        proxyHolder = new ProxyHolder(roomId);
		// initPlayer must precede initController, which attaches to player and playerStateView;
		// initView must precede initData, which binds the adapter to chatListView.
		initPlayer();
		initView();
		initData();
		startTime = System.currentTimeMillis();
		initController();
		gestureDetector = new GestureDetector(this, new SlideGestureListener());
		// audioManager is first assigned here; slides that reach adjustVolume rely on it.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    reqLiveDetail();
	    reqOnlineCount();
	    // The room message listener set here is removed in onStop and set again in onRestart.
	    NetBroadHandeler.getInstance().setMsgListener(msgListener);
        NetBroadHandeler.getInstance().setRoomForbidListener(new RoomForbidListener(this));
        //网络变化监听
		NotificationCenter.getInstance().subscribe(NetEvent.NetConnect.class, netConnectSubscriber);
		
	}

    private void initPlayer(){
		player = (LiveSDKPlayer)findViewById(R.id.liveSdk);
		setPlayerListeners();
		VideoTouchListener onTouchListener =new VideoTouchListener(this);
		player.setOnTouchListener(onTouchListener);
		playerStateView  = new PlayerStateView(LiveActivity.this, player);
		playerStateView.attachToPlayer();
		playerStateView.setVisibility(View.GONE);
		playerStateView.setOnTouchListener(onTouchListener);
		playerStateView.showLoading();
		roomIdText = (TextView) findViewById(R.id.room_id);
				
		onlineNumText = (TextView) findViewById(R.id.online_num);
				
		anchorIcon = (ImageView) findViewById(R.id.anchor_icon);
		
		anchorNameText = (TextView) findViewById(R.id.anchor_name);
	}

    /**
     * Package-level entry so the touch listener classes can reach the private handler.
     */
    static boolean handleTouch(LiveActivity activity, MotionEvent event) {
    	return activity.handleTouch(event);
    }

    private boolean handleTouch(MotionEvent event){
    	// The detector sees every event first so onScroll can drive volume and brightness; the
    	// method always returns true, consuming the touch.
    	gestureDetector.onTouchEvent(event);
    	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.d("LiveActivity","initOntouch ACTION_DOWN...");
			// A new touch clears both slide baselines and cancels a pending hide, so the
			// controller stays up during the touch.
			savedVolumeIndex = -1;
			savedBrightness = -1;
			// 0: 隐藏控制栏
			uiHandler.removeMessages(0);
			break;
	    case MotionEvent.ACTION_UP:
	    	// On release the controller toggles, also at the end of a slide; showing it re-arms
	    	// the 6000 ms hide (message 0).
	    	if(playerController.getVisibility() == View.GONE){
				playerController.setVisibility(View.VISIBLE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
				uiHandler.sendEmptyMessageDelayed(0, 6000);
			}else if (playerController.getVisibility() == View.VISIBLE) {
				playerController.setVisibility(View.GONE, mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
			}
	    	Log.d("LiveActivity","initOntouch ACTION_UP..");
	    	break;
		}
		return true;
    }
    
	/**
	 * Creates the controller over the player, hooks its buttons and the state view's recommend bar
	 * and touch listener, then shows it and schedules the first auto-hide.
	 */
	private void initController() {
		playerController = new PlayerController(LiveActivity.this, player);
		playerController.attachToPlayer();
		playerController.setSwitchModeListener(new CommonClickListener(this));
		playerController.setSendMsgListener(new SendDanmuClickListener(this));
		playerController.setDanumListener(new DanmuToggleClickListener(this));
		playerController.setBackListener(new BackOrRefreshClickListener(this));
		playerController.pauseButton.setOnClickListener(new PlayPauseClickListener(this));
		playerStateView.recommendBar.setItemListener(new RecommendItemClickListener(this));
		playerStateView.touchListener = new PlayerTouchListener(this);
		playerController.setVisibility(View.VISIBLE,
				mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
		uiHandler.sendEmptyMessageDelayed(0, 6000);
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		Log.e("LiveActivity", "LiveActivity onStart..");
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.e("LiveActivity", "LiveActivity onStop..");
		if (commentPanel != null) 
			commentPanel.hidePanel();
		removeHideMessages();
		// Captured before player.onPause so onRestart can tell which state the player was in.
		savedPlayerState = LivSDKState.getState();
		if (player != null){
			player.onPause();
			playerController.pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause_s));
		}
		if (uiHandler != null) {
			uiHandler.removeMessages(1);
			uiHandler.removeMessages(0);
		}
		// Room messages are not delivered here while stopped; onRestart reinstalls the same
		// listener.
		NetBroadHandeler.getInstance().setMsgListener(null);
	}

	static void startPlay(LiveActivity activity, String url) {
		activity.startPlay(url);
	}

	/**
	 * isWifiConnected is true only on a connected mobile network and already requires
	 * !playBlocked. Example: on mobile data with playBlocked false the warning runs; with
	 * playBlocked true, or on any other connection or none, player.onStart gets the url.
	 */
	private void startPlay(String url) {
		if (isWifiConnected() && !playBlocked) {
			notifyPlayError();
		} else {
			try {
				if (player != null) {
					player.onStart(url);
				}
			} catch (Exception e) {
				// A failure from the SDK start shows a toast and is not rethrown.
				Toast.makeText(this, "播放异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back in fullscreen only leaves fullscreen; in preview it falls through to the
			// default handling.
			if (player != null && mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
				toggleFullscreen();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is shown to the comment panel before normal dispatch.
		commentPanel.onActivityDispatchTouchEvent(this, ev); 
		return super.dispatchTouchEvent(ev);
	}
	

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    Log.e("LiveActivity", "LiveActivity onDestroy..");
	    // The leave-room request is sent before the player is torn down, and the five listeners
	    // built with this activity are detached.
	    reqLeaveRoom();
	    // With timerHandler null, removeHideMessages does nothing from here on.
	    timerHandler =null;
	    if (player != null) {
			player.onStop();
			player.setOnInfoListener(null);
			player.setOnActionListener(null);
			player.setOnVideoListener(null);
			player.setOnErrorListener(null);
			player.setOnSpeeDListener(null);
			player = null;
		}
	    NetBroadHandeler.getInstance().setRoomForbidListener(null);
	    NotificationCenter.getInstance().unsubscribe(NetEvent.NetConnect.class, netConnectSubscriber);
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("LiveActivity","LiveActivity onRestart.." + (savedPlayerState == 2));
		// Resumes only if the state saved in onStop was 2, then writes 2 back to LivSDKState and
		// resets the pause icon.
		if ((player!= null) && (savedPlayerState == 2)){
			player.onResume();
			LivSDKState.setState(2);
			playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_live);
			}
		NetBroadHandeler.getInstance().setMsgListener(msgListener);
		reqOnlineCount();
	
		// Reapplies the fullscreen window flag when the activity was left in fullscreen mode.
		if (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	/**
	 * Static, so it is shared across instances; set on entering fullscreen and used as the preview
	 * height on exit.
	 */
	private static int savedPlayerHeight = -1;
	/**
	 * 切换全屏
	 */
	final void toggleFullscreen() {
		// The controller and comment input are hidden before either transition.
		playerController.setVisibility(View.GONE, false);
		commentPanel.hidePanel();
		if (mCurrentVideoMode == VIDEO_MODE_PREVIEW) {
			mCurrentVideoMode = VIDEO_MODE_FULLSCREEN;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			savedPlayerHeight = player.getHeight();
			// Orientation follows the player's mIsLand flag; leaving fullscreen always returns to
			// portrait.
			if (player.mIsLand){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			player.setLayoutParams(params);
			player.setSize(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// The danmu overlay is shown in fullscreen only if the stored preference allows it,
			// and the icon mirrors that preference; leaving fullscreen always hides the overlay.
			boolean danmuShown  = LiveShareUitl.isDanmuShown(this);
			if (danmuShown)
				playerStateView.setDanmuVisible(View.VISIBLE);
			playerController.setDanumIcon(danmuShown);
			commentPanel.setVisibility(View.GONE);
			ReportHelp.reportUserAction("100105", "1", roomId, "1", "200");
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mCurrentVideoMode = VIDEO_MODE_PREVIEW;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, savedPlayerHeight);
			player.setLayoutParams(params);
			player.setSize(RelativeLayout.LayoutParams.MATCH_PARENT, savedPlayerHeight);
			playerStateView.setDanmuVisible(View.GONE);
			commentPanel.setVisibility(View.VISIBLE);
		}
	}
	
	  /**
	   * Each listener gets this activity; onDestroy clears all five.
	   */
	  private void setPlayerListeners() {
			if (player != null){
		    	player.setOnInfoListener(new LiveInfoListener(this));
		    	player.setOnActionListener(new PlayerActionListener(this));
		    	player.setOnVideoListener(new VideoSizeListener(this));
		    	player.setOnErrorListener(new PlayerErrorListener(this));
		    	player.setOnSpeeDListener(new SpeedListener(this));
			}
	    }
	  
	   

		/**
		 * Goes through runOnUiThread, so it can be called from any thread.
		 */
		private void notifyPlayError() {
			runOnUiThread(new NetworkWarningRunnable(this));
		}

		/**
		 * Despite the name, true only for an available, connected TYPE_MOBILE network and never
		 * while playBlocked is true; no active network gives false.
		 */
		private boolean isWifiConnected() {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = cm.getActiveNetworkInfo();
			return !playBlocked && network != null && network.isAvailable()
					&& network.isConnected()
					&& (network.getType() == ConnectivityManager.TYPE_MOBILE);
		}
	    
		
		/**
		 * percent is a signed fraction of the player height swept. The baseline is read once per
		 * slide. Example: maxVolume 15, baseline 5, percent 0.4 gives 6 + 5 = 11,
		 * shown as 73.
		 */
		private void adjustVolume(float percent) {
			Log.d("LiveActivity","onVolumeSlide percent = " + percent + " mMaxVolume " + maxVolume);
			if (savedVolumeIndex == -1) {
				savedVolumeIndex = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (savedVolumeIndex  <  0) {
					savedVolumeIndex  = 0;
				}
			}
			// Example: maxVolume 15, baseline 5, percent -0.5: (int)(-7.5) is -7, plus 5 is -2,
			// clamped to 0, shown as 0.
			int index = (int) (maxVolume * percent) + savedVolumeIndex;
			if (index > maxVolume) {
				index = maxVolume;
			} else if (index < 0) {
				index = 0;
			}
			Log.d("LiveActivity","onVolumeSlide index = " + index);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					index, 0);

			// The cast truncates, so index 1 of 15 shows as 6.
			int i = (int) ((float) index / maxVolume * 100.0f);
			playerController.showVolume(i, mCurrentVideoMode == VIDEO_MODE_PREVIEW);
		}
	    
		private AudioManager audioManager;
		 /**
	     * 改变亮度
	     */
	    private void adjustBrightness(float delta) {
			Log.d("LiveActivity","onBrightnessSlide");
	        // Reads the window brightness only at the start of each slide.
	        if (savedBrightness < 0) {
	        	 savedBrightness = getWindow().getAttributes().screenBrightness;
	            // A non-positive value, which is what a window with no brightness override
	            // reports, becomes a 0.5 baseline.
	            if (savedBrightness <= 0) {
	            	savedBrightness = 0.5f;
	            }
	            if (savedBrightness<0.01f){
	            	savedBrightness = 0.01f;
	            }
	        }
	        WindowManager.LayoutParams lpa = getWindow().getAttributes();
	        // Example: baseline 0.5 with delta 0.3 gives 0.8, shown as 80; delta -0.6 gives -0.1,
	        // clamped to 0.01, shown as 1.
	        lpa.screenBrightness = savedBrightness + delta;
	        if (lpa.screenBrightness> 1) {
	        	lpa.screenBrightness= 1;
	        } else if (lpa.screenBrightness< 0.01f) {
	        	lpa.screenBrightness= 0.01f;
	        }
	        getWindow().setAttributes(lpa);
	        int i = (int)(lpa.screenBrightness * 100);
	        playerController.showBrightness(i, mCurrentVideoMode == VIDEO_MODE_PREVIEW);
	    }
	
		/**
		 * Subscribed to NetConnect events in onCreate and unsubscribed in onDestroy.
		 */
		Subscriber<NetEvent.NetConnect> netConnectSubscriber = new NetConnectSubscriber(this);
		
		/**
		 * onDoubleTap is consumed; onScroll measures the vertical sweep from the slide start (e1)
		 * to the current point as a fraction of player height, positive when moving up.
		 */
		private class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
			@Override  
			public boolean onDoubleTap(MotionEvent e) {
				return true;
			}
			
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			    	float beginX = e1.getX();
			    	float beginY = e1.getY();
			        int endY = (int) e2.getY();
			        int screenWidth = player.getWidth();
			        int screenHeight = player.getHeight();
			        // The right half drives volume and the left half brightness; on an even width
			        // a start exactly on the midline (50 of 100) matches neither.
			        if (beginX > screenWidth / 2) {
			            // 右侧滑动，则改变音量
			        	adjustVolume((beginY - endY) / screenHeight);
			            
	
			        } else if (beginX < screenWidth / 2.0) {
			            // 左侧滑动，则改变亮度
			        	adjustBrightness((beginY - endY) / screenHeight);
			        }
			    return super.onScroll(e1, e2, distanceX, distanceY);
			}
	    }; 
	    
	    static void showForbidView(LiveActivity activity, String reason, String entTime) {
	    	activity.showForbidView(reason, entTime);
	    }

	    /**
	     * The ViewStub is inflated the first time; on later calls forbidStub is non-null and is
	     * only made visible. The comment panel is hidden while the ban screen shows.
	     */
	    private void showForbidView(String reason, String entTime) {
			if (forbidStub ==null) {
				forbidStub = (ViewStub) findViewById(R.id.vs_live_forbid);
				forbidStub.inflate();
			}else {
				forbidStub.setVisibility(View.VISIBLE);
			}
			((TextView)findViewById(R.id.iv_live_forbid_reson)).setText("封停原因：" + reason);
			((TextView)findViewById(R.id.iv_live_forbid_time)).setText("封停时间：" + entTime);
			commentPanel.setVisibility(View.GONE);
		}
	    
	    /**
		 * 查询房间详情 
		 */
		public  void reqLiveDetail() {
			proxyHolder.liveDetailProxy.request(this, new LiveDetailCallback(this), proxyHolder.liveDetailParam);
		}
	    

		/**
		 * Despite the name, sends the enter-room request; called in onCreate and again on each
		 * onRestart.
		 */
		final  void reqOnlineCount() {
			proxyHolder.roomEnterProxy.send(new EnterRoomCallback(this), proxyHolder.roomEnterParam);
		}
	
		
		/**
		 * 通知服务器退出房间
		 */
		final  void reqLeaveRoom() {
			// Called from onDestroy.
			proxyHolder.roomExitProxy.send(new ExitRoomCallback(this), proxyHolder.roomExitParam);
		}
		
		/**
		 * 通知服务器服务器连接正常
		 */
		final  void reqHello() {
			Log.d("LiveActivity", " reqHello  delayTime ");
			proxyHolder.helloProxy.send(new HelloCallback(this), proxyHolder.helloParam);
		}
		
		
		/**
		 * Replaces the chat param on each call so the proxy sends this content with the caller's
		 * seq.
		 */
		private void sendChatMsg(final String content,final int seq){
			proxyHolder.chatParam = new ChatProxy.Param(roomId, content, seq);
			proxyHolder.chatProxy.send(new SendChatMsgCallback(this), proxyHolder.chatParam);
		}
		
	    final void reqRoomStatus() {
	    	proxyHolder.userProfileProxy.send(new AuthInfoCallback(this), proxyHolder.userProfileParam);
		}
	    
		final void reqAnchorInfo() {
			proxyHolder.userFaceProxy.send(new AuthFaceCallback(this), proxyHolder.userFaceParam);
		}
		
		
		/**
		 * Sends the online-number request; message 1 on ActivityHandler triggers it.
		 */
		final void reqRoomNotice() {
			proxyHolder.liveOnlineNumProxy.send(new OnlineNumCallback(this), proxyHolder.liveOnlineNumParam);
		}
		
		/**
		 *推荐列表
		 */
		final void reqRecommendList() {
			// Always requests from index "0" and uses whatever anchorUid holds at call time as the
			// game id.
			proxyHolder.liveRecommendListParam.index = "0";
			proxyHolder.liveRecommendListParam.sourceType = SOURCE_TYPE.SOURCE_TYPE_LIVE_ROOM_RECOMM_LIST.getValue();
			proxyHolder.liveRecommendListParam.gameId = anchorUid;
			proxyHolder.liveRecommendListProxy.send(new RecommendListCallback(this), proxyHolder.liveRecommendListParam);
		}
		
		final void reqStreamUrl(){
			proxyHolder.liveStatusProxy.send(new LiveStatusCallback(this), proxyHolder.liveStatusParam);
		}
		
		
		/**
		 * Clears pending message 1 on timerHandler; does nothing once onDestroy has nulled it.
		 */
		final void removeHideMessages() {
			if (timerHandler != null)
				this.timerHandler.removeMessages(1);	
		}
		
		/**
		 * Message 0 here hides the controller; handleTouch and initController schedule it 6000 ms
		 * ahead.
		 */
		Handler uiHandler = new ActivityHandler(this);
		
		Handler timerHandler = new UiHandler(this);
		
		MsgBroadListener msgListener = new RoomMsgListener(this);
		
		/**
	     * 封停UI
	     */
		ViewStub forbidStub;
	    
	    /** 0: 隐藏控制栏；1: 刷新滚动消息*/
		class ActivityHandler extends Handler {
			private WeakReference<LiveActivity> activityRef;
	 
			ActivityHandler(LiveActivity activity) {
				activityRef = new WeakReference<LiveActivity>(activity);
			}
	 
			@Override
			public void handleMessage(Message msg) {
				// Does nothing when the weak reference has been cleared.
				LiveActivity activity = activityRef.get();
				if (activity != null) {
					switch (msg.what) {
					case 1:
						reqRoomNotice();
						break;
					case 0:
						if (activity.playerController != null) {
							activity.playerController.setVisibility(View.GONE);
						}
						break;
					default:
						break;
					}
				}
			}
		}
		
		/**
		 * Backing list for chatAdapter; addChatMsg checks it for a duplicate seq and clearChat
		 * empties it.
		 */
		List<ChatMsgEntity> chatMsgList = new ArrayList<ChatMsgEntity>();
		
		
		static void sendDanmu(LiveActivity activity, String msg) {
			activity.sendDanmu(msg);
		}

		private void sendDanmu(String msg) {

			// loginState 1 lets the message through; any other value opens LoginActivity and the
			// text is dropped.
			if (QQUserInfo.getInstance().loginState == 1) {
				if (msg != null && msg.length() > 0) {
					// 随机产生一个 序列 号
					int seq = new Random().nextInt();
					// Example: a send at t=10000 ms sets lastSendTime; one at 12500 is within 3000
					// ms and only posts the too-frequent toast after 500 ms; one at 13001 goes
					// through. Accepted text is trimmed and stripped of CR/LF before sending and
					// echoing.
					if (System.currentTimeMillis() - lastSendTime > 3000) {
						lastSendTime = System.currentTimeMillis();
						msg = delSpace(msg.trim());
						sendChatMsg(msg, seq);
						addChatMsg(QQUserInfo.getInstance().nickName, msg, seq);
					} else {
						player.postDelayed(new FrequentSpeakToast(this), 500);
					}
				}
			} else {
				LoginActivity.launch(this);
			}
		}

		/**
		 * Removes carriage returns and line feeds only; spaces and tabs stay, and null comes back
		 * as null.
		 */
		public String delSpace(String str) {
			if (str != null) {
				str = str.replaceAll("\r", "");
				str = str.replaceAll("\n", "");
			}
			return str;
		}
		
		/**
		 * Builds the entity, returns early when chatMsgList already holds its seq, and otherwise
		 * hands it to AddChatMessageTask on the UI thread; the duplicate scan is linear in the
		 * list length.
		 */
		final void addChatMsg(String name, String msg, int seq){
			ChatMsgEntity entity = new ChatMsgEntity(name, msg, seq);
			for (ChatMsgEntity e : chatMsgList) {
				if (e.seq == entity.seq) {
					Log.d("LiveActivity", "msg.seq == entity.seq");
					return;
				}
			}
			runOnUiThread(new  AddChatMessageTask(this, entity));
		}
		
		/**
		 * The adapter is invalidated only when something was removed; the state view's chat
		 * messages are cleared either way.
		 */
		final void clearChat() {
			if (chatMsgList != null && chatMsgList.size() > 0) {
				chatMsgList.clear();
				if (chatAdapter != null)
					chatAdapter.notifyDataSetInvalidated();
			}
			if (playerStateView != null )
				playerStateView.clearChatMessages();
		}
		
		 /**控件*/
	    public void initView() {
	    	// Pull-to-refresh is disabled so the list only scrolls.
	    	chatListView = (TGAPullToRefreshListView) findViewById(R.id.chat_listview);
	    	chatListView.setMode(PullToRefreshBase.Mode.DISABLED);
	        commentPanel = (GameJoyCommentPanel) findViewById(R.id.edit_panel);
	        // The same limit value of 50 that SendVideoDanmuActivity gives its LengthFilter.
	        commentPanel.setMaxLength(50);
	        commentPanel.listener = new CommentPanelCallback(this);
	        
	    }
	    
	    
	    public void initData() {
	    	// The adapter wraps chatMsgList itself, so changes to that list show after a notify.
	    	chatAdapter = new ChatMsgAdapter(this, chatMsgList);
	    	chatListView.setAdapter(chatAdapter);
	    }
	    
	    @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Results come from SendVideoDanmuActivity.finishWithResult; the send flag picks
			// between sending and clearing the field, or putting the draft back into the
			// controller's edit text. A null data intent is ignored.
			if (data != null) {
				String content = data.getStringExtra("key_result_content");
				boolean isSendDanmu = data
						.getBooleanExtra("key_result_is_senddanmu", false);
				if (isSendDanmu) {
					sendDanmu(content);
					playerController.setEditTextText("");
				} else {
					playerController.setEditTextText(content);
				}
				Log.d("LiveActivity", "content" + content);
			}
		}

	}
