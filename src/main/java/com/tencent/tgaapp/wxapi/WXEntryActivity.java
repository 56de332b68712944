/*
 * Extends WXEntryActivityBase and answers both of its activity-class hooks, target and message,
 * with null instead of a class.
 */
package com.tencent.tgaapp.wxapi;

import com.tencent.oneshare.wxapi.WXEntryActivityBase;

/**
 * 微信回调 Activity
 */
public class WXEntryActivity extends WXEntryActivityBase {
    @Override
    protected Class<?> getTargetActivity() {
        return null;
    }

    @Override
    protected Class<?> getMessageActivity() {
        return null;
    }
}
