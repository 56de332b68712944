/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.common.mta;

public class ChannelHelper {
}
