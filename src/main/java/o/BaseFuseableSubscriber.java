/*
 * Base for an Observer that sits between an upstream source and a downstream Observer, turning T
 * items into R and offering itself downstream as a QueueDisposable so the two sides can fuse.
 * onSubscribe stores the upstream, keeps it as the fused queue when it is one, and then passes
 * this object downstream. The done flag is shared by the terminal methods, and fail disposes the
 * upstream before it reports an error. Queue and disposal calls are forwarded to the upstream.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class BaseFuseableSubscriber<T, R> implements io.reactivex.rxjava3.core.Observer<T>, io.reactivex.rxjava3.operators.QueueDisposable<R> {
  protected final io.reactivex.rxjava3.core.Observer<? super R> downstream;
  
  protected int fusionMode;
  
  protected io.reactivex.rxjava3.operators.QueueDisposable<T> queue;
  
  protected boolean done;
  
  protected io.reactivex.rxjava3.disposables.Disposable upstream;
  
  public BaseFuseableSubscriber(io.reactivex.rxjava3.core.Observer<? super R> observer) {
    this.downstream = observer;
  }
  
  @Override
  public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    // validate returns false when an upstream is already set, so a second onSubscribe call changes
    // nothing here.
    if (DisposableHelper.validate(this.upstream, disposable)) {
      this.upstream = disposable;
      if (disposable instanceof io.reactivex.rxjava3.operators.QueueDisposable)
        this.queue = (io.reactivex.rxjava3.operators.QueueDisposable<T>)disposable; 
      // Subclasses override beforeDownstream to run setup first; returning false means
      // downstream.onSubscribe is not called.
      if (beforeDownstream())
        this.downstream.onSubscribe(this); 
    } 
  }
  
  @Override
  public void onError(Throwable error) {
    // done keeps terminal signals to at most one. A late error goes to
    // RxJavaPlugins.onError instead of downstream.
    if (this.done) {
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
      return;
    } 
    this.done = true;
    this.downstream.onError(error);
  }
  
  protected final void fail(Throwable error) {
    // Fatal errors are rethrown at once; otherwise upstream is disposed first so it stops sending
    // before the error goes downstream.
    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    this.upstream.dispose();
    onError(error);
  }
  
  @Override
  public void onComplete() {
    if (this.done)
      return; 
    this.done = true;
    this.downstream.onComplete();
  }
  
  // Fuses with the upstream queue unless flag 4 is set in the requested mode
  protected final int requestUpstreamFusion(int mode) {
    io.reactivex.rxjava3.operators.QueueDisposable<T> queue = this.queue;
    // For example, mode 3 with an upstream that grants 1 sets fusionMode to 1 and returns 1, while
    // mode 7 returns 0 without asking the upstream.
    if (queue != null && (mode & 0x4) == 0) {
      int i = queue.requestFusion(mode);
      if (i != 0)
        this.fusionMode = i; 
      return i;
    } 
    return 0;
  }
  
  @Override
  public void dispose() {
    this.upstream.dispose();
  }
  
  @Override
  public boolean isDisposed() {
    return this.upstream.isDisposed();
  }
  
  @Override
  public boolean isEmpty() {
    // Reads the queue directly, so it needs an upstream that was a QueueDisposable.
    return this.queue.isEmpty();
  }
  
  @Override
  public void clear() {
    this.queue.clear();
  }
  
  @Override
  public final boolean offer(R value) {
    // Fused consumers only poll this queue; items arrive through onNext, never through offer.
    throw new UnsupportedOperationException("Should not be called!");
  }
  
  protected boolean beforeDownstream() {
    return true;
  }
}
