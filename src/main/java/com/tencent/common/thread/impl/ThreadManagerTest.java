/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.common.thread.impl;

public class ThreadManagerTest {
}
