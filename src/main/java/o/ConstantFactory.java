/*
 * Factory that returns the same stored object from every get call; of refuses null, so instances
 * made through it always return a non-null object.
 */
package o;

public final class ConstantFactory<T> implements ObjectFactory<T> {
    static {
        new ConstantFactory<>(null);
    }

    private final T instance;

    public static <T> ObjectFactory<T> of(T delegate) {
        return new ConstantFactory<>(dagger.internal.Preconditions.checkNotNull(delegate, "instance cannot be null"));
    }

    private ConstantFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
