/*
 * The two reference strengths a ProxySubscriber reports for its target.
 */
package com.tencent.tgaapp.common.notification;

public enum ReferenceStrength{
	WEAK, STRONG;

}
