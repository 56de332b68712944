package com.tencent.common.base;

/**
 * A page that is told when it becomes visible or hidden.
 */
public interface FocusObserver {
}
