/*
 * Decides whether a web view counts as large by comparing the diagonal that ViewportUtils computes
 * from its width, height and the current display metrics with the configured size threshold.
 * Errors are reported as non-fatal and give a null answer.
 */
package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.util.ViewportUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.library.diagnostics.IBGDiagnostics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewSizeCategoryResolver {
    /**
     * Queried on each isLargeSize call, so the metrics reflect the moment of the call.
     */
    private final DependencyProvider<DisplayMetrics> displayMetricProvider;

    private final WebViewTraceConfigurations configurations;

    public WebViewSizeCategoryResolver(DependencyProvider<DisplayMetrics> screenDisplayMetricProvider, @NotNull WebViewTraceConfigurations configurations) {
        this.displayMetricProvider = screenDisplayMetricProvider;
        this.configurations = configurations;
    }

    @Nullable
    public final Boolean isLargeSize(int width, int height) {
        // Stays null when any step throws, so callers get three outcomes: true, false or unknown.
        Boolean result = null;
        try {
            double diagonal = ViewportUtils.getDiagonal(width, height, displayMetricProvider.invoke());
            // Strictly greater, so a diagonal equal to the threshold counts as not large.
            result = diagonal > configurations.getSizeThreshold();
        } catch (Exception ex) {
            IBGDiagnostics.reportNonFatal(ex, "failed to resolve WebView size category");
        }
        return result;
    }
}
