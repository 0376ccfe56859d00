/*
 * Builds the auth dependency on every get by drawing a base dependency from the given provider and
 * passing it to the module's provideAuthDependency. Dagger's checkNotNullFromProvides throws
 * rather than let a null result through. Nothing is cached here, so any sharing comes from the
 * base provider or the module.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

/**
 * Dagger's factory of the auth provider module's dependency, as o/AuthProviderFactory wires it; each get asks the module again.
 */
public final class AuthDependencyFactory implements ObjectFactory<AuthDependency> {
    private final AuthProviderModule module;
    private final Provider<AuthBaseDependency> baseDependencyProvider;

    public AuthDependencyFactory(AuthProviderModule module, Provider<AuthBaseDependency> baseDependencyProvider) {
        this.module = module;
        this.baseDependencyProvider = baseDependencyProvider;
    }

    @Override
    public AuthDependency get() {
        return provide(this.module, this.baseDependencyProvider.get());
    }

    public static AuthDependencyFactory create(AuthProviderModule module, Provider<AuthBaseDependency> baseDependencyProvider) {
        return new AuthDependencyFactory(module, baseDependencyProvider);
    }

    /**
     * Static so wiring code can provide without a factory instance; the module is asked again on
     * each call.
     */
    public static AuthDependency provide(AuthProviderModule module, AuthBaseDependency baseDependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthDependency(baseDependency));
    }
}
