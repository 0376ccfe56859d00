/*
 * Immutable record of one finished web view trace as it is cached: the page url, start time and
 * duration in microseconds, whether the view was full screen, and an optional vitals JSON string.
 * WebViewCacheModelMapper builds it from a trace, WebViewCacheParser builds it from a cursor row,
 * and equality compares it field by field.
 */
package com.instabug.apm.webview.webview_trace.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {
    private final long durationMicro;
    private final boolean isFullScreen;
    private final long startTimestampMicro;
    private final String url;
    /**
     * May be null when the trace had no vitals to write. equals and hashCode treat null as an
     * ordinary value.
     */
    private final String vitalsJson;

    public WebViewCacheModel(String url, long startTimestampMicro, long durationMicro, boolean isFullScreen, String vitalsJson) {
        // The url must not be null. The other reference field, vitalsJson, may be.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startTimestampMicro = startTimestampMicro;
        this.durationMicro = durationMicro;
        this.isFullScreen = isFullScreen;
        this.vitalsJson = vitalsJson;
    }

    public final long getDurationMicro() {
        return this.durationMicro;
    }

    public final long getStartTimestampMicro() {
        return this.startTimestampMicro;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVitalsJson() {
        return this.vitalsJson;
    }

    public final boolean isFullScreen() {
        return this.isFullScreen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewCacheModel)) {
            return false;
        }
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) obj;
        if (!Intrinsics.areEqual(this.url, webViewCacheModel.url)) {
            return false;
        }
        if (this.startTimestampMicro != webViewCacheModel.startTimestampMicro) {
            return false;
        }
        if (this.durationMicro != webViewCacheModel.durationMicro) {
            return false;
        }
        if (this.isFullScreen != webViewCacheModel.isFullScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalsJson, webViewCacheModel.vitalsJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step over all five fields. false adds 0, true adds 1 and a null
        // vitalsJson adds 0, so any two models that equals accepts get the same hash.
        int hashCode = ((((((this.url.hashCode() * 31) + Long.hashCode(this.startTimestampMicro)) * 31) + Long.hashCode(this.durationMicro)) * 31) + (this.isFullScreen ? 1 : 0)) * 31;
        String str = this.vitalsJson;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "WebViewCacheModel(url=" + this.url + ", startTimeStampMicro=" + this.startTimestampMicro + ", durationMicro=" + this.durationMicro + ", isFulScreen=" + this.isFullScreen + ", vitalsJsonObject=" + this.vitalsJson + ')';
    }
}
