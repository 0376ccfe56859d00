/*
 * Builds a component that hands out one shared AuthProvider, created lazily from a required
 * AuthProviderModule. Callers get a Builder from builder(), pass the module, then call build(),
 * and the constructor wires a chain of three memoizing providers. Through that chain the base
 * dependency, the auth dependency and the provider itself are each created at most once per
 * component, on the first authProvider() call.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class AuthProviderFactory implements AuthProviderComponent {
    private Provider<AuthProvider> provider;

    private AuthProviderFactory(final AuthProviderModule authProviderModule) {
        this.initialize(authProviderModule);
    }

    public static AuthProviderComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final AuthProviderModule authProviderModule) {
        // The innermost factory is built first because each outer factory takes the provider
        // beneath it, and DoubleCheck makes repeated get() calls return the same instance.
        this.provider = dagger.internal.DoubleCheck.provider(AuthProviderProvisionFactory.create(authProviderModule, dagger.internal.DoubleCheck.provider(AuthDependencyFactory.create(authProviderModule, dagger.internal.DoubleCheck.provider(AuthBaseDependencyFactory.create(authProviderModule))))));
    }

    @Override
    public AuthProvider authProvider() {
        return this.provider.get();
    }

    static final class Builder implements AuthProviderComponent.Builder
    {
        private AuthProviderModule module;

        private Builder() {
        }

        @Override
        public AuthProviderComponent.Builder authProviderModule(final AuthProviderModule authProviderModule) {
            return this.setModule(authProviderModule);
        }

        public Builder setModule(final AuthProviderModule authProviderModule) {
            this.module = dagger.internal.Preconditions.checkNotNull(authProviderModule);
            return this;
        }

        @Override
        public AuthProviderComponent build() {
            // Fails when authProviderModule was never called, because module is still null.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, AuthProviderModule.class);
            return new AuthProviderFactory(this.module);
        }
    }
}
