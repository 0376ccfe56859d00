package internal;

/**
 * Dagger's Factory under the name that internal/DependencyFactory gives it.
 */
public interface InstanceProvider<T> extends dagger.internal.Factory<T> {
}
