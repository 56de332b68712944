/*
 * Receiver of content changes: onChanged is handed the new content value.
 */
package com.tencent.common.model.observer;

public interface Observer<Content> {

  void onChanged(Content content);
}
