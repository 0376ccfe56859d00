/*
 * Supplies a Motion taken from an AuthProviderModule. Both get and getMotion delegate to the
 * static createMotion, which calls provideMotion on the module on every request. The static create
 * method wraps a module in a new provider.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

public final class MotionProvider implements ValueProvider {
    private final AuthProviderModule module;

    public MotionProvider(AuthProviderModule authProviderModule) {
        this.module = authProviderModule;
    }

    @Override
    public Object get() {
        return getMotion();
    }

    /**
     * Returns the concrete Motion type, while get returns the same value as Object to satisfy
     * ValueProvider.
     */
    public Motion getMotion() {
        return createMotion(this.module);
    }

    public static MotionProvider create(AuthProviderModule authProviderModule) {
        return new MotionProvider(authProviderModule);
    }

    public static Motion createMotion(AuthProviderModule authProviderModule) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null Motion.
        return dagger.internal.Preconditions.checkNotNullFromProvides(authProviderModule.provideMotion());
    }
}
