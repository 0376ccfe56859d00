/*
 * Supplies EnabledImpl objects through one shared provider held in a lazily loaded holder class.
 * Each call to get, defaultImpl or newImpl builds a new EnabledImpl.
 */
package o;

public final class EnabledProvider implements ObjectFactory {
    public static EnabledImpl newImpl() {
        return new EnabledImpl();
    }

    public static EnabledProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static EnabledImpl defaultImpl() {
        return newImpl();
    }

    @Override
    public Object get() {
        return defaultImpl();
    }

    /**
     * This class is initialized on its first use in getInstance, so the single provider is created
     * lazily, and the JVM's class initialization makes that thread-safe.
     */
    static final class Holder {
        private static final EnabledProvider INSTANCE = new EnabledProvider();

        Holder() {
        }
    }
}
