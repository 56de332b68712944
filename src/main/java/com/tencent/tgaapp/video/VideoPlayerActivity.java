/*
 * Hosts the video player screen. onCreate builds the player through the SDK proxy factory, binds
 * its listeners and opens the video id from the intent. Only after that does it create the
 * controller, touch handling and recommendation views. playVideo is the single entry point for
 * switching videos: it restarts the player and can fire four network requests for report, details,
 * album and recommendations. The helper listener classes call back into package-private fields and
 * methods here. The static currentDefinition and fullscreenHeight are shared by every instance. A
 * connectivity receiver pauses playback on a switch to mobile data and resumes on Wi-Fi after a
 * failure.
 */
package com.tencent.tgaapp.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.protocol.video.GetVideoRecommendListRsp;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.main.mainpage.ui.MainPageGameVideo;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.TimeUtil;
import com.tencent.tgaapp.video.proxy.AblumListProxy;
import com.tencent.tgaapp.video.proxy.ReportVideoPlayEventProxy;
import com.tencent.tgaapp.video.proxy.VideoDetailsProxy;
import com.tencent.tgaapp.video.proxy.VideoRecommendListProxy;
import com.tencent.tgaapp.video.ui.PlayerController;
import com.tencent.tgaapp.video.ui.VideoDetailColumn;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 视频播放主页面
 */
public class VideoPlayerActivity extends TGAActivity {
    String logTag = VideoPlayerActivity.class.getSimpleName();
    /**
     * Intent extra keys. launch writes both, and onCreate reads them back to choose the play type
     * and the video id.
     */
    public static final String PLAY_TYPE = "com.gemini.android.play_type";
    public static final String PRI_DATA = "com.gemini.android.pri_data";
    TVK_IMediaPlayer mediaPlayer = null;
    private TVK_UserInfo userInfo = null;
    private TVK_PlayerVideoInfo playerVideoInfo = null;
    PlayerController playerController;
    /**
     * Static, so a definition picked in one player screen carries over to every later video and
     * every later instance.
     */
    static String currentDefinition;
    Timer timer;
    int countdown;
    ImageView loadingImage;
    private View loadingContainer;
    private AnimationDrawable loadingAnimation;

    private Long startTime;
    int pageIndex = 0;
    int lastPosition = 0;
    /**
     * Starts true and is cleared only by ErrorListener. The receiver's Wi-Fi resume branch runs
     * only while it is false.
     */
    boolean playStarted = true;
    private long savedPosition = 0; // 断网时保存的位置。
    /**
     * Starts empty, so the first playVideo call with any non-empty id passes the same-id check.
     */
    public String mVideoId = ""; // 当前视频id
    ViewGroup videoLayout;
    PlayState playState;
    AblumItem album; // 当前视频所在专辑
    GetVideoRecommendListRsp recommendList; // 当前视频的推荐集合

    ViewStub albumStub; // 专辑相关信息
    private TextView albumNameView;
    private TextView albumDescView;
    private TextView authorView;
    private TextView uploadTimeView;
    private TextView playTimeView;
    private TextView albumNumView;
    private VideoDetailColumn albumListView;
    private int playType;
    private TVK_IProxyFactory proxyFactory = null;
    private IVideoViewBase videoView = null;
    /**
     * Message 0 hides the controller and message 1 refreshes its time text.
     */
    Handler handler = new PlayerHandler(this);
	/**
	 * Volatile, so a write from one thread is visible to reads from any other thread.
	 */
	public volatile int mCurrentVideoMode = VIDEO_MODE_PREVIEW;
	public static final int VIDEO_MODE_PREVIEW = 1;
	public static final int VIDEO_MODE_FULLSCREEN = 2;
	/**
	 * Static. It holds the preview height captured when fullscreen starts and is read back when
	 * preview is restored. It starts at -1.
	 */
	private static int fullscreenHeight = -1;
	private int networkType;
	MainPageGameVideo recommendItem1;
	MainPageGameVideo recommendItem2;
	MainPageGameVideo recommendItem3;

	/**
	 * Always sends play type 2 along with the given video id.
	 */
	public static void launch(Context context, String vid) {
		Intent intent = new Intent();
		intent.putExtra(VideoPlayerActivity.PRI_DATA, vid);
		intent.putExtra(VideoPlayerActivity.PLAY_TYPE, 2);
		intent.setClass(context, VideoPlayerActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Every callback gets a small helper object that keeps a reference to this activity. This must
	 * run after mediaPlayer is created.
	 */
	private void bindPlayerListeners() {
		mediaPlayer.setOnNetVideoInfoListener(new NetVideoInfoListener(this));
		mediaPlayer.setOnAdClickedListener(new AdClickListener(this));
		mediaPlayer.setOnControllerClickListener(new ControllerClickListener(this));
		mediaPlayer.setOnVideoPreparedListener(new VideoPreparedListener(this));
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnPreAdListener(new PreAdListener(this));
		mediaPlayer.setOnErrorListener(new ErrorListener(this));
		mediaPlayer.setOnInfoListener(new InfoListener(this));
	}

	/**
	 * The order matters: the player must exist before its listeners are bound. The first video is
	 * opened before initController runs, so that first playVideo call skips every controller step.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video_play);
		// Start of the visit, reported as elapsed time in onDestroy.
		startTime = System.currentTimeMillis();

		// onResume calls this again right after onCreate. The receiverRegistered flag makes that
		// second call do nothing.
		registerNetworkReceiver(); // 注册网络变化接收器。
		initNetworkType();
		// If the factory or the player is missing, a toast is shown and setup stops. No views,
		// listeners or controller are created.
		proxyFactory = TVK_SDKMgr.getProxyFactory(); // 获取播放器工厂代理对象
		if (proxyFactory == null) {
			Toast toast = Toast.makeText(getApplicationContext(), "mfactory == null", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}

		videoView = proxyFactory.createVideoView(this);
		mediaPlayer = proxyFactory.createMediaPlayer(this, videoView);
		if (mediaPlayer == null) {
			Toast toast = new Toast(this);
			toast = Toast.makeText(getApplicationContext(), "mVideoPlayer == null", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}

		videoLayout = (ViewGroup) findViewById(R.id.layout_videolayout);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		loadingImage = (ImageView) findViewById(R.id.anim_loading);
		loadingContainer = findViewById(R.id.anim_loading_container);
		loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.tga_toast_loading);
		loadingImage.setImageDrawable(loadingAnimation);
		View videoContent = (View) videoView;
		videoContent.setLayoutParams(params);
		videoContent.setVisibility(View.VISIBLE);
		videoLayout.addView(videoContent);
		videoLayout.setBackgroundColor(Color.BLACK);

		bindPlayerListeners();

		// 解析出传递的参数bundle
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
		} else {
			// 得到播放类型
			playType = bundle.getInt(PLAY_TYPE);

			String pri_data = bundle.getString(PRI_DATA);
			if (pri_data.equals("")) {
				finish();
			}
			
			// Must exist before initController, which hands it to the PlayerController.
			// ErrorListener also writes it.
			playState = new PlayState();
			playVideo(pri_data, true);

			initController();
			initTouchListener();
			initRecommendViews();
			
		}
	}

    /**
     * Both show and hide do nothing unless onCreate got far enough to load the animation drawable.
     */
    final void showLoading() {
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingAnimation.start();
        }
    }

    final void hideLoading() {
        if (loadingAnimation != null) {
            loadingContainer.setVisibility(View.GONE);
            loadingImage.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    /**
     * 根据视频id播放视频
     *
	 * @param v_id
	 *            视频id
     */
	final void playVideo(String v_id, boolean loadAll) {
		// A request for the video already playing is ignored entirely. Nothing restarts and
		// nothing reloads.
		if (!mVideoId.equals(v_id)) {
            showLoading();
			mVideoId = v_id;
			// 停止当前播放
			mediaPlayer.stop();
			if (playerController != null) {
				playerController.setOnStartView();
                if (playerController.selectWindow != null) {
                    playerController.selectWindow.loadList(mVideoId);
                }
			}
			player_start(mVideoId, playType);
			// player_start replaced playerVideoInfo, so the controller is given the new object.
			if (playerController != null) {
				playerController.setPlayerinfo(playerVideoInfo);
			}
            // When true, all four requests are fired for the new id. Each one stores its Param in
            // proxies before it sends.
            if (loadAll) {
                reportPlayEvent();
                loadVideoDetails();
                loadAlbumList();
                loadRecommendList();
            }
		}

	}

    /**
     * Builds the controller over the video layout and wires the switch-mode, back and definition
     * listeners to it. PopWinCallback lets its pop-up window control the auto-hide timer.
     */
    private void initController() {
		playerController = new PlayerController(this, videoLayout, playState,
                mediaPlayer, new PopWinCallback(this));
		playerController.attachToAnchor();
		playerController.setSwitchModeListener(new ReportClickListener(this));
		playerController.setBackListener(new BackClickListener(this));
		playerController.setChangeDefnListener(new DefineCheckedListener(this));
		// playVideo above ran before the controller existed. These calls hand it the user info and
		// video info of that first video.
		if (playerController != null) {
			playerController.setUserinfo(userInfo);
			playerController.setPlayerinfo(playerVideoInfo);
		}
	}

	private void initTouchListener() {
		videoLayout.setOnTouchListener(new TouchListener(this));
	}

    /**
     * The stub is inflated only on the first call and the text views are looked up then. Later
     * calls only make the stub visible again.
     */
    private void initAlbumViews() {
        if (albumStub == null) {
            albumStub = (ViewStub) findViewById(R.id.vs_album);
            albumStub.inflate();
            albumNameView = (TextView) findViewById(R.id.tv_album_name);
            albumDescView = (TextView) findViewById(R.id.tv_album_desc);
            albumNumView = (TextView) findViewById(R.id.tv_album_num);
            albumListView = (VideoDetailColumn) findViewById(R.id.vdc_album_list);
        } else {
            albumStub.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * If the album is null, only the stub handling runs and the text views keep their old content.
     */
    void showAlbum(AblumItem album) {
        initAlbumViews();
        if (album != null) {
			if (album.title != null) {
				albumNameView.setText(PBDataUtils.toUtf8String(album.title));
			}
			albumDescView.setText(PBDataUtils.toUtf8String(album.description));
			// For example, an album with 12 videos shows 共12集.
			albumNumView.setText("共"+album.video_list.size()+"集");
			// The listeners are given this album object, so each call to showAlbum replaces them
			// for the new album.
			albumNumView.setOnClickListener(new SelectPrewClickListener(this, album));
            albumListView.setData(album, mVideoId);
            albumListView.setClickListener(new DetailColumnClickListener(this));
        }
    }
    
    private void initRecommendViews(){
    	recommendItem1 = (MainPageGameVideo) findViewById(R.id.video_item1);
		recommendItem1.setOnClickListener(new FirstRecommendClickListener(this));
		recommendItem2 = (MainPageGameVideo) findViewById(R.id.video_item2);
		recommendItem2.setOnClickListener(new SecondRecommendClickListener(this));
		recommendItem3 = (MainPageGameVideo) findViewById(R.id.video_item3);
		recommendItem3.setOnClickListener(new ThirdRecommendClickListener(this));
    }

	/**
	 * The connectivity receiver is registered only while the activity is in the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		unregisterNetworkReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerNetworkReceiver();
	}
	
	/**
	 * New user and video info objects are built for every call. playVideo reads playerVideoInfo
	 * afterward.
	 */
	@SuppressLint("NewApi")
	public void player_start(String fileId, int playType) {
		// 构造视频数据模型
		userInfo = new TVK_UserInfo("", "");
		playerVideoInfo = new TVK_PlayerVideoInfo(playType, fileId, "");

		// 未选择过清晰度时默认使用 shd
        if (currentDefinition == null || "".equals(currentDefinition)) {
            currentDefinition = "shd";
        }
		// Opens the stream with whatever definition is stored statically at this point.
		mediaPlayer.openMediaPlayer(this, userInfo, playerVideoInfo, currentDefinition, 0, 0);
	}

	/**
	 * Playback is paused and the controller shows its paused view whenever the activity leaves the
	 * screen.
	 */
	@Override
	protected void onStop() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		if (playerController != null) {
			playerController.setOnpauseView();
		}
		super.onStop();
	}

	/**
	 * The player is stopped and released only here. startTime was set before any early return in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Reports the milliseconds since onCreate as a string. For example, a stay of 90000 ms
		// reports "90000".
		ReportHelp.reportUserAction("100103", "4", ""+(System.currentTimeMillis() - startTime), "1", "200");
	}

	/**
	 * In fullscreen, back leaves fullscreen and consumes the event. Otherwise playback is paused
	 * and the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == 5) && mediaPlayer != null) {
			if (mCurrentVideoMode == VIDEO_MODE_FULLSCREEN) {
				toggleFullscreen();
				return true;
			}
			pausePlayback();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The event is passed to the player with a null view argument before the normal handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mediaPlayer != null) {
			mediaPlayer.onTouchEvent(null, event);
		}
		return super.onTouchEvent(event);
	}

    /**
     * Plays the video that follows the current one in its album. If there is no next video, it
     * marks the controller as finished.
     */
    final void playNextVideo() {
		if (album != null && album.video_list != null
				&& album.video_list.size() > 1) {
            int videoIndex;
            // The loop stops one entry before the end, because the last video has no successor.
            // For example, in a list of 3 it checks indexes 0 and 1. A match at 1 plays index 2.
            for (videoIndex = 0; videoIndex < album.video_list.size() - 1; videoIndex++) {
				if (mVideoId.equals(PBDataUtils.toUtf8String(album.video_list.get(videoIndex).vid))) {
					playVideo(PBDataUtils.toUtf8String(album.video_list.get(videoIndex + 1).vid), true);
                    return;
                }
            }
        }
        // This is reached when there is no album, the album has one video or none, or the current
        // video is the last one or absent from the list.
        playerController.setVideoCom();
    }

	/**
	 * Hides the controller, updates its switch icon, then flips between the two modes. setSwitchBg
	 * gets true when leaving fullscreen.
	 */
	final void toggleFullscreen() {
		playerController.setVisibility(View.GONE, false);
		playerController.setSwitchBg(mCurrentVideoMode == VIDEO_MODE_FULLSCREEN);
		if (mCurrentVideoMode == VIDEO_MODE_PREVIEW) {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mCurrentVideoMode = VIDEO_MODE_FULLSCREEN;
			// Captured before the layout is resized, so it holds the preview height. For example,
			// a 600 px preview is later restored to 600 px.
			fullscreenHeight = videoLayout.getHeight();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
			videoLayout.setLayoutParams(para);
        } else {
        	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mCurrentVideoMode = VIDEO_MODE_PREVIEW;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Restores the height saved when fullscreen started, with full width and portrait
			// orientation.
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    fullscreenHeight);
			videoLayout.setLayoutParams(para);
		}
	}

	/**
	 * Fills the detail text views and the controller title from a video item. The creation time
	 * goes through TimeUtil and the play count through DigitalFormatUtil.
	 */
	void showVideoInfo(VideoItem video) {
		authorView = (TextView) findViewById(R.id.video_desc);
		authorView.setText(PBDataUtils.toUtf8String(video.author));
		uploadTimeView = (TextView) findViewById(R.id.video_uplaod_time);
		uploadTimeView.setText(TimeUtil.formatTimeAgo(video.create_time.intValue()));
		playTimeView = (TextView) findViewById(R.id.video_play_time);
		playTimeView.setText(DigitalFormatUtil.formatCount(video.video_pv.intValue()));
		if (playerController != null) {
			playerController.setTitle(PBDataUtils.toUtf8String(video.title));
		}
	}

    /**
     * Loads the details of the current video.
     */
    private void loadVideoDetails() {
        // Stores this request's Param in the shared holder before sending, replacing the previous
        // video's Param.
        proxies.videoDetailParam = new VideoDetailsProxy.Param(mVideoId);
        proxies.detailsProxy.request(this, new VideoDetailCallback(this),
                proxies.videoDetailParam);
    }

    /**
     * Loads the album (video series) this video belongs to.
     */
	private void loadAlbumList() {
        proxies.ablumListParam = new AblumListProxy.Param(mVideoId);
        proxies.albumProxy.request(this,
                new AblumListCallback(this), proxies.ablumListParam);
    }

    /**
     * Loads any videos recommended to be 'related' to this one.
     */
    private void loadRecommendList() {
		proxies.recommendListParam = new VideoRecommendListProxy.Param(mVideoId);
        proxies.recommendProxy.request(this,
                new RecommendListCallback(this), proxies.recommendListParam);
    }

    /**
     * Reports that the current video's play started, through the shared report proxy.
     */
    private void reportPlayEvent() {
        proxies.reportParam = new ReportVideoPlayEventProxy.Param(mVideoId);
        proxies.reportProxy.request(this, new ReportPlayEventCallback(this),
                proxies.reportParam);
    }

    /**
     * Returns true only when mobile data is not blocked and the active network is an available,
     * connected mobile network.
     */
    final boolean isMobileNetworkUsable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return !mobileDataBlocked &&
                activeNetInfo != null &&
                activeNetInfo.isAvailable() &&
                activeNetInfo.isConnected() &&
                activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Posts a MobileNetworkDialogRunnable so its work runs on the UI thread. The receiver may call
     * this from a broadcast.
     */
    final void pausePlaybackUi() {
        runOnUiThread(new MobileNetworkDialogRunnable(this));
    }

    final void showOfflineUi() {
        runOnUiThread(new PlayerStartRunnable(this));
    }

    /**
     * Shows the paused view, sets the PlayState to 3, then pauses the player. Any exception is
     * printed and swallowed.
     */
    protected void pausePlayback() {
        if (this.mediaPlayer != null) {
            try {
                this.playerController.setOnpauseView();
                this.playState.setState(3);
                this.mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * While true, a switch to mobile data no longer pauses playback.
     */
    boolean mobileDataBlocked = false;
    private NetworkBroadcastReceiver networkReceiver = new NetworkBroadcastReceiver();
    /**
     * The flag keeps the onPause and onResume calls balanced, so unregister never runs for a
     * receiver that isn't registered.
     */
    private boolean receiverRegistered = false;
    private IntentFilter intentFilter = new IntentFilter();

    /**
     * The flag keeps the receiver registered at most once. The action is added inside the guard,
     * so a repeated call while registered adds nothing.
     */
    private void registerNetworkReceiver() {
        if (!this.receiverRegistered) {
            this.intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(this.networkReceiver, this.intentFilter);
            this.receiverRegistered = true;
        }
    }

    private void unregisterNetworkReceiver() {
        if (this.receiverRegistered) {
            this.unregisterReceiver(this.networkReceiver);
            this.receiverRegistered = false;
        }
    }

    private void initNetworkType() {
        networkType = this.getNetworkType();
    }

    /**
     * Returns -1 when there is no active network or the lookup throws. Otherwise it returns the
     * ConnectivityManager type.
     */
    private int getNetworkType() {
        int type = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = connectivityManager.getActiveNetworkInfo();
            if (net != null) {
                type = net.getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 播放时网络状态改变处理类。
     */
    protected class NetworkBroadcastReceiver extends BroadcastReceiver {

        /**
         * Reacts only to connectivity changes and compares each new network type with the last one
         * recorded in networkType.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					ConnectivityManager connectivityManager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = connectivityManager.getActiveNetworkInfo();
					// With no active network, the playback position is saved for a later resume on
					// Wi-Fi.
					if (info == null) {
						savedPosition = mediaPlayer.getCurrentPostion();
						return;
					}
					int nowType = info.getType();
					if (info.isAvailable() && info.isConnected()) {
						// Pauses and shows the mobile-network UI only on a change into mobile
						// data. A repeated broadcast while already on mobile does nothing.
						if (!mobileDataBlocked && nowType == ConnectivityManager.TYPE_MOBILE
                                && nowType != networkType) {
							networkType = nowType; // 记录当前网络类型。
							pausePlayback();
							pausePlaybackUi();
						} else if (nowType == ConnectivityManager.TYPE_WIFI
								&& playState.getState() != 2
								&& !playStarted) {
							// This runs only after a failure cleared playStarted. Playback resumes
							// from the position saved when the network dropped.
							playState.setState(2); // 开始播放。
							playerController.seekTo(savedPosition);
						}
						// Recorded on every connected broadcast, so the next broadcast compares
						// against the newest type.
						networkType = nowType; // 记录当前网络类型。
					} else if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {

					}
                }
             }
        }
    }

	/**
	 * Holds the activity weakly, so a pending delayed message does not keep a finished activity in
	 * memory.
	 */
	static class PlayerHandler extends Handler {

		private WeakReference<VideoPlayerActivity> activityRef;

		PlayerHandler(VideoPlayerActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			VideoPlayerActivity activity = this.activityRef.get();
			if (activity != null) {
				switch (msg.what) {
					// Hides the controller. This message is sent by the touch listener and
					// PopWinCallback.
					case 0:
						if (activity.playerController != null) {
							activity.playerController.setVisibility(View.GONE, false);
						}
						break;
					// Refreshes the controller's time display.
					case 1:
						if (activity.playerController != null) {
							activity.playerController.updateTimeText();
						}
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Keeps one proxy of each kind, reused for every video, along with the last Param sent to
	 * each.
	 */
	static class ProxyHolder2 {
		VideoDetailsProxy.Param videoDetailParam;
		ReportVideoPlayEventProxy.Param reportParam;
        AblumListProxy.Param ablumListParam;
        VideoRecommendListProxy.Param recommendListParam;

        VideoDetailsProxy detailsProxy = new VideoDetailsProxy();
        ReportVideoPlayEventProxy reportProxy = new ReportVideoPlayEventProxy();
        AblumListProxy albumProxy = new AblumListProxy();
		VideoRecommendListProxy recommendProxy = new VideoRecommendListProxy();
	}
	
	ProxyHolder2 proxies = new ProxyHolder2();

	Dialog dialog;
}
