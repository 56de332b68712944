/*
 * Pairs a protocol CardInfo with an energy threshold; CardItem compares this threshold to the
 * card's consume_energy magnitude to decide whether a cover is drawn.
 */
package com.tencent.tgaapp.live.card;

import com.tencent.protocol.card.CardInfo;

public class CardBean {

  private CardInfo info;
  private int threshold = 0;

  public CardInfo getInfo() {
    return info;
  }

  public void setInfo(CardInfo info) {
    this.info = info;
  }

  public int getThreshold() {
    return threshold;
  }

  public void setThreshold(int threshold) {
    this.threshold = threshold;
  }

}
