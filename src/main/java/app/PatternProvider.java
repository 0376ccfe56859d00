/*
 * Supplies the pattern LightColor from LightColorModule through a singleton provider.
 */
package app;

import dagger.internal.Preconditions;

public final class PatternProvider implements InstanceProvider {
    /**
     * The holder class loads only on the first instance() call, so the instance is created lazily
     * and once.
     */
    static final class Holder {
        private static final PatternProvider INSTANCE = new PatternProvider();
    }

    public static PatternProvider instance() {
        return Holder.INSTANCE;
    }

    public static LightColor getLightColor() {
        return provideLightColor();
    }

    @Override
    public Object get() {
        return getLightColor();
    }

    public static LightColor provideLightColor() {
        // Throws if the module returns null.
        return Preconditions.checkNotNull(LightColorModule.patternColor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
