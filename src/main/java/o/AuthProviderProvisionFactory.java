/*
 * Builds the auth provider on every get: it takes an auth dependency from the given provider and
 * passes it to the module's provideAuthProvider. Dagger's checkNotNullFromProvides throws instead
 * of returning null. Nothing is cached, so each get yields whatever the provider and module
 * produce then.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

/**
 * Dagger's factory of the auth provider module's provider, as o/AuthProviderFactory wires it; each get asks the module again.
 */
public final class AuthProviderProvisionFactory implements ObjectFactory<AuthProvider> {
    private final AuthProviderModule module;
    private final Provider<AuthDependency> dependencyProvider;

    public AuthProviderProvisionFactory(AuthProviderModule module, Provider<AuthDependency> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public AuthProvider get() {
        // The dependency is requested before the module runs, once per get.
        return provide(this.module, this.dependencyProvider.get());
    }

    public static AuthProviderProvisionFactory create(AuthProviderModule module, Provider<AuthDependency> dependencyProvider) {
        return new AuthProviderProvisionFactory(module, dependencyProvider);
    }

    public static AuthProvider provide(AuthProviderModule module, AuthDependency dependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthProvider(dependency));
    }
}
