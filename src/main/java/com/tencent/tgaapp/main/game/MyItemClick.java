/*
 * Callback that receives the position of a tapped grid item.
 */
package com.tencent.tgaapp.main.game;

public interface MyItemClick {
    public void onItemClick(int position);
}
