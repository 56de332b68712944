/*
 * Collects one danmu line on its own screen and hands it back to the starting activity as a result
 * instead of sending it. luanch starts it for result with an orientation state and a draft;
 * onCreate locks orientation from that state, and initViews fills the edit box, wires the send,
 * editor, click and outside-touch handlers, and builds paged smiley grids into a flipper with a
 * dot indicator. finishWithResult returns the content, sendTime and whether it should be sent; the
 * back key returns the trimmed text with the send flag false, so the caller can keep it as a
 * draft.
 */
package com.tencent.tgaapp.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.editinput.Chatplug_EditText;
import com.tencent.tgaapp.component.editinput.DotView;
import com.tencent.tgaapp.component.editinput.LengthFilter;
import com.tencent.tgaapp.component.editinput.MMFlipper;
import com.tencent.tgaapp.component.editinput.QQSmileyManager;
import com.tencent.tgaapp.component.editinput.SmileyGrid;
import com.tencent.tgaapp.component.editinput.Util;

import java.util.ArrayList;

/**
 * 弹幕输入页面
 *
 */
public class SendVideoDanmuActivity extends Activity { 

	/**
	 * LiveActivity.onActivityResult reads the content and send flag under these same literal
	 * strings.
	 */
	public static final String KEY_RESULT_IS_SENDDANMU = "key_result_is_senddanmu";
	public static final String KEY_RESULT_SEND_TIME = "key_result_send_time";
	public static final String KEY_RSULT_CONTENT = "key_result_content";
	/**全屏输入状态*/
	public  static final int STATE_FULL_LANDSCAPE = 1;
			
    /**
     * Starts at 0, but onCreate overwrites it whenever an intent is present.
     */
    private int inputState = 0;
	/**表情选择面板*/
	private ArrayList<SmileyGrid> smileyGrids;
	
	private int sendTime;
	
	public DotView dotView;
	
	public  MMFlipper smileyFlipper;
	
	 /**表情选择按钮 */
	ImageView faceButton;
	
	View emotionPanel;
	
	LinearLayout danmuLayout;
	
	Chatplug_EditText contentEdit;
	
	View topView;
	
	private String initialMsg  = "";
	
	/**
	 * Uses request code 1; the caller gets the outcome in onActivityResult.
	 */
	public static void luanch(Activity activity,int state, String msg ){
		Intent intent = new Intent(activity,SendVideoDanmuActivity.class);
		intent.putExtra("state", state);
		intent.putExtra("msg", msg);
		activity.startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_danmu);
		if (getIntent()!= null){
			// A missing state extra counts as STATE_FULL_LANDSCAPE; any value other than 1 gives
			// portrait.
			inputState = getIntent().getIntExtra("state", STATE_FULL_LANDSCAPE);
			initialMsg = getIntent().getStringExtra("msg");
		}
		if (inputState == STATE_FULL_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// luanch puts no such extra, so when started that way sendTime is 0 and is passed back
		// unchanged.
		sendTime = getIntent().getIntExtra(KEY_RESULT_SEND_TIME, 0);
		initViews();		
	}
	
	private void initViews() {
		RelativeLayout root = (RelativeLayout) super.findViewById(R.id.layout_parent);
		danmuLayout = (LinearLayout) super.findViewById(R.id.layout_danmu);
		contentEdit = (Chatplug_EditText) super.findViewById(R.id.tv_danmu_content);
		topView = findViewById(R.id.view_top);	
		InputFilter[] filters = new InputFilter[]{
				new LengthFilter(50)
		};
		contentEdit.setFilters(filters);
		// Plain text is set first; a non-empty draft is then replaced with its smiley-parsed form.
		contentEdit.setText(initialMsg);
		if ((initialMsg != null) && ! ("".equals(initialMsg)) ){
			contentEdit.setText(Util.parseSmiley(this, initialMsg));
		}
		danmuLayout.setVisibility(View.VISIBLE);
		contentEdit.setFocusable(true);
		contentEdit.setFocusableInTouchMode(true);
		contentEdit.requestFocus();
		contentEdit.requestFocusFromTouch();
	    contentEdit.setOnClickListener(new CloseInputClickListener(this));
		contentEdit.setOnEditorActionListener(new EnterKeyListener(this));
		new Handler().postDelayed(new HideInputRunnable(this),200);
		findViewById(R.id.btn_danmu_send).setOnClickListener(new SendCommentClickListener(this));
		root.setOnTouchListener(new OutsideTouchListener(this));
		faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
	    faceButton.setOnClickListener(new FaceButtonClickListener(this));
	    emotionPanel = findViewById(R.id.panel_emotion);
	    initSmileyPanel();
	}
	
	/**
	 * Always reports RESULT_OK, even on a back press; the send flag, not the result code, tells
	 * the caller whether to send.
	 */
	final void finishWithResult( String content, boolean isSendDanmu) {
		Intent result = new Intent(this, LiveActivity.class);
		result.putExtra(KEY_RSULT_CONTENT, content);	
		result.putExtra(KEY_RESULT_SEND_TIME, sendTime);
		result.putExtra(KEY_RESULT_IS_SENDDANMU, isSendDanmu);
		setResult(RESULT_OK, result);
		SendVideoDanmuActivity.this.finish();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (contentEdit != null) {
				// Back returns the trimmed text without CR/LF as a draft instead of discarding it.
				String content = contentEdit.getText().toString().trim();
				finishWithResult(delSpace(content), false);
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * Same stripping as LiveActivity.delSpace: only \r and \n are removed.
	 */
	public String delSpace(String str) {
		if (str != null) {
			str = str.replaceAll("\r", "");
			str = str.replaceAll("\n", "");
		}
		return str;
	}
	
	private void buildSmileyGrids() {
		smileyGrids = new ArrayList<SmileyGrid>();
		final int emojiCount = QQSmileyManager.getSmileyTexts(this).size();
		int count = emojiCount;
		// pageCount is the ceiling of emojiCount / 20: 45 smileys give 3 pages, 40 give 2, and
		// none give 0 pages and no grids.
		int gridSize = 20;
		int pageCount = 0;
		while (count > 0) {
			pageCount++;
			count -= gridSize;
		}
		for (int i = 0; i < pageCount; i++) {
			SmileyGrid grid = (SmileyGrid) LayoutInflater.from(this).inflate(R.layout.smiley_grid, null);
			grid.setSmileyParams(0, i, emojiCount, gridSize + 1, pageCount, 7);
			smileyGrids.add(grid);
		}
		final int emoji_size = (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
		if (smileyGrids != null) {
			for (SmileyGrid grid : smileyGrids) {
				// Each grid gets its own listener carrying the emoji pixel size read from
				// resources.
				grid.setOnSmileySelected(new SmileySelectListener(this, emoji_size));
			}
		}
	}
	
	

	private void initSmileyPanel() {
		smileyFlipper = (MMFlipper) findViewById(R.id.smiley_panel_flipper);
		dotView = (DotView) findViewById(R.id.smiley_panel_dot);
		smileyFlipper.setOnScreenChangedListener(new FacePagerListener(this));
		// The null check means the grids are built and added to the flipper only once.
		if (smileyGrids == null) {
			buildSmileyGrids();
			this.addSmileyGrids(smileyGrids);
		}
		
	}

	private void addSmileyGrids(ArrayList<SmileyGrid> smileyGrids) {
		for (SmileyGrid gv : smileyGrids) {
			smileyFlipper.addView(gv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		// One page or none hides the dots; otherwise there is one dot per page, with the first
		// selected.
		if (smileyGrids.size() <= 1) {
			dotView.setVisibility(View.INVISIBLE);
		} else {
			dotView.setVisibility(View.VISIBLE);
			dotView.setDotCount(smileyGrids.size());
			dotView.setSelectedDot(0);
		}
	}
	

	/**
	 * The button's tag is null while the panel is hidden and 1 while it is shown, set here and in
	 * showFacePanel.
	 */
	final void hideFacePanel() {
		Log.d("SendVideoDanmuActivity", "hookNextPreDrawFormBottomPanel hideFace" + (faceButton.getTag() != null));
		faceButton.setImageResource(R.drawable.face_hide);
		faceButton.setTag(null);
		emotionPanel.setVisibility(View.GONE);
	}

	final void showFacePanel() {
		Log.d("SendVideoDanmuActivity", "hookNextPreDrawFormBottomPanel showFace" + (faceButton.getTag() != null));
        faceButton.setImageResource(R.drawable.face_show);
		faceButton.setTag(1);
		contentEdit.setFocusable(true);
		emotionPanel.setVisibility(View.VISIBLE);
	}
	
}
