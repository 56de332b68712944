/*
 * Groups small event classes, each carrying at most one public value: a play URL, a chat message,
 * an energy amount or a login flag. GiftButtonClick and AnchorEnergyUpdate carry no data, so their
 * type alone is the signal.
 */
package com.tencent.tgaapp.live;

public class LiveEvent {

  //直播回调
  public static class LivePLay {
    public String url;

    public LivePLay(String url) {
      this.url = url;
    }
  }

  //发言回调
  public static class SendMsg {
    public String message;

    public SendMsg(String message) {
      this.message = message;
    }
  }

  //礼物按钮点击
  public static class GiftButtonClick {
  };

  //主播能量更新
  public static class AnchorEnergyUpdate {

  }


  //能量变换
  public static class EnergyUpdate {
    public int energy;

    public EnergyUpdate(int energy) {
      this.energy = energy;
    }
  }

  //登录成功
  public static class LoginSucc {
    /**
     * Starts false, but the only constructor always overwrites it.
     */
    public boolean succeeded = false;

    public LoginSucc(boolean succeeded) {
      this.succeeded = succeeded;
    }
  }



}
