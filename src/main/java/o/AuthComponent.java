/*
 * Declares a component that hands out an Authenticator, created through a Factory that is given an
 * AuthProviderModule before build is called.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

@ComponentSpec
public interface AuthComponent {
    Authenticator authenticator();

    interface Factory {
        AuthComponent build();

        Factory create(AuthProviderModule authProviderModule);
    }
}
