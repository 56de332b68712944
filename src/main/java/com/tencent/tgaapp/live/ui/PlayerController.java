/*
 * Overlay of playback controls placed on a LiveSDKPlayer: a title bar with back button and title,
 * a bottom bar with mode switch, pause, danmu toggle and chat entry, and a volume/brightness
 * panel. The constructor inflates the layout and looks up every view that the other methods use.
 * setVisibility(int, boolean) slides both bars in or out, then applies the full-screen or windowed
 * layout. showVolume and showBrightness reuse that show path before revealing the panel. Callers
 * wire behavior through the set...Listener methods and add the overlay to the player with
 * attachToPlayer.
 */
package com.tencent.tgaapp.live.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.editinput.Util;
import com.tencent.tgaapp.live.uitl.AnimationUtil;

public class PlayerController extends RelativeLayout
{

	private Context context;
	private LiveSDKPlayer player;
	private boolean isAttached = false;
	private View backButton;
	private TextView titleText;
	private ImageView switchModeButton;
	private ImageView danmuButton;
	private View titleBar;
	private View bottomContainer;

	public PlayerController(Context context, LiveSDKPlayer player)
	{
		super(context);
		this.context = context;
		this.player = player;
		LayoutInflater.from(this.context).inflate(R.layout.live_controller_pannel_new, this);
		// The view lookups follow; findVoiceViews runs last and sets the controller VISIBLE again,
		// so construction ends with it visible.
		setVisibility(GONE);
		findTitleViews();
		findBottomViews();
		findVoiceViews();
	}

	private void findTitleViews()
	{
		titleBar = this.findViewById(R.id.title_bar);
		backButton = this.findViewById(R.id.img_back);
		titleText = (TextView) this.findViewById(R.id.tv_title);
	}

	private void findBottomViews()
	{
		bottomContainer = this.findViewById(R.id.bottom_container);
		switchModeButton = (ImageView) this.findViewById(R.id.switch_mode);
		pauseButton = (ImageView) this.findViewById(R.id.pause);
		danmuButton = (ImageView) this.findViewById(R.id.danmu_oper);
		editText = (TextView) this.findViewById(R.id.edit_text);
	}

	public void setSendMsgListener(OnClickListener listener)
	{
		editText.setOnClickListener(listener);
	}

	public void setDanumListener(OnClickListener listener)
	{
		danmuButton.setOnClickListener(listener);
	}

	public void setEditTextText(String text)
	{
		// A null or empty text shows the full-screen chat hint instead, which getEditTextText
		// later reports as no text.
		if (text == null || "".equals(text))
		{
			editText.setText(getResources().getString(R.string.hint_live_chat_fullscreen));
		}
		else
		{
			editText.setText(Util.parseSmiley(context, text));
		}

	}

	public String getEditTextText()
	{
		String hint = getResources().getString(R.string.hint_live_chat_fullscreen);
		String text = editText.getText().toString();
		// Returns null while the view still shows the hint, so the placeholder is never handed out
		// as a message.
		if (hint == null || text == null || hint.equals(text))
			return null;
		return text;
	}

	public void setDanumIcon(boolean visible)
	{
		if (visible)
		{
			danmuButton.setImageResource(R.drawable.icon_hide_danmu);
		}
		else
		{
			danmuButton.setImageResource(R.drawable.icon_show_danmu);
		}
	}

	private View voiceContainer;
	private ImageView voiceIcon;
	private ImageView voiceBar;
	private TextView editText;
	public ImageView pauseButton;

	private void findVoiceViews()
	{
		setVisibility(VISIBLE);
		voiceContainer = this.findViewById(R.id.voic_continer);
		voiceIcon = (ImageView) this.findViewById(R.id.voic_icon);
		voiceBar = (ImageView) this.findViewById(R.id.bar);
	}

	public void showVolume(int percent, boolean isFull)
	{

		// Must come first: the show path hides voiceContainer, and the next line makes it visible
		// again.
		setVisibility(VISIBLE, isFull);
		voiceContainer.setVisibility(View.VISIBLE);
		setProcess(percent);
		// Icon by level: 0 hides the bar and shows voice_none, 1–29 small, 30–59 mid, 60 and above
		// big; e.g. 45 gives the mid icon with the voice_5 bar, and negative values fall into the
		// small branch.
		if (percent == 0)
		{
			voiceBar.setVisibility(View.GONE);
			voiceIcon.setImageResource(R.drawable.voice_none);
		}
		else if (percent < 30)
		{
			voiceBar.setVisibility(View.VISIBLE);
			voiceIcon.setImageResource(R.drawable.voice_small);
		}
		else if (percent < 60)
		{
			voiceBar.setVisibility(View.VISIBLE);
			voiceIcon.setImageResource(R.drawable.voice_mid);
		}
		else
		{
			voiceBar.setVisibility(View.VISIBLE);
			voiceIcon.setImageResource(R.drawable.voice_big);
		}
	}

	public void showBrightness(int percent, boolean isFull)
	{
		this.setVisibility(VISIBLE, isFull);
		// Unlike showVolume, the bar is always shown here, even at 0, and the icon does not change
		// with the level.
		voiceBar.setVisibility(View.VISIBLE);
		voiceIcon.setImageResource(R.drawable.lighten);
		voiceContainer.setVisibility(View.VISIBLE);
		setProcess(percent);
	}

	private void setProcess(int percent)
	{
		// Maps percent to one of ten bar images in steps of ten: e.g. 45 picks voice_5, anything
		// below 10 (including negatives) voice_1, and 90 or more voice_10.
		if (percent < 10)
		{
			voiceBar.setImageResource(R.drawable.voice_1);
		}
		else if (percent < 20)
		{
			voiceBar.setImageResource(R.drawable.voice_2);
		}
		else if (percent < 30)
		{
			voiceBar.setImageResource(R.drawable.voice_3);
		}
		else if (percent < 40)
		{
			voiceBar.setImageResource(R.drawable.voice_4);
		}
		else if (percent < 50)
		{
			voiceBar.setImageResource(R.drawable.voice_5);
		}
		else if (percent < 60)
		{
			voiceBar.setImageResource(R.drawable.voice_6);
		}
		else if (percent < 70)
		{
			voiceBar.setImageResource(R.drawable.voice_7);
		}
		else if (percent < 80)
		{
			voiceBar.setImageResource(R.drawable.voice_8);
		}
		else if (percent < 90)
		{
			voiceBar.setImageResource(R.drawable.voice_9);
		}
		else
		{
			voiceBar.setImageResource(R.drawable.voice_10);
		}
	}

	public void setTitl(String text)
	{
		titleText.setText(text);
	}

	public void attachToPlayer()
	{
		// isAttached is set before the parent check, so if the player has no parent yet, no later
		// call adds the overlay.
		if (!isAttached && player != null)
		{
			isAttached = true;
			if (((ViewGroup) player.getParent()) != null)
			{
				player.addView(this);
			}
		}
	}

	public void setSwitchModeListener(OnClickListener listener)
	{
		switchModeButton.setOnClickListener(listener);
	}

	public void applyFullScreenLayout(boolean isFull)
	{
		// Full screen shows the danmu button, chat entry and title; windowed mode hides them and
		// makes the chat entry non-clickable, keeping it INVISIBLE so it still takes layout space.
		if (isFull)
		{
			danmuButton.setVisibility(View.VISIBLE);
			editText.setVisibility(View.VISIBLE);
			editText.setClickable(true);
			titleText.setVisibility(View.VISIBLE);
			switchModeButton.setImageResource(R.drawable.switch_mode_to_notfullscreen);
			titleBar.setBackgroundResource(R.drawable.live_fullscreen_title_bg);
			bottomContainer.setBackgroundResource(R.drawable.live_fullscreen_botom_bg);
		}
		else
		{
			danmuButton.setVisibility(View.GONE);
			editText.setVisibility(View.INVISIBLE);
			editText.setClickable(false);
			titleText.setVisibility(View.GONE);
			switchModeButton.setImageResource(R.drawable.switch_mode_to_fullscreen);
			titleBar.setBackgroundResource(R.drawable.live_title_bg);
			bottomContainer.setBackgroundResource(R.drawable.live_bottom_bg);
		}
	}

	public void setBackListener(OnClickListener listener)
	{
		backButton.setOnClickListener(listener);
	}

	public void setVisibility(int visible, boolean isFull)
	{
		// Any value other than VISIBLE, such as INVISIBLE or GONE, takes the slide-out path.
		if (visible == VISIBLE)
		{
			setVisibility(visible);

			// The volume/brightness panel is hidden each time the bars appear; showVolume and
			// showBrightness re-show it afterwards.
			voiceContainer.setVisibility(View.GONE);

			titleBar.startAnimation(AnimationUtil.topInAnimation(context));
			bottomContainer.startAnimation(AnimationUtil.bottomInAnimation(context));
		}
		else
		{
			// the controller is hidden once the title bar has slid out
			titleBar.startAnimation(AnimationUtil.topOutAnimation(context, new ControllerHideListener(this)));
			bottomContainer.startAnimation(AnimationUtil.bottomOutAnimation(context));
		}
		// Runs on both paths, so the buttons match the mode even while the bars slide out.
		applyFullScreenLayout(isFull);
	}

}
