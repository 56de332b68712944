package com.tencent.tgaapp.live.card;

public interface DragGridBaseAdapter {
  /**
   * Moves the item at oldPosition to newPosition, shifting the items between by one.
   */
  public void moveItem(int oldPosition, int newPosition);

  /**
   * do not need highlight an item if dragPostion equals -1
   *
   * @param dragPosition
   */
  public void setDragPosition(int dragPosition);
}
