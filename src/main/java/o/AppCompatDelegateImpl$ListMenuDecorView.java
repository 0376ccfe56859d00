package o;

/**
 * Anything that can be bound to a single item of type T.
 */
public interface AppCompatDelegateImpl$ListMenuDecorView<T> {
    void bind(T t);
}
