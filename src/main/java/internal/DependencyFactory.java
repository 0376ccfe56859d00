/*
 * Supplies Dependency objects: get, provide and newDependency each build a fresh instance, while
 * getInstance returns one shared factory held in a nested holder class that is initialized on
 * first use.
 */
package internal;

public final class DependencyFactory implements InstanceProvider {
    @Override // internal.InstanceProvider
    public Object get() {
        return provide();
    }

    public static Dependency provide() {
        return newDependency();
    }

    public static DependencyFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Dependency newDependency() {
        return new Dependency();
    }

    static final class InstanceHolder {
        private static final DependencyFactory INSTANCE = new DependencyFactory();

        static DependencyFactory getInstance() {
            return INSTANCE;
        }
    }
}
