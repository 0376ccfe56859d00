package com.dream.sports.provider.di;

/**
 * The auth provider's dependency module, which {@code o/AuthComponent}'s factory is given; named
 * only as a type.
 */
public class AuthProviderModule {
}
