package registry;

/**
 * A registry of components that hands an initializer the instance registered for a type
 * ({@code o/ComponentInitializer} resolves its dependency through it); {@link Scope} is named only
 * as a type.
 */
public interface ComponentRegistry {
    <T> T resolve(Class<T> type);

    interface Scope {
    }
}
