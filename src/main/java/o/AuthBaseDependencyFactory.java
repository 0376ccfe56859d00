package o;

import com.dream.sports.provider.di.AuthProviderModule;

/**
 * Dagger's factory of the auth provider module's base dependency, as o/AuthProviderFactory wires it; each get asks the module again.
 */
public final class AuthBaseDependencyFactory implements ObjectFactory<AuthBaseDependency> {
    private final AuthProviderModule module;

    public AuthBaseDependencyFactory(AuthProviderModule module) {
        this.module = module;
    }

    @Override
    public AuthBaseDependency get() {
        return provide(this.module);
    }

    public static AuthBaseDependencyFactory create(AuthProviderModule module) {
        return new AuthBaseDependencyFactory(module);
    }

    public static AuthBaseDependency provide(AuthProviderModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthBaseDependency());
    }
}
