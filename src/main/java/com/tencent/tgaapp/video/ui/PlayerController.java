/*
 * Overlay control panel for a media player. It inflates a title bar (back, title, episode select)
 * and a bottom bar (play/pause, a 0..1000 seek bar, time, definition and mode switch), sizes
 * itself to an anchor view and attaches three levels above that anchor. Playback calls go straight
 * to the TVK_IMediaPlayer, using userInfo, playerInfo and a definition that callers must set first
 * through the setters. Button and seek events are routed to small listener classes that receive
 * this controller. Popup activity is reported through the PopWinListener, and play state is
 * tracked by writing numeric codes into the shared PlayState.
 */
package com.tencent.tgaapp.video.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.video.PlayState;
import com.tencent.tgaapp.live.uitl.AnimationUtil;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 提供界面交互控制
 */
public class PlayerController extends RelativeLayout
{
	Context context;
	private View anchorView; // 锚定的view
	PlayState playState;
	PopWinListener listener;

	TVK_IMediaPlayer mediaPlayer;

	View titleBar;
	private ImageView backButton;
	private TextView titleView;
	private ImageView switchModeButton;

	private View bottomContainer;
	ImageView pauseButton;
	public SeekBar seekBar;
	public SelectWindow selectWindow;
	private TextView timeView;// 进度所在时刻
	TextView defineButton; // 清晰度文字切换按钮
	private TextView selectButton; //选集按钮
	private View topLine;
	private boolean anchored = false;
	/**
	 * Gates setProgress; volatile, so a change written on one thread is seen by progress updates
	 * running on another.
	 */
	volatile boolean progressEnabled = true;
	private TVK_UserInfo userInfo = null;
	private TVK_PlayerVideoInfo playerInfo = null;
	/**
	 * Used by resumePlayback and seekTo; seekTo dereferences it directly, so it must be set via
	 * setCurDefine before seeking.
	 */
	private TVK_NetVideoInfo.DefnInfo currentDefinition;
	/**
	 * Held in milliseconds: updateTimeText divides by 1000 before splitting the value into minutes
	 * and seconds.
	 */
	int totalTime; //视频的总时长
	private int curMinute;
	private int curSecond;
	ArrayList<TVK_NetVideoInfo.DefnInfo> definitions;
	VideoDefineView defineView;
	VideoDefineView.DefineChecked changeDefnListener;
	TVK_NetVideoInfo.DefnInfo selectedDefinition;
	/**
	 * Supplied by setTimer and cancelled by playDefinition; a cancelled java.util.Timer cannot
	 * schedule again, so a new one must be set for later use.
	 */
	private Timer timer;
	/**
	 * One instance is shared by the back, select, pause and switch-mode buttons.
	 */
	private View.OnTouchListener touchListener = new ControllerTouchListener(this);
	/**
	 * Album whose video_list decides whether the select button and top line are shown.
	 */
	AblumItem albumItem; //选集

	public PlayerController(Context context, View anchorView, PlayState playState, TVK_IMediaPlayer mediaPlayer,
			PopWinListener listener)
	{
		// anchorView must be non-null here, because initBottomBar calls setVisibility(VISIBLE),
		// which reads the anchor's size; the panel is then hidden with GONE until a caller shows
		// it.
		super(context);
		this.anchorView = anchorView;
		this.context = context;
		this.playState = playState;
		this.mediaPlayer = mediaPlayer;
		this.listener = listener;
		LayoutInflater.from(this.context).inflate(R.layout.controller_pannel_new, this);
		initTitleBar(listener);
		initBottomBar(listener);
		setVisibility(GONE);
	}

	public void attachToAnchor()
	{
		// anchored is set before the parent walk, so a walk that stops at a missing parent is not
		// retried on later calls.
		if (anchored || this.anchorView == null)
			return;
		anchored = true;
		ViewGroup vp = (ViewGroup) this.anchorView.getParent();
		if (vp != null)
		{
			ViewGroup vvp = (ViewGroup) vp.getParent();
			// The panel is added to the anchor's great-grandparent, not to the anchor's own
			// parent.
			if (vvp != null)
			{
				((ViewGroup) vvp.getParent()).addView(this);
			}
		}
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		// Each time the panel becomes visible it is resized to the anchor's current size with
		// FrameLayout params, e.g. a 1080x608 anchor gives 1080x608 params.
		if (visibility == View.VISIBLE)
		{
			Log.d("PlayerController", this.anchorView.getWidth() + " mAnchorView.getWidth() "
					+ this.anchorView.getHeight());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.anchorView.getWidth(),
					this.anchorView.getHeight());
			setLayoutParams(params);
			Log.d("PlayerController", this.getWidth() + " mAnchorView.getWidth() " + this.getHeight());
		}
	}

	/**
	 * Shows or hides the panel with slide animations; add chooses whether the definition and
	 * episode buttons appear.
	 */
	public void setVisibility(int visibility, boolean add)
	{
		if (visibility == View.VISIBLE)
		{
			setVisibility(visibility);
			this.titleBar.startAnimation(AnimationUtil.topInAnimation(context));
			this.bottomContainer.startAnimation(AnimationUtil.bottomInAnimation(context));

		} else
		{
			// The hide path changes no visibility here; instead it passes a
			// HideControllerAnimationListener to the title bar's out-animation.
			this.titleBar.startAnimation(AnimationUtil.topOutAnimation(context, new HideControllerAnimationListener(this)));
			this.bottomContainer.startAnimation(AnimationUtil.bottomOutAnimation(context));

		}

		if (add)
		{
			defineButton.setVisibility(View.VISIBLE);
			
			// The select button and top line appear only when the album has at least one video;
			// otherwise they keep whatever visibility they already had.
			if (this.albumItem != null && this.albumItem.video_list != null && this.albumItem.video_list.size() > 0)
			{
				selectButton.setVisibility(View.VISIBLE);
				topLine.setVisibility(View.VISIBLE);
			}
		} else
		{
			defineButton.setVisibility(View.GONE);
			selectButton.setVisibility(View.GONE);
			topLine.setVisibility(View.GONE);
		}
	}

	private void initTitleBar(PopWinListener listener)
	{
		titleBar = findViewById(R.id.title_bar);

		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnTouchListener(touchListener);
		titleView = (TextView) findViewById(R.id.tv_title);
		
		selectButton = (TextView)findViewById(R.id.tv_select);
		selectButton.setOnTouchListener(touchListener);
		selectButton.setOnClickListener(new OpenSelectWindowListener(this, listener));

		topLine = findViewById(R.id.top_line);
	}

	public void setVideoCom()
	{
		pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause));
		playState.setState(3);
	}

	private void initBottomBar(PopWinListener listener)
	{
		bottomContainer = findViewById(R.id.bottom_container);
		
		pauseButton = (ImageView) findViewById(R.id.pause);
		pauseButton.setOnTouchListener(touchListener);
		pauseButton.setOnClickListener(new PlayPauseClickListener(this));
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		// Progress runs from 0 to 1000; progressToTime divides it by 10 to get a whole percent.
		seekBar.setMax(1000);
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
		timeView = (TextView) findViewById(R.id.time);
		defineButton = (TextView) findViewById(R.id.define);
		defineButton.setOnClickListener(new OpenDefineViewListener(this, listener));
		switchModeButton = (ImageView) findViewById(R.id.switch_mode);
		switchModeButton.setOnTouchListener(touchListener);
		// Called during construction so the anchor-sized layout is applied; the constructor hides
		// the panel right after.
		setVisibility(View.VISIBLE);
	}

	public void resumePlayback()
	{
		if (this.mediaPlayer != null && currentDefinition != null)
		{
			playState.setState(2);

			// A zero seek position is taken as nothing opened yet, so the player is opened from
			// offset 0 in the current definition; otherwise start() resumes in place.
			if (seekBar.getProgress() == 0)
				mediaPlayer.openMediaPlayer(context, userInfo, playerInfo, currentDefinition.getmDefn(), 0L, 0L);
			else
				mediaPlayer.start();

			pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_play));
		}
	}

	public void seekTo(Long cur)
	{
		// Reopens the media at offset cur in the current definition rather than seeking within an
		// open stream.
		mediaPlayer.openMediaPlayer(context, userInfo, playerInfo, currentDefinition.getmDefn(), cur, 0L);
	}

	public void setSwitchBg(boolean iff)
	{
		if (iff)
			switchModeButton.setImageResource(R.drawable.switch_mode_to_fullscreen);
		else switchModeButton.setImageResource(R.drawable.switch_mode_to_notfullscreen);
	}

	/**
	 * Paired with setOnStartView: the paused state shows control_icon_pause and the playing state
	 * shows control_icon_play, matching resumePlayback and setVideoCom.
	 */
	public void setOnpauseView()
	{
		pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_pause));
	}

	public void setOnStartView()
	{
		pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.control_icon_play));
	}

	public void setBackListener(View.OnClickListener l)
	{
		backButton.setOnClickListener(l);
	}

	int progressToTime(SeekBar progress)
	{
		// Progress is cut to a whole percent before scaling: progress 537 becomes 53, and with a
		// duration of 120000 the result is 53*120000/100 = 63600. The cast to int happens before
		// the division by 100.
		return (int) ((progress.getProgress() / 10) * mediaPlayer.getDuration()) / 100;
	}

	public void setTotalTime(int t)
	{
		totalTime = t;
		updateTimeText();
	}

	public void setCurrentTime(int min, int sec)
	{
		curMinute = min;
		curSecond = sec;
	}

	public void updateTimeText()
	{
		// Current time comes from the stored minute and second; total is converted from
		// milliseconds, so totalTime 125000 with current 1:30 shows 01:30/02:05. setCurrentTime
		// does not refresh the text, so call this afterwards.
		if (timeView != null)
			timeView.setText(String.format("%02d:%02d", curMinute, curSecond) + "/"
					+ String.format("%02d:%02d", totalTime / 1000 / 60, totalTime / 1000 % 60));
	}

	public void setTitle(String t)
	{
		if (titleView != null)
			titleView.setText(t);
	}

	public void setCurDefine(final TVK_NetVideoInfo.DefnInfo d)
	{
		currentDefinition = d;
		// The field is set at once, but the view update is posted to titleView so it runs on the
		// UI thread even when called from another thread.
		titleView.post(new SetDefinitionRunnable(this, d));
	}

	public void setDefine(ArrayList<TVK_NetVideoInfo.DefnInfo> def)
	{
		definitions = def;
	}

	public void setChangeDefnListener(VideoDefineView.DefineChecked listener)
	{
		this.changeDefnListener = listener;
	}

	public void setTimer(Timer t)
	{
		timer = t;
	}

	public void setProgress(final int s)
	{

		// Skipped while progressEnabled is false, so outside updates don't move the bar.
		if (progressEnabled)
			seekBar.setProgress(s);
	}

	public void setSwitchModeListener(View.OnClickListener listener)
	{
		this.switchModeButton.setOnClickListener(listener);
	}

	public void playDefinition(String defn)
	{
		if (timer != null)
		{
			timer.cancel();
		}
		if (mediaPlayer != null)
		{
			try
			{
				// There are three cases. While playing, only the definition is switched. If
				// stopped at progress 0, the media is opened fresh in the new definition.
				// Otherwise playback resumes and then switches. Any exception from the player is
				// printed and ignored.
				if (mediaPlayer.isPlaying())
					mediaPlayer.switchDefinition(defn);
				else if (seekBar.getProgress() == 0)
				{
					playState.setState(2);
					mediaPlayer.openMediaPlayer(context, userInfo, playerInfo, defn, 0L, 0L);
					setOnStartView();
				} else
				{
					playState.setState(2);
					mediaPlayer.start();
					mediaPlayer.switchDefinition(defn);
					setOnStartView();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void setUserinfo(TVK_UserInfo user)
	{
		userInfo = user;
	}

	public void setPlayerinfo(TVK_PlayerVideoInfo player)
	{
		playerInfo = player;
	}
	
	/**
	 * list must be non-null, since its video_list is read directly; a null or empty video_list
	 * hides the select button and top line.
	 */
	public void setSelectList(AblumItem list)
	{
		this.albumItem = list;
		
		if(this.albumItem.video_list != null && this.albumItem.video_list.size() > 0)
		{
			selectButton.setVisibility(View.VISIBLE);
			topLine.setVisibility(View.VISIBLE);
		}
		else
		{
			selectButton.setVisibility(View.GONE);
			topLine.setVisibility(View.GONE);
		}
	}
}
