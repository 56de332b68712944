/*
 * Answers the report helper's is-an-ad-playing query from the ad state fields of the
 * MediaPlayerManager it was built with, using the same test as AdPlayingStateProvider and reading
 * the fields afresh on each call.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.report.ReportHelper;

class AdPlayingStateProviderAlt
  implements ReportHelper.AdStateProvider
{
  final MediaPlayerManager manager;

  AdPlayingStateProviderAlt(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public boolean isPlayingAd()
  {
    // True when the pre-roll is in any state but NONE or DONE, when the post-roll is PREPARING,
    // PREPARED or PLAYING, or when the mid-roll is PLAYING; the loop and ivb ad states are not
    // read here.
    return ((this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_NONE) && (this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_DONE)) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) || (this.manager.mMidAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING);
  }
}
