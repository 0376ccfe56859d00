/*
 * Caches the first result of a wrapped provider and returns it on every later get, computing it at
 * most once across threads.
 */
package o;

public class LazyValue<T> implements ValueProvider<T> {
    /**
     * A private sentinel rather than null marks the unset state, so a supplier that returns null
     * still counts as computed and is not called again.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object value = UNINITIALIZED;
    private volatile ValueProvider<T> supplier;

    public LazyValue(ValueProvider<T> supplier) {
        this.supplier = supplier;
    }

    // Double-checked lazy initialisation; the supplier is released once used.
    @Override // o.ValueProvider
    public T get() {
        T t = (T) this.value;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                t = (T) this.value;
                if (t == obj) {
                    t = this.supplier.get();
                    this.value = t;
                    // The supplier is cleared inside the lock after value is written. Later
                    // callers take the fast path and never touch the null supplier.
                    this.supplier = null;
                }
            }
        }
        return t;
    }
}
