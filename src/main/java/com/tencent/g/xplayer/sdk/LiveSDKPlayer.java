/*
 * Plays a live stream inside a frame layout: PlayerCore opens the URL and calls back through
 * IPlayerCallback, and this view turns those callbacks into GL rendering, AudioTrack output and
 * listener calls. Control runs from onStart to OpenURL; the OPENURL event then parses stream
 * parameters, creates the AVSync and calls Start, after which onVideoData and onAudioData handle
 * frames for the current player id. Callbacks carrying any other id are only logged. A 500 ms
 * timer compares the time of the last video frame with a one-second limit to report buffering
 * start and end. onStop tears down the native stream, the timer and the audio track, so onStart
 * can open again.
 */
package com.tencent.g.xplayer.sdk;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.g.xplayer.AVSync;
import com.tencent.g.xplayer.GLSemaphore;
import com.tencent.g.xplayer.IPlayerCallback;
import com.tencent.g.xplayer.PlayerCore;
import com.tencent.g.xplayer.StreamInfo;
import com.tencent.g.xplayer.VideoRender;
import com.tencent.g.xplayer.ui.AspectFrameLayout;

import java.util.Timer;
import java.util.TimerTask;

public class LiveSDKPlayer extends AspectFrameLayout implements IPlayerCallback {

	private static final String TAG = "LiveSDKPlayer";

	/**
	 * Set by the first audio callback whether or not the stream has audio, so audio setup is tried
	 * once per stream; onStop clears it.
	 */
	private boolean mAudioTrackInited = false;
	/**
	 * True only after AudioTrack.play succeeded; onStop flushes, pauses and stops the track only
	 * in that case.
	 */
	private boolean mAudioPlayStarted = false;
	private AudioTrack mAudioTrack = null;
	private GLSurfaceView mVideoView = null;
	private VideoRender mRenderer = null;
	private boolean mRecordingEnabled = false;
	/**
	 * One-permit semaphore handed to VideoRender in init; onVideoData takes a permit before each
	 * frame copy, so frame delivery waits until a permit is available.
	 */
	private GLSemaphore mBufFreeSem = null;
	private StreamInfo mStreamInfo = null;
	private PlayerCore mPlayer = new PlayerCore();
	private AVSync mAVSync = null;
	PowerManager.WakeLock wakeLock = null;
	/**
	 * -1 means no open stream; every native callback compares its id with this value.
	 */
	private int mPlayerID = -1;
	private Object mSyncPlayer = new Object();

	/**
	 * Event codes that onEvent switches on; for OPENURL, only a param1 of 0 goes on to start
	 * playback.
	 */
	private final int PLAYER_EVENT_NOT_USED = 0;
	private final int PLAYER_EVENT_OPENURL = 1;
	private final int PLAYER_EVENT_START = 2;
	private final int PLAYER_EVENT_STOP = 3;
	private final int PLAYER_EVENT_ON_SPEED = 100;
	private final int PLAYER_EVENT_STREAM_ERROR = 1000;

	// 视频播放结束
	private final int ERROR_STREAM_EOF = 11;
	private Context mContext;
	
	/**
	 * Package-private, and also read by the timer thread.
	 */
	LiveSDKListener.OnInfoListener mOnInfoListener;
	private LiveSDKListener.OnActionListener onActionListener;
	private LiveSDKListener.OnVideoListener onVideoListener;
	private LiveSDKListener.OnErrorListener onErrorListener;
	private LiveSDKListener.OnSpeeDListener mOnSpeeDListener;
	

	public void setOnInfoListener(LiveSDKListener.OnInfoListener onInfoListener) {
		mOnInfoListener = onInfoListener;
	}
	
	public void setOnActionListener(
			LiveSDKListener.OnActionListener onActionListener) {
		this.onActionListener = onActionListener;
	}

	public void setOnVideoListener(LiveSDKListener.OnVideoListener onVideoListener) {
		this.onVideoListener = onVideoListener;
	}

	public void setOnErrorListener(LiveSDKListener.OnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}

	public void setOnSpeeDListener(LiveSDKListener.OnSpeeDListener onSpeeDListener) {
		this.mOnSpeeDListener = onSpeeDListener;
	}

	public LiveSDKPlayer(Context context) {
		super(context);
		mContext = context;
		initViews();
	}

	public LiveSDKPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews();
	}

	private void initViews() {
		mVideoView = new GLSurfaceView(mContext);
		addView(mVideoView);
		init();
	}

	/**
	 * Sets up GLES 2 with a VideoRender that draws only on requestRender, which onVideoData calls
	 * after each copied frame; exceptions are printed and swallowed.
	 */
	private void init() {
		try {
			mVideoView.setEGLContextClientVersion(2);
			mRenderer = new VideoRender();
			mBufFreeSem = new GLSemaphore(1);
			mRenderer.setSemaphore(mBufFreeSem);
			mVideoView.setRenderer(mRenderer);
			mVideoView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the shared state as playing so the timer reports again; with an open stream it calls
	 * reSync on the AVSync, if start created one, before resuming native playback.
	 */
	public void onResume() {
		// 设置state
		LivSDKState.setState(LivSDKState.PLAY_STATE_PLAYING);

		int playerID = getPlayerID();
		if (playerID != -1) {
			if (mAVSync != null) {
				mAVSync.reSync();
			}
			mPlayer.resume(playerID);
		}
	}

	/**
	 * 暂停<br>
	 */
	public void onPause() {
		// 设置state
		LivSDKState.setState(LivSDKState.PLAY_STATE_PAUSING);
		int playerID = getPlayerID();
		if (playerID != -1) {
			mPlayer.pause(playerID);
		}
	}

	/**
	 * Reads the id under the lock; both branches yield the stored value, -1 when no stream is
	 * open.
	 */
	private int getPlayerID() {
		int id;
		synchronized (mSyncPlayer) {
			if (mPlayerID != -1) {
				id = mPlayerID;
			} else {
				id = -1;
			}
		}
		return id;
	}

	private void setPlayerID(int id) {
		synchronized (mSyncPlayer) {
			mPlayerID = id;
		}
	}

	/**
	 * 播放器状态（缓冲 / 非缓冲）
	 */
	public int mLivSDKPlayerState = LivSDKPlayerState.PLAYER_BUFFER;

	/**
	 * 视频播放，缓冲数据
	 * 
	 * @param url
	 */
	public void onStart(String url ) {

		// An open stream is left alone unless the state is PLAYER_FLV_ERROR, which forces a stop
		// and a reopen; e.g. id 3 with PLAYER_NO_BUFFER returns here doing nothing.
		int playerID = getPlayerID();
		Log.d(TAG, "onStart playerID = " + playerID);

		if (playerID >= 0) {

			// 如果不是FLV错误状态，直接返回
			// 如果是FLV错误状态，强制停止
			// 获取状态
			if (mLivSDKPlayerState == LivSDKPlayerState.PLAYER_FLV_ERROR) {

				// 停止之
				onStop();

				// 状态更为缓冲阶段
				mLivSDKPlayerState = LivSDKPlayerState.PLAYER_BUFFER;
			} else {
				return;
			}
		}

		// Restarts the buffering timer before the URL opens; mDataUpdateTime still holds 0 or the
		// last frame's time, so early ticks see stale data and count as buffering.
		startTimer();

		// 开始播放
		mPlayer.Init(this);

		// A negative id means the open failed: the error listener gets code 0 and the stored id
		// stays -1; otherwise the id is stored so its callbacks are accepted, and the OPENURL
		// event continues in start.
		playerID = mPlayer.OpenURL(url);
		if (playerID < 0) {
			Log.d(TAG, "Open url failed: " + url);
			if (onErrorListener != null) {
				onErrorListener.error(0);
			}
		} else {
			LivSDKState.setState(LivSDKState.PLAY_STATE_PLAYING);
			setPlayerID(playerID);
		}
	}

	/**
	 * 停止<br>
	 */
	public void onStop() {
		// The native stop uses the current id before it is cleared to -1, which makes later
		// callbacks for it be ignored; an exception is printed and skips the remaining teardown.
		try {
			Log.d(TAG, "LiveSDKPlayer" + " onStop....");
			// 设置state
			LivSDKState.setState(LivSDKState.PLAY_STATE_PAUSING);
			mPlayer.Stop(getPlayerID());
			setPlayerID(-1);
			
			stopTimer();
			
			// Only a started track is flushed, paused and stopped; any track is released and
			// dropped so the next stream builds a new one.
			if (null != mAudioTrack) {
				if (mAudioPlayStarted) {
					mAudioTrack.flush();
					mAudioTrack.pause();
					mAudioTrack.stop();
				}
				mAudioTrack.release();
				mAudioTrack = null;
			}
			// Reset so the first audio callback of the next stream sets audio up again.
			mAudioTrackInited = false;
			mAudioPlayStarted = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops the stream for good (live.player.Player.releaseLive): no native call is left pending.
	 */
	public void onRelease() {
		// Does exactly what onStop does.
		onStop();
	}

	/**
	 * Puts this player's own render view (the one its stream draws into) back as the bottom child.
	 */
	public void addTGAView() {
		// Re-adds the render view at index 0 only when it has no parent, since addView throws for
		// a view that already has one.
		if (mVideoView.getParent() == null) {
			addView(mVideoView, 0);
		}
	}

	/**
	 * Takes this player's own render view out, so another player's view can be shown in it.
	 */
	public void removeTGAView() {
		removeView(mVideoView);
	}

	private Timer mTimer = null;
	/**
	 * Wall-clock time of the last accepted video frame, written on the callback thread and read by
	 * the timer.
	 */
	long mDataUpdateTime = 0;

	/**
	 * Gap in milliseconds without video frames after which the timer reports buffering.
	 */
	static int DATA_CHECK_FRAME = 1000;// 1000毫秒

	/**
	 * 开启timer
	 */
	private void startTimer() {
		// Cancels any earlier timer first so only one polling task runs.
		stopTimer();
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if(mOnInfoListener != null){

					// Every 500 ms: with no frame for over a second it reports START_BUFFERING
					// once, otherwise ENDOF_BUFFERING once; mLivSDKPlayerState stops repeats and
					// the shared-state check keeps reports off unless playing. E.g. last frame
					// 1200 ms ago with PLAYER_NO_BUFFER gives START_BUFFERING and PLAYER_BUFFER; a
					// new frame then gives ENDOF_BUFFERING.
					if (System.currentTimeMillis() - mDataUpdateTime > DATA_CHECK_FRAME) {

						if (mLivSDKPlayerState != LivSDKPlayerState.PLAYER_BUFFER && LivSDKState.getState() == LivSDKState.PLAY_STATE_PLAYING) {
							mOnInfoListener.onInfo(LiveMsg.PLAYER_INFO_START_BUFFERING, "");

							mLivSDKPlayerState = LivSDKPlayerState.PLAYER_BUFFER;
						}
					} else {

						if (mLivSDKPlayerState != LivSDKPlayerState.PLAYER_NO_BUFFER && LivSDKState.getState() == LivSDKState.PLAY_STATE_PLAYING) {
							mOnInfoListener.onInfo(LiveMsg.PLAYER_INFO_ENDOF_BUFFERING, "");

							mLivSDKPlayerState = LivSDKPlayerState.PLAYER_NO_BUFFER;
						}
					}

				}
			}
		}, 0, 500);
	}

	/**
	 * 停止timer
	 */
	private void stopTimer() {
		
		try {
			if (mTimer != null) {
				// A cancelled Timer cannot be scheduled again, so the field is cleared and
				// startTimer builds a new one.
				mTimer.cancel();
				mTimer.purge();
				mTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the stream's audio parameters to AudioTrack settings; any rate, channel count or bit
	 * depth outside the listed cases logs and returns with no track, so onAudioData writes
	 * nothing. E.g. 44100 Hz, 2 channels, 16 bits gives a stereo PCM 16-bit track.
	 */
	private void initAudioPlay(int samplerate, int channels, int bitspersample) {
		int sampleRate;
		switch (samplerate) {
		case 8000:
		case 11025:
		case 16000:
		case 22050:
		case 32000:
		case 44100:
		case 48000:
			sampleRate = samplerate;
			break;
		default:
			Log.d(TAG, "invalid audio samplerate: " + samplerate);
			return;
		}

		int audioChannel;
		switch (channels) {
		case 1:
			audioChannel = AudioFormat.CHANNEL_OUT_MONO;
			break;
		case 2:
			audioChannel = AudioFormat.CHANNEL_OUT_STEREO;
			break;
		default:
			Log.d(TAG, "invalid audio channels: " + channels);
			return;
		}

		int audioFormat;
		switch (bitspersample) {
		case 8:
			audioFormat = AudioFormat.ENCODING_PCM_8BIT;
			break;
		case 16:
			audioFormat = AudioFormat.ENCODING_PCM_16BIT;
			break;
		default:
			Log.d(TAG, "invalid audio bitspersample: " + bitspersample);
			return;
		}

		// The buffer is the minimum size the platform reports for these settings; data arrives
		// through write in onAudioData.
		int nMinAudioBuffer = AudioTrack.getMinBufferSize(sampleRate,
				audioChannel, audioFormat);
		Log.d(TAG, "nMinAudioBuffer = " + nMinAudioBuffer);
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				audioChannel, audioFormat, nMinAudioBuffer,
				AudioTrack.MODE_STREAM);
		if (null != mAudioTrack) {
			Log.d(TAG, "onAudioData new audio track ok.");
			try {
				// If play throws, the track is kept for writes but mAudioPlayStarted stays false,
				// so onStop releases it without flushing or stopping.
				mAudioTrack.play();
				mAudioPlayStarted = true;
			} catch (Exception e) {
				mAudioPlayStarted = false;
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onVideoData(int id, byte[] dataY, byte[] dataU, byte[] dataV,
			int width, int height, int strideY, int strideUV, double pts) {

		// Frames whose id differs from the current player id are logged and dropped.
		if (mPlayerID != id) {
			Log.d(TAG, "mDataUpdateTime = " + mDataUpdateTime + " mPlayerID "
					+ mPlayerID + " playID " + id);
		} else {
			// 收到数据更新时间
			mDataUpdateTime = System.currentTimeMillis();

			// Relies on start having created mAVSync. When setmVideoPts returns -1 the frame is
			// skipped without taking the semaphore; otherwise the call waits for a permit, copies
			// the planes and asks the GL thread to draw.
			long ptsmsec = mAVSync.setmVideoPts((long) pts);
			if (ptsmsec != -1) {
				mBufFreeSem.sem_acquire();
				mRenderer.CopyFrame2Render(dataY, dataU, dataV, width, height,
						strideY, strideUV, 0, false);
				mVideoView.requestRender();
			}
		}
	}

	@Override
	public void onAudioData(int id, byte[] audioData, int size, double pts) {

		if (mPlayerID != id) {
			Log.d(TAG, "onAudioData[Not Me]: My:" + mPlayerID + ",Other:" + id);
		} else {
			// Audio is set up on the first audio frame, using the mStreamInfo parsed in start; a
			// stream without audio gets no track, and the flag stops further tries.
			if (!mAudioTrackInited) {
				if (mStreamInfo.getHaveaudio()) {
					initAudioPlay(mStreamInfo.getSamplerate(),
							mStreamInfo.getChannels(),
							mStreamInfo.getBitspersample());
				}
				mAudioTrackInited = true;
			}

			// Audio pts goes to AVSync for every frame, even when there is no track.
			mAVSync.setmAudioPts((long) pts);
			if (null != mAudioTrack) {
				// A size different from the array length is only logged; write uses size bytes.
				if (audioData.length != size) {
					Log.d(TAG,
							"audioData.length:" + audioData.length + "!="
									+ size);
				}
				mAudioTrack.write(audioData, 0, size);
			}
		}
	}

	@Override
	public void onSubtitleData(int id, byte[] data, int size) {
		// Subtitle data is not used; only a foreign id is logged.
		if (mPlayerID != id) {
			Log.d(TAG, "onSubtitleData[Not Me]: My:" + mPlayerID + ",Other:"
					+ id);
		}
	}

	@Override
	public void onEvent(int id, int event, int param1, final int param2) {

		if (mPlayerID != id) {
			Log.d(TAG, "onEvent[Not Me]: My:" + mPlayerID + ",Other:" + id);
		} else {
			switch (event) {
			case PLAYER_EVENT_OPENURL:
				start(param1);
				break;
			// START and STOP notify the action listener first, then the overridable hooks, with
			// param1 as the id.
			case PLAYER_EVENT_START:
				if(onActionListener != null){
					onActionListener.onPlayerStart( param1);
				}
				onPlayerStart(param1);
				break;
			case PLAYER_EVENT_STOP:
				if (onActionListener != null) {
					onActionListener.onPlayerStop(param1);
				}
				onPlayerStop(param1);
				break;
			// Speed is forwarded only in the buffering state, which is also the initial state.
			case PLAYER_EVENT_ON_SPEED:
				if (null != mOnSpeeDListener
						&& mLivSDKPlayerState == LivSDKPlayerState.PLAYER_BUFFER) {
					mOnSpeeDListener.onSpeed(param1);
				}
				break;
			// A stream error stops playback and clears the id, so the next onStart reopens;
			// buffering start is reported only when an info listener is set.
			case PLAYER_EVENT_STREAM_ERROR:
				onStop();
				if(mOnInfoListener != null){
					mOnInfoListener.onInfo(LiveMsg.PLAYER_INFO_START_BUFFERING, "");
					mLivSDKPlayerState = LivSDKPlayerState.PLAYER_BUFFER;
				}
				break;
			}
		}
	}

	/**
	 * Orientation of the last parsed stream; the video listener is told only when the stream is
	 * portrait.
	 */
	public boolean mIsLand = true;

	/**
	 * Acts only on a successful open (param1 0): parses the native AV parameter string, sends
	 * error code 0 if that fails, else records orientation, creates a fresh AVSync for this stream
	 * and starts native playback. E.g. width 720 and height 1280 make mIsLand false and call
	 * onInfo(false).
	 */
	private void start(int param1) {
		if (param1 == 0) {
			String strParam = mPlayer.GetAVParams(mPlayerID);
			mStreamInfo = new StreamInfo();
			if (!mStreamInfo.setAVParams(strParam)) {
				if (onErrorListener != null) {
					onErrorListener.error(0);
				}
			} else {
				if (mStreamInfo.getHeight() > mStreamInfo.getWidth()) {
					mIsLand = false;
					if (onVideoListener != null) {
						onVideoListener.onInfo(mIsLand);
					}
				} else {
					mIsLand = true;
				}
				mAVSync = new AVSync();
				mAVSync.setmStreamInfo(mStreamInfo);

				mPlayer.Start(mPlayerID);
			}
		}
	}

	// 预留方法 用户可覆盖
	public void onPlayerStart(int id) {

	}

	/**
	 * Empty hook run after OnActionListener.onPlayerStop, like onPlayerStart above; subclasses may
	 * override it.
	 */
	public void onPlayerStop(int id) {

	}

	// 使用SDKPlayer时，本地调整视频宽高方法
	public void setSize(int width, int height) {
		// Resizes only the GL view, not this frame; the cast relies on the view being a child of
		// this FrameLayout, as initViews makes it.
		FrameLayout.LayoutParams params = (LayoutParams) mVideoView
				.getLayoutParams();
		params.width = width;
		params.height = height;
		mVideoView.setLayoutParams(params);

	}

}
