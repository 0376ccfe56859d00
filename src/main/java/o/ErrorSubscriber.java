/*
 * Completion handler for a select clause. When it is invoked with a cause, it tries to claim
 * source, and only if trySelect returns true does it register observer through the job's
 * selectOnCompletion.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

final class ErrorSubscriber<T, R> extends CompletionNode {
  private final Selection<R> source;
  
  private final SuspendBlock<T, Continuation<? super R>, Object> observer;
  
  @Override
  public Object invoke(Object cause) {
    onComplete((Throwable) cause);
    return Unit.INSTANCE;
  }
  
  public ErrorSubscriber(Selection<? super R> source, SuspendBlock<? super T, ? super Continuation<? super R>, ? extends Object> block) {
    // Unchecked casts narrow the wildcard types once, so onComplete can pass the fields on without
    // further casts.
    this.source = (Selection<R>) source;
    this.observer = (SuspendBlock<T, Continuation<? super R>, Object>) (SuspendBlock) block;
  }
  
  @Override
  public void onComplete(Throwable cause) {
    if (this.source.trySelect())
      getJob().selectOnCompletion(this.source, this.observer); 
  }
}
