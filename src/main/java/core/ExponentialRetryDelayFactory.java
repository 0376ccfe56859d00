/*
 * Dagger factory for ExponentialRetryDelay. get, provide and createInstance each build a fresh
 * instance, while getInstance returns a single shared factory held in a nested holder class.
 */
package core;

import dagger.internal.Factory;

public final class ExponentialRetryDelayFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public static ExponentialRetryDelay provide() {
        return createInstance();
    }

    public static ExponentialRetryDelayFactory getInstance() {
        return Holder.get();
    }

    public static ExponentialRetryDelay createInstance() {
        return new ExponentialRetryDelay();
    }

    /**
     * The holder class is loaded on first use, so INSTANCE is created lazily, and the JVM's class
     * initialization makes that thread-safe.
     */
    static final class Holder {
        private static final ExponentialRetryDelayFactory INSTANCE = new ExponentialRetryDelayFactory();

        static ExponentialRetryDelayFactory get() {
            return INSTANCE;
        }
    }
}
