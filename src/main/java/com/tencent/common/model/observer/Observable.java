package com.tencent.common.model.observer;

/**
 * A source of content changes for its observers.
 */
public interface Observable<Content> {

  void markPending();

  void emit(Content content);

  void dispatch(Content content);
}
