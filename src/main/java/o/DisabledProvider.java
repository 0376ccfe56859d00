/*
 * Supplies DisabledImpl objects through one shared provider held in a lazily loaded holder class.
 * Each call to get, defaultImpl or newImpl builds a new DisabledImpl.
 */
package o;

public final class DisabledProvider implements ObjectFactory {
    public static DisabledImpl newImpl() {
        return new DisabledImpl();
    }

    public static DisabledProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static DisabledImpl defaultImpl() {
        return newImpl();
    }

    @Override
    public Object get() {
        return defaultImpl();
    }

    /**
     * The JVM runs this class's initializer only on its first use in getInstance, which creates
     * the single provider lazily and without explicit locking.
     */
    static final class Holder {
        private static final DisabledProvider INSTANCE = new DisabledProvider();

        Holder() {
        }
    }
}
