package o;

/**
 * A buffer that goes back to its Owner when released.
 */
public abstract class ReleasableBuffer {
    public interface Owner<T> {
        void releaseBuffer(T buffer);
    }

    public abstract void release();
}
