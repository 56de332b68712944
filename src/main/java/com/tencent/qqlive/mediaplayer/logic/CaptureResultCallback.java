/*
 * Turns image capture results into a capture report for the manager's reporter, then forwards the
 * result to the manager's outer listener. Both callbacks fill the same report fields: success
 * carries width, height and capture count, failure carries the error code, and both report cost
 * time and file size as 0 and the format as jpeg.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.capture.ImageCapture;
import com.tencent.qqlive.mediaplayer.utils.Logger;

class CaptureResultCallback
  implements ImageCapture.CaptureCallback
{
  final MediaPlayerManager manager;

  CaptureResultCallback(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void onCaptureSucceed(int paramInt1, long paramLong, int paramInt2, int paramInt3, Bitmap paramBitmap, int paramInt4)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureSucceed , width: " + paramInt2 + " height: " + paramInt3 + ", times: " + paramInt4);
    CaptureReport localReport = new CaptureReport();
    localReport.setCaptureTimes(paramInt4);
    localReport.setErrorCode(0);
    localReport.setCostTime(0);
    localReport.setFormat("jpeg");
    localReport.setHeight(paramInt3);
    localReport.setWidth(paramInt2);
    localReport.setFileSize(0);
    // The player flag is set only when a player exists; otherwise the report keeps CaptureReport's
    // own default.
    if (this.manager.mPlayer != null) {
      // player type 2 is reported as 0, every other type as 1
      localReport.setPlayerFlag(this.manager.mPlayer.getPlayerType() != 2 ? 1 : 0);
    }
    // The report is sent before the listener is called, so a listener that throws cannot stop the
    // report.
    this.manager.mReporter.reportCapture(this.manager.mContext, localReport);
    if (this.manager.mListener != null) {
      this.manager.mListener.onCaptureSucceed(this.manager, paramInt1, paramInt2, paramInt3, paramBitmap);
    }
  }
  
  @Override
  public void onCaptureFailed(int paramInt1, int paramInt2)
  {
    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onCaptureFailed , errCode: " + paramInt2);
    CaptureReport localReport = new CaptureReport();
    // A failure reports zero captures and zero dimensions, so only the error code tells it apart.
    localReport.setCaptureTimes(0);
    localReport.setErrorCode(paramInt2);
    localReport.setCostTime(0);
    localReport.setFormat("jpeg");
    localReport.setHeight(0);
    localReport.setWidth(0);
    localReport.setFileSize(0);
    if (this.manager.mPlayer != null) {
      localReport.setPlayerFlag(this.manager.mPlayer.getPlayerType() != 2 ? 1 : 0);
    }
    this.manager.mReporter.reportCapture(this.manager.mContext, localReport);
    if (this.manager.mListener != null) {
      // The listener gets the first argument and the error code but no bitmap or size.
      this.manager.mListener.onCaptureFailed(this.manager, paramInt1, paramInt2);
    }
  }
}
