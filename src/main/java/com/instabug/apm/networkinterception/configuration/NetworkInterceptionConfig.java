package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

/**
 * The keyword sanitization settings of the intercepted network logs.
 */
public interface NetworkInterceptionConfig {
    void setKeywordSanitizationEnabled(boolean isEnabled);

    Set<String> getSanitizationKeywords();

    void setSanitizationKeywords(Set<String> sanitizationKeywords);

    boolean isSanitizationEnabled();

    void resetKeywords();

    void restoreDefaults();
}
