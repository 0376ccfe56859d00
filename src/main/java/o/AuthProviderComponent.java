package o;

import com.dream.sports.provider.di.AuthProviderModule;

/**
 * The auth plug-in's component (o/AuthProviderFactory): it gives the plug-in's provider, and its
 * builder takes the module.
 */
public interface AuthProviderComponent {
    AuthProvider authProvider();

    interface Builder {
        Builder authProviderModule(AuthProviderModule module);

        AuthProviderComponent build();
    }
}
