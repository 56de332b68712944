package com.tencent.common.debug;

/**
 *
 * 调试用工具函数
 */
public class DebugHelper {

}
