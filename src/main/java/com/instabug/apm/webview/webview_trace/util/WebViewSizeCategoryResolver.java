package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.ScreenDisplayMetricProvider;
import com.instabug.apm.util.ScreenSizeUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.library.diagnostics.IBGDiagnostics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether a WebView counts as large by comparing its size against the
 * device screen with the configured threshold.
 */
public final class WebViewSizeCategoryResolver {

    private final ScreenDisplayMetricProvider screenDisplayMetricProvider;
    private final WebViewTraceConfigurations configurations;

    public WebViewSizeCategoryResolver(
            ScreenDisplayMetricProvider screenDisplayMetricProvider,
            WebViewTraceConfigurations configurations
    ) {
        // Both dependencies are required; a null argument fails here instead of on the first size
        // check.
        Intrinsics.checkNotNullParameter(screenDisplayMetricProvider, "screenDisplayMetricProvider");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.screenDisplayMetricProvider = screenDisplayMetricProvider;
        this.configurations = configurations;
    }

    /**
     * @param widthPx  WebView width in px
     * @param heightPx WebView height in px
     * @return `true` if the WebView's screen ratio is above the configured threshold, `false` otherwise,
     * or `null` if it could not be resolved
     */
    public final Boolean isLargeWebView(int widthPx, int heightPx) {
        try {
            // Any exception while reading display metrics or computing the ratio is reported as
            // non-fatal and yields null, so callers must handle three outcomes rather than two.
            return (ScreenSizeUtils.screenRatio((double) widthPx, (double) heightPx,
                    (DisplayMetrics) screenDisplayMetricProvider.invoke()) > configurations.getLargeWebViewThreshold());
        } catch (Exception ex) {
            IBGDiagnostics.reportNonFatal(ex, "failed to resolve WebView size category");
            return null;
        }
    }
}
