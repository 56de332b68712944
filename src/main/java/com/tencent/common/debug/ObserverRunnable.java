/*
 * Runs the depth observer's observe step, skipping it once the observer's activity is finishing.
 */
package com.tencent.common.debug;

class ObserverRunnable implements Runnable {
  final ViewTreeTracer.DepthObserver observer;

  ObserverRunnable(ViewTreeTracer.DepthObserver observer) {
    this.observer = observer;
  }

   @Override
   public void run() {
     if (observer.activity.isFinishing()) {
       return;
     }

     observer.observe();
   }
}
