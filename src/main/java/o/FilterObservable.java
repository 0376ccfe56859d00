/*
 * Observable operator that passes on only the items the predicate accepts, both on the push path
 * through onNext and on the fused pull path through poll.
 */
package o;

import io.reactivex.ObservableSource;

public final class FilterObservable extends AbstractUpstreamObservable {
   final ItemPredicate predicate;

   public FilterObservable(ObservableSource source, ItemPredicate predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(EventObserver observer) {
      source.subscribe(new FilterObservable.FilterSubscriber(observer, this.predicate));
   }

   static final class FilterSubscriber extends FuseableObserverBase {
      final ItemPredicate predicate;

      FilterSubscriber(EventObserver observer, ItemPredicate predicate) {
         super(observer);
         this.predicate = predicate;
      }

      @Override
      public int requestFusion(int mode) {
         return this.transitiveFusion(mode);
      }

      @Override
      public void onNext(Object item) {
         // With no fusion, items are tested here; in fused mode the null onNext only signals
         // downstream to pull, and the filtering happens in poll.
         if(this.sourceMode == 0) {
            boolean accepted;
            try {
               accepted = this.predicate.test(item);
            } catch (Throwable e) {
               this.fail(e);
               return;
            }

            if(accepted) {
               this.downstream.onNext(item);
            }
         } else {
            this.downstream.onNext((Object)null);
         }

      }

      @Override
      public Object poll() throws Exception {
         Object item;
         // Rejected items are skipped in a loop until one passes or the queue is empty and returns
         // null; a predicate exception propagates out of poll.
         do {
            item = queue.poll();
         } while(item != null && !this.predicate.test(item));

         return item;
      }
   }
}
