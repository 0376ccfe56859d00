package com.dream.sports.feature.constants;

/**
 * Where a feature flag's value came from: the server's last answer, the stored copy, the app's
 * static defaults, or nowhere (NULL).
 */
public enum FlagSource {
    SERVER,
    STORAGE,
    STATIC,
    NULL
}
