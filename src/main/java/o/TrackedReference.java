/*
 * CloseableReference subclass whose cleanup is left to garbage collection. Close does nothing and
 * clone returns the same instance, so the shared reference is released only in finalize.
 */
package o;

import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;

class TrackedReference<T> extends CloseableReference<T> {
  TrackedReference(T obj, ResourceReleaser<T> resourceReleaser, CloseableReference.LeakHandler debugMetadata, Throwable th) {
    super(obj, resourceReleaser, debugMetadata, th);
  }

  // Warns and releases the shared reference when it is collected without being closed.
  @Override
  protected void finalize() throws Throwable {
    try {
      // Returns early when the reference is already closed, so the shared reference is not deleted
      // a second time.
      synchronized (this) {
        if (this.mIsClosed) {
          return;
        }
      }
      T value = this.mSharedReference.get();
      FLog.w("FinalizerCloseableReference", "Finalized without closing: %x %x (type = %s)", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(this.mSharedReference)), value == null ? null : value.getClass().getName());
      // Drops this holder's count on the shared reference; this is the only place this class
      // releases it.
      this.mSharedReference.deleteReference();
    } finally {
      // Runs in finally, so the base finalizer still executes even if logging or deleteReference
      // throws.
      super.finalize();
    }
  }

  @Override
  public void close() {
  }

  @Override
  public CloseableReference<T> clone() {
    // Hands back the same object rather than a new reference, so cloning never adds a count to the
    // shared reference.
    return this;
  }
}
