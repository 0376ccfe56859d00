/*
 * Supplies an AuthService for dependency injection. Each get() or provide() call reads the current
 * AuthSettings from the injected provider and passes them to the module's provideAuthService.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class AuthModuleFactory implements ValueFactory {
    private final AuthProviderModule module;
    private final Provider<AuthSettings> provider;

    @Override
    public Object get() {
        return provide();
    }

    public AuthModuleFactory(AuthProviderModule module, Provider<AuthSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    public AuthService provide() {
        return provide(this.module, this.provider.get());
    }

    public static AuthModuleFactory create(AuthProviderModule module, Provider<AuthSettings> provider) {
        return new AuthModuleFactory(module, provider);
    }

    public static AuthService provide(AuthProviderModule module, AuthSettings settings) {
        // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
        // null service.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthService(settings));
    }
}
