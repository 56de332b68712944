/*
 * Supplies a three-page pager with its fragments and tab titles, creating each fragment lazily and
 * caching it in a public field, so getItem and the getters hand out one shared instance per page.
 */
package com.tencent.tgaapp.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tencent.tgaapp.live.ui.AnchorFragment;
import com.tencent.tgaapp.live.ui.ChatFragment;
import com.tencent.tgaapp.live.ui.LiveRecommedFragment;

public class LiveDetailViewPagerAdapter extends FragmentPagerAdapter {

  public ChatFragment chatFragment;

  public AnchorFragment anchorFragment;

  public LiveRecommedFragment recommendFragment;

  /**
   * The order fixes page positions: 0 anchor, 1 chat, 2 recommendations. getCount and getPageTitle
   * both read this array, so a new title needs a matching case in getItem.
   */
  private final String[] titles = {"主播", "聊天", "直播"};

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  public LiveDetailViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = null;
    // A position outside 0 to 2 matches no case and returns null.
    switch (position) {
    case 0:
      if (anchorFragment == null) {
        anchorFragment = new AnchorFragment();
      }
      fragment = anchorFragment;
      break;
    case 1:
      if (chatFragment == null) {
        chatFragment = new ChatFragment();
      }
      fragment = chatFragment;
      break;
    case 2:
      if (recommendFragment == null) {

        recommendFragment = new LiveRecommedFragment();
      }
      fragment = recommendFragment;
      break;
    }
    return fragment;
  }

  /**
   * These getters let callers reach a fragment before the pager asks for it; because they fill the
   * same field, getItem later returns that instance instead of making a new one.
   */
  public AnchorFragment getAnchorFragment() {
    if (anchorFragment == null) {
      anchorFragment = new AnchorFragment();
    }
    return anchorFragment;
  }

  public ChatFragment getChatFragment() {
    if (chatFragment == null) {
      chatFragment = new ChatFragment();
    }
    return chatFragment;
  }

  public LiveRecommedFragment getRecommendFragment() {
    if (recommendFragment == null) {
      recommendFragment = new LiveRecommedFragment();
    }
    return recommendFragment;
  }
}
