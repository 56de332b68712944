/*
 * Marker interface with no members for the session that BaseApp stores.
 */
package com.tencent.common.base;

public interface ISession {
}
