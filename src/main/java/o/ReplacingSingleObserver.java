/*
 * Forwards a Single's success or error to a downstream observer. It stores the upstream Disposable
 * in a shared AtomicReference instead of passing it on.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class ReplacingSingleObserver<T> implements SingleObserver<T> {
  final SingleObserver<? super T> downstream;
  final AtomicReference<Disposable> upstream;

  public ReplacingSingleObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> singleObserver) {
    this.upstream = atomicReference;
    this.downstream = singleObserver;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // replace swaps in the new disposable without disposing the old one, and disposes the new one
    // if the reference is already disposed.
    DisposableHelper.replace(upstream, disposable);
  }

  @Override
  public void onSuccess(T t) {
    downstream.onSuccess(t);
  }

  @Override
  public void onError(Throwable throwable) {
    downstream.onError(throwable);
  }
}
