package com.dream.sports.provider.di;

import o.AuthBaseDependency;
import o.AuthDependency;
import o.AuthProvider;
import o.AuthService;
import o.AuthSettings;
import o.Motion;

/**
 * The auth provider's dependency module, which {@code o/AuthComponent}'s factory is given and whose
 * providers o/MotionProvider, o/AuthModuleFactory and o/AuthProviderFactory's factories call. They
 * stand abstract.
 */
public abstract class AuthProviderModule {
    public abstract Motion provideMotion();

    public abstract AuthService provideAuthService(AuthSettings settings);

    public abstract AuthBaseDependency provideAuthBaseDependency();

    public abstract AuthDependency provideAuthDependency(AuthBaseDependency baseDependency);

    public abstract AuthProvider provideAuthProvider(AuthDependency dependency);
}
