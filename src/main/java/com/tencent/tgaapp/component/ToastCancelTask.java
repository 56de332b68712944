/*
 * Cancels the shared ToastUtil toast if one exists, then clears the reference.
 */
package com.tencent.tgaapp.component;

final class ToastCancelTask implements Runnable {

	@Override
	public void run() {
		if (ToastUtil.toast != null) {
			ToastUtil.toast.cancel();
		}
		ToastUtil.toast = null;
	}
}
