package common;

/**
 * Keeps only the first value (or the error if no value came) and then releases the waiting thread.
 */
public final class SingleValueObserver<T> extends BlockingValueObserver<T> {

  @Override
  public void onNext(T t) {
    // A null t leaves value unset, so a later value can still be taken.
    if (value == null) {
      value = t;
      subscription.dispose();
      countDown();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (value == null) {
      error = e;
    }
    // Counts down even after a value has been taken.
    countDown();
  }
}
