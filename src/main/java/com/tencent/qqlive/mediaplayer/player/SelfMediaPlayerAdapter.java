/*
 * Wraps a native playback core and a separately created decoder player behind IPlayerBase, and
 * reports progress and errors to the caller as Message codes on callbackHandler. openPlayerByUrl
 * builds a native handle, configures it from extraInfoMap and PlayerConfig, and prepares it
 * asynchronously. The native prepared event is passed to EventHandler, which runs on a private
 * HandlerThread. start then takes decoder types off decoderCandidates until one initializes,
 * waiting for the view's surface through surfaceCallback if needed. Decoder failures arrive
 * through playerCallback; EventHandler reopens the native core at the reported position and builds
 * the next candidate once it prepares again. playerState, decPlayer and the pending flags are
 * shared by caller calls, both listeners, the event thread and main-thread runnables; resetPlayer
 * returns everything to IDLE.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig.PlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.playernative.IPlayerNativeCallBack;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.utils.DeviceUtils;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.ThreadUtils;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class SelfMediaPlayerAdapter
		implements
		IPlayerBase {
	// for native
	int playerHandle = 0;
	/**
	 * nativePlayer is the shared native core and is set once in the constructor. The playerHandle
	 * above it is the value InitPlayer returns; every native call passes it, and reopenPlayer
	 * replaces it.
	 */
	PlayerNative nativePlayer = null;

	/**
	 * Created lazily by createDecPlayer, on start or after a decoder switch has prepared. It is
	 * set to null by resetPlayer and before a switch, and most getters fall back to cached values
	 * or defaults while it is null.
	 */
	DecoderPlayer decPlayer = null;
	/**
	 * Receives every outward notification as a Message "what" code. It may be null, because the
	 * constructor only logs that case, so most sends check it first.
	 */
	Handler callbackHandler = null;
	/**
	 * Bound to playerThread's looper. openPlayerByUrl creates it whenever that thread is missing.
	 */
	EventHandler eventHandler;
	/**
	 * start compares the ordinal of this value, so the declaration order of PlayerState matters
	 * there.
	 */
	PlayerState playerState;

	private Context context;
	private boolean loopback = false;
	private boolean silentMode = false;
	/**
	 * 是否处于暂停状态
	 */
	boolean isPaused = true;
	/**
	 * dataUrl, backupUrls, sourceType, streamType, endPosition and playbackFlag keep the open
	 * arguments so that reopenPlayer can rebuild the native player without the caller.
	 */
	private String dataUrl;
	private String[] backupUrls;
	private int sourceType;
	private int streamType;
	private long endPosition;
	private boolean playbackFlag;
	/**
	 * A value of 0 means the duration is not known yet. Once getDuration stores a positive value,
	 * later calls return it, and getCurrentPosition uses it to reject out-of-range positions.
	 */
	private long cachedDuration = 0;

	/**
	 * Last accepted playback position, -1 before anything is known. openPlayerByUrl and
	 * reopenPlayer seed it with their start position so position queries during preparation report
	 * that point.
	 */
	private long lastPosition = -1l;
	/**
	 * videoWidth and videoHeight come from the native prepared event. They are handed to the
	 * decoder factory and returned while no decoder exists.
	 */
	int videoWidth = 0;
	int videoHeight = 0;
	IVideoViewBase videoView;
	/**
	 * 是否正在切换解码器周期中
	 */
	private boolean switchingDecoder = false;
	/**
	 * 缓冲是否开始，相对于解码器启动后的缓冲开始计数器。
	 */
	boolean bufferingStarted = false;

	/**
	 * 只在preparing状态后才能正式的start，但是外层可能在任何状态调用start。 当surface不ready，也无法start，需要等surface创建好后才start
	 * 标记surface不ready时外面调用了start，需要等surface ready好再start。
	 */
	boolean pendingStart = false;
	/**
	 * pendingReopen is set when a decoder switch has prepared but the surface is not ready.
	 * pendingUpdateView is set when a new view arrived before its surface existed.
	 * onSurfaceCreated consumes both flags.
	 */
	boolean pendingReopen = false;
	boolean pendingUpdateView = false;

	/**
	 * 强制设置为软件解码器
	 */
	private boolean forceSoftwareDecoder = false;
	/**
	 * 策略决策结果代码
	 */
	private int strategyCode = 0;
	/**
	 * decoderCandidates列表
	 */
	private ArrayList<Integer> decoderCandidates;

	/**
	 * 策略首选的解码器类型
	 */
	private int currentDecoderType = 0;

	/**
	 * 当前正在尝试使用的解码器类型
	 */
	private int selectedDecoderType = 0;

	/**
	 * 硬解错误码
	 */
	private int decoderErrorCode = 0;

	/**
	 * Created on the first open after construction or after a reset. resetPlayer quits it and
	 * clears the field so the next open starts a fresh one.
	 */
	private HandlerThread playerThread = null;

	/**
	 * Used only to give decoder types readable names in log lines.
	 */
	private SparseArray<String> decoderNames = new SparseArray<String>();

	/**
	 * Fails with an exception when no native player instance can be obtained. A null handler is
	 * logged but accepted, and the adapter then runs without outward notifications.
	 */
	public SelfMediaPlayerAdapter(Context context, Handler handler,
			IVideoViewBase v)
			throws Exception {
		if (handler == null) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
					"SelfDevelopedMediaPlayer handler is null");
		}
		decoderNames.put(1, "DecoderType_Software");
		decoderNames.put(2, "DecoderType_OMX");
		decoderNames.put(3, "DecoderType_StageFright");
		decoderNames.put(4, "DecoderType_MediaCodec");
		nativePlayer = PlayerNative.GetPlayerInstance(context);
		if (nativePlayer == null) {
			throw new Exception(
					"SelfDevelopedMediaPlayer, get player instance failed");
		}
		videoView = v;
		this.context = context;
		callbackHandler = handler;
		decoderCandidates = new ArrayList<Integer>();
		playerState = PlayerState.IDLE;
		// Starts unpaused even though the field initializer says true.
		isPaused = false;
	}

	private SparseArray<String> extraInfoMap;

	/**
	 * 设置额外的自定义扩展信息
	 */
	@Override
	public void setExtraInfo(int key, String value) {

		// Created on first use. SparseArray.append is fast when keys arrive in increasing order
		// and otherwise acts like put. getIntConfig and applyPlayerConfig read keys 1, 2, 3, 4 and
		// 7 from this map.
		if (this.extraInfoMap == null) {
			this.extraInfoMap = new SparseArray<String>();
		}
		this.extraInfoMap.append(key, value);
	}

	/**
	 * Accepted only from IDLE or STOPPED. It sets up the event thread, stores the source, picks
	 * the decoder candidates, then initializes, configures and prepares the native player; the
	 * outcome arrives later through nativeCallback.
	 */
	@Override
	public void openPlayerByUrl(String url, String[] backupUrls, int sourceType,
			int streamType, long start_pos, long end_pos, boolean needSendDtReport)
			throws Exception {
		if (playerState != PlayerState.IDLE
				&& playerState != PlayerState.STOPPED) {
			throw new Exception("player error state: " + playerState);
		}

		// The thread is reused across opens while it is alive. After resetPlayer has quit it, a
		// new thread and handler are created here.
		if (playerThread == null) {
			playerThread = new HandlerThread("SelfMediaPlayerAdapter");
			playerThread.start();
			eventHandler = new EventHandler(playerThread.getLooper());
		}
		Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
				"OpenPlayerByURL enter");
		playerState = PlayerState.INITIALIZED;
		this.dataUrl = url;
		this.backupUrls = backupUrls;
		this.sourceType = sourceType;
		this.streamType = streamType;
		this.endPosition = end_pos;
		this.playbackFlag = needSendDtReport;
		this.lastPosition = start_pos;

		// When software decoding is forced, the only candidate is type 1 and strategyCode becomes
		// 6. Otherwise ChannelInfo supplies the ordered list for this stream type.
		ArrayList<Integer> decoderList = null;
		if (this.forceSoftwareDecoder) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
					"Forced to init decoder as DecoderType_Software");
			decoderList = new ArrayList<Integer>();
			decoderList.add(1);
			strategyCode = 6;
		} else {
			decoderList = ChannelInfo.getDecoderList(context, streamType);
		}

		Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
				"Strategy code is:" + strategyCode);

		// createDecPlayer removes entries from this list as it tries them, so it shrinks over the
		// session and decoder switches continue from where it left off.
		this.decoderCandidates = decoderList;
		if (decoderCandidates != null && !decoderCandidates.isEmpty()) {
			if (decoderCandidates != null && !decoderCandidates.isEmpty()) {
				// The first candidate is recorded as the preferred type that getCurrentDecoderType
				// reports, whatever type finally succeeds.
				currentDecoderType = decoderCandidates.get(0);
			}
			// InitPlayer must come first because applyPlayerConfig and every later native call use
			// the handle it returns.
			playerHandle = nativePlayer.InitPlayer(nativeCallback, streamType,
					needSendDtReport);
			applyPlayerConfig();
			nativePlayer.setDataSource(playerHandle, url, backupUrls,
					sourceType);
			// Start and end points are sent only when at least one is positive. For example, (0,
			// 0) plays the whole stream with defaults.
			if (start_pos > 0 || end_pos > 0) {
				nativePlayer.setStartAndEndPosition(playerHandle, start_pos,
						end_pos);
			}
			// The state is set to PREPARING before prepareAsync because nativeCallback ignores the
			// prepared event in any other state.
			playerState = PlayerState.PREPARING;
			int ret = nativePlayer.prepareAsync(playerHandle);
			// A non-zero return tears the native player down through resetPlayer, which sets the
			// state to IDLE so a new open is allowed, and then reports the failure by throwing.
			if (0 != ret) {
				resetPlayer();
				throw new Exception("prepareAsync failed!!");
			}
		} else {
			// With a null or empty candidate list nothing native is created. The caller gets code
			// 2005, or an exception when there is no handler to notify.
			if (callbackHandler != null) {
				callbackHandler.sendEmptyMessage(2005);
			} else {
				throw new Exception("decoder list empty!!");
			}
		}
	}

	/**
	 * 设置待显示的界面
	 */
	@Override
	public void setVideoView(IVideoViewBase v) {
		// The callback is removed from the old view first so that surface creation on a view no
		// longer in use cannot trigger pending work.
		if (videoView != null) {
			videoView.removeViewCallBack(surfaceCallback);
		}
		videoView = v;

		// Without a decoder the view is only stored, and createDecPlayer passes it to the factory
		// later. With a decoder and a surface that is not ready yet, the swap is deferred until
		// onSurfaceCreated.
		if (decPlayer != null) {
			if (videoView != null) {
				if (!videoView.isSurfaceReady()) {
					pendingUpdateView = true;
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"updateVideoView, surface not ready, so wait, : "
									+ playerState);
					videoView.addViewCallBack(surfaceCallback);
				} else {
					decPlayer.setVideoView(videoView);
				}
			} else {
				decPlayer.setVideoView(videoView);
			}
		}
	}

	/**
	 * Pushes the per-handle settings to the native player, so it must run after every InitPlayer.
	 * It reads extraInfoMap directly, so setExtraInfo needs to have been called before the player
	 * is opened.
	 */
	private void applyPlayerConfig() {
		String userInfo = extraInfoMap.get(1);
		nativePlayer.setUserInfo(userInfo == null ? "" : userInfo, "", "", "");
		// The buffer pool is chosen by stream type. The ad pool is used when extra key 7 or
		// streamType equals 99; types 1 and 2 get the live pool plus preload parameter 13; types 7
		// and 8 get the high pool; the average pool is used otherwise. Example: streamType 8 with
		// key 7 unset reads 0 from key 7 and gets buffer_pool_higSize.
		int bufsize = PlayerConfig.buffer_pool_avgSize;
		if (getIntConfig(7, 0) == 99
				|| streamType == 99) {
			bufsize = PlayerConfig.buffer_pool_ad;
		} else if (streamType == 1
				|| streamType == 2) {
			bufsize = PlayerConfig.buffer_pool_liveStreaming;
			this.nativePlayer.setExtraParameters(playerHandle,
					13,
					PlayerConfig.preload_buffer_size_livestreaming, 0);
		} else if (streamType == 7
				|| streamType == 8) {
			bufsize = PlayerConfig.buffer_pool_higSize;
		}
		nativePlayer.setBufferSize(playerHandle, bufsize);

		// The buffer timeout is applied only when extra key 4 parses to a positive number, so a
		// missing or unparsable value leaves the native default.
		if (getIntConfig(4, 0) > 0) {
			this.nativePlayer.setBufferTimeout(playerHandle,
					getIntConfig(4, 0), 0);
		}

		// Key 2 must be positive and key 3 non-negative. For example, key 2 = "5000" with key 3
		// absent passes, because key 3 defaults to 0, and sets a retry count of 0.
		if (getIntConfig(2, 0) > 0
				&& getIntConfig(3, 0) >= 0) {
			this.nativePlayer.setTcpTimeoutAndRetry(playerHandle,
					getIntConfig(2, 0),
					getIntConfig(3, 0));
		}

		// buffering parameters
		this.nativePlayer.setExtraParameters(playerHandle,
				1,
				PlayerConfig.min_buffering_time, 0);
		this.nativePlayer.setExtraParameters(playerHandle,
				2,
				PlayerConfig.max_buffering_time, 0);
		if (PlayerConfig.least_buffer_size_for_seeking > 0) {
			this.nativePlayer.setExtraParameters(playerHandle,
					21,
					PlayerConfig.least_buffer_size_for_seeking, 0);
		}
		// retry parameters
		if (getIntConfig(7, 0) == 99
				|| streamType == 99) {
			// The ad test from the buffer choice is repeated here, so ad streams get the ad
			// primary, backup and per-attempt retry limits instead of the normal ones.
			this.nativePlayer.setExtraParameters(playerHandle,
					6,
					PlayerConfig.ad_primary_url_retry_times, 0);
			this.nativePlayer.setExtraParameters(playerHandle,
					7,
					PlayerConfig.ad_bak_url_retry_times, 0);
			this.nativePlayer.setExtraParameters(playerHandle,
					8,
					PlayerConfig.ad_max_retry_times_once, 0);
		} else {
			this.nativePlayer.setExtraParameters(playerHandle,
					6,
					PlayerConfig.primary_url_retry_times, 0);
			this.nativePlayer.setExtraParameters(playerHandle,
					7,
					PlayerConfig.bak_url_retry_times, 0);
			this.nativePlayer.setExtraParameters(playerHandle,
					8,
					PlayerConfig.max_retry_times_once, 0);
		}

		// Parameter 31 is sent only when hls_keep_alive is enabled, with value 1.
		if(PlayerConfig.hls_keep_alive){
            this.nativePlayer.setExtraParameters(playerHandle, 31, 1, 0);
		}

		// When multi-thread decoding is enabled, the decode thread count comes from DeviceUtils.
		if (PlayerConfig.enable_multi_decode_thread) {
			this.nativePlayer.setExtraParameters(playerHandle,
					18,
					DeviceUtils.getDecodeThreadCount(), 0);
		}
	}

	/**
	 * Rebuilds the native player from the stored source at a new start position. EventHandler uses
	 * it during decoder switches. The state becomes PREPARING, so the next prepared event goes
	 * through EventHandler case 0, where switchingDecoder selects the branch that creates the next
	 * decoder.
	 */
	public void reopenPlayer(long position) throws Exception {
		Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
				"reOpenPlayer , position: " + position);
		nativePlayer.unInitPlayer(playerHandle);
		playerHandle = nativePlayer.InitPlayer(nativeCallback, streamType,
				playbackFlag);
		applyPlayerConfig();

		nativePlayer.setDataSource(playerHandle, dataUrl, backupUrls,
				sourceType);
		if (position > 0 || endPosition > 0) {
			nativePlayer.setStartAndEndPosition(playerHandle, position,
					endPosition);
		}
		this.lastPosition = position;
		playerState = PlayerState.PREPARING;
		int ret = nativePlayer.prepareAsync(playerHandle);
		if (0 != ret) {
			resetPlayer();
			throw new Exception("prepareAsync failed!!");
		}
	}

	/**
	 * 返回Dec Player基于过滤后修正的播放进度
	 */
	@Override
	public long getCurrentPosition() {
		// Starts at -1 so that a failed or skipped query falls back to lastPosition below.
		long position = -1l;
		try {
			// The source depends on the state. STOPPED and the setup states without a decoder
			// report the remembered position; a live decoder is asked directly; any other case
			// queries the native handle. Exceptions are swallowed and leave -1.
			if (playerState == PlayerState.STOPPED) {
				position = this.lastPosition;
			} else if (decPlayer != null && playerState != PlayerState.IDLE) {
				position = decPlayer.getCurrentPosition();
			} else if (playerState == PlayerState.INITIALIZED
					|| playerState == PlayerState.PREPARING
					|| playerState == PlayerState.PREPARED) {
				position = this.lastPosition;
			} else {
				position = nativePlayer.getCurrentPosition(playerHandle);
			}
		} catch (Exception e) {
		}

		// A reading beyond a known duration is replaced by the last good position. Example:
		// duration 60000, previous 59800, decoder reports 61000, so the method returns 59800 and
		// keeps 59800.
		if (position > cachedDuration && cachedDuration > 0) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
					"getCurrentPostion, postion Error="
					+ position + ", use lastpostion: " + this.lastPosition
					+ ", duration: " + cachedDuration);
			position = this.lastPosition;
		} else {
			// Only non-negative readings update lastPosition. A -1 from a failed query therefore
			// returns the previous position instead of -1.
			if (position >= 0) {
				this.lastPosition = position;
			}
			position = this.lastPosition;
		}
		return position;
	}

	/**
	 * 缓冲到了那个播放位置
	 */
	@Override
	public long getBufferedPosition() {
		// Returns 0 while no decoder exists, which also keeps getBufferPercent at the current
		// position alone.
		return decPlayer != null ? decPlayer.getBufferedPosition() : 0;
	}

	/**
	 * Decoder exceptions are swallowed and reported as not buffering.
	 */
	@Override
	public boolean isBuffering() {
		boolean ret = false;
		if (decPlayer != null)
			try {
				ret = decPlayer.isBuffering();
			} catch (Exception e) {
			}
		return ret;
	}

	@Override
	public int getBitRate() {
		return decPlayer != null ? decPlayer.getBitRate() : 0;
	}

	@Override
	public String getDecoderInfo() {
		return decPlayer != null ? decPlayer.getDecoderInfo() : null;
	}

	@Override
	/**
	 * 获取当前的解码帧率
	 */
	public int getFrameRate() {
		return decPlayer != null ? decPlayer.getFrameRate() : 0;
	}

	/**
	 * The surface comes from IVideoViewBase through surfaceCallback, not from this holder, so the
	 * argument is ignored.
	 */
	@Override
	public void setSurfaceHolder(SurfaceHolder h) {
		// 这里不做处理。
	}

	/**
	 * Refuses every state whose ordinal is at or before PREPARING, so the player must have
	 * prepared first. If the surface is not ready and no decoder exists, the start is recorded and
	 * replayed once the surface is created.
	 */
	@Override
	public void start() throws Exception {
		if (playerState.ordinal() <= PlayerState.PREPARING.ordinal()) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
					"Start failed, state error: " + playerState);
			throw new Exception("Start failed, state error: " + playerState);
		}
		if (videoView != null && !videoView.isSurfaceReady()
				&& decPlayer == null) {
			pendingStart = true;
			Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
					"start, surface not ready, so wait, : " + playerState);
			// The callback stays registered until resetPlayer removes it. onSurfaceCreated runs
			// startPlayback about 50 ms after the surface appears.
			videoView.addViewCallBack(surfaceCallback);
		} else {
			// Creating a decoder is always done on the main thread: a call from another thread is
			// posted there, and any failure in the posted run is only logged. An existing decoder
			// is started on the caller's thread.
			if (decPlayer == null) {
				if (Looper.myLooper() != Looper.getMainLooper()) {
					ThreadUtils.postToMainThread(new Runnable() {

						@Override
						public void run() {
							try {
								startPlayback();
							} catch (Exception e) {
								Logger.logException("MediaPlayerMgr", e);
							}
						}
					});
				} else {
					startPlayback();
				}
			} else {
				startPlayback();
			}
		}
	}

	/**
	 * If no decoder exists and none can be created, the native player is stopped and code 2005
	 * carries the native position in arg1. playerState is not changed in that path. Otherwise the
	 * decoder starts and the state becomes STARTED.
	 */
	final void startPlayback() throws Exception {
		if (decPlayer == null && !createDecPlayer()) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
					"choosePlayerDec failed");
			int position = (int) nativePlayer.getCurrentPosition(playerHandle);
			nativePlayer.stop(playerHandle);
			if (callbackHandler != null) {
				Message notify = new Message();
				notify.what = 2005;
				notify.arg1 = position;
				callbackHandler.sendMessage(notify);
			}
		} else if (decPlayer != null) {
			decPlayer.start();
			playerState = PlayerState.STARTED;
			isPaused = false;

		}
	}

	/**
	 * Tries candidates in list order and stops at the first that initializes. It returns true on
	 * success and also for the -10 case, which hands off to EventHandler case 59. It returns false
	 * when every candidate fails or an exception is logged.
	 */
	final boolean createDecPlayer() {
		boolean result = false;
		try {
			if (decoderCandidates != null) {
				// A stored counter of failed non-software attempts. Each failure of a type other
				// than 1 adds one, and each success of such a type removes one without going below
				// 0. Example: stored 2, type 2 fails (3), type 4 succeeds (2), so 2 is written
				// back.
				int decoderRetyCount = ChannelInfo.getDecoderRetryCount(context);
				Iterator<Integer> it = decoderCandidates.iterator();
				while (it.hasNext()) {
					int val = it.next();
					// Removing the candidate before trying it means a failed type is not offered
					// again in this session, unless EventHandler case 57 puts type 4 back.
					it.remove();
					selectedDecoderType = val;
					decPlayer = DecoderPlayerFactory.createDecoderPlayer(context, val,
							playerHandle, videoView, playerCallback, videoWidth, videoHeight);
					Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
							"createDecPlayer, Try to init decoder as val="
							+ getDecoderName(decoderNames, val));
					// The factory receives the current handle, view and size, so these must be up
					// to date before the call. A negative init result means failure.
					int ret = decPlayer.init();
					// -10: Dolby硬解不支持，切换为AAC流
					if (-10 == ret) {
						// Init result -10 does not try further candidates. Message 59 carries the
						// current position to EventHandler, which stops the decoder, reports codes
						// 21 and 2007, and resets.
						Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
								"Failed init Dolby_HW_Decoder, use AAC streaming...");
						Message notify = new Message();
						notify.what = 59;
						notify.arg1 = (int) getCurrentPosition();
						if (eventHandler != null) {
							eventHandler.sendMessage(notify);
						}
						result = true;
						break;
					}
					if (ret < 0) {

						Logger.log("SelfMediaPlayerAdapter.java", 0, 20, "MediaPlayerMgr",
								"Failed to init decoder as val="
								+ getDecoderName(decoderNames, val) + ", ret: " + ret);
						// Error code 10 is recorded for init result -2 and 2 for any other
						// negative result. The failed decoder is released before the next
						// candidate is tried.
						if (-2 == ret) {
							decoderErrorCode = 10;
						} else {
							decoderErrorCode = 2;
						}
						if (val != 1) {
							decoderRetyCount++;
						}
						decPlayer.release();
					} else {
						// On success the init result goes to the caller as arg1 of code 24. This
						// send does not check callbackHandler for null.
						Message message = new Message();
						message.what = 24;
						message.arg1 = ret;
						callbackHandler.sendMessage(message);
						if (val != 1) {
							if (decoderRetyCount > 0) {
								decoderRetyCount--;
							}
						}
						result = true;
						break;
					}
				}
				// Loopback and silent settings made before the decoder existed are applied here,
				// so they survive decoder creation and switches.
				if (loopback) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
							"createDecPlayer, isLoopback: " + loopback);
					decPlayer.setLoopback(loopback);
				}
				if (silentMode) {
					decPlayer.setSilentMode(silentMode);
				}
				// The counter is written back on success and when all candidates failed.
				ChannelInfo.setDecoderRetryCount(context, decoderRetyCount);
			}
		} catch (Exception e) {
			Logger.logException("MediaPlayerMgr", e);
		}
		return result;
	}

	/**
	 * Pauses the decoder and marks the adapter paused. IllegalStateException and
	 * IllegalArgumentException propagate and leave the state untouched. Without a decoder it
	 * throws.
	 */
	@Override
	public void pause() {
		if (null != decPlayer) {
			try {
				decPlayer.pause();
			} catch (IllegalAccessException e) {
				Logger.logException("MediaPlayerMgr", e);
				// After an IllegalAccessException one more pause is tried on the event thread
				// after 1 s. The state below is still set to PAUSED right away.
				eventHandler.postDelayed(new Runnable() {
					public void run() {
						if (null != decPlayer) {
							try {
								decPlayer.pause();
							} catch (IllegalStateException e) {
								Logger.logException("MediaPlayerMgr", e);
							} catch (IllegalArgumentException e) {
								Logger.logException("MediaPlayerMgr", e);
							} catch (IllegalAccessException e) {
								Logger.logException("MediaPlayerMgr", e);
							}
						}
					}
				}, 1 * 1000);
			} catch (IllegalStateException e) {
				throw e;
			} catch (IllegalArgumentException e) {
				throw e;
			}
		} else {
			throw new IllegalStateException(
					"player have not start or have been release");
		}
		playerState = PlayerState.PAUSED;
		isPaused = true;
	}

	/**
	 * stop_is_synchronize decides whether the teardown runs on the caller's thread or is queued
	 * behind pending messages on the event thread.
	 */
	@Override
	public void stop() {
		if (PlayerConfig.stop_is_synchronize){
			stopPlayback();
		} else {
			eventHandler.post(new Runnable() {

				@Override
				public void run() {
					stopPlayback();
				}
			});
		}
	}

	/**
	 * Stops the decoder if one exists, otherwise the native player, and then always resets.
	 * Decoder stop errors are only logged so that the reset still happens.
	 */
	final void stopPlayback() {
		if (decPlayer != null) {
			// release decoder
			try {
				decPlayer.stop();
			} catch (Exception e) {
				Logger.logException("MediaPlayerMgr", e);
			}
		} else if (nativePlayer != null) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
					"Stop, native stop");
			nativePlayer.stop(playerHandle);
		}
		resetPlayer();
	}

	/**
	 * With a decoder, the seek goes there and the duration is cached on the first seek. Without
	 * one, the native handle is sought. Either path retries once after 1 s on the event thread,
	 * after an IllegalAccessException or a negative native result.
	 */
	@Override
	public void seekTo(final int value, final int mode) {
		Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
				"In selfplayer SeekTo, value= " + value + " mode= " + mode
						+ ", mState = " + playerState);
		if (decPlayer != null) {
			if (cachedDuration == 0) {
				cachedDuration = decPlayer.getDuration();
			}
			try {
				decPlayer.seekTo(value, mode);
			} catch (IllegalAccessException e) {
				Logger.logException("MediaPlayerMgr", e);
				eventHandler.postDelayed(new Runnable() {
					public void run() {
						if (decPlayer != null) {
							try {
								decPlayer.seekTo(value, mode);
							} catch (IllegalStateException e) {
								Logger.logException("MediaPlayerMgr", e);
							} catch (IllegalArgumentException e) {
								Logger.logException("MediaPlayerMgr", e);
							} catch (IllegalAccessException e) {
								Logger.logException("MediaPlayerMgr", e);
							}
						}
					}
				}, 1 * 1000);
			}
		} else {
			if (nativePlayer != null) {
				int ret = nativePlayer.seekTo(playerHandle, value, mode);
				if (ret < 0) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"seekTo, fail, ret= " + ret);
					eventHandler.postDelayed(new Runnable() {
						public void run() {
							if (nativePlayer != null) {
								try {
									nativePlayer.seekTo(playerHandle, value, mode);
								} catch (Exception e) {
									Logger.logException("MediaPlayerMgr", e);
								}
							}
						}
					}, 1 * 1000);

				}
			}
		}
	}

	/**
	 * The first positive duration is cached and returned on later calls. Until then, the decoder
	 * is asked if it exists; 0 is used in IDLE, INITIALIZED, PREPARING and STOPPED; the native
	 * player is asked otherwise.
	 */
	@Override
	public long getDuration() {
		long duration = 0;
		if (this.cachedDuration > 0) {
			duration = this.cachedDuration;
		} else {
			if (decPlayer != null) {
				this.cachedDuration = decPlayer.getDuration();
			} else {
				if (playerState == PlayerState.IDLE
						|| playerState == PlayerState.INITIALIZED
						|| playerState == PlayerState.PREPARING
						|| playerState == PlayerState.STOPPED) {
					this.cachedDuration = 0;
				} else {
					if (nativePlayer != null) {
						this.cachedDuration = nativePlayer
								.getDuration(playerHandle);
					}
				}
			}
			duration = this.cachedDuration;
		}
		return duration;
	}

	/**
	 * Without a decoder, the size reported by the native prepared event is returned.
	 */
	@Override
	public int getVideoWidth() {
		return decPlayer != null ? decPlayer.getVideoWidth() : videoWidth;
	}

	@Override
	public int getVideoHeight() {
		return decPlayer != null ? decPlayer.getVideoHeight() : videoHeight;
	}

	@Override
	public boolean isHardwareDecoding() {
		return decPlayer != null ? decPlayer.isHardwareDecoding() : false;
	}

	/**
	 * Returns 3 when the last tried decoder type is 1, which the names map calls software, and 2
	 * for every other type.
	 */
	@Override
	public int getPlayerType() {
		return selectedDecoderType == 1 ? 3 : 2;
	}

	/**
	 * Forwarded to the current native handle, so it applies only to the player opened now.
	 */
	@Override
	public void setDownloadInfo(int action, int type, int downloadSec,
			int acceleratedConnNum, int dataRate, int downloadSize) {
		nativePlayer.setExtraDownloadInfo(playerHandle, action, type,
				downloadSec, acceleratedConnNum, dataRate, downloadSize);
	}

	/**
	 * Returns to IDLE and releases the native handle. The decoder reference is dropped without
	 * stopping it, so callers stop it first as stopPlayback does. Pending surface work is cleared
	 * and the callback removed, and the event thread is quit so the next open builds a new one.
	 */
	final void resetPlayer() {
		Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr", "Reset ");
		playerState = PlayerState.IDLE;
		isPaused = false;
		nativePlayer.unInitPlayer(playerHandle);
		decPlayer = null;
		pendingStart = false;
		pendingReopen = false;
		switchingDecoder = false;
		if (videoView != null) {
			videoView.removeViewCallBack(surfaceCallback);
		}
		if (null != playerThread) {
			playerThread.quit();
			playerThread = null;
		}
	}

	/**
	 * Missing, empty or unparsable values give defaultVal. Example: key 4 set to "abc" logs the
	 * parse exception and yields 0, so no buffer timeout is applied.
	 */
	private int getIntConfig(int key, int defaultVal) {
		int result = defaultVal;
		String val = extraInfoMap.get(key);
		if (!TextUtils.isEmpty(val)) {
			try {
				result = Integer.valueOf(val);
			} catch (Exception e) {
				Logger.logException("MediaPlayerMgr", e);
			}
		}
		return result;
	}

	/**
	 * Defers work that needs a ready surface. Only onSurfaceCreated does anything, and each
	 * pending action runs on the main thread 50 ms later.
	 */
	IVideoViewBase.IVideoViewCallBack surfaceCallback = new IVideoViewBase.IVideoViewCallBack() {

		@Override
		public void onSurfaceChanged(SurfaceHolder holder) {

		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
					"onSurfaceCreated, mIsNeedStart: "
					+ pendingStart + ", misNeedReopen: " + pendingReopen
					+ ", isNeedUpdateView: " + pendingUpdateView);
			// The flags are checked in priority order: start, then reopen, then view update. One
			// surface creation services only the first flag that is set.
			if (pendingStart) {
				pendingStart = false;
				ThreadUtils.postToMainThreadDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							startPlayback();
						} catch (Exception e) {
							Logger.logException("MediaPlayerMgr", e);
						}
					}
				}, 50);
			} else if (pendingReopen) {
				pendingReopen = false;
				ThreadUtils.postToMainThreadDelayed(new Runnable() {

					@Override
					public void run() {
						// The surface may be gone again by the time this runs, so the check is
						// repeated and the wait re-armed if needed.
						if (videoView != null && !videoView.isSurfaceReady()) {
							pendingReopen = true;
							Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
									"dealDecFailed_OnPrepared, surface not ready, so wait, : "
											+ playerState);
							videoView.addViewCallBack(surfaceCallback);
						} else {
							// The native position is read before creating the decoder, so failure
							// code 2005, resume code 22 and start-error code 2041 all carry the
							// point where the switch happened.
							int position = (int) nativePlayer
									.getCurrentPosition(playerHandle);
							if (!createDecPlayer()) {
								Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
										"create player failed");
								nativePlayer.stop(playerHandle);
								if (callbackHandler != null) {
									Message notify = new Message();
									notify.what = 2005;
									notify.arg1 = position;
									callbackHandler.sendMessage(notify);
								}
							} else {
								Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
										"dealDecFailed_OnPrepared, isPaused: "
												+ isPaused);
								try {
									// A decoder built while the user is paused is left unstarted,
									// so playback does not resume on its own.
									if (!isPaused) {
										if (callbackHandler != null) {
											Message notify = new Message();
											notify.what = 22;
											notify.arg1 = position;
											callbackHandler.sendMessage(notify);
										}
										decPlayer.start();
										isPaused = false;
									}
								} catch (Exception e) {
									Logger.logException("MediaPlayerMgr", e);
									Message notify = new Message();
									notify.what = 2041;
									notify.arg1 = position;
									callbackHandler.sendMessage(notify);
								}
							}
						}
					}
				}, 50);
			} else if (pendingUpdateView) {
				pendingUpdateView = false;
				ThreadUtils.postToMainThreadDelayed(new Runnable() {

					@Override
					public void run() {
						if (decPlayer != null) {
							decPlayer.setVideoView(videoView);
						}
					}
				}, 50);
			}
		}

		@Override
		public void onSurfaceDestory(SurfaceHolder holder) {
		}
	};

	/**
	 * Runs on playerThread and handles events that need work beyond a notification: prepared,
	 * decoder failure and decoder retry. Messages arriving in IDLE or STOPPED are dropped, so
	 * events queued before a reset are ignored.
	 */
	@SuppressLint("HandlerLeak")
	class EventHandler
			extends
			Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (playerState == PlayerState.IDLE
					|| playerState == PlayerState.STOPPED) {
				Logger.log("SelfMediaPlayerAdapter.java", 0, 20, "MediaPlayerMgr",
						"eventHandler, state error, msg: " + msg.what);
				return;
			}

			switch (msg.what) {
			// On a normal open the caller is told with code 2 and is expected to call start.
			// During a decoder switch, the next decoder is built and started on the main thread
			// instead, without waiting for start.
			case 0:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"eventHandler EV_PLAYER_PREPARED");
				if (switchingDecoder) {
					ThreadUtils.postToMainThread(new Runnable() {

						@Override
						public void run() {
							// Same as the reopen branch in surfaceCallback: wait for the surface
							// if needed, build the next candidate, and report 2005 when creation
							// fails or 22 before resuming.
							if (videoView != null && !videoView.isSurfaceReady()) {
								pendingReopen = true;
								Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
										"dealDecFailed_OnPrepared, surface not ready, so wait, : "
												+ playerState);
								videoView.addViewCallBack(surfaceCallback);
							} else {
								int position = (int) nativePlayer
										.getCurrentPosition(playerHandle);
								if (!createDecPlayer()) {
									Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
											"create player failed");
									nativePlayer.stop(playerHandle);
									if (callbackHandler != null) {
										Message notify = new Message();
										notify.what = 2005;
										notify.arg1 = position;
										callbackHandler.sendMessage(notify);
									}
								} else {
									Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
											"dealDecFailed_OnPrepared, isPaused: "
													+ isPaused);
									try {
										if (!isPaused) {
											if (callbackHandler != null) {
												Message notify = new Message();
												notify.what = 22;
												notify.arg1 = position;
												callbackHandler
														.sendMessage(notify);
											}
											decPlayer.start();
											isPaused = false;
										}
									} catch (Exception e) {
										Logger.logException("MediaPlayerMgr", e);
										Message notify = new Message();
										notify.what = 2041;
										notify.arg1 = position;
										callbackHandler.sendMessage(notify);
									}
								}
							}
						}
					});
				} else {
					callbackHandler.sendEmptyMessage(2);
				}
				break;
			// Decoder failure with the position in arg1. When no candidates remain, the caller
			// gets 2006 and the player resets. Otherwise the error code is kept, the caller gets
			// 21, and the native player is reopened at that position; its prepared event then
			// creates the next decoder.
			case 55:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"eventHandler EV_PLAYER_HW_DEC_FAIL, switch player, position: "
								+ msg.arg1);
				if (decoderCandidates.isEmpty()) {
					if (callbackHandler != null) {
						Message notify = new Message();
						notify.what = 2006;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
					}
					resetPlayer();
				} else {
					// arg2 carries the decoder's error code. Messages forwarded from
					// nativeCallback leave arg2 at 0.
					decoderErrorCode = msg.arg2;
					switchingDecoder = true;
					try {
						if (callbackHandler != null) {
							Message notify = new Message();
							notify.what = 21;
							notify.arg1 = msg.arg1;
							callbackHandler.sendMessage(notify);
						}
						decPlayer = null;
						reopenPlayer(msg.arg1);

					} catch (Exception e) {
						Logger.logException("MediaPlayerMgr", e);
						if (callbackHandler != null) {
							Message notify = new Message();
							notify.what = 2006;
							notify.arg1 = msg.arg1;
							callbackHandler.sendMessage(notify);
						}
						resetPlayer();
					}
				}
				break;
			// MediaCodec retry. Each request increments mediaCodecRetryCount. While the count is
			// within mediacodec_retry_times, type 4 is put back at the front of the candidates.
			// Example: with a limit of 2, the third request puts nothing back and the switch uses
			// what remains in the list.
			case 57:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"eventHandler EV_PLAYER_MEDIACODEC_RETRY, retry MediaCodec player!!, position: "
								+ msg.arg1);
				mediaCodecRetryCount++;
				if (mediaCodecRetryCount > PlayerConfig.mediacodec_retry_times) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"Has reach max retry count! switch to software player!!");
					selectedDecoderType = 1;
				} else {
					selectedDecoderType = 4;
					decoderCandidates.add(0, 4);
				}

				// After a type-4 reinsertion the list cannot be empty, so this branch reports 2006
				// only when the retry limit is exceeded and the list is also exhausted.
				if (decoderCandidates.isEmpty()) {
					if (callbackHandler != null) {
						Message notify = new Message();
						notify.what = 2006;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
					}
					resetPlayer();
				} else {
					decoderErrorCode = msg.arg2;
					switchingDecoder = true;
					try {
						if (callbackHandler != null) {
							Message notify = new Message();
							notify.what = 21;
							notify.arg1 = msg.arg1;
							callbackHandler.sendMessage(notify);
						}
						// A failed reopen here reports 2041 and resets, not 2006.
						reopenPlayer(msg.arg1);

					} catch (Exception e) {
						Logger.logException("MediaPlayerMgr", e);
						Message notify = new Message();
						notify.what = 2041;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
						resetPlayer();
					}
				}
				break;
			// Fatal MediaCodec error. The next remaining candidate is used without putting type 4
			// back. A failed reopen reports 2041, and this case does not reset.
			case 58:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"eventHandler EV_PLAYER_MEDIACODEC_FATAL, switch to software player!!, position: "
								+ msg.arg1);
				if (decoderCandidates.isEmpty()) {
					if (callbackHandler != null) {
						Message notify = new Message();
						notify.what = 2006;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
					}
					resetPlayer();
				} else {
					decoderErrorCode = msg.arg2;
					switchingDecoder = true;
					try {
						if (callbackHandler != null) {
							Message notify = new Message();
							notify.what = 21;
							notify.arg1 = msg.arg1;
							callbackHandler.sendMessage(notify);
						}
						reopenPlayer(msg.arg1);

					} catch (Exception e) {
						Logger.logException("MediaPlayerMgr", e);
						Message notify = new Message();
						notify.what = 2041;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
					}
				}
				break;
			// Reached from createDecPlayer's -10 result. The caller gets 21 followed by 2007 with
			// the position, then the adapter resets.
			case 59:
				try {
					if (decPlayer != null)
						decPlayer.stop();
					if (callbackHandler != null) {
						Message notify = new Message();
						notify.what = 21;
						notify.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify);
						Message notify2 = new Message();
						notify2.what = 2007;
						notify2.arg1 = msg.arg1;
						callbackHandler.sendMessage(notify2);
					}
				} catch (Exception e) {
					Logger.logException("MediaPlayerMgr", e);
				}
				resetPlayer();
				break;
			default:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"eventHandler unknow msg");
				break;
			}
		}
	}

	/**
	 * Events from the native core, mainly preparation results and errors before a decoder exists.
	 * Playback events are expected from playerCallback instead.
	 */
	IPlayerNativeCallBack nativeCallback = new IPlayerNativeCallBack() {

		@Override
		public void onEvent(int msgType, byte[] info, long param1, long param2) {

			Message notify = null;
			switch (msgType) {

			case 0:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"mNativeCallback handle EV_PLAYER_PREPARED, width: "
								+ param1 + ", height: " + param2);
				// A prepared event outside PREPARING is ignored, for example one arriving after a
				// stop or reset.
				if (PlayerState.PREPARING != playerState) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
							"mNativeCallback handle EV_PLAYER_PREPARED state error : "
									+ String.valueOf(playerState));
					return;
				}
				playerState = PlayerState.PREPARED;
				videoWidth = (int) param1;
				videoHeight = (int) param2;
				// The duration is fetched and cached once the state is PREPARED, so later
				// getDuration calls do not need the native player.
				getDuration();
				getDuration();
				if (eventHandler != null) {
					eventHandler.sendEmptyMessage(0);
				}
				break;
			case 9:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"handle EV_PLAYER_REDIRECT_ADDR ");
				if (callbackHandler != null) {
					try {
						// The info bytes are decoded as UTF-8 and passed on as the obj of code 27.
						String url = new String(info, "UTF-8");
						notify = new Message();
						notify.what = 27;
						notify.obj = url;
						callbackHandler.sendMessage(notify);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				break;
			case 11:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"handle EV_PLAYER_SWITCH_URL ");
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 28;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}

				break;
			case 12:
				// Only the first such event is forwarded, as code 29. bufferingStarted is shared
				// with playerCallback, so the two sources together report once.
				if (!bufferingStarted) {
					bufferingStarted = true;
					if (callbackHandler != null) {
						notify = new Message();
						notify.what = 29;
						notify.arg1 = (int) param1;
						callbackHandler.sendMessage(notify);
					}
				}
				break;

			// Handled in any state: STOPPED, code 2000 with param1, then reset.
			case 50:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback handle EV_PLAYER_ERR_UNKNOW ");
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2000;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			// Open failures count only while preparing. Events 10, 52, 53, 54 and 56 all become
			// code 2012, and any state other than PREPARING leaves the player as it is.
			case 10:
			case 53:
			case 54:
			case 52:
			case 56:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback handle EV_PLAYER_OPEN_FAILED ");
				if (playerState != PlayerState.PREPARING) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"mNativeCallback handle EV_PLAYER_OPEN_FAILED state error : "
									+ String.valueOf(playerState));
					return;
				}
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.arg1 = (int) param1;
					notify.what = 2012;
					callbackHandler.sendMessage(notify);
				}

				resetPlayer();
				break;
			case 51:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback handle EV_PLAYER_URL_ERROR ");
				if (playerState != PlayerState.PREPARING) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"mNativeCallback handle EV_PLAYER_URL_ERROR state error : "
									+ String.valueOf(playerState));
					return;
				}
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2011;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			// Forwarded to EventHandler case 55 with param1 as the position. arg2 stays 0.
			case 55:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback handle EV_PLAYER_HW_DEC_FAIL ");
				notify = new Message();
				notify.what = 55;
				notify.arg1 = (int) param1;
				eventHandler.sendMessage(notify);
				break;
			// Events 1, 2, 3, 6, 7 and 8 are handled by playerCallback, so here they are only
			// logged.
			case 1:
			case 2:
			case 3:
			case 6:
			case 7:
			case 8:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback should not be here, handle msg: " + msgType);
				break;
			default:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"mNativeCallback handle unknow msg: " + msgType);
				break;
			}
		}

		@Override
		public void onUserData(int type, byte[] content, int size) {

		}

		@Override
		public void onVideoData(byte[] data, byte[] useless, byte[] strides,
				int width, int height, int rotationDegree, int format) {

		}

		@Override
		public void onAudioData(byte[] data, int length, int decodeLen, long pts) {

		}

		@Override
		public void onSubtitleData(byte[] data, int length, int encode,
				byte[] languange, int languangeLen) {

		}

		@Override
		public void onExtraVideoData(byte[] data, byte[] useless, byte[] strides, int width, int height, int angle, int format) {

		}

		// Returns 0 and ignores the data.
		@Override
		public int onAudioStreamData(byte[] pu8AudioData, int u32AudioDataLen, int sampleRate, long s64Pts, int channels, long param) {
			return 0;
		}

		@Override
		public int onVideoStreamDataV2(byte[] pu8VideoData, int u32VideoWidth, int u32VideoHeight, long s64Pts,
										 long utc, int codecid, long s64Duration) {
			return 0;
		}
	};

	/**
	 * Events from the current decoder player, mapped onto the caller's codes. Completion and most
	 * errors end in STOPPED followed by resetPlayer; decoder failure and retry events go to
	 * EventHandler for switching.
	 */
	DecoderPlayer.DecoderPlayerListener playerCallback = new DecoderPlayer.DecoderPlayerListener() {

		@Override
		public void onEvent(int msgType, byte[] info, long param1, long param2) {

			Message notify = null;
			switch (msgType) {
			case 0:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_PREPARED");
				break;
			// Completion events 1 and 10 send codes 0 and 4. The STOPPED check makes a repeated
			// completion a no-op.
			case 1:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_COMPLETED");
				if (PlayerState.STOPPED != playerState) {
					playerState = PlayerState.STOPPED;
					if (callbackHandler != null) {
						callbackHandler.sendEmptyMessage(0);
					}

					resetPlayer();
				}
				break;
			case 10:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_COMPLETED");
				if (PlayerState.STOPPED != playerState) {
					playerState = PlayerState.STOPPED;
					if (callbackHandler != null) {
						callbackHandler.sendEmptyMessage(4);
					}

					resetPlayer();
				}
				break;
			case 11:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"handle EV_PLAYER_SWITCH_URL ");
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 28;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}

				break;
			case 12:
				if (!bufferingStarted) {
					bufferingStarted = true;
					if (callbackHandler != null) {
						notify = new Message();
						notify.what = 29;
						notify.arg1 = (int) param1;
						callbackHandler.sendMessage(notify);
					}
				}
				break;
			case 9:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"handle EV_PLAYER_REDIRECT_ADDR ");
				if (callbackHandler != null) {
					try {
						String url = new String(info, "UTF-8");
						notify = new Message();
						notify.what = 27;
						notify.obj = url;
						callbackHandler.sendMessage(notify);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_SEEK_COMPLETED");
				if (callbackHandler != null) {
					callbackHandler.sendEmptyMessage(1);
				}
				break;
			case 3:
				// The size is read again from the decoder, and the stored size is updated so it
				// stays valid once the decoder is gone.
				videoWidth = getVideoWidth();
				videoHeight = getVideoHeight();
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_SIZE_CHANGE, width: "
						+ videoWidth + ", height: " + videoHeight);
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 3;
					notify.arg1 = videoWidth;
					notify.arg2 = videoHeight;
					callbackHandler.sendMessage(notify);
				}
				ThreadUtils.postToMainThread(new Runnable() {

					@Override
					public void run() {
						// The view is resized only in states outside setup and STOPPED, because
						// the runnable may run after a reset.
						if (videoView != null
								&& playerState != PlayerState.IDLE
								&& playerState != PlayerState.INITIALIZED
								&& playerState != PlayerState.PREPARING
								&& playerState != PlayerState.PREPARED
								&& playerState != PlayerState.STOPPED) {
							videoView.setFixedSize(videoWidth, videoHeight);
						}
					}
				});

				break;
			// Decoder buffering start and end become codes 21 and 22, the same codes EventHandler
			// sends around a decoder switch.
			case 6:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_START_BUFFERING ");
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 21;
					callbackHandler.sendMessage(notify);
				}
				break;
			case 7:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_ENDOF_BUFFERING ");
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 22;
					callbackHandler.sendMessage(notify);
				}
				break;
			case 8:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_NOMORE_DATA ");
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 26;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}

				break;
			// Errors 50, 52, 54 and 56 stop the player in any state, with codes 2000, 2041, 2042
			// and 2001. Errors 51 and 53 below act only during PREPARING.
			case 50:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_ERR_UNKNOW ");
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2000;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			case 51:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_URL_ERROR ");
				if (playerState != PlayerState.PREPARING) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"ISelfMediaPlayerCallBack handle EV_PLAYER_URL_ERROR state error : "
									+ String.valueOf(playerState));
					return;
				}
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2011;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			case 52:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_NET_ERROR ");
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2041;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			case 53:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBackhandle EV_PLAYER_OPEN_FAILED ");
				if (playerState != PlayerState.PREPARING) {
					Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
							"ISelfMediaPlayerCallBack handle EV_PLAYER_OPEN_FAILED state error : "
									+ String.valueOf(playerState));
					return;
				}
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2012;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}

				resetPlayer();
				break;
			case 54:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_ERR_TIMEOUT ");
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2042;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			case 56:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_STREAM_ERR ");
				playerState = PlayerState.STOPPED;
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 2001;
					notify.arg1 = (int) param1;
					callbackHandler.sendMessage(notify);
				}
				resetPlayer();
				break;
			// Unlike the native version, arg2 carries the decoder error code, which EventHandler
			// stores in decoderErrorCode.
			case 55:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_HW_DEC_FAIL ");
				notify = new Message();
				notify.what = 55;
				notify.arg1 = (int) param1;
				notify.arg2 = (int) param2;
				if (eventHandler != null) {
					eventHandler.sendMessage(notify);
				}
				break;
			default:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 10, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle unknow msg: " + msgType);
				break;
			// Subtitle finish, subtitle error and skipped frames become codes 5, 6 and 7. Event
			// 101 becomes code 23.
			case 13:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_SUB_FINISH param1:" + param1 + ",param2:" + param2);
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 5;
					notify.arg1 = (int)param1;
					callbackHandler.sendMessage(notify);
				}
				break;
			case 14:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_SUB_ERROR param1:" + param1 + ",param2:" + param2);
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 6;
					notify.arg1 = (int)param1;
					callbackHandler.sendMessage(notify);
				}
				break;
			case 15:
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"ISelfMediaPlayerCallBack handle EV_PLAYER_SKIP_LOTS_OF_FRAMES param1:" + param1 + ",param2:" + param2);
				if (callbackHandler != null) {
					callbackHandler.sendEmptyMessage(7);
				}
				break;
			case 101:
				if (callbackHandler != null) {
					notify = new Message();
					notify.what = 23;
					callbackHandler.sendMessage(notify);
				}
				break;
			case 57:
			case 58:
			case 59:
				// 转交给事件线程处理，arg2为上报用的decoding_error_code
				notify = new Message();
				notify.what = msgType;
				notify.arg1 = (int) param1;
				notify.arg2 = (int) param2;
				if (eventHandler != null) {
					eventHandler.sendMessage(notify);
				}
				break;
			}
		}
	};

	/**
	 * The preferred type, which is the first candidate at open. getSelectedDecoderType returns the
	 * type tried last.
	 */
	@Override
	public int getCurrentDecoderType() {
		return currentDecoderType;
	}

	@Override
	public int getSelectedDecoderType() {
		return selectedDecoderType;
	}

	@Override
	public int getStrategyCode() {
		return strategyCode;
	}

	@Override
	public int getDecoderErrorCode() {
		return decoderErrorCode;
	}

	/**
	 * Ids missing from the map give "Unknown(id=…)" instead of null, so log lines stay readable.
	 */
	private String getDecoderName(SparseArray<String> data, int id) {
		int index = data.indexOfKey(id);
		return index >= 0 ? data.get(id) : "Unknown(id=" + id + ")";
	}

	/**
	 * Incremented by each EventHandler case 57 and compared with mediacodec_retry_times. Nothing
	 * in this class resets it.
	 */
	private int mediaCodecRetryCount = 0;

	/**
	 * Takes effect at the next openPlayerByUrl, where the candidate list is chosen.
	 */
	@Override
	public void setForceSoftwareDecoder(boolean f) {
		forceSoftwareDecoder = f;
	}

	/**
	 * 缓冲进度百分比
	 */
	@Override
	public int getBufferPercent() {
		// Adds the buffered position to the current position and scales by the duration. Example:
		// buffered 10000 plus current 20000 over duration 60000 gives 50. It returns 0 while the
		// duration is unknown.
		long total = getBufferedPosition() + getCurrentPosition();
		long duration = getDuration();
		return duration != 0 ? (int) (total * 100 / duration) : 0;
	}

	/**
	 * 设置静音模式，无论发声前还是发声后
	 */
	@Override
	public boolean setSilentMode(boolean silent) {
		// Stored so that createDecPlayer applies it to a decoder created later. Decoder errors are
		// swallowed, and the result is true in every case.
		silentMode = silent;
		try {
			if (decPlayer != null)
				decPlayer.setSilentMode(silent);
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public void setLoopback(boolean isLoopback) {
		// Stored for decoders created later and applied at once when a decoder exists. Errors are
		// swallowed.
		this.loopback = isLoopback;
		try {
			if (decPlayer != null) {
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"setLoopback, isLoopback: " + isLoopback);
				decPlayer.setLoopback(isLoopback);
			} else {
				Logger.log("SelfMediaPlayerAdapter.java", 0, 40, "MediaPlayerMgr",
						"setLoopback, player null, isLoopback: " + isLoopback);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * setOption and the track methods need a live decoder. Without one they return false or null.
	 */
	@Override
	public boolean setOption(String name, String value, int flags) {
		return decPlayer == null ? false : decPlayer.setOption(name, value, flags);
	}

	@Override
	public String[] getAudioTracks() {
		return decPlayer == null ? null : decPlayer.getAudioTracks();
	}

	@Override
	public boolean selectAudioTrack(int index) {
		return decPlayer == null ? false : decPlayer.selectAudioTrack(index);
	}

	/**
	 * The seek base is ignored.
	 */
	@Override
	public void setSeekBase(long seekBase) {
	}

	@Override
	public boolean isSilentMode() {
		return silentMode;
	}

	@Override
	public String getStreamDumpInfo2() {
		String result = null;
		if (nativePlayer != null) {
			try {
				// The native dump bytes are decoded as UTF-8 and trimmed. The result is null when
				// the native player returns nothing or an error is logged.
				byte[] bResult = nativePlayer.getStreamDumpInfo(playerHandle);
				if (bResult != null) {
					result = new String(bResult, "UTF-8");
					result = result.trim();
					if(!TextUtils.isEmpty(result)) {
						Logger.log("SelfMediaPlayerAdapter.java", 0, 20, "MediaPlayerMgr",
								"getStreamDumpInfo()=" + result);
					}
				}
			} catch (Exception e) {
				Logger.logException("MediaPlayerMgr", e);
			}
		}
		return result;
	}

	@Override
	public String[] getSubtitleTracks() {
		return decPlayer == null ? null : decPlayer.getSubtitleTracks();
	}

	@Override
	public boolean selectSubtitleTrack(int index) {
		return decPlayer == null ? false : decPlayer.selectSubtitleTrack(index);
	}
}
