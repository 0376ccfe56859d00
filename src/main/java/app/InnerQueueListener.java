/*
 * Lets each InnerQueuedSubscriber report its items, errors and completion to its owner, and lets
 * drain ask the owner to process queued items.
 */
package app;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface InnerQueueListener<T> {
  void drain();
  
  void innerComplete(InnerQueuedSubscriber<T> paramInnerQueuedSubscriber);
  
  void innerError(InnerQueuedSubscriber<T> paramInnerQueuedSubscriber, Throwable paramThrowable);
  
  void innerNext(InnerQueuedSubscriber<T> paramInnerQueuedSubscriber, T paramT);
}
