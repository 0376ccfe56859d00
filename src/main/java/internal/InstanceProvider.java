package internal;

/**
 * Dagger's Factory.
 */
public interface InstanceProvider<T> extends dagger.internal.Factory<T> {
}
