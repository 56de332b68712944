/*
 * Tells the report helper whether an ad is showing by reading the pre-roll, post-roll and mid-roll
 * ad states held by the shared MediaPlayerManager; it keeps no state of its own and reads the
 * fields afresh on each call.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.report.ReportHelper;

class AdPlayingStateProvider
  implements ReportHelper.AdStateProvider
{
  final MediaPlayerManager manager;

  AdPlayingStateProvider(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public boolean isPlayingAd()
  {
    // The pre-roll counts in any state but NONE and DONE, so CGIING counts too; the post-roll
    // counts only in PREPARING, PREPARED or PLAYING; the mid-roll counts only in PLAYING.
    return ((this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_NONE) && (this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_DONE)) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED) || (this.manager.mPostAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) || (this.manager.mMidAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING);
  }
}
