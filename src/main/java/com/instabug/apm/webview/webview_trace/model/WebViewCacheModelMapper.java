/*
 * Converts an in-memory web view trace into its cache form, turning the vitals map into JSON with
 * the injected mapper. An incomplete trace gives null instead of a model.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModelMapper implements Mapper<WebViewTraceModel, WebViewCacheModel> {
    private final Mapper<Map<String, Double>, String> vitalsJsonMapper;

    public WebViewCacheModelMapper(Mapper<Map<String, Double>, String> vitalsJsonMapper) {
        Intrinsics.checkNotNullParameter(vitalsJsonMapper, "vitalsJsonMapper");
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    // Returns null unless the trace has a url, both event captures and the full screen flag.
    public WebViewCacheModel toCacheModel(WebViewTraceModel webViewTraceModel) {
        Boolean isFullScreen;
        Intrinsics.checkNotNullParameter(webViewTraceModel, "from");
        String url = webViewTraceModel.getUrl();
        if (url == null) {
            return null;
        }
        EventTimeMetricCapture firstEventTimeCapture = webViewTraceModel.getFirstEventTimeCapture();
        if (firstEventTimeCapture == null) {
            return null;
        }
        EventTimeMetricCapture lastEventTimeCapture = webViewTraceModel.getLastEventTimeCapture();
        // The full-screen flag is read inside the condition, so it is fetched only after the last
        // capture is known to be present.
        if (lastEventTimeCapture == null || (isFullScreen = webViewTraceModel.getFullScreen()) == null) {
            return null;
        }
        // The start time comes from the first capture, and the duration is what the last capture
        // reports measured from the first. A null vitals map becomes a null vitalsJson through the
        // mapper.
        return new WebViewCacheModel(url, firstEventTimeCapture.getTimeStampMicro(), lastEventTimeCapture.getDurationMicroStartingFrom(firstEventTimeCapture), isFullScreen.booleanValue(), (String) this.vitalsJsonMapper.map(webViewTraceModel.getVitals()));
    }

    @Override
    public WebViewCacheModel map(WebViewTraceModel from) {
        return toCacheModel(from);
    }
}
