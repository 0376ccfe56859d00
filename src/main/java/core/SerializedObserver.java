/*
 * Wraps a downstream Subscriber so signals arriving from several threads reach it one at a time
 * and in order. The first caller to find emitting false becomes the emitter and delivers directly,
 * and other callers append to a queue under the lock. drainLoop replays those queued signals
 * afterwards. Once done is set, later items are dropped and later errors go to RxJavaPlugins.
 * request and cancel pass straight through to the upstream subscription.
 */
package core;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedObserver<T> implements FlowableSubscriber<T>, Subscription {
   final Subscriber<? super T> downstream;
   final boolean delayError;
   /**
    * Set once in onSubscribe; request and cancel depend on it being present.
    */
   Subscription upstream;
   /**
    * emitting and queue are guarded by synchronized(this); done is volatile so the fast-path
    * checks outside the lock see termination.
    */
   boolean emitting;
   AppendOnlyLinkedArrayList<Object> queue;
   volatile boolean done;

   public SerializedObserver(Subscriber<? super T> downstream) {
      this(downstream, false);
   }

   public SerializedObserver(Subscriber<? super T> downstream, boolean delayError) {
      this.downstream = downstream;
      this.delayError = delayError;
   }

   @Override
   public void onSubscribe(Subscription s) {
      // Only the first valid subscription is stored, and downstream receives this wrapper, so its
      // request and cancel calls reach upstream through here.
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public void onNext(T t) {
      if (this.done) {
         return;
      }
      // A null item is not delivered; upstream is cancelled and a NullPointerException goes down
      // as the error.
      if (t == null) {
         this.upstream.cancel();
         this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
         return;
      }
      synchronized (this) {
         // Checked again under the lock because another thread may have terminated after the
         // unlocked check.
         if (this.done) {
            return;
         }
         if (this.emitting) {
            AppendOnlyLinkedArrayList<Object> q = this.queue;
            if (q == null) {
               q = new AppendOnlyLinkedArrayList<>(4);
               this.queue = q;
            }
            q.add(NotificationLite.next(t));
            return;
         }
         this.emitting = true;
      }
      // Delivered outside the lock so the downstream callback never runs while holding this
      // monitor; the drain then replays anything queued meanwhile.
      this.downstream.onNext(t);
      this.drainLoop();
   }

   @Override
   public void onError(Throwable t) {
      // Errors after termination go to RxJavaPlugins instead of being dropped.
      if (this.done) {
         RxJavaPlugins.onError(t);
         return;
      }
      boolean undeliverable;
      synchronized (this) {
         undeliverable = true;
         if (!this.done) {
            if (this.emitting) {
               // done is set at once so later onNext calls are dropped even before the queued
               // error is drained.
               this.done = true;
               AppendOnlyLinkedArrayList<Object> q = this.queue;
               if (q == null) {
                  q = new AppendOnlyLinkedArrayList<>(4);
                  this.queue = q;
               }
               Object err = NotificationLite.error(t);
               // With delayError the error waits behind queued items; otherwise setFirst puts it
               // at the head, so the drain reaches the error before the pending items.
               if (this.delayError) {
                  q.add(err);
               } else {
                  q.setFirst(err);
               }
               return;
            }
            // Claims the emitter role so no other signal can reach downstream while the error is
            // delivered outside the lock.
            this.done = true;
            this.emitting = true;
            undeliverable = false;
         }
      }
      // Still true only if another thread terminated first inside the lock, so the error cannot go
      // downstream.
      if (undeliverable) {
         RxJavaPlugins.onError(t);
         return;
      }
      this.downstream.onError(t);
   }

   @Override
   public void onComplete() {
      if (this.done) {
         return;
      }
      synchronized (this) {
         if (this.done) {
            return;
         }
         if (this.emitting) {
            AppendOnlyLinkedArrayList<Object> q = this.queue;
            if (q == null) {
               q = new AppendOnlyLinkedArrayList<>(4);
               this.queue = q;
            }
            // done stays false when completion is queued; the drain stops at the queued
            // completion.
            q.add(NotificationLite.complete());
            return;
         }
         this.done = true;
         this.emitting = true;
      }
      this.downstream.onComplete();
   }

   // Emits queued notifications until the queue is empty or a terminal event was delivered.
   void drainLoop() {
      // Takes the whole queue under the lock and replays it outside. If accept delivers a terminal
      // signal it returns true, the loop ends and emitting stays true, so nothing more is emitted.
      // For example, two items queued during the first onNext are replayed in one pass. The next
      // pass then finds the queue null and clears emitting.
      AppendOnlyLinkedArrayList<Object> q;
      do {
         synchronized (this) {
            q = this.queue;
            if (q == null) {
               this.emitting = false;
               return;
            }
            this.queue = null;
         }
      } while (!q.accept(this.downstream));
   }

   @Override
   public void request(long n) {
      this.upstream.request(n);
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }
}
