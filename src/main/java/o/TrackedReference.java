package o;

class TrackedReference<T> extends CloseableRef<T> {
  TrackedReference(T obj, ReferenceReleaser<T> resourceReleaser, CloseableRef.LeakHandler debugMetadata, Throwable th) {
    super(obj, resourceReleaser, debugMetadata, th);
  }

  // Warns and releases the shared reference when it is collected without being closed.
  @Override
  protected void finalize() throws Throwable {
    try {
      // Only the closed check holds the lock; the warning and release run outside it.
      synchronized (this) {
        if (this.closed) {
          return;
        }
      }
      T value = this.sharedReference.get();
      DebugLog.warn("FinalizerCloseableReference", "Finalized without closing: %x %x (type = %s)", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(this.sharedReference)), value == null ? null : value.getClass().getName());
      this.sharedReference.deleteReference();
    } finally {
      super.finalize();
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  public void close() {
  }

  @Override
  public CloseableRef<T> copy() {
    // Returns this same object, so clone shares the one reference instead of adding a new one.
    return this;
  }
}
