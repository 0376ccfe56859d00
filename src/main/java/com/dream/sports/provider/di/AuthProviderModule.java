package com.dream.sports.provider.di;

import o.AuthService;
import o.AuthSettings;
import o.Motion;

/**
 * The auth provider's dependency module, which {@code o/AuthComponent}'s factory is given and whose
 * providers o/MotionProvider and o/AuthModuleFactory call. No file of the tree tells what they
 * build, so they stand abstract.
 */
public abstract class AuthProviderModule {
    public abstract Motion provideMotion();

    public abstract AuthService provideAuthService(AuthSettings settings);
}
