/*
 * Event types for the main screen; TabJump carries the index of the page to show.
 */
package com.tencent.tgaapp.main;

/**
 * 主页面事件
 */
public class MainEvent {
    public static class TabJump {
        public int tabIndex;

        public TabJump(int tabIndex) {
            this.tabIndex = tabIndex;
        }
    }
}
