package com.tencent.share;

/**
 * Told which target (1 QQ, 2 QZone, 4 WX, 8 WX timeline, 16 ZM) was picked on the share sheet.
 */
public interface OnSelectListener {
    void onSelect(int target);
}
