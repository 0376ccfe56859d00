/*
 * Supplies EnvironmentCompat objects, and each get() call constructs a new one. The factory itself
 * is a single shared instance that getInstance() returns.
 */
package common;

public final class EnvironmentCompatFactory implements InstanceProvider {
    @Override
    public Object get() {
        return provideEnvironmentCompat();
    }

    public static EnvironmentCompat provideEnvironmentCompat() {
        return newInstance();
    }

    public static EnvironmentCompatFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static EnvironmentCompat newInstance() {
        return new EnvironmentCompat();
    }

    /**
     * The JVM initializes this nested class only on the first getInstance() call and runs that
     * initialization once.
     */
    static final class Holder {
        private static final EnvironmentCompatFactory INSTANCE = new EnvironmentCompatFactory();
    }
}
