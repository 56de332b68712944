/*
 * Notifies observers held in a copy-on-write list, so each dispatch iterates a snapshot even if
 * observers are added or removed meanwhile. markPending arms a one-shot flag that emit consumes,
 * while dispatch always notifies.
 */
package com.tencent.common.model.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * 一个简单的可事件延期使用的消息订阅器。
 */
@Deprecated
public class EasyObservable<Content> implements Observable<Content> {

  protected List<Observer<Content>> observers;

  private boolean pending;

  public EasyObservable() {
    observers = new CopyOnWriteArrayList<Observer<Content>>();
  }

   @Override
   public void markPending() {
     pending = true;
   }

   @Override
   public void emit(Content content) {
     // After markPending, emit(a) reaches observers but a following emit(b) is dropped.
     if (pending) {
       pending = false;
       dispatch(content);
     }
   }

   @Override
   public void dispatch(Content content) {
     pending = false;
     for (Observer<Content> observer : observers) {
       observer.onChanged(content);
     }
   }
}
