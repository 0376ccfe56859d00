/*
 * Mutable accumulator for one web view trace, tied to a fixed UI trace id. The url, start and end
 * event captures, full-screen flag and vitals arrive separately, through the constructor or the
 * setters. isComplete checks the same four fields that WebViewCacheModelMapper requires, so a
 * complete model maps to a non-null cache model. equals, hashCode and toString cover every field.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceModel {
    private EventTimeMetricCapture firstEventTimeCapture;
    private Boolean isFullScreen;
    private EventTimeMetricCapture lastEventTimeCapture;
    /**
     * The only final field. Every other field may be null until it is set.
     */
    private final long uiTraceId;
    private String url;
    private Map vitals;

    /**
     * Each set bit in the mask replaces one argument with null: 2 url, 4 first capture, 8 last
     * capture, 16 full-screen flag, 32 vitals. The id is never replaced. For example, a mask of 62
     * (2+4+8+16+32) gives a model that holds only the id.
     */
    public /* synthetic */ WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture, EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map vitals, int mask, DefaultConstructorMarker marker) {
        this(uiTraceId, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : firstEventTimeCapture, (mask & 8) != 0 ? null : lastEventTimeCapture, (mask & 16) != 0 ? null : isFullScreen, (mask & 32) != 0 ? null : vitals);
    }

    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture, EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map vitals) {
        this.uiTraceId = uiTraceId;
        this.url = url;
        this.firstEventTimeCapture = firstEventTimeCapture;
        this.lastEventTimeCapture = lastEventTimeCapture;
        this.isFullScreen = isFullScreen;
        this.vitals = vitals;
    }

    /**
     * There is no setter for the first capture, so it can only come from a constructor.
     */
    public final EventTimeMetricCapture getFirstEventTimeCapture() {
        return this.firstEventTimeCapture;
    }

    public final void setFullScreen(Boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public final void setLastEventTimeCapture(EventTimeMetricCapture eventTimeMetricCapture) {
        this.lastEventTimeCapture = eventTimeMetricCapture;
    }

    /**
     * Keeps the given map reference as it is, so later changes the caller makes to that map show
     * up here and in equals.
     */
    public final void setVitals(Map map) {
        this.vitals = map;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final EventTimeMetricCapture getLastEventTimeCapture() {
        return this.lastEventTimeCapture;
    }

    public final long getUiTraceId() {
        return this.uiTraceId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Map getVitals() {
        return this.vitals;
    }

    public final Boolean getFullScreen() {
        return this.isFullScreen;
    }

    /**
     * Unlike isComplete, this looks only at the flag, and a false value still counts as present.
     */
    public final boolean hasFullScreen() {
        return this.isFullScreen != null;
    }

    /**
     * Vitals are not required, so a model with null vitals can be complete.
     */
    public final boolean isComplete() {
        return (this.url == null || this.firstEventTimeCapture == null || this.lastEventTimeCapture == null || this.isFullScreen == null) ? false : true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewTraceModel)) {
            return false;
        }
        WebViewTraceModel webViewTraceModel = (WebViewTraceModel) obj;
        if (this.uiTraceId != webViewTraceModel.uiTraceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, webViewTraceModel.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstEventTimeCapture, webViewTraceModel.firstEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEventTimeCapture, webViewTraceModel.lastEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFullScreen, webViewTraceModel.isFullScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitals, webViewTraceModel.vitals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash reads mutable fields, so any setter call changes it. A model should not be
        // changed while it is a key in a hash-based collection.
        int hashCode = Long.hashCode(this.uiTraceId);
        String str = this.url;
        int hashCode2 = (hashCode * 31) + (str == null ? 0 : str.hashCode());
        EventTimeMetricCapture eventTimeMetricCapture = this.firstEventTimeCapture;
        int hashCode3 = (hashCode2 * 31) + (eventTimeMetricCapture == null ? 0 : eventTimeMetricCapture.hashCode());
        EventTimeMetricCapture eventTimeMetricCapture2 = this.lastEventTimeCapture;
        int hashCode4 = (hashCode3 * 31) + (eventTimeMetricCapture2 == null ? 0 : eventTimeMetricCapture2.hashCode());
        Boolean bool = this.isFullScreen;
        int hashCode5 = (hashCode4 * 31) + (bool == null ? 0 : bool.hashCode());
        Map map = this.vitals;
        return (hashCode5 * 31) + (map != null ? map.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebViewTraceModel(uiTraceId=" + this.uiTraceId + ", url=" + this.url + ", firstEventTimeCapture=" + this.firstEventTimeCapture + ", lastEventTimeCapture=" + this.lastEventTimeCapture + ", isFullScreen=" + this.isFullScreen + ", vitals=" + this.vitals + ')';
    }
}
