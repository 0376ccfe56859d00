/*
 * A thread-safe object pool of fixed size, using the array as a stack. acquire pops the most
 * recently released item or returns null when empty. release pushes unless the pool is full, and
 * clear empties it. Each method locks on the instance.
 */
package o;

public class BoundedPool<T> implements androidx.core.util.Pools.Pool<T> {
    private final Object[] pool;
    private int size = 0;

    public BoundedPool(int maxSize) {
        this.pool = new Object[maxSize];
    }

    @Override // androidx.core.util.Pools.Pool
    public T acquire() {
        synchronized (this) {
            int i = this.size;
            if (i != 0) {
                int last = i - 1;
                this.size = last;
                Object[] items = this.pool;
                T item = (T) items[last];
                // Clearing the slot drops the pool's reference to the object it hands out.
                items[last] = null;
                return item;
            }
            return null;
        }
    }

    @Override // androidx.core.util.Pools.Pool
    public boolean release(T instance) {
        synchronized (this) {
            int i = this.size;
            Object[] items = this.pool;
            if (i != items.length) {
                items[i] = instance;
                this.size = i + 1;
                return true;
            }
            // When the pool is full the instance is not kept and the caller gets false.
            return false;
        }
    }

    public void clear() {
        synchronized (this) {
            for (int i = 0; i < this.size; i++) {
                this.pool[i] = null;
            }
            this.size = 0;
        }
    }
}
