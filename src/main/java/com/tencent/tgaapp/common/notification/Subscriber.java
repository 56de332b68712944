/*
 * Callback that receives one event of type T through onEvent.
 */
package com.tencent.tgaapp.common.notification;

public interface Subscriber<T> {
	public void onEvent(T event);
}
