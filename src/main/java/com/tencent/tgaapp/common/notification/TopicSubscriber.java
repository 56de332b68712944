/*
 * Callback that receives an event together with its topic string.
 */
package com.tencent.tgaapp.common.notification;

public interface TopicSubscriber<T> {
	public void onEvent(String topic, T event);
}
