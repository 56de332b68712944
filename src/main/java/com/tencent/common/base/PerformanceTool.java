/*
 * Holds a static, unsynchronized HashMap keyed by string, shared process-wide.
 */
package com.tencent.common.base;

import java.util.HashMap;
import java.util.Map;

public class PerformanceTool {
    private static Map<String, Object> cache = new HashMap<>();
}
