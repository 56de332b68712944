/*
 * Wraps Android's built-in MediaPlayer behind IPlayerBase, adding a PlayerState machine, a
 * dedicated HandlerThread and main-thread hand-offs. openUrl either prepares the player on the
 * player thread with an OPEN message, or attaches the view's surface first and prepares on the
 * main thread, depending on a config flag. start2 attaches the surface when that was deferred,
 * queues START and arms several java.util.Timer watchdogs. The watchdogs detect buffering from
 * stalled positions or from info events, and they catch prepare, buffering and stop timeouts. Each
 * failure, completion or timeout funnels into a STOP message, which handleResetAndRelease2 turns
 * into one final message for the caller's handler before it releases everything.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.display.SurfaceVideoView;
import com.tencent.qqlive.mediaplayer.display.SurfaceVideoViewAlt;
import com.tencent.qqlive.mediaplayer.display.TextureVideoViewAlt;
import com.tencent.qqlive.mediaplayer.display.VideoViewContainer;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.sync.ResourceGuard;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.StringParser;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class SystemMediaPlayer implements com.tencent.qqlive.mediaplayer.player.IPlayerBase
{
  // Class Variables
	private final String logTag = "MediaPlayerMgr";
	private final String logFileName = "SystemMediaPlayer.java";
	
  // System Base Player
  MediaPlayer mediaPlayer;
	// Callback receiver
	Handler outerHandler = null;	
	// Context
	private Context context = null;
  // Display view
  IVideoViewBase videoView;

	// Player state
  PlayerState state;
  String url;
  String [] headers;
  /**
   * Truncated from the long playPosition given to openUrl; used for the auto-seek after start, as
   * the reported position while PREPARED, and as arg1 of most STOP messages.
   */
  int startPosition = 0;
  /**
   * When positive, checkBuffingEvent stops playback once the remaining time minus this value drops
   * to 100 ms or less.
   */
  long skipEndMs = 0;
  boolean checkBufferFlag;
  /**
   * Recreated by every openUrl and quit by handleResetAndRelease2; the EventHandler bound to its
   * looper runs OPEN, START, SEEK and STOP one at a time and in order.
   */
  private HandlerThread playerThread = null;
  EventHandler eventHandler = null;
  /**
   * Bound to the main looper in the constructor and used to post Runnables that must touch the
   * view or call start2 on the main thread.
   */
  Handler mainHandler = null;
  /**
   * Raised for one second after setVideoView, and cleared by openUrl and by release.
   */
  boolean isViewUpdating = false;
  
  // Time pos info
  int duration = 0;
  /**
   * Cached position in ms, refreshed every 400 ms by checkBuffingEvent through
   * getSystemCurrentPosition; getCurrentPosition serves this value instead of querying the native
   * player.
   */
  int currentPosition = 0;
  /**
   * Last value handed out by getCurrentPosition, reused when the cached position exceeds the
   * duration.
   */
  private int lastPosition = 0;
  /**
   * Tracks playback in ms; seeks overwrite it, and checkBuffingEvent advances it only by small
   * steps.
   */
  long playPosition = 0;
  
  // Common params
  int checkCounter = 0;
  /**
   * One-shot request for the auto-seek that start2 schedules; cleared when that seek is issued.
   */
  boolean hasStartPosition = false;
  /**
   * A fresh guard is made by each openUrl; stop() blocks on it in async mode, and stopPlayer, the
   * stop watchdog or a message arriving after STOPPED releases it.
   */
  ResourceGuard stopGuard = null;
  /**
   * Set once by stopPlayer under the guard's monitor and only logged.
   */
  volatile boolean isReleased = false;
  boolean isMuted = false;
  private boolean isLooping = false;
  
  // Event handler messages
  final static int OPEN = 1;
  /**
   * Message codes handled by EventHandler on the player thread.
   */
  final static int START = 2;
  final static int SEEK = 4;
  final static int STOP_ASYNC = 5;
  final static int STOP = 6;
  
  // Play Status check Related
  Object preparingLock = new Object();
  /**
   * Each lock guards one Timer field: preparingLock guards preparingTimer, playStatusLock
   * playStatusTimer, bufferInfoLock bufferInfoTimer, bufferCheckLock bufferTimeoutTimer,
   * bufferingEventLock bufferingEventTimer and stopLock stopTimer.
   */
  private Object playStatusLock = new Object();
  Object bufferInfoLock = new Object();
  Object bufferCheckLock = new Object();
  private Object bufferingEventLock = new Object();
  private Object stopLock = new Object();
  /**
   * Becomes true in checkBuffingEvent once the position differs from startPosition; start2 resets
   * it so the play-status timer can tell whether playback ever moved.
   */
  boolean hasPlayed = false;
  /**
   * Actions waiting for the view's surface; viewCallBack.onSurfaceCreated checks them in the order
   * start, open, surface swap and clears the one it serves.
   */
  boolean isStartPending = false;
  boolean isSurfaceWaiting = false;
  boolean isOpenPending = false;

  int videoWidth = 0;
  int videoHeight = 0;
  int mediaType;
  int mediaFormat;
  /**
   * Percent buffered, as last reported by onBufferingUpdate.
   */
  int bufferProgress = 0;
  /**
   * Set through extra parameter key 6; while true, isAllowCheckBufferByPosition returns false, so
   * buffering is tracked from info events instead of position stalls.
   */
  private boolean extraFlag = false;
  long pendingValue = -1;
  private SparseArray<String> extraParams;
  /**
   * Milliseconds a buffering state may last before a timeout STOP is sent; extra parameter key 4
   * overrides it and copies it into playStatusDelay.
   */
  int bufferTimeout = 12000;
  private int playStatusDelay = 10000;
  /**
   * Milliseconds prepareAsync may take before startCheckPreparingTimer sends a timeout STOP;
   * onPrepared cancels that timer.
   */
  private int preparingTimeout = 15000;
  /**
   * Position where the current buffering began; sent as arg1 if the buffer timeout fires, and
   * moved to the seek target when a seek lands during buffering.
   */
  long bufferStartPosition = 0;
  /**
   * True between the start of a detected stall and its end; the buffer-timeout task checks it at
   * fire time, and cancelCheckBufferTimer clears it.
   */
  boolean isBuffering = false;

  /**
   * Per instance, so each player keeps its own seek and buffering check values.
   */
  long lastSeekPosition = 0;
  /**
   * Position seen on the previous 1.6 s check; an unchanged value while STARTED counts as a stall.
   */
  long lastCheckedPosition = 0;
  /**
   * Set by onSeekComplete; checkBuffingEvent consumes it to skip one stall decision.
   */
  boolean skipNextBufferCheck = false;
  // Surface created here from a SurfaceTexture render object, released when replaced or on stop
  private Surface textureSurface = null;

	/**
	 * Registered on the view only while an action waits for a surface; each branch removes it
	 * before acting, so a later surface creation does not repeat the action.
	 */
	private IVideoViewBase.IVideoViewCallBack viewCallBack = new IVideoViewBase.IVideoViewCallBack() {

    @Override
    public void onSurfaceDestroyed(IVideoViewBase view) {
    }

    @Override
    public void onSurfaceCreated(IVideoViewBase view) {
      // A start2 that found no surface while PREPARED is retried here.
      if (isStartPending) {
        Logger.log(logFileName, 0, 10, logTag, 
            "Wait for onSurfaceCreated, display callback, continue to start, : " + state);
        isStartPending = false;
        // Remove the callback listener
        if (videoView != null) {
          videoView.removeViewCallBack(this);
        }
        // Retry start
        try {
          SystemMediaPlayer.this.start2();
        } catch (Exception e) {
          Logger.logException(logTag, e);
        }
      } else if (isOpenPending) {
        // An openUrl in surface-on-open mode that found no surface continues here with the full
        // open and prepare.
        Logger.log(logFileName, 0, 10, logTag, 
            "SurfaceCreated, isOpenPending: " + isOpenPending + " isViewUpdating " + isViewUpdating);
        // Reset the flag
        isOpenPending = false;
        if (videoView != null) {
          videoView.removeViewCallBack(this);
        }
        // Do the actual open
        openAndPreparedWithSurface2();
      } else if (isSurfaceWaiting) {
        // Reset state
        isSurfaceWaiting = false;
        // Remove the callback listener
        if (videoView != null) {
          // A view swap from setVideoView that found no surface ends here; only surface-holder
          // views get a display set on this path.
          videoView.removeViewCallBack(this);
        }
        // Check the player, it is possibility that the old player is not released
        if (mediaPlayer == null) {
          return;
        }
        // Set the new surface holder
        if (videoView instanceof SurfaceVideoView ||
            videoView instanceof SurfaceVideoViewAlt) {
          try {
            mediaPlayer.setDisplay((SurfaceHolder) videoView.getRenderObject());
          } catch (Exception e) {
            Logger.logException(logTag, e);
          }
        }
      }
    }

	};
	
  // Constructor
  public SystemMediaPlayer(Context context, Handler mainHandler, IVideoViewBase videoView) {
    
    // A null handler is only logged; every send to outerHandler checks it for null first.
    if (mainHandler == null) {
      Logger.log(logFileName, 0, 10, logTag, "SystemMediaPlayer handler is null");
    }

    // Init params
    state = PlayerState.IDLE;
    this.videoView = videoView;
    this.outerHandler = mainHandler;
    this.context = context;
    
    // Check Main Loop
    Looper mainLooper = Looper.getMainLooper();
    // On Android the main looper exists, so mainHandler normally runs on the UI thread.
    if (mainLooper != null) {
      this.mainHandler = new EventHandler(mainLooper);
    } else {
      Looper curLooper = Looper.myLooper();
      if(curLooper != null) {
        Looper.prepare();
        this.mainHandler = new EventHandler(curLooper);
        Looper.loop();
      } else {
        Logger.log(logFileName, 0, 10, logTag, "MediaPlayerManager, mEventHandler is NULL");
        this.mainHandler = null;
      }
    }
    // The player is created here; handleResetAndRelease2 releases it and sets the field to null,
    // after which the open paths return early on their null checks.
    mediaPlayer = new MediaPlayerWrapper();
  }

  /**
   * Only surface-holder views take a SurfaceHolder; other view types and STOPPED state leave the
   * player untouched, and a failing setDisplay is logged.
   */
  @Override
  public void setDisplay(SurfaceHolder surfaceHolder) {
    
    // Safe check
    if (PlayerState.STOPPED == state) {
      Logger.log(logFileName, 0, 40, logTag, "setDisplay in STOPPED, ignore");
    } else if (mediaPlayer != null && surfaceHolder != null && videoView != null && 
        (videoView instanceof SurfaceVideoView || videoView instanceof SurfaceVideoViewAlt)) {
      // Use the new api setDisplay
      try {
        mediaPlayer.setDisplay(surfaceHolder);
      } catch (Exception e) {
        Logger.log(logFileName, 0, 20, logTag, "setDisplay:" + e.toString());
      }
    }
  }

  /**
   * Asks the view to switch to display mode 1 before its render object is read.
   */
  private void selectDisplayView() throws Exception {
    if (videoView != null) {
      videoView.chooseDisplayView(1);
    }
  }

  /**
   * Takes ownership of a Surface built from a SurfaceTexture: the previous one is released unless
   * it is the same object, and passing null releases the current one.
   */
  private synchronized void setTextureSurface(Surface surface) {
    Surface old = textureSurface;
    textureSurface = surface;
    if (old != null && old != surface) {
      old.release();
    }
  }
  
  /**
   * Cancels the one-shot play-status timer under its lock; calling it with no timer does nothing.
   */
  private synchronized void cancelPlayStatusTimer() {
    // Cancel the timer
    synchronized (playStatusLock) {
      if (playStatusTimer != null) {
        playStatusTimer.cancel();
        playStatusTimer = null;
      }
    }
  }
  
  private Timer playStatusTimer = null;
  
  /**
   * Accepts only IDLE or STOPPED state and a non-empty url, throwing otherwise; an instance can be
   * reopened after a stop.
   */
  @Override
  public void openUrl(String url,String []headers,int mediaType,int mediaFormat, long playPosition, long skipEndMs,boolean checkBufferFlag) throws Exception
  {
    
    // Check player state
    if (state != PlayerState.IDLE && state != PlayerState.STOPPED) {
      Logger.log(logFileName, 0, 20, logTag, "OpenPlayerByURL errPlayerState:" + state);
      throw new Exception("OpenPlayerByURL:player error state: " + state);
    }
    
    // Check params
    if (TextUtils.isEmpty(url)) {
      Logger.log(logFileName, 0, 20, logTag, "OpenPlayerByURL url is null");
      throw new Exception("OpenPlayerByURL:emptyURL: " + url);
    }

    // INITIALIZED makes seekTo treat a mode 2 seek as a new start position until preparing
    // finishes.
    state = PlayerState.INITIALIZED;
    isViewUpdating = false;
    
    // Init params
    this.url = url;
    this.headers = headers;
    this.checkBufferFlag = checkBufferFlag;
    this.startPosition = (int)playPosition;
    this.skipEndMs = skipEndMs;
    this.mediaType = mediaType;
    this.mediaFormat = mediaFormat;
    this.hasStartPosition   = (startPosition > 0);

    // Any earlier player thread is quit so messages left over from a previous session cannot reach
    // the new EventHandler.
    if (playerThread != null) {
      playerThread.quit();
      playerThread = null;
    }
    
    playerThread = new HandlerThread("SystemMediaPlayerThread");
    playerThread.start();
    eventHandler = new EventHandler(playerThread.getLooper());

    // Init time pos info
    duration = 0;
    currentPosition = 0;
    this.playPosition = playPosition;
    checkCounter = 0;
    hasPlayed = false;
    // Armed here so stop() has a guard even if preparing never completes.
    stopGuard = new ResourceGuard(0);

    // In surface-on-open mode the surface is attached before prepareAsync on the main thread;
    // otherwise OPEN prepares without a surface on the player thread and start2 attaches the
    // surface later.
    if ((MediaPlayerConfig.PlayerConfig.system_player_set_surface_on_open)) {
      // Step 1: check surface state
      if (videoView != null && videoView.isSurfaceReady() != true) {
        isOpenPending = true;
        Logger.log(logFileName, 0, 10, logTag, 
            "openPlayerByURL, surface not ready, so wait, : " + state);
        videoView.addViewCallBack(viewCallBack);
        return;
      }
      
      // Step 2: open and prepared file
      if(Looper.getMainLooper() != Looper.myLooper()) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            openAndPreparedWithSurface2();
          }
        });
      } else {
        openAndPreparedWithSurface2();
      }
    } else {
      // Open & prepared file
      if(null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = OPEN;
        msg.sendToTarget();
      }
    }
  }

  /**
   * Swaps the display view while a session may be running: the player gets the new view's surface
   * at once if it is ready or the view is null, and otherwise is detached until the new surface is
   * created.
   */
  @Override
  public void setVideoView(IVideoViewBase newView) {
    
    Logger.log(logFileName, 0, 40, logTag, "updateVideoView, " +
        "dispView is null: " + (newView == null));
    
    // The callback is taken off the old view so its surface events can no longer trigger pending
    // actions.
    if (videoView != null) {
      videoView.removeViewCallBack(viewCallBack);
    }
    IVideoViewBase oldView = videoView;
    videoView = newView;
    isViewUpdating = true;
    // One-shot timer that clears isViewUpdating after 1000 ms and then cancels itself, ending its
    // thread.
    final Timer viewUpdateTimer = new Timer("SystemMediaPlayer.updateVideoView");
    viewUpdateTimer.schedule(new TimerTask(){
      @Override
      public void run() {
        isViewUpdating = false;
        viewUpdateTimer.cancel();
      }}, 1000);
    
    // A null view counts as ready here, which leads to detaching the display below.
    if (videoView == null || videoView.isSurfaceReady() == true) {
      // Set the new surface holder
      try {
        if (videoView != null && mediaPlayer != null) {
          // Set the video surface
          videoView.chooseDisplayView(1);
          Object oj = videoView.getRenderObject();
          if (oj != null && oj instanceof SurfaceHolder) {
            SurfaceHolder sh = (SurfaceHolder) oj;
            mediaPlayer.setDisplay(sh);
            // An invalid surface is only logged; the display stays set.
            if (sh.getSurface() == null || !sh.getSurface().isValid()) { // Check the surface
                                                                         // validality
              Logger.log(logFileName, 0, 10, logTag, "getSurfaceHolder is invalid");
            }
          } else if (Build.VERSION.SDK_INT >= 14 && oj != null
              && oj instanceof SurfaceTexture) {
            // A SurfaceTexture is wrapped in a new Surface that this class owns and releases
            // through setTextureSurface.
            Surface surface = new Surface((SurfaceTexture) oj);
            mediaPlayer.setSurface(surface);
            setTextureSurface(surface);
            if (surface == null || !surface.isValid()) {
              Logger.log(logFileName, 0, 10, logTag, "surface is invalid for surfaceTexture");
            }
          } else if (Build.VERSION.SDK_INT >= 14 && oj != null
              && oj instanceof Surface) {
            // A Surface handed out by the view is used as-is and is not stored in textureSurface,
            // so it is not released here.
            Surface surface = (Surface) oj;
            mediaPlayer.setSurface(surface);
            if (surface == null || !surface.isValid()) {
              Logger.log(logFileName, 0, 10, logTag, "surface is invalid");
            }
          }
          // Set the view initialized view size
          if (Looper.myLooper() == Looper.getMainLooper()) {
            // The view size is fixed only when already on the main thread and both sides are
            // known; otherwise onVideoSizeChanged or start2 applies it later.
            if (videoWidth > 0 && videoHeight > 0){
              videoView.setFixedSize(videoWidth, videoHeight);
            }
          }
        }
        // Reset null for the control, we could not use isSurfaceReady because it maybe switch view,
        // then the play state in started/paused
        if (videoView == null) {
          mediaPlayer.setDisplay(null);
        }
      } catch(Exception e) {
        Logger.logException(logTag, e);
      }
    } else /* videoView.isSurfaceReady() != true */{
      // NOTE: this is for the dynamic change of view, if the old view is not null, then
      // disable the current surface & add listener for the new view
      isSurfaceWaiting = true;
      // While isSurfaceWaiting is set, the old output is cleared so the player does not draw into
      // the previous view's surface.
      Logger.log(logFileName, 0, 10, logTag, 
          "updateVideoView, surface not ready, so wait, : " + state);
      videoView.addViewCallBack(viewCallBack);
      // Remove display immediately
      if (oldView != null && (videoView instanceof SurfaceVideoView ||
          videoView instanceof SurfaceVideoViewAlt)) {
        mediaPlayer.setDisplay(null);
      } else if (oldView != null && (videoView instanceof VideoViewContainer ||
          videoView instanceof TextureVideoViewAlt)) {
        mediaPlayer.setSurface(null);
      }
    }
  }
  
  /**
   * Full open in surface-on-open mode, run on the main thread: listeners, data source and surface
   * are attached, then prepareAsync starts with the preparing watchdog. Each failure is turned
   * into a STOP message on the player thread.
   */
  final void openAndPreparedWithSurface2() {
    if (mediaPlayer == null) {
      Logger.log(logFileName, 0, 10, logTag, "openAndPreparedWithSurface() error, null pointer: ");
      return;
    }
    Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface()");
    
    // Add listener
    mediaPlayer.setOnPreparedListener(preparedListener);
    // Listeners are attached before setDataSource so that no prepared, error or info event is
    // lost.
    mediaPlayer.setOnCompletionListener(completionListener);
    mediaPlayer.setOnErrorListener(errorListener);
    mediaPlayer.setOnInfoListener(infoListener);
    mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
    mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
    mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
    try {
      // Set data source
      Logger.log(logFileName, 0, 40, logTag, "url = " + url);
      // The url is set without the stored headers.
      mediaPlayer.setDataSource(url);
      // Select video view
      selectDisplayView();
      // A failure to attach the surface is only logged; preparing still goes ahead.
      try {
        if(videoView != null && mediaPlayer!=null){
          Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface, set display or surface");
          Object oo = videoView.getRenderObject();
          if(oo != null && oo instanceof SurfaceHolder){
            SurfaceHolder sh = (SurfaceHolder)oo;
              mediaPlayer.setDisplay(sh);
            if(sh.getSurface() == null || !sh.getSurface().isValid()){ //Check the surface validality
              Logger.log(logFileName, 0, 10, logTag, "getSurfaceHolder is invalid");
            }
          }else  if(Build.VERSION.SDK_INT >= 14 && oo != null && oo instanceof SurfaceTexture){
            Surface surface = new Surface((SurfaceTexture)oo);
            mediaPlayer.setSurface(surface);
            setTextureSurface(surface);
            // Check surface validality
            if (surface == null || !surface.isValid()) {
              Logger.log(logFileName, 0, 10, logTag, "surface is invalid for surfaceTexture");
            }
          }else  if(Build.VERSION.SDK_INT >= 14 && oo != null && oo instanceof Surface){
            Surface surface = (Surface)oo;
            mediaPlayer.setSurface(surface);
            if (surface == null || !surface.isValid()) { //Check the surface validality
              Logger.log(logFileName, 0, 10, logTag, "surface is invalid");
            }
          }
        }else {
          Logger.log(logFileName, 0, 40, logTag, "start Error, view is null");
        }
      } catch (Exception e) {
        Logger.logException(logTag, e);
        Logger.log(logFileName, 0, 20, logTag, "openAndPreparedWithSurface(), " + e.toString());
      }
      // State becomes PREPARING before prepareAsync, so an onPrepared callback that sets PREPARED
      // cannot be overwritten by this line.
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      state = PlayerState.PREPARING;
      mediaPlayer.prepareAsync();
      // Looping
      if (isLooping) {
        // Looping is applied only when enabled, because a fresh player does not loop by default.
        mediaPlayer.setLooping(isLooping);
      }
      // Start check preparing timer
      startCheckPreparingTimer();
    } catch (IllegalStateException ie) {
      // The preparing timer may already have been started by an earlier open on this instance, so
      // it is cancelled before the STOP is queued.
      cancelPreparingTimer();
      Logger.logException(logTag, ie);
      Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface() IllegalStateException: " + ie.toString());
      // Every failure sends STOP with a numeric code in obj, the start position in arg1 and the
      // PREPARING ordinal in arg2; handleResetAndRelease2 forwards those three values to the
      // caller's handler.
      if (null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 1003;
        msg.arg1 = startPosition;
        msg.arg2 = PlayerState.PREPARING.ordinal();
        msg.sendToTarget();
      }
    } catch (IllegalArgumentException ie) {
      Logger.logException(logTag, ie);
      Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface() IllegalArgumentException: " + ie.toString());
      if (null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 1004;
        msg.arg1 = startPosition;
        msg.arg2 = PlayerState.PREPARING.ordinal();
        msg.sendToTarget();
      }
    } catch (SecurityException se) {
      Logger.logException(logTag, se);
      Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface() SecurityException: " + se.toString());
      if (null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 1005;
        msg.arg1 = startPosition;
        msg.arg2 = PlayerState.PREPARING.ordinal();
        msg.sendToTarget();
      }
    } catch (IOException ioe) {
      Logger.logException(logTag, ioe);
      Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface() IOException: " + ioe.toString());
      if (null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 1012;
        msg.arg1 = startPosition;
        msg.arg2 = PlayerState.PREPARING.ordinal();
        msg.sendToTarget();
      }
    } catch (Exception e) {
      Logger.logException(logTag, e);
      Logger.log(logFileName, 0, 40, logTag, "openAndPreparedWithSurface() Exception: " + e.toString());
      if (null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 1013;
        msg.arg1 = startPosition;
        msg.arg2 = PlayerState.PREPARING.ordinal();
        msg.sendToTarget();
      }
    }
  }

  /**
   * In PREPARED state this attaches the surface when it was deferred, queues START, moves to
   * STARTED and arms the buffering watchdogs; in a paused state it resumes. In other states
   * nothing happens.
   */
  @Override
  public void start2() throws Exception {
    
    // Step1: check the thread
    if (Looper.myLooper() != Looper.getMainLooper() &&
        !MediaPlayerConfig.PlayerConfig.system_player_set_surface_on_open) {  // Start at main thread
      // Without surface-on-open, start2 re-posts itself to the main thread and returns, so all
      // view work below runs there.
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
        try {
          SystemMediaPlayer.this.start2();
        } catch (Exception e) {
          Logger.logException(logTag, e);
        }
        }});
    } else if (state == PlayerState.PREPARED) {
      // Step2: check surface
      if (!MediaPlayerConfig.PlayerConfig.system_player_set_surface_on_open) {
        // With no ready surface, the start is parked and retried by viewCallBack when the surface
        // appears; state stays PREPARED.
        if (videoView != null && videoView.isSurfaceReady() != true) {
          isStartPending = true;
          Logger.log(logFileName, 0, 10, logTag, "start, surface not ready, so wait, : " + state);
          videoView.addViewCallBack(viewCallBack);
          return;
        }
        // Setup the surface
        selectDisplayView();
        try {
          if (videoView != null && mediaPlayer != null) {
            Logger.log(logFileName, 0, 40, logTag, "start, set display or surface");
            Object oo = videoView.getRenderObject();
            if (oo != null && oo instanceof SurfaceHolder) {
              SurfaceHolder sh = (SurfaceHolder) oo;
                mediaPlayer.setDisplay((SurfaceHolder) oo);
              if (sh.getSurface() == null || !sh.getSurface().isValid()) { // Check the surface validality
                Logger.log(logFileName, 0, 10, logTag, "getSurfaceHolder is invalid");
              }
            } else if (Build.VERSION.SDK_INT >= 14 && oo != null && oo instanceof SurfaceTexture) {
              Surface surface = new Surface((SurfaceTexture) oo);
              mediaPlayer.setSurface(surface);
              setTextureSurface(surface);
              if (surface == null || !surface.isValid()) { // Check surface validality
                Logger.log(logFileName, 0, 10, logTag, "surface is invalid for surfaceTexture");
              }
            } else if (Build.VERSION.SDK_INT >= 14 && oo != null && oo instanceof Surface) {
              Surface surface = (Surface) oo;
              mediaPlayer.setSurface(surface);
              if (surface == null || !surface.isValid()) { // Check surface validality
                Logger.log(logFileName, 0, 10, logTag, "surface is invalid");
              }
            }
          } else {
            Logger.log(logFileName, 0, 40, logTag, "start Error");
          }
        } catch (IllegalStateException e) {
          Logger.log(logFileName, 0, 20, logTag, "onPrepared(), " + e.toString());
        }
      }
      
      // Step3: start video show
      if (videoView != null) {
        videoView.setFixedSize(videoWidth, videoHeight);
      }
      
     // Tell the caller it is started
      if(null != eventHandler) {
        // mediaPlayer.start runs later on the player thread, while state changes to STARTED here
        // at once.
        Message msg = Message.obtain(eventHandler);
        msg.what = START;
        msg.sendToTarget();
      }
      state = PlayerState.STARTED;
      hasPlayed = false;
      
      // Start the status timer
      synchronized (bufferingEventLock) {
        // Polls checkBuffingEvent every 400 ms from now on; the guard stops a second start2 from
        // creating a second poller.
        if (bufferingEventTimer == null) {
          bufferingEventTimer = new Timer("SystemMediaPlayer.startCheckBufferingEventTimer");
          bufferingEventTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                checkBuffingEvent();
              }
          }, 0, 400);
        }
      }
      
      Logger.log(logFileName, 0, 40, logTag, 
          "start(), isAllowCheckBufferByPosition = " + isAllowCheckBufferByPosition());
      
      // Position-based checks are off for some media types, channels and configs; buffering is
      // then reported only through onInfo.
      if (isAllowCheckBufferByPosition()) {
        // Check the timer
        synchronized (playStatusLock) {
          // One-shot check after playStatusDelay ms: if the player is still STARTED but the
          // position never moved and no stall is active, the code reports buffering and arms the
          // buffer timeout.
          if (playStatusTimer == null) {
            playStatusTimer = new Timer("SystemMediaPlayer.startCheckPlayStatusTimer");
            playStatusTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                // Nothing played yet, treat it as buffering
                if (state == PlayerState.STARTED && !hasPlayed && !isBuffering) {
                  if (outerHandler != null) {
                    outerHandler.sendEmptyMessage(21);
                  }
                  startCheckBufferTimer();
                }
              }
            }, playStatusDelay);
          }
        }
        
        // Auto seek to startposition
        eventHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // hasStartPosition is cleared before seeking, so the delayed auto-seek to
            // startPosition runs at most once per open.
            if (mediaPlayer != null && hasStartPosition) {
              hasStartPosition = false;
              seekTo(startPosition, 2);
            }
          }
        }, MediaPlayerConfig.PlayerConfig.start_auto_seek_delay_time);
        
      }
      
      // Check pending set surface
      videoHeight = mediaPlayer.getVideoHeight();
      // The size is read after start; zero sizes are skipped, and onVideoSizeChanged applies them
      // later.
      videoWidth = mediaPlayer.getVideoWidth();
      if(Looper.myLooper() != Looper.getMainLooper()){ // The view size must be updated in main loop
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            if (videoView != null) {
              if (videoHeight > 0 && videoWidth > 0) {
                videoView.setFixedSize(videoWidth, videoHeight);
              }
            }
          }});
      }else{
        if(videoView != null){
          if(videoHeight > 0 && videoWidth > 0){
            videoView.setFixedSize(videoWidth, videoHeight);
          }
        }
      }
    } else if ( state == PlayerState.PAUSED || state == PlayerState.PAUSED_SEEKING ) {
      // START makes the player thread call mediaPlayer.start again; a pending seek keeps its
      // seeking flavour, so PAUSED_SEEKING becomes STARTED_SEEKING.
      Logger.log(logFileName, 0, 40, logTag, "Resume");

      if(null != eventHandler){
        Message msg = Message.obtain(eventHandler);
        msg.what = START;
        msg.sendToTarget();
      }
      
      if (state == PlayerState.PAUSED_SEEKING)
        state = PlayerState.STARTED_SEEKING;
      else 
        state = PlayerState.STARTED;
    }
 
  }

  /**
   * Pauses on the caller's thread, with no hand-off, and only from a started state; a
   * PAUSED_SEEKING state is kept, so onSeekComplete later moves it to PAUSED.
   */
  @Override
  public void pause()
  {
    if((state == PlayerState.STARTED) || (state == PlayerState.STARTED_SEEKING)) {
      Logger.log(logFileName, 0, 40, logTag, "pause");
      try {
        mediaPlayer.pause();
      } catch (Exception e) {
        Logger.log(logFileName, 0, 10, logTag, "[handlPause] " + e.toString());
      }
      if (state == PlayerState.STARTED_SEEKING) {
        state = PlayerState.PAUSED_SEEKING;
      }else{
        state = PlayerState.PAUSED;
      }
    }
  }

  /**
   * In async mode the release runs on the player thread while the caller blocks on stopGuard for
   * up to about 2.5 s; otherwise stopPlayer runs on the caller's thread.
   */
  @Override
  public void stop(){
    if (state == PlayerState.STOPPED) { // not error, canceling pending messages may cause this case
      Logger.log(logFileName, 0, 20, logTag, "Stop:error state: " + state);
    } else if (MediaPlayerConfig.PlayerConfig.sys_player_asyn_stop) {
      if (null != eventHandler) {
        synchronized (stopLock) {
          // Watchdog that releases the guard after 2500 ms if stopPlayer has not, so a stuck
          // release does not block the caller for longer.
          if(stopTimer == null) {
            stopTimer = new Timer("SystemMediaPlayer.startCheckStopTimer");
            stopTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                // Stop took too long, do not keep the caller waiting
                if (stopGuard != null) {
                  stopGuard.release();
                }
              }
            }, 2500);
          }
        }
        // Asyn call
        Message msg = Message.obtain(eventHandler);
        // If eventHandler is null because a STOP already released the session, this block is
        // skipped and nothing is done.
        msg.what=STOP_ASYNC;
        msg.sendToTarget();
        
        // Wait for the call
        stopGuard.block();
      }
    } else {
      // Synchronous path: release happens inline on the caller's thread.
      stopPlayer();
    }
  }
  
  // Local method to stop the player
  private void stopPlayer() {
    
    // Shared by both stop paths; a second call on an already stopped player just releases again.
    if (state == PlayerState.STOPPED) { // not error, canceling pending messages may cause this case
      Logger.log(logFileName, 0, 20, logTag, "Stop:error state: " + state);
    }
    state = PlayerState.STOPPED;

    // Call release player
    try {
      Logger.log(logFileName, 0, 40, logTag, "handleStop()");
      // No message is passed, so the caller receives no final message from this stop, and
      // outerHandler is dropped afterwards.
      handleResetAndRelease2(null);
      outerHandler = null;
    } catch (Exception ie) {
      Logger.log(logFileName, 0, 10, logTag, "stop_Async exception: ");
    }
    
    // Only async mode has a caller blocked on stopGuard, so only there are the watchdog cancelled
    // and the guard released.
    if (MediaPlayerConfig.PlayerConfig.sys_player_asyn_stop) {
      // Cancel the timer
      cancelStopTimer();
      
      // Release the guard
      if (stopGuard != null) {
        synchronized (stopGuard) {
          if (isReleased != true) {
            Logger.log(logFileName, 0, 40, logTag, "handleResetAndRelease.release");
            isReleased = true;
          }
          stopGuard.release();
        }
      }
    }
  }

  /**
   * From PREPARED on, the seek is queued to the player thread; before that, only mode 2 is kept,
   * as the new start position for the auto-seek after start, and other modes are dropped.
   */
  @Override
  public void seekTo(int value, int mode){
    if (PlayerState.IDLE != state && PlayerState.INITIALIZED != state && PlayerState.PREPARING != state){
      if(null != eventHandler) {
        Message msg = Message.obtain(eventHandler);
        msg.what = SEEK;
        msg.arg1 = value;
        msg.arg2 = mode;
        msg.sendToTarget();
      }
    } else {
      Logger.log(logFileName, 0, 40, logTag, "system player seekto state:" + state + ", value" + value);
      // Example: seekTo(30000, 2) while PREPARING sets startPosition to 30000, so start2 later
      // seeks there after the configured delay.
      if (2 == mode) {
        playPosition = value;
        startPosition = value;
        hasStartPosition = (startPosition > 0);
      }
    }
  }
  
  /**
   * Returns the cached duration, querying the player only while playing, paused or seeking and
   * only while the cache is zero or negative; in other states the cache, which openUrl resets to
   * 0, is returned.
   */
  @Override
  public long getDuration()
  {
    if(mediaPlayer != null && state != PlayerState.IDLE && state != PlayerState.INITIALIZED &&
        state != PlayerState.PREPARING && state != PlayerState.PREPARED &&
        state != PlayerState.STOPPED) {
      if(duration <= 0) {//workaround to avoid duration 0 when complete
       try{
         duration = mediaPlayer.getDuration();
       }catch(Exception e){
         Logger.logException(logTag, e);
       }
      }
    }
    return duration;
  }
  
  /**
   * Serves the position cached by checkBuffingEvent; PREPARED reports startPosition and a seeking
   * state reports the seek target, so a seek bar does not jump back while the seek completes.
   */
  @Override
  public long getCurrentPosition()
  {
    if(mediaPlayer != null && state != PlayerState.IDLE && state != PlayerState.INITIALIZED && 
        state != PlayerState.PREPARING && 
        state != PlayerState.STOPPED) {
      if (state == PlayerState.PREPARED) {
        // Before start, get the start position
        currentPosition = startPosition;
      } else if (state == PlayerState.STARTED_SEEKING || state == PlayerState.PAUSED_SEEKING) {
        currentPosition = (int) lastSeekPosition;
      }
    }
    
    // Example: with duration 600000, a cached 600400 is replaced by the previous answer, such as
    // 599800.
    if (currentPosition > duration && duration > 0) {
      Logger.log(logFileName, 0, 40, logTag, "getCurrentPostion, position error , " +
        "posi: " + currentPosition + ", lastPosi: " + lastPosition + ", duration: " + duration);
      currentPosition = lastPosition;
    } 
    
    lastPosition = currentPosition;
    
    return lastPosition;
  }

  @Override
  public long getBufferedPosition() {
    return 0;
  }

  /**
   * Both size getters return values cached by onPrepared, onVideoSizeChanged and start2, not fresh
   * queries; they return 0 while the player is not yet prepared or is stopped.
   */
  @Override
  public int getVideoWidth2()
  {
    int width = 0;
    if(mediaPlayer != null && state != PlayerState.IDLE && state != PlayerState.INITIALIZED && 
        state != PlayerState.PREPARING && 
        state != PlayerState.STOPPED)  {
      width = videoWidth;
    } else {
      Logger.log(logFileName, 0, 40, logTag, "getVideoWidth() is called in improper situation: " + state);
    }
    return width; 
  }

  @Override
  public int getVideoHeight2()
  {
    int height = 0;
    
    if(mediaPlayer != null && state != PlayerState.IDLE && state != PlayerState.INITIALIZED && 
        state != PlayerState.PREPARING && state != PlayerState.STOPPED)  {
      height = videoHeight;
    } else {
      Logger.log(logFileName, 0, 40, logTag, "getVideoHeight() is called in improper situation: " + state);
    }
    
    return height;
  }
  
  /**
   * Decided from state alone, so a START that has not yet run on the player thread already counts
   * as playing.
   */
  @Override
  public boolean isPlaying2()
  {
    boolean result = false;
    if(mediaPlayer == null) {
      Logger.log(logFileName, 0, 40, logTag, "isPlaying() is called when mMediaPlayer is null!");
      result = false;
    } else {
      if ((state == PlayerState.STARTED) || (state == PlayerState.STARTED_SEEKING)) {
        result = true;
      }
    }
    return result;
  }
  
  //Do Nothing
  @Override
  public void setViewRect(int screenWidth, int screenHeight,
      int proportion, int width, int height, int dispMode) {
  }

  @Override
  public int getPlayerType()
  {
    return 1;
  }

  //Do Nothing
  @Override
  public int getSelectedTrack() {
    return 0;
  }

  //Do Nothing
  @Override
  public String getCurrentTrackName() {
    return "";
  }

  //Do Nothing
  @Override
  public int getVideoTrack() {
    return 0;
  }

  /**
   * Stalls are detected from position changes only when extraFlag is off, the media type is not 1,
   * 3 or 4, the channel id differs from a fixed value and the config switch is on; otherwise
   * onInfo buffering events drive the watchdog.
   */
  final boolean isAllowCheckBufferByPosition() {
    return !extraFlag && 1 != mediaType && 4 != mediaType && 
        3 != mediaType && 
        !ChannelInfo.getChannelId().equalsIgnoreCase("210603") &&
        MediaPlayerConfig.PlayerConfig.check_buffer_by_position;
  }
  
  /**
   * Each watchdog uses its own java.util.Timer thread; a cancelled Timer cannot be reused, so the
   * start methods build a new one whenever the field is null.
   */
  private Timer bufferingEventTimer;
  Timer preparingTimer;
  Timer bufferTimeoutTimer;
  private Timer stopTimer;
  Timer bufferInfoTimer;
  
  /**
   * Stops the 400 ms poller; start2 creates a new one on the next start from PREPARED.
   */
  private synchronized void cancelBufferingEventTimer() {
    synchronized (bufferingEventLock) {
      if (bufferingEventTimer != null) {
        bufferingEventTimer.purge();
        bufferingEventTimer.cancel();
        bufferingEventTimer = null;
      }
    }
  }
  
  /**
   * One-shot watchdog: if onPrepared has not cancelled it within preparingTimeout ms, a timeout
   * STOP carrying the start position is queued. A second call while armed keeps the first
   * deadline.
   */
  private void startCheckPreparingTimer()
  {
    synchronized (preparingLock) {
        if (preparingTimer == null) {
            preparingTimer = new Timer("SystemMediaPlayer.startCheckPreparingTimer");
            preparingTimer.schedule(new TimerTask(){
                @Override
                public void run() {
                  if (null != eventHandler) {
                    Message msg = Message.obtain(eventHandler);
                    msg.what = STOP;
                    msg.obj = MediaPlayerMsg.MEDIA_ERROR_TIMEOUT;
                    msg.arg1 = startPosition;
                    msg.arg2 = PlayerState.PREPARING.ordinal();
                    msg.sendToTarget();
                  }
                }
            }, preparingTimeout);
        }
    }
  }
  
  /**
   * Called when a failure happens before prepareAsync can complete; onPrepared cancels the same
   * timer inline under preparingLock.
   */
  final synchronized void cancelPreparingTimer()
  {
    // Cancel the timer
    synchronized (preparingLock) {
      if (preparingTimer != null) {
        preparingTimer.cancel();
        preparingTimer = null;
      }
    }
  }
  
  /**
   * Enters the stall state and arms a one-shot timeout. The start position is taken from the
   * cached position, or from startPosition when that is 0, as before the first frame.
   */
  final void startCheckBufferTimer(){
    Logger.log(logFileName, 0, 40, logTag, "startCheckBufferTimer");
    bufferStartPosition = getCurrentPosition();
    if(0L == bufferStartPosition){
      bufferStartPosition = startPosition;
    }
    isBuffering = true;
    synchronized (bufferCheckLock) {
      // If a timer is already armed it is kept, so the deadline counts from the first stall, not
      // from the latest one.
      if(bufferTimeoutTimer == null){
        bufferTimeoutTimer = new Timer("SystemMediaPlayer.mCheckBufferTimeoutTimer");
        bufferTimeoutTimer.schedule(new TimerTask(){
            @Override
            public void run() {
              Logger.log(logFileName, 0, 40, logTag, "mCheckBufferTimeoutTimer TimeOut");
              // isBuffering is read when the timer fires, so a stall that ended without cancelling
              // the timer sends no STOP.
              if (isBuffering && eventHandler != null) {
                Message msg = Message.obtain(eventHandler);
                msg.what = STOP;
                msg.obj = MediaPlayerMsg.MEDIA_ERROR_TIMEOUT;
                msg.arg1 = (int) bufferStartPosition;
                msg.arg2 = state.ordinal();
                msg.sendToTarget();
              }
            }
        }, bufferTimeout);
      }
    }
  }
 
  /**
   * Ends the stall state as well as the timer; callers such as onSeekComplete and
   * checkBuffingEvent rely on this to clear isBuffering.
   */
  final synchronized void cancelCheckBufferTimer() {
    Logger.log(logFileName, 0, 40, logTag, "destroyCheckBufferTimer");
    isBuffering = false;
    synchronized (bufferCheckLock) {
      if (bufferTimeoutTimer != null) {
        bufferTimeoutTimer.cancel();
        bufferTimeoutTimer = null;
      }
    }
  }
  
  /**
   * Called only after stopPlayer, so the 2500 ms stop watchdog does not release the next session's
   * guard.
   */
  private synchronized void cancelStopTimer() {
      synchronized (stopLock) {
	      if (stopTimer != null) {
	          stopTimer.cancel();
	          stopTimer = null;
	      }
      }
  }

  // Watchdog for buffering reported by the system player's info events
  private void startCheckBufferTimerByInfo() {
    // Unlike startCheckBufferTimer, the STOP is sent when the timer fires unless onInfo
    // BUFFERING_END cancelled it first; arg1 is the position at that moment.
    synchronized (bufferInfoLock) {
      if (bufferInfoTimer == null) {
        bufferInfoTimer = new Timer("SystemMediaPlayer.startCheckBufferTimerByInfo");
        bufferInfoTimer.schedule(new TimerTask() {
          @Override
          public void run() {
            if (eventHandler != null) {
              Message msg = Message.obtain(eventHandler);
              msg.what = STOP;
              msg.obj = MediaPlayerMsg.MEDIA_ERROR_TIMEOUT;
              msg.arg1 = (int) getCurrentPosition();
              msg.arg2 = state.ordinal();
              msg.sendToTarget();
            }
          }
        }, bufferTimeout);
      }
    }
  }

  /**
   * Cancelled by onInfo BUFFERING_END.
   */
  final synchronized void cancelBufferInfoTimer() {
    synchronized (bufferInfoLock) {
      if (bufferInfoTimer != null) {
        bufferInfoTimer.cancel();
        bufferInfoTimer = null;
      }
    }
  }

  // Detects buffering start/end from position changes, run periodically while playing
  private void checkBuffingEvent() {
    // Runs on the buffering-event Timer thread every 400 ms; it refreshes the cached position,
    // then every fourth call (1.6 s) it checks the skip-end cut-off and looks for stalls or their
    // end.
    currentPosition = (int) getSystemCurrentPosition();
    // Small steps advance playPosition while larger jumps are ignored: from 10000, a position of
    // 11200 is taken but 15000 is not. Any move backwards passes, because the difference is
    // negative.
    if (currentPosition != playPosition && currentPosition > 0 && currentPosition - playPosition < 1500L) {
      playPosition = currentPosition;
    }
    long position = getCurrentPosition();
    // No decision is made before a duration is known or while playback has neither played nor
    // reported a position.
    if (mediaPlayer == null || (position <= 0L && !hasPlayed) || getDuration() <= 0L) {
      return;
    }
    if (!hasPlayed && position != startPosition) {
      hasPlayed = true;
    }
    // Counting ticks makes the stall checks run every 1.6 s, giving the position enough time to
    // move when playback is healthy.
    checkCounter++;
    if (checkCounter % 4 != 0) {
      return;
    }
    checkCounter = 0;
    // Example: duration 600000, skipEndMs 30000 and position 569950 give 600000 - 569950 - 30000 =
    // 50, which is at most 100, so a STOP with code 0 is queued and the caller is told the session
    // ended.
    if (duration > 0 && skipEndMs > 0L && duration - position - skipEndMs <= 100L) {
      Logger.log(logFileName, 0, 40, logTag, "checkBuffingEvent, skip end, mBaseDuration: " + duration
          + ", curPosition:" + position + ", mSkipEndMilsec:" + skipEndMs);
      if (eventHandler != null) {
        Message msg = Message.obtain(eventHandler);
        msg.what = STOP;
        msg.obj = 0;
        msg.sendToTarget();
      }
    } else if (isAllowCheckBufferByPosition()) {
      // During a stall, the end is declared only in STARTED once the position moves; in seeking
      // states onSeekComplete ends it instead.
      if (isBuffering) {
        if (state != PlayerState.IDLE && state != PlayerState.INITIALIZED
            && state != PlayerState.PREPARING && state != PlayerState.PREPARED
            && state != PlayerState.PAUSED && state != PlayerState.STOPPED) {
          if (state != PlayerState.PAUSED_SEEKING && state != PlayerState.STARTED_SEEKING) {
            if (state == PlayerState.STARTED) {
              // Movement since the last check means playback resumed, so the stall ends and its
              // timer is cancelled.
              if (lastCheckedPosition != position) {
                cancelCheckBufferTimer();
                lastCheckedPosition = position;
                isBuffering = false;
                if (outerHandler != null) {
                  outerHandler.sendEmptyMessage(22);
                }
                Logger.log(logFileName, 0, 40, logTag,
                    "checkBuffing(): PLAYER_INFO_ENDOF_BUFFERING is sent because pos is changed.");
              }
            } else {
              Logger.log(logFileName, 0, 20, logTag, "checkBuffing(): We find a unproceeded status " + state);
            }
          } else {
            Logger.log(logFileName, 0, 40, logTag,
                "checkBuffing(): SEEKING's END_OF_BUFFERING will be sent in onSeekComplete, status " + state);
          }
        } else {
          // Reached in states such as PAUSED, PREPARED or STOPPED, where waiting makes no sense:
          // the stall ends at once and the caller gets the position in arg1.
          cancelCheckBufferTimer();
          lastCheckedPosition = position;
          isBuffering = false;
          if (outerHandler != null) {
            Message msg = new Message();
            msg.what = 22;
            msg.arg1 = (int) position;
            outerHandler.sendMessage(msg);
          }
          Logger.log(logFileName, 0, 40, logTag,
              "checkBuffing(): PLAYER_INFO_ENDOF_BUFFERING is sent in status " + state);
        }
      } else if (state != PlayerState.IDLE && state != PlayerState.INITIALIZED
          && state != PlayerState.PREPARING && state != PlayerState.PREPARED
          && state != PlayerState.PAUSED && state != PlayerState.STOPPED
          && state != PlayerState.PAUSED_SEEKING && state != PlayerState.STARTED_SEEKING) {
        if (state == PlayerState.STARTED) {
          // An unchanged, non-zero position between two checks while STARTED is treated as a new
          // stall.
          if (lastCheckedPosition == position && position != 0L) {
            // This flag is set by onSeekComplete. Like lastSeekPosition and lastCheckedPosition,
            // it belongs to this instance.
            if (skipNextBufferCheck) {
              skipNextBufferCheck = false;
            } else {
              if (duration == 0) {
                try {
                  duration = mediaPlayer.getDuration();
                } catch (Exception e) {
                  Logger.logException(logTag, e);
                }
              }
              // Resting exactly at the duration is the end of playback, not a stall, so no
              // buffering is reported there.
              if (duration != position) {
                isBuffering = true;
                if (outerHandler != null) {
                  outerHandler.sendEmptyMessage(21);
                }
                startCheckBufferTimer();
              }
            }
          } else {
            lastCheckedPosition = position;
          }
        } else {
          Logger.log(logFileName, 0, 20, logTag, "checkBuffing(): We find a unproceeded status " + state);
        }
      }
    }
  }

  @Override
  public int getSubtitleCount() {
    return 0;
  }

  @Override
  public int getAudioTrackCount() {
    return 0;
  }

  @Override
  public int getAudioTrack() {
    return 0;
  }

  @Override
  public int getSubtitleTrack() {
    return 0;
  }
  
  @Override
  public void setLiveMode(boolean value) {
  }
  
  /**
   * Every key-value pair is stored in extraParams; only keys 4 and 6 change behaviour here.
   */
  @Override
  public void setExtraParameter(int key, String value) {
    // Init extra params
    if (this.extraParams == null) {
      extraParams = new SparseArray<String>();
    }
    // Put key to params
    extraParams.append(key, value);
    // Switch key
    switch (key) {
    case 4:
      try {
        Logger.log(logFileName, 0, 40, logTag, 
            "setExtraParameters() PLAYER_BASE_KEY_BUFFER_TIMEOUT: " + value);
        // A value that is not a number throws; the exception is logged and both timeouts keep
        // their earlier values.
        bufferTimeout = Integer.valueOf(value);
        playStatusDelay = bufferTimeout;
      } catch (Exception e) {
        Logger.log(logFileName, 0, 40, logTag, 
            "setExtraParameters() PLAYER_BASE_KEY_BUFFER_TIMEOUT, exception");
      }
      break;
    case 6:
      // The flag is set only when StringParser.optInt gives 1 for the value; any other result
      // clears it.
      if (1 == StringParser.optInt(value,2)) {
        extraFlag = true;
      } else {
        extraFlag = false;
      }
      break;
    default:
      break;
    }
  }

  @Override
  public int getBufferProgress() {
    return bufferProgress;
  }

  //Do nothing
  @Override
  public boolean setOptionString(String value1, String value2, int carType) {
    return false;
  }

  //Do Nothing
  @Override
  public String[] getHeaders() {
    return null;
  }
  
  //Do Nothing
  @Override
  public boolean setOptionInt(int value1) {
    return false;
  }

  /**
   * Applied only while a player exists and the value changes; a player being prepared picks up
   * isLooping after prepareAsync.
   */
  @Override
  public void setLoopback(boolean looping) {
    // Already set.
    Logger.log(logFileName, 0, 40, logTag, "setLoopback : " + looping);
    if (mediaPlayer != null && isLooping != looping) {
      isLooping = looping;
      mediaPlayer.setLooping(looping);
    }
  }

  //Do nothing
  @Override
  public String[] getTracks() {
    return null;
  }

  //Do Nothing
  @Override
  public boolean selectTrack(int value1) {
    return false;
  }

  // Release the player and forward the result message to the caller
  private void handleResetAndRelease2(Message msg) {
    // Terminal release for a session: it runs on the player thread for STOP, or on the caller's
    // thread in synchronous stop. It releases the native player and owned surface, cancels the
    // play-status, preparing, buffer-timeout and buffering-event timers, forwards the code in
    // msg.obj to the caller and tears down the player thread.
    state = PlayerState.STOPPED;
    Logger.log(logFileName, 0, 40, logTag, "handleResetAndRelease()");
    if (msg != null && msg.obj != null) {
      Logger.log(logFileName, 0, 40, logTag, "msg.obj = " + msg.obj);
    }
    if (mediaPlayer != null) {
      try {
        // Device specific workaround: clear the listeners and the pending A2DP messages before release
        if ("N1W".equalsIgnoreCase(Build.MODEL) || "X909T".equalsIgnoreCase(Build.MODEL)
            || "X909".equalsIgnoreCase(Build.MODEL) || "N1T".equalsIgnoreCase(Build.MODEL)) {
          mediaPlayer.setOnPreparedListener(null);
          mediaPlayer.setOnCompletionListener(null);
          mediaPlayer.setOnErrorListener(null);
          mediaPlayer.setOnInfoListener(null);
          mediaPlayer.setOnBufferingUpdateListener(null);
          mediaPlayer.setOnSeekCompleteListener(null);
          mediaPlayer.setOnVideoSizeChangedListener(null);
          ((Handler) mediaPlayer.getClass().getDeclaredField("mA2dpHandler").get(mediaPlayer))
              .removeCallbacksAndMessages(null);
        }
      } catch (Exception e) {
        // The workaround is optional
      }
      mediaPlayer.release();
      mediaPlayer = null;
      // The Surface wrapped from a SurfaceTexture is released only after the player no longer uses
      // it.
      setTextureSurface(null);
    }
    checkCounter = 0;
    cancelPlayStatusTimer();
    cancelPreparingTimer();
    cancelCheckBufferTimer();
    cancelBufferingEventTimer();
    // The code in msg.obj becomes the what of the caller's message, with arg1 and arg2 copied
    // unchanged; a STOP without obj reaches the caller as nothing.
    if (msg != null && msg.obj != null && outerHandler != null) {
      int what = (Integer) msg.obj;
      Message outMsg = Message.obtain();
      outMsg.what = what;
      outMsg.arg1 = msg.arg1;
      outMsg.arg2 = msg.arg2;
      outerHandler.sendMessage(outMsg);
      // Dropping outerHandler means later STOP messages from the same session are not forwarded,
      // so the caller sees one final event.
      outerHandler = null;
    }
    // The null eventHandler makes later sends from timers and listeners skip, because each checks
    // it first.
    eventHandler = null;
    if (playerThread != null) {
      playerThread.quit();
      playerThread = null;
    }
    isViewUpdating = false;
    isStartPending = false;
    if (videoView != null) {
      videoView.removeViewCallBack(viewCallBack);
    }
  }

  // Implements the handler
  class EventHandler extends Handler
  {
    /**
     * Created on the player thread's looper for session messages, and on the main looper as
     * mainHandler, which this class only uses for posted Runnables.
     */
    public EventHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      // A message arriving after STOPPED releases stopGuard so an async stop() waiting on it
      // returns; the message is still dispatched below.
      if(state == PlayerState.STOPPED) {//avoid sending message again if stop already
        stopGuard.release();
      }
      switch(msg.what) {
        // Non-surface-on-open open: same steps as openAndPreparedWithSurface2 but without
        // attaching a view, run on the player thread.
        case OPEN:
          Logger.log(logFileName, 0, 40, logTag, "eventHandler OPEN_MSG");
          if (mediaPlayer == null) {
            Logger.log(logFileName, 0, 10, logTag, "openAndPrepared() error, null pointer: ");
            return;
          }
          Logger.log(logFileName, 0, 40, logTag, "openAndPrepared()");
          
          // Add listener
          mediaPlayer.setOnPreparedListener(preparedListener);
          mediaPlayer.setOnCompletionListener(completionListener);
          mediaPlayer.setOnErrorListener(errorListener);
          mediaPlayer.setOnInfoListener(infoListener);
          mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
          mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
          mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
          
          try {
            // Set data source
            Logger.log(logFileName, 0, 40, logTag, "mUrl = " + url);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            state = PlayerState.PREPARING;
            mediaPlayer.prepareAsync();
            // Looping
            if (isLooping) {
              mediaPlayer.setLooping(isLooping);
            }
            // Start check preparing timer
            startCheckPreparingTimer();
          } catch (IllegalStateException ie) {
            cancelPreparingTimer();
            Logger.logException(logTag, ie);
            Logger.log(logFileName, 0, 40, logTag, "OpenPlayerByURL() IllegalStateException: " + ie.toString());
            if (null != eventHandler){
              Message msg1 = Message.obtain(eventHandler);
              msg1.what = STOP;
              msg1.obj = 1003;
              msg1.arg1 = startPosition;
              msg1.arg2 = PlayerState.PREPARING.ordinal();
              msg1.sendToTarget();
            }
          } catch (IllegalArgumentException ie) {
            Logger.logException(logTag, ie);
            Logger.log(logFileName, 0, 40, logTag, "OpenPlayerByURL() IllegalArgumentException: " + ie.toString());
            if (null != eventHandler){
              Message msg1 = Message.obtain(eventHandler);
              msg1.what = STOP;
              msg1.obj = 1004;
              msg1.arg1 = startPosition;
              msg1.arg2 = PlayerState.PREPARING.ordinal();
              msg1.sendToTarget();
            }
          } catch (SecurityException se) {
            Logger.logException(logTag, se);
            Logger.log(logFileName, 0, 40, logTag, "OpenPlayerByURL() SecurityException: " + se.toString());
            if (null != eventHandler){
              Message msg1 = Message.obtain(eventHandler);
              msg1.what = STOP;
              msg1.obj = 1005;
              msg1.arg1 = startPosition;
              msg1.arg2 = PlayerState.PREPARING.ordinal();
              msg1.sendToTarget();
            }
          } catch (IOException ioe) {
            Logger.logException(logTag, ioe);
            Logger.log(logFileName, 0, 40, logTag, "OpenPlayerByURL() IOException: " + ioe.toString());
            if (null != eventHandler){
              Message msg1 = Message.obtain(eventHandler);
              msg1.what = STOP;
              msg1.obj = 1012;
              msg1.arg1 = startPosition;
              msg1.arg2 = PlayerState.PREPARING.ordinal();
              msg1.sendToTarget();
            }
          } catch (Exception e) {
            Logger.logException(logTag, e);
            Logger.log(logFileName, 0, 40, logTag, "OpenPlayerByURL() Exception: " + e.toString());
            if (null != eventHandler){
              Message msg1 = Message.obtain(eventHandler);
              msg1.what = STOP;
              msg1.obj = 1013;
              msg1.arg1 = startPosition;
              msg1.arg2 = PlayerState.PREPARING.ordinal();
              msg1.sendToTarget();
            }
          }
          
          break;
        case START:
          // The duration is read right after start, so getDuration has a value as soon as playback
          // runs.
          mediaPlayer.start();
          duration = mediaPlayer.getDuration();
          Logger.log(logFileName, 0, 40, logTag, "mBaseDuration=" + duration);
          break;
        case STOP_ASYNC:
          stopPlayer();
          break;
        case STOP:
          handleResetAndRelease2(msg);
          break;
        case SEEK:
          final int value = msg.arg1;
          int mode = msg.arg2;
          Logger.log(logFileName, 0, 40, logTag, "system player handleSeek state:" + state + ", value" + value);
          // Seeks are accepted only from PREPARED on; a seek in PREPARED keeps that state, because
          // neither branch below changes it.
          if (state != PlayerState.STARTED &&
              state != PlayerState.PAUSED &&
              state != PlayerState.STARTED_SEEKING &&
              state != PlayerState.PAUSED_SEEKING &&
              state != PlayerState.PREPARED ) {
            Logger.log(logFileName, 0, 20, logTag, "SeekTo:error state:" + state);
            return;
          }
          if (state == PlayerState.STARTED || state == PlayerState.STARTED_SEEKING)
            state = PlayerState.STARTED_SEEKING;
          else if (state == PlayerState.PAUSED || state == PlayerState.PAUSED_SEEKING)
            state = PlayerState.PAUSED_SEEKING;
          if (duration == 0) {
            duration = mediaPlayer.getDuration();
          }
          Logger.log(logFileName, 0, 40, logTag, "In SysPlayer SeekTo: value= " + value + " mode= " + mode + " duration= " + duration);
          if (mode == 2) {
            // Update play position
            playPosition = value;
            // Mode 2 is an absolute position in ms; lastSeekPosition feeds getCurrentPosition
            // while seeking.
            lastSeekPosition = value;
            // Do real seek
            mediaPlayer.seekTo(value);
            // Set the data for seek complete
            if (isBuffering) {
              // A seek during a stall moves the stall's start to the seek target, leaving its
              // timeout running.
              bufferStartPosition = value;
            } else {
              if (isAllowCheckBufferByPosition()) {
                isBuffering = true;
                if (outerHandler != null) {
                  outerHandler.sendEmptyMessage(21);
                }
                startCheckBufferTimer();
              }
            }
          } else if (mode == 4) {
            if (duration == 0) {
              duration = mediaPlayer.getDuration();
            }
            // Mode 4 is a percentage of the duration: with duration 200000 and value 25, the seek
            // goes to 50000 ms.
            int timePos = duration * value / 100;
            // Update play position
            lastSeekPosition = timePos;
            playPosition = timePos;
            // Do real seek
            mediaPlayer.seekTo(timePos);
            if (isBuffering) {
              bufferStartPosition = timePos;
            } else {
              if (isAllowCheckBufferByPosition()) {
                isBuffering = true;
                if (outerHandler != null) {
                  outerHandler.sendEmptyMessage(21);
                }
                startCheckBufferTimer();
              }
            }
          } else {
            Logger.log(logFileName, 0, 20, logTag, "Wrong Seek Mode: " + mode);
          }
          break;
        default:
          Logger.log(logFileName, 0, 40, logTag, "eventHandler unknow msg");
          break;
      }
    }
  }
 
  /**
   * Cancels the preparing watchdog, moves to PREPARED and caches the video size; without
   * surface-on-open it also queues START, so the player thread starts playback while state stays
   * PREPARED until start2 runs.
   */
  MediaPlayer.OnPreparedListener preparedListener =
    new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp){

        Logger.log(logFileName, 0, 40, logTag, "onPrepared()");

        synchronized (preparingLock) {
          if (preparingTimer != null) {
            preparingTimer.cancel();
            preparingTimer = null;
          }
        }
        
        state = PlayerState.PREPARED;
        videoHeight = mp.getVideoHeight();
        videoWidth = mp.getVideoWidth();

        if((!MediaPlayerConfig.PlayerConfig.system_player_set_surface_on_open)){
          if(null != eventHandler){
            Message msg = Message.obtain(eventHandler);
            msg.what = START;
            msg.sendToTarget();
          }
        }
      }

    };

    /**
     * Natural end of media: watchdogs are cancelled and a STOP is queued, so the caller receives
     * the completion code through handleResetAndRelease2.
     */
    MediaPlayer.OnCompletionListener completionListener =
      new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp){

          Logger.log(logFileName, 0, 40, logTag, "onCompletion: ");
          cancelCheckBufferTimer();
          cancelPlayStatusTimer();
          if (null != eventHandler){
            Message msg = Message.obtain(eventHandler);
            msg.what = STOP;
            msg.obj = MediaPlayerMsg.MEDIA_INFO_VIDEO_COMPLETE;
            msg.sendToTarget();
          }

        }
    };

    /**
     * Native errors are mapped to MediaPlayerMsg codes and turned into a STOP; arg2 is the
     * PREPARING ordinal whatever the actual state.
     */
    private MediaPlayer.OnErrorListener errorListener =
      new MediaPlayer.OnErrorListener() {
          @Override
          public boolean onError(MediaPlayer mp, int arg1, int arg2){

              Logger.log(logFileName, 0, 10, logTag, "OnError(), arg1 = " + arg1 + ", arg2 = " + arg2);
              cancelCheckBufferTimer();
              cancelPlayStatusTimer();
              if (null != eventHandler){
                  Message msg;
                  switch(arg1) {
                      // No net;
                      case -1004:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_NETWORK;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                      case -1007:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_MALFORMED;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                      case -1010:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_UNSUPPORTED;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                      case 100:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_SERVER_DIED;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                      // Server timeout
                      case -1001:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_TIMEOUT;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                      default:
                          msg = Message.obtain(eventHandler);
                          msg.what = STOP;
                          msg.obj = MediaPlayerMsg.MEDIA_ERROR_UNKNOWN;
                          msg.arg1 = startPosition;
                          msg.arg2 = PlayerState.PREPARING.ordinal();
                          msg.sendToTarget();
                          break;
                  }
              }

              // Returning true marks the error as handled, so Android does not also call the
              // completion listener.
              return true;
          }

      };

      /**
       * Native buffering events are used only when position checks are off, so the two detectors
       * do not both report the same stall.
       */
      private MediaPlayer.OnInfoListener infoListener =
          new MediaPlayer.OnInfoListener() {
              @Override
              public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
                  switch (arg1) {
                      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                          Logger.log(logFileName, 0, 40, logTag, "Start caching from system player");
                          if (!isAllowCheckBufferByPosition()) {
                              if (outerHandler != null) {
                                  outerHandler.sendEmptyMessage(21);
                              }
                              startCheckBufferTimerByInfo();
                          }
                          break;
                      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                          Logger.log(logFileName, 0, 40, logTag, "End caching from system player");
                          if (!isAllowCheckBufferByPosition()) {
                              cancelBufferInfoTimer();
                              if (outerHandler != null) {
                                  outerHandler.sendEmptyMessage(22);
                              }
                          }
                          break;
                      default:
                          break;
                  }
                  return true;
              }

      };

      /**
       * Only records the percentage for getBufferProgress.
       */
      private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener =
          new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
          Logger.log(logFileName, 0, 40, logTag, "onBufferingUpdate " + percent);
          bufferProgress = percent;
        }
      };

      /**
       * Ends the seeking state, keeping the started or paused flavour; it also arms a one-time
       * skip of the stall check and ends a stall that was active.
       */
      private MediaPlayer.OnSeekCompleteListener seekCompleteListener =
          new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
          Logger.log(logFileName, 0, 40, logTag, "onSeekComplete");
          if (state == PlayerState.STARTED_SEEKING) {
            state = PlayerState.STARTED;
          } else if (state == PlayerState.PAUSED_SEEKING) {
            state = PlayerState.PAUSED;
          }
          // The position may not move right after a seek, skip one buffering check
          skipNextBufferCheck = true;
          if (isBuffering) {
            cancelCheckBufferTimer();
            if (outerHandler != null) {
              outerHandler.sendEmptyMessage(22);
            }
          }
        }
      };

      /**
       * Caches the new size and applies it to the view on the main thread; zero sizes, as reported
       * before the first frame, are ignored.
       */
      private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

          Logger.log(logFileName, 0, 40, logTag, "onVideoSizeChanged: width = " + width + ",height =" + height);
          videoWidth = width;
          videoHeight = height;
          if (videoView != null && width > 0 && height > 0) {
            if(Looper.myLooper() == Looper.getMainLooper()){
              videoView.setFixedSize(width, height);
            }else{
              final int heightf = height;
              final int widthf = width;
              mainHandler.post(new Runnable() {
                @Override
                public void run() {
                  if (videoView != null) {
                    videoView.setFixedSize(widthf, heightf);
                  }
                }});
            }
          }

        }
     };

	/**
	 * Only stores the value in pendingValue.
	 */
	@Override
	public void setInitialPosition(long position) {
		// Init play position
		pendingValue = position;
	}

	/**
	 * Muting sets the player volume to 0; unmuting sets it to the music stream's volume ratio.
	 * With no player the request is recorded and false is returned.
	 */
	@Override
	public boolean setOutputMute(boolean mute) {
	  // Safe check
		if (mediaPlayer == null) {
			Logger.log(logFileName, 0, 40, logTag, "setOutputMute, player is null");
			isMuted = mute;
			return false;
		}
    try {
  		if (mute) {
  			mediaPlayer.setVolume(0, 0);
        isMuted = true;
  			Logger.log(logFileName, 0, 40, logTag, "setOutputMute, true");
  		} else {
  			// Example: a stream volume of 5 out of a maximum of 15 gives a player volume of 0.333
  			// on both channels.
  			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  			float volumeLevel = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC);
  			float maxVolumeLevel = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  			float audioVolume = volumeLevel / maxVolumeLevel;
  			// At ratio 0 the volume is left at its current value, yet the player is still marked
  			// as not muted.
  			if (audioVolume != 0)
  				mediaPlayer.setVolume(audioVolume, audioVolume);
        isMuted = false;
  			Logger.log(logFileName, 0, 40, logTag, "setOutputMute, false, volume: " + audioVolume);
  		}
    } catch (Exception e) {
      Logger.log(logFileName, 0, 40, logTag, "setOutputMute, Exception: " + e.toString());
      return false;
    }
    return true;
	}

	@Override
	public boolean isMuted() {
	  return isMuted;
	}

	@Override
	public String getCoreName() {
    return "";
  }

  /**
   * Both paused states count, so a seek started while paused still reads as paused.
   */
  @Override
  public boolean isPaused() {
    return (PlayerState.PAUSED == state) || (PlayerState.PAUSED_SEEKING == state);
  }

  /**
   * Queries the native player only while it is playing, paused or seeking, and returns the cache
   * otherwise; PREPARED returns startPosition.
   */
  final long getSystemCurrentPosition() {
    if (mediaPlayer == null || state == PlayerState.IDLE || state == PlayerState.INITIALIZED
        || state == PlayerState.PREPARING || state == PlayerState.STOPPED) {
      return currentPosition;
    } else if (state == PlayerState.PREPARED) {
      // Before start, get the start position
      return startPosition;
    }
    try {
      int pos = mediaPlayer.getCurrentPosition();
      // A reading outside 0 to duration is discarded and the previous cached position is kept;
      // getDuration may fetch the duration here on the first call.
      if (pos >= 0 && pos <= this.getDuration()) {
        currentPosition = pos;
      }
    } catch (Exception e) {
      Logger.log(logFileName, 0, 40, logTag,
          "SystemMediaPlayer.getSystemCurrentPosition =" + e.toString());
    }
    
    return currentPosition;
  }

}
