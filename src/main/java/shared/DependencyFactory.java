package shared;

/**
 * Dagger's Factory, for the events module's dependency factory (shared/EventsDependencyFactory); it
 * hands the instance out untyped as getInstance.
 */
public interface DependencyFactory<T> extends dagger.internal.Factory<T> {
    default Object getInstance() {
        return get();
    }
}
