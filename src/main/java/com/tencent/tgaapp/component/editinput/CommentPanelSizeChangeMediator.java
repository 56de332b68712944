/*
 * A lazily created process-wide singleton, built with double-checked locking on a volatile field,
 * that forwards size changes to at most one listener.
 */
package com.tencent.tgaapp.component.editinput;

public class CommentPanelSizeChangeMediator {

	private CommentPanelSizeChangeListener listener;

	private volatile static CommentPanelSizeChangeMediator instance;

	private CommentPanelSizeChangeMediator() {

	}

	public static CommentPanelSizeChangeMediator getInstance() {
		if (instance == null)
			synchronized (CommentPanelSizeChangeMediator.class) {
				if (instance == null) {
					instance = new CommentPanelSizeChangeMediator();
				}
			}
		return instance;
	}

	public void notifySizeChanged(int w, int h, int neww, int newh, int oldw, int oldh) {
		// Read into a local so the null check and the call use the same listener. Only w and h are
		// forwarded.
		CommentPanelSizeChangeListener listener = this.listener;
		if (listener != null ) {
			listener.onSizeChanged(w, h);
		}
	}

	public interface CommentPanelSizeChangeListener {
		void onSizeChanged(int w, int h);
	}
}
