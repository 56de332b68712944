/*
 * Wrapper around a subscriber exposing its target, reference strength and release.
 */
package com.tencent.tgaapp.common.notification;

public interface  ProxySubscriber {
	Object getTarget();
	ReferenceStrength getReferenceStrength();
	void release();
}
