/*
 * A comment input panel inflated from a layout. It holds a text field, a send button, a face
 * button and a paged smiley grid that takes turns with the soft keyboard. Typing toggles the send
 * button, and the button or the IME send action runs sendComment, which checks length, hides the
 * panel and hands the text to CommentPanelListener. The face button swaps the smiley panel and the
 * keyboard, with the button's tag recording which is shown, and a back release in the input
 * container returns to the keyboard. Height shrinks go to static fields and
 * CommentPanelSizeChangeMediator, and the host activity must forward its touches.
 */
package com.tencent.tgaapp.component.editinput;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tgaapp.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GameJoyCommentPanel extends OverlapLayout implements View.OnClickListener {

	/**
	 * Static, so shared by every panel instance; both stay -1 until a panel's height first shrinks
	 * in onSizeChanged.
	 */
	public static int inputContainerHeight = -1;
	public static int lastHeight = -1;
	int totalSize;
	public Chatplug_EditText editText;
	public Button sendButton;
	public ImageView faceButton;
	/**
	 * sendComment rejects trimmed lengths at or above this, so by default at most 199 characters
	 * go through; setMaxLength does not change this field.
	 */
	public int maxCommentLength = 200;
	public CommentPanelListener listener;
	public BackLinearLayout inputContainer;
	public View editContainer;

	Context context;
	public GameJoyCommentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_comment_panel, this);
		initViews();

	}

	public GameJoyCommentPanel(Context context) {
		this(context, null);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {

		// Runs from the constructor after inflation, so these ids must exist in
		// widget_comment_panel; the listener setup below also casts the context to Activity.
		sendButton = (Button) findViewById(R.id.sendbutton);
		editText = (Chatplug_EditText) findViewById(R.id.editText01);
		facePanel = findViewById(R.id.panel_emotion);
		inputContainer = (BackLinearLayout) findViewById(R.id.feed_comment_panel_input_container);
		editContainer = findViewById(R.id.feed_comment_panel_edit_container);
		initSmileyPanel();

		sendButton.setOnClickListener(this);

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Log.d("ggg", "keayout   onclick focus");
				}
			}
		});

		editText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.d("ggg", "keayout   onclick");
				int[] p = new int[2];
				getLocationInWindow(p);
			}
		});

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Touches the button only when its state must change: enabled when text appears,
				// disabled when the field empties.
				if (s.length() == 0 && sendButton.isEnabled()) {
					sendButton.setEnabled(false);
				} else if (s.length() > 0 && !sendButton.isEnabled()) {
					sendButton.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Warns after every edit while the trimmed text stays at or over the limit,
				// without removing any text.
				if (s.toString().trim().length() >= maxCommentLength) {
					Toast.makeText(getContext(), "聊天内容太长", Toast.LENGTH_SHORT).show();
				}
			}
		});
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int action, KeyEvent event) {
				if (action == EditorInfo.IME_ACTION_SEND) {
					sendComment();
					return true;
				} else {
					return false;
				}
			}
		});
		
		inputContainer.setonBackListener(new BackLinearLayout.onBackListener() {

			@Override
			public boolean onBack() {
				// A back release in the input container closes the smiley panel and reopens the
				// keyboard; returning true stops the event there.
				hideFacePanel();
				Tools.showKeyboard(context, editText);
				Log.e("GameJoyCommentPanel", "inputContainer" + "GameJoyCommentPanel");
				return true;
			}
		});
		
		((Activity)context).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
				Log.d("GameJoyCommentPanel", "rect.bottom =" + rect.bottom );
				Log.d("GameJoyCommentPanel", "getBottom = " + (((Activity)context).getWindow().getDecorView().getBottom()));
			}
		});

	}

	/**
	 * Sets layout params only when the height differs, so an unchanged height requests no new
	 * layout.
	 */
	private void adjustBottomPanelHeight(int height) {

		Log.d("GameJoyCommentPanel", "adjustmBottomPanelHeightIfNecessary keyboardHeight = " + height + "   " + getHeight());

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) facePanel.getLayoutParams();
		Log.d("GameJoyCommentPanel", "adjustmBottomPanelHeightIfNecessary lastHeightInPX = " + params.height);
		if (height != params.height){
			params.height = height;
			facePanel.setLayoutParams(params);
		}
		
		
	}

	/**
	 * The host activity must call this from its touch dispatch. While the text field has focus, a
	 * release outside this panel's on-screen rectangle hides the panel.
	 */
	public void onActivityDispatchTouchEvent(Activity activity, MotionEvent ev) {
		if (activity.getCurrentFocus() == editText) {
			int[] p = new int[2];
			getLocationOnScreen(p);
			Rect rect = new Rect();
			rect.left = p[0];
			rect.top = p[1];
			rect.right = p[0] + getWidth();
			rect.bottom = p[1] + getHeight();
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			if (ev.getAction() == MotionEvent.ACTION_UP && !rect.contains(x, y)) {
				hidePanel();
			}
		}
	}

	public void setMaxLength(int maxLength) {
		if (editText != null) {
			// Replaces every filter on the field with one LengthFilter, in which bracket tags and
			// emoji count as one character each.
			editText.setFilters(new InputFilter[] { new LengthFilter(maxLength) });
		}
	}


	public void hidePanel() {
		// Focus is read before clearFocus, so onPanelHidden fires only if the field was focused.
		boolean inputPanelActive = editText.isFocused();
		editText.clearFocus();
		hideFacePanel();
		Tools.hideKeyboard(context, editText);
		if (listener != null && inputPanelActive) {
			listener.onPanelHidden();
		}
	}

	public interface CommentPanelListener {
		void onCommentSend(String content);

		void onPanelHidden();
	}

	@Override
	public void onClick(View v) {
		if (v == sendButton) {
			sendComment();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		Log.d("GameJoyCommentPanel", "onSizeChanged" + h + " oldh " +oldh);
		
		// Only a shrink triggers this, for example from 1200 to 700 when the keyboard opens; the
		// new height and the input container height are saved and passed to the mediator.
		if (h < oldh){
			inputContainerHeight = inputContainer.getHeight();
			lastHeight = h;
			
			CommentPanelSizeChangeMediator.getInstance().notifySizeChanged(inputContainerHeight, lastHeight, w, h, oldw, oldh);
		}
	}

	private void sendComment() {
		String content = editText.getText().toString();
		// Both checks use trimmed text, but the listener receives the untrimmed content. Send is
		// disabled before setText clears the field, so the text watcher has nothing to change.
		if (content.trim().length() == 0) {
			showToast("聊天内容不能为空");

		} else if (content.trim().length() >= maxCommentLength) {
			showToast("聊天内容太长");

		} else {
			hidePanel();
			sendButton.setEnabled(false);
			if (listener != null) {
				listener.onCommentSend(content);
			}
			editText.setText("");
		}
	}

	private void showToast(String info) {
		Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
	}

	// ************************face*************************

	public MMFlipper smileyFlipper;
	public DotView smileyDots;
	public View facePanel;
	/**
	 * Set when the face button asks for the smiley panel; hookNextPreDraw reads it when it sees a
	 * keyboard-sized gap and shows the smiley panel instead of hiding it.
	 */
	boolean facePanelPending;

	/**
	 * Field initializers run right after the super constructor and before initViews, so this
	 * listener exists when initSmileyPanel attaches it.
	 */
	public View.OnClickListener faceClickListener = new View.OnClickListener() {

		public void onClick(View view) {

			toggleFacePanel();
		}
	};
	public Handler handler = new Handler(Looper.getMainLooper());
	private ArrayList<SmileyGrid> smileyGrids;

	final void toggleFacePanel() {
		// A null tag means the face panel is hidden: showFacePanel sets the tag and hideFacePanel
		// clears it. This branch focuses the field, hides the keyboard and shows the face panel,
		// and the pending flag clears after 100 ms.
		if (faceButton.getTag() == null) {
			facePanelPending = true;
			editText.setFocusable(true);
			editText.requestFocus();
			Tools.hideKeyboard(context, editText);
			showFacePanel();
			handler.postDelayed(new Runnable() {
				public void run() {
					facePanelPending = false;
				}
			}, 100L);
		} else {
			// A tag is present, so the smiley panel is showing, and this branch swaps it back for
			// the keyboard.
			Log.e("GameJoyCommentPanel", "facePanel.getHeight()" + facePanel.getHeight());
			hideFacePanel();
			Tools.showKeyboard(context, editText);
			Log.e("GameJoyCommentPanel", "facePanel.getHeight()" + facePanel.getHeight());
			Log.e("GameJoyCommentPanel", "facePanel.getHeight()" + facePanel.getHeight());

		}

	}

	public boolean panelVisible = false;

	
	/**
	 * The pre-draw listener is not stored anywhere, so it runs before each later draw of the decor
	 * view and tracks the keyboard and smiley panel state.
	 */
	final void hookNextPreDraw() {
		View dView = ((Activity) context).getWindow().getDecorView();
		if (dView != null) {
			dView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

				@Override
				public boolean onPreDraw() {
					Rect rect = new Rect();
					((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
					// i is the gap between the content view and the visible frame, and j is a
					// third of the screen height. With content 1800 px and visible 1000 px, i is
					// 800; on a 1920 px screen j is 640, so the keyboard counts as shown.
					int i = ((Activity) context).getWindow().findViewById(android.R.id.content).getHeight() - (rect.bottom - rect.top);
					int j = context.getResources().getDisplayMetrics().heightPixels / 3;
					boolean wasVisible = facePanelPending;
					// A gap under a third of the screen: if the keyboard was shown, the listener
					// is told the panel is hidden and both flags reset.
					if (i < j) {
						if (keyboardShown) {
							if (listener != null) {
								listener.onPanelHidden();
							}
							keyboardShown = false;
							panelVisible = false;
						}
					} else {
						facePanelPending = false;
						// A pending face request wins over the keyboard, so the smiley panel is
						// shown.
						if (!panelVisible && wasVisible) {
							showFacePanel();
							panelVisible = true;
							keyboardShown = false;
						} else {
							if (i != 0 && !keyboardShown) {
								// On first sight of the keyboard, sizes the smiley panel to the
								// gap, then hides the smiley panel.
								adjustBottomPanelHeight(i);
								keyboardShown = true;
								hideFacePanel();
								panelVisible = false;
							}
						}
					}
					// Returning false asks the view tree to cancel the current drawing pass.
					return false;
				}
			});
		}
	}

	boolean keyboardShown = false;

	final void hideFacePanel() {
		Log.d("GameJoyCommentPanel", "hookNextPreDrawFormBottomPanel hideFace" + (faceButton.getTag() != null));
		faceButton.setImageResource(R.drawable.face_hide);
		faceButton.setTag(null);
		facePanel.setVisibility(View.GONE);
	}

	final void showFacePanel() {
		Log.d("GameJoyCommentPanel", "hookNextPreDrawFormBottomPanel showFace" + (faceButton.getTag() != null));
		faceButton.setImageResource(R.drawable.face_show);
		faceButton.setTag(Integer.valueOf(1));
		editText.setFocusable(true);
		facePanel.setVisibility(View.VISIBLE);
	}

	private void setToGrid(ArrayList<SmileyGrid> smileyGrid) {

		// Adds each grid to the flipper at match-parent size. Dots are hidden for zero or one
		// page; otherwise there is one dot per page, with the first selected.
		Iterator iterator = smileyGrid.iterator();

		while (iterator.hasNext())

			smileyFlipper.addView((SmileyGrid) iterator.next(), new FrameLayout.LayoutParams(-1, -1));

		if (smileyGrid.size() <= 1) {

			smileyDots.setVisibility(View.INVISIBLE);

		} else {

			smileyDots.setVisibility(View.VISIBLE);

			smileyDots.setDotCount(smileyGrid.size());

			smileyDots.setSelectedDot(0);

		}

	}

	private void initSmileyPanel() {
		faceButton = (ImageView) findViewById(R.id.tweet_detail_foot_face);
		faceButton.setOnClickListener(faceClickListener);
		smileyFlipper = (MMFlipper) findViewById(R.id.smiley_panel_flipper);
		smileyDots = (DotView) findViewById(R.id.smiley_panel_dot);
		smileyFlipper.setOnScreenChangedListener(new MMFlipper.OnScreenChangedListener() {
			public void onScreenChanged(int screen, int oldScreen) {
				smileyDots.setSelectedDot(screen);

			}

		});
		// Grids are built and attached only once per panel, because createSmileyGrids assigns the
		// list.
		if (smileyGrids == null) {
			createSmileyGrids();
			setToGrid(smileyGrids);
		}
	}

	private void createSmileyGrids() {
		smileyGrids = new ArrayList<SmileyGrid>();
		int smileyCount = QQSmileyManager.getSmileyTexts(getContext()).size();
		int k = smileyCount;
		int pageCount = 0;
		// Counts pages of 20 smileys, rounding up: for 45 smileys, k goes to 25, 5 and -15, giving
		// three pages.
		while (k > 0) {
			k -= 20;
			pageCount++;
		}
		for (int j = 0; j < pageCount; j++) {
			SmileyGrid grid = (SmileyGrid) LayoutInflater.from(getContext()).inflate(R.layout.smiley_grid, null);
			grid.setSmileyParams(0, j, smileyCount, 21, pageCount, 7);
			smileyGrids.add(grid);
		}
		final int sizePx = (int) getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
		if (smileyGrids != null) {
			for (SmileyGrid grid : smileyGrids) {
				grid.setOnSmileySelected(new SmileyGrid.OnSmileySelectedListener() {
					public void onSmileySelected(int smileyType, int index, String text) {
						// The delete cell is sent as a DEL key-down. Any other cell inserts that smiley.
						if (smileyType == SmileyGrid.TYPE_DELETE) {
							editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						} else {
							
							editText.insertSmiley(index, sizePx);

						}

					}
				});
			}
		}


	}
}
