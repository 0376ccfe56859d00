package com.instabug.apm.webview.webview_trace.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import org.jetbrains.annotations.Nullable;

/**
 * Normalizes URLs by prepending "https://" when they have no scheme
 */
public final class UrlNormalizer implements UrlTransformer {
    public static final Companion Companion = new Companion(null);

    @Nullable
    @Override
    public String invoke(@Nullable String url) {
        // A null URL passes through as null.
        return url != null ? ensureScheme(url) : null;
    }

    private String ensureScheme(String url) {
        return !new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE).matches(url) ? "https://" + url : url;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
