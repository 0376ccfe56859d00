package com.dream.sports.feature.constants;

/**
 * Where a feature flag read was answered from, as the plug-in's logs name it: the server's last
 * answer, the stored copy, the app's defaults, or the reader's own fallback.
 */
public enum LogMetaConfigValueSource {
    SERVER,
    STORAGE,
    DEFAULT_CONSUMER,
    DEFAULT_FALLBACK
}
