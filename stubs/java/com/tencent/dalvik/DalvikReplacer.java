package com.tencent.dalvik;

import android.content.Context;

/**
 * Stand-in for the native Dalvik LinearAlloc enlarger, which only ever ran below API 14: it never replaces.
 */
public final class DalvikReplacer {

    private DalvikReplacer() {
    }

    public static boolean canReplace(int size) {
        return false;
    }

    public static long replaceLinearAlloc(Context context, int size) {
        return -1L;
    }
}
