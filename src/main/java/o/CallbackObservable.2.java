/*
 * Adds side-effect callbacks to an upstream source by subscribing a ConsumerSubscriber that sits
 * between the source and each downstream observer. Each value runs onNextConsumer before it goes
 * downstream. A terminal event runs its callback first, then reaches downstream, then runs
 * onFinallyAction. A done flag lets only one terminal event through, and any later error goes to
 * GlobalErrorHandler. A callback that throws a non-fatal error becomes an onError, or joins the
 * existing one.
 */
package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Runs side-effect callbacks for each event of the upstream source before
 * forwarding the event downstream.
 */
public final class CallbackObservable<T> extends AbstractObservableOperator<T, T> {
   final ThrowingAction onCompleteAction;
   final ThrowingConsumer<? super Throwable> onErrorConsumer;
   final ThrowingAction onFinallyAction;
   final ThrowingConsumer<? super T> onNextConsumer;

   public CallbackObservable(StreamSource<T> source, ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingAction onComplete, ThrowingAction onFinally) {
      super(source);
      this.onNextConsumer = onNext;
      this.onErrorConsumer = onError;
      this.onCompleteAction = onComplete;
      this.onFinallyAction = onFinally;
   }

   @Override
   public void subscribeActual(StreamObserver<? super T> observer) {
      // Each subscription gets its own wrapper, so the done flag and upstream handle are never
      // shared between observers.
      this.source.subscribe(new CallbackObservable.ConsumerSubscriber(observer, this.onNextConsumer, this.onErrorConsumer, this.onCompleteAction, this.onFinallyAction));
   }

   static final class ConsumerSubscriber<T> implements StreamObserver<T>, StreamHandle {
      /**
       * Set by the first terminal event that gets through; after that, values and completion are
       * dropped and errors are rerouted.
       */
      boolean done;
      final StreamObserver<? super T> downstream;
      final ThrowingAction onCompleteAction;
      final ThrowingConsumer<? super Throwable> onErrorConsumer;
      final ThrowingAction onFinallyAction;
      final ThrowingConsumer<? super T> onNextConsumer;
      /**
       * Null until onSubscribe, so dispose and isDisposed need onSubscribe to have run first.
       */
      StreamHandle upstream;

      ConsumerSubscriber(StreamObserver<? super T> downstream, ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingAction onComplete, ThrowingAction onFinally) {
         this.downstream = downstream;
         this.onNextConsumer = onNext;
         this.onErrorConsumer = onError;
         this.onCompleteAction = onComplete;
         this.onFinallyAction = onFinally;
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
      public void onComplete() {
         if(!this.done) {
            try {
               this.onCompleteAction.run();
            } catch (Throwable completeError) {
               // Fatal errors are rethrown; any other failure of the complete action turns
               // completion into an error.
               FatalErrors.throwIfFatal(completeError);
               this.onError(completeError);
               // onError has already set done, sent the error downstream and run the finally
               // action, so the normal completion path must be skipped.
               return;
            }

            // done is set only after the complete action succeeds, so the onError call above is
            // not blocked.
            this.done = true;
            this.downstream.onComplete();

            try {
               this.onFinallyAction.run();
            } catch (Throwable finallyError) {
               FatalErrors.throwIfFatal(finallyError);
               // The downstream has already terminated, so a failing finally action can only be
               // reported globally.
               GlobalErrorHandler.onError(finallyError);
            }
         }

      }

      @Override
      public void onError(Throwable error) {
         // A second terminal error cannot reach a downstream that has already ended.
         if(this.done) {
            GlobalErrorHandler.onError(error);
         } else {
            this.done = true;

            try {
               this.onErrorConsumer.accept(error);
            } catch (Throwable consumerError) {
               FatalErrors.throwIfFatal(consumerError);
               // If the error consumer fails, downstream receives a CompositeException holding the
               // original error followed by the consumer's failure.
               CompositeException composite = new CompositeException(new Throwable[]{error, consumerError});
               error = composite;
            }

            this.downstream.onError(error);

            try {
               this.onFinallyAction.run();
            } catch (Throwable finallyError) {
               FatalErrors.throwIfFatal(finallyError);
               GlobalErrorHandler.onError(finallyError);
            }
         }

      }

      @Override
      public void onNext(T value) {
         if(!this.done) {
            try {
               this.onNextConsumer.accept(value);
            } catch (Throwable nextError) {
               FatalErrors.throwIfFatal(nextError);
               // Upstream is disposed before the error is sent so no more values arrive; the done
               // flag set by onError drops any that still do.
               this.upstream.dispose();
               this.onError(nextError);
               return;
            }

            this.downstream.onNext(value);
         }

      }

      @Override
      public void onSubscribe(StreamHandle handle) {
         // Accepts the handle only if none is set yet, then hands this wrapper downstream so that
         // dispose calls pass through to upstream.
         if(DisposableHelper.validate(this.upstream, handle)) {
            this.upstream = handle;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
