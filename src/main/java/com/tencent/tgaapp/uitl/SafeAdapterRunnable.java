/*
 * Runnable that calls notifyDataChanged on the adapter given at construction.
 */
package com.tencent.tgaapp.uitl;

class SafeAdapterRunnable implements Runnable {
	final SafeAdapter adapter;

	SafeAdapterRunnable(SafeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataChanged();
	}
}
