package o;

/**
 * Stateless factory for StorageModule's StorageConfig. The holder class creates its single shared
 * instance on first getInstance.
 */
public final class SingletonProvider implements DependencyFactory {
    @Override // o.DependencyFactory
    public Object get() {
        return provide();
    }

    public static StorageConfig provide() {
        return provideEventContext();
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StorageConfig provideEventContext() {
        // Throws with this message if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(StorageModule.eventContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static final class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
