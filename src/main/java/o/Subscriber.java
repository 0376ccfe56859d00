package o;

import org.reactivestreams.Subscription;

/**
 * Receives the elements and terminal signals of an upstream source.
 */
public interface Subscriber<T> {
  /**
   * Called with the subscription of this subscriber.
   */
  void onSubscribe(Subscription subscription);

  /**
   * Called for each element received from upstream.
   */
  void onNext(T value);

  /**
   * Called when the upstream source has completed.
   */
  void onComplete();

  /**
   * Called when the upstream source has failed.
   *
   * @param throwable the cause of the failure
   */
  void onError(Throwable throwable);
}
