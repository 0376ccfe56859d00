package o;

public final class LazyScopedProvider implements ValueProvider {
  /**
   * A private sentinel rather than null, so a null result from the delegate is still cached.
   */
  private static final Object UNINITIALIZED = new Object();

  /** Volatile because it is read outside the lock (double-checked locking). */
  private volatile Object cachedValue = UNINITIALIZED;

  /** Set to null after memoizing. */
  private volatile ValueProvider delegate;

  public static ValueProvider of(ValueProvider delegate) {
    if (delegate instanceof LazyScopedProvider) {
      // Already memoizing; don't wrap twice.
      return delegate;
    }
    return new LazyScopedProvider(delegate);
  }

  @Override
  public Object get() {
    Object localInstance = cachedValue;
    // Once cached, reads skip the lock entirely.
    if (localInstance == UNINITIALIZED) {
      synchronized (this) {
        localInstance = cachedValue;
        if (localInstance == UNINITIALIZED) {
          // The delegate may re-enter get() on this thread, since the lock is reentrant, and cache
          // a value first.
          localInstance = delegate.get();
          Object currentInstance = cachedValue;
          // A recursive call that cached the same instance is accepted; only a different one
          // fails.
          if (currentInstance != UNINITIALIZED && currentInstance != localInstance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + localInstance
                    + ". This is likely due to a circular dependency.");
          }
          cachedValue = localInstance;

          // The delegate is no longer needed once the value is cached.
          delegate = null;
        }
      }
    }
    return localInstance;
  }

  private LazyScopedProvider(ValueProvider delegate) {
    this.delegate = delegate;
  }
}
