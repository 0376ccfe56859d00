/*
 * Wraps an RxJava Observer so that a callback runs when a subscription arrives and an action runs
 * when it is disposed, while items and terminal events pass straight through. The wrapper hands
 * itself downstream as the Disposable, so a downstream dispose runs the action before the real
 * upstream is disposed. The upstream field doubles as the state: once it holds DISPOSED, later
 * terminal events are not forwarded.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.functions.Action;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnLifecycleObserver<T> implements Observer<T>, Disposable {
  final Observer<? super T> downstream;
  final Consumer<? super Disposable> onSubscribeConsumer;
  final Action onDisposeAction;

  Disposable upstream;

  public DoOnLifecycleObserver(Observer<? super T> downstream, Consumer<? super Disposable> onSubscribeConsumer, Action onDisposeAction) {
    this.downstream = downstream;
    this.onSubscribeConsumer = onSubscribeConsumer;
    this.onDisposeAction = onDisposeAction;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // If the subscribe callback throws, the incoming disposable is disposed and downstream gets
    // the error in place of a normal onSubscribe, so it never receives this wrapper.
    try {
      onSubscribeConsumer.accept(disposable);
    } catch (Throwable throwable) {
      FatalErrors.throwIfFatal(throwable);
      disposable.dispose();
      upstream = DisposableHelper.DISPOSED;
      EmptyDisposable.error(throwable, downstream);
      return;
    }
    if (DisposableHelper.validate(upstream, disposable)) {
      upstream = disposable;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T t) {
    downstream.onNext(t);
  }

  @Override
  public void onError(Throwable throwable) {
    // An error arriving after termination or disposal goes to the global RxJava error handler
    // instead of downstream.
    if (upstream != DisposableHelper.DISPOSED) {
      upstream = DisposableHelper.DISPOSED;
      downstream.onError(throwable);
    } else {
      RxJavaPlugins.onError(throwable);
    }
  }

  @Override
  public void onComplete() {
    if (upstream != DisposableHelper.DISPOSED) {
      upstream = DisposableHelper.DISPOSED;
      downstream.onComplete();
    }
  }

  @Override
  public void dispose() {
    if (upstream != DisposableHelper.DISPOSED) {
      // Marks the state disposed before running the action, so a second dispose does nothing; a
      // failing action is reported but does not stop the upstream disposal.
      var upstreamToDispose = upstream;
      upstream = DisposableHelper.DISPOSED;
      try {
        onDisposeAction.run();
      } catch (Throwable throwable) {
        FatalErrors.throwIfFatal(throwable);
        RxJavaPlugins.onError(throwable);
      }
      upstreamToDispose.dispose();
    }
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }
}
