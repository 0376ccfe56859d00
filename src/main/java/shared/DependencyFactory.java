package shared;

/**
 * Dagger's Factory under the name that the events module's dependency factory
 * (shared/EventsDependencyFactory) gives it; it hands the instance out untyped as getInstance.
 */
public interface DependencyFactory<T> extends dagger.internal.Factory<T> {
    default Object getInstance() {
        return get();
    }
}
