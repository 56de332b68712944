// Stand-in: one video ad of the ad SDK (AdListener.onReceiveAd hands them on); no ad service exists
// here, so no field is read.
package com.tencent.ads.data;

public class AdVideoItem {
}
