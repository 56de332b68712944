/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.common.util;

public class TimeUtil {
}
