/*
 * Turns WebView client callbacks into trace events stored per trace id in a repository. Most
 * callbacks first call resolveSize, which records one size event for the trace once the view has a
 * nonzero width and height and the repository holds no size yet. Loading a URL records a sanitized
 * named event, resolves size, and posts an attach of the vitals JavaScript bridge to the
 * main-thread executor. A later page finish injects vitals only if that attach returned true and
 * the repository says the trace tracks vitals. end hands closing of this WebView's trace to the
 * WebView executor.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.webview.vital.VitalsJsBridge;
import com.instabug.apm.webview.vital.VitalsListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewFlagEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewPostUrlEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewReloadEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewSizeEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewStopLoadingEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeCategoryResolver;
import com.instabug.apm.webview.webview_trace.util.WebViewUrlSanitizer;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;

public final class WebViewEventTracker implements WebViewTraceListener {
    
    private final WebViewTraceRepository repository;
    /**
     * Id of the WebView this tracker serves; it is stamped into named, reload, post and
     * stop-loading events and passed to repository.end.
     */
    private final long webViewId;
    private final WebViewSizeCategoryResolver sizeEventResolver;
    private final VitalsJsBridge vitalsJsBridge;
    private final ParameterizedFactory vitalsListenerFactory;
    private final Executor webViewExecutor;
    private final Executor mainThreadExecutor;
    private final WebViewUrlSanitizer urlSanitizer;
    // Whether the vitals JavaScript interface was attached to the WebView
    private boolean vitalsAttached;
    
    public WebViewEventTracker(final long webViewId, final WebViewTraceRepository repository, final WebViewSizeCategoryResolver sizeEventResolver, final VitalsJsBridge javaScriptInterface, final ParameterizedFactory vitalsListenerFactory, final Executor webViewExecutor, final Executor mainThreadExecutor, final WebViewUrlSanitizer urlSanitizer) {
        super();
        this.webViewId = webViewId;
        this.repository = repository;
        this.sizeEventResolver = sizeEventResolver;
        this.vitalsJsBridge = javaScriptInterface;
        this.vitalsListenerFactory = vitalsListenerFactory;
        this.webViewExecutor = webViewExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.urlSanitizer = urlSanitizer;
    }
    
    /**
     * Injects vitals only when all three hold: webView is non-null, the repository wants vitals
     * for this trace, and the last completed attach returned true. The listener is built per trace
     * by the factory from the boxed trace id, and the injection is posted to the main-thread
     * executor.
     */
    private final void attachVitalsIfNeeded(final long traceId, WebView webView) {
        if (webView != null) {
            final boolean tracked = this.isVitalsTracked(traceId);
            WebView attachedView = null;
            if (!tracked) {
                webView = null;
            }
            if (webView != null) {
                if (this.vitalsAttached) {
                    attachedView = webView;
                }
                if (attachedView != null) {
                    this.scheduleInjectVitals(attachedView, (VitalsListener) this.vitalsListenerFactory.create(Long.valueOf(traceId)));
                }
            }
        }
    }
    
    /**
     * Carries only the full-screen flag; the mask 6 leaves the second and third constructor
     * parameters at their defaults.
     */
    private final WebViewSizeEvent flagEvent(final boolean fullScreen) {
        return new WebViewSizeEvent(fullScreen, null, 0, 6, null);
    }
    
    private final void recordEvent(final long traceId, final WebViewTraceEvent event) {
        this.repository.addEvent(traceId, event);
    }
    
    /**
     * Runs later on the main-thread executor, so until it completes vitalsAttached keeps its
     * previous value and a page finish in between skips injection.
     */
    private final void scheduleAttachJsInterface(final WebView webView) {
        this.mainThreadExecutor.execute(() -> {
            this.vitalsAttached = this.vitalsJsBridge.attach(webView);
        });
    }
    
    /**
     * Records at most one size event per trace, because it only acts while the repository reports
     * no size for the trace. Any throwable is caught and reported as non-fatal, so the calling
     * callback still records its own event afterwards.
     */
    private final void resolveSize(final WebView webView, final long traceId) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            final boolean sizeMissing = this.isSizeMissing(traceId);
            WebViewSizeEvent recordedEvent = null;
            WebView candidate;
            if (sizeMissing) {
                candidate = webView;
            } else {
                candidate = null;
            }
            // A view that is not laid out yet, for example 0 by 800, is skipped here and checked
            // again on the next callback.
            if (candidate != null && (!this.hasNonZeroSize(webView) ? null : candidate) != null) {
                final Boolean largeResolution = this.checkLargeWebView(webView);
                // A null from the resolver records nothing, which leaves the size missing so later
                // callbacks try again.
                if (largeResolution != null) {
                    final WebViewSizeEvent sizeEvent = this.flagEvent(largeResolution.booleanValue());
                    if (sizeEvent != null) {
                        this.recordEvent(traceId, sizeEvent);
                        recordedEvent = sizeEvent;
                    }
                }
            }
            result = Result.constructor_impl(recordedEvent);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "Error while resolving WebViewSize");
        }
    }
    
    private final void scheduleInjectVitals(final WebView webView, final VitalsListener vitalsListener) {
        this.mainThreadExecutor.execute(() -> this.vitalsJsBridge.inject(webView, vitalsListener));
    }
    
    private final boolean isSizeMissing(final long traceId) {
        return !this.repository.hasSize(traceId);
    }
    
    private final Boolean checkLargeWebView(final WebView webView) {
        return this.sizeEventResolver.resolve(webView.getWidth(), webView.getHeight());
    }
    
    private final boolean isVitalsTracked(final long traceId) {
        return this.repository.shouldTrackVitals(traceId);
    }
    
    /**
     * The URL passes through the sanitizer before it is stored. The named event is recorded before
     * the size event, and the bridge attach is only scheduled, so vitals injection at page finish
     * depends on it having run by then.
     */
    private final void recordNamedEvent(final long traceId, final WebView webView, final String name, final EventTimeMetricCapture timeCapture) {
        // The mask 24 leaves the fourth and fifth constructor parameters at their defaults.
        final WebViewNamedEvent webViewNamedEvent = new WebViewNamedEvent(this.webViewId, this.urlSanitizer.invoke(name), timeCapture, false, 0, 24, null);
        this.recordEvent(traceId, webViewNamedEvent);
        this.resolveSize(webView, traceId);
        this.scheduleAttachJsInterface(webView);
    }
    
    private final boolean hasNonZeroSize(final WebView webView) {
        return webView.getWidth() != 0 && webView.getHeight() != 0;
    }
    
    @Override
    public final void end() {
        // The repository call runs on the WebView executor rather than on the caller's thread.
        this.webViewExecutor.execute(() -> this.repository.end(this.webViewId));
    }
    
    @Override
    public final void onReceivedError(final long traceId, final WebView webView, final WebResourceRequest request, final WebResourceError webResourceError, final EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            this.resolveSize(webView, traceId);
        }
        // Code 8 tags this callback's event; the other generic callbacks use 9, 4, 6 and 7, so
        // each code must stay unique per callback.
        final WebViewTraceEvent webViewTraceEvent = new WebViewTraceEvent(8, timeCapture, false, false, 0, 28, null);
        this.recordEvent(traceId, webViewTraceEvent);
    }
    
    @Override
    public final void onReceivedHttpError(final long traceId, final WebView webView, final WebResourceRequest request, final WebResourceResponse webResourceResponse, final EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            this.resolveSize(webView, traceId);
        }
        final WebViewTraceEvent webViewTraceEvent = new WebViewTraceEvent(9, timeCapture, false, false, 0, 28, null);
        this.recordEvent(traceId, webViewTraceEvent);
    }
    
    @Override
    public final void onInterceptRequest(final long traceId, final WebView webView, final WebResourceRequest request, final EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            this.resolveSize(webView, traceId);
        }
        final WebViewTraceEvent webViewTraceEvent = new WebViewTraceEvent(4, timeCapture, false, false, 0, 28, null);
        this.recordEvent(traceId, webViewTraceEvent);
    }
    
    @Override
    public final void onOverrideUrlLoading(final long traceId, final WebView webView, final WebResourceRequest request, final boolean overrideResult, final EventTimeMetricCapture timeCapture) {
        // A null request counts as no gesture.
        final boolean hasGesture = request != null ? request.hasGesture() : false;
        // Stores both the gesture flag and the value the override callback returned.
        final WebViewFlagEvent flagEvent = new WebViewFlagEvent(hasGesture, overrideResult, timeCapture, 0, 8, null);
        this.recordEvent(traceId, flagEvent);
    }
    
    @Override
    public final void onReload(final long traceId, final WebView webView, final EventTimeMetricCapture timeCapture) {
        final WebViewReloadEvent reloadEvent = new WebViewReloadEvent(this.webViewId, timeCapture, 0, 4, null);
        this.recordEvent(traceId, reloadEvent);
    }
    
    @Override
    public final void onPageStarted(final long traceId, final WebView webView, final String url, final Bitmap favicon, final EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            this.resolveSize(webView, traceId);
        }
        final WebViewTraceEvent webViewTraceEvent = new WebViewTraceEvent(6, timeCapture, false, false, 0, 28, null);
        this.recordEvent(traceId, webViewTraceEvent);
    }
    
    @Override
    public final void onPageFinished(final long traceId, final WebView webView, final String url, final EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            this.resolveSize(webView, traceId);
        }
        final WebViewTraceEvent webViewTraceEvent = new WebViewTraceEvent(7, timeCapture, false, false, 0, 28, null);
        this.recordEvent(traceId, webViewTraceEvent);
        // Runs after the finish event is recorded and after size resolution, so the page is loaded
        // before vitals are injected.
        this.attachVitalsIfNeeded(traceId, webView);
    }
    
    @Override
    public final void onLoadUrl(final long traceId, final WebView webView, final String url, final Map headers, final EventTimeMetricCapture timeCapture) {
        // Both onLoadUrl overloads take the same path; headers are not recorded.
        this.recordNamedEvent(traceId, webView, url, timeCapture);
    }
    
    @Override
    public final void onPostUrl(final long traceId, final WebView webView, final String url, final byte[] postData, final EventTimeMetricCapture timeCapture) {
        // Neither the URL nor the post data is stored, only the WebView id and the time.
        final WebViewPostUrlEvent postUrlEvent = new WebViewPostUrlEvent(this.webViewId, timeCapture, 0, 4, null);
        this.recordEvent(traceId, postUrlEvent);
    }
    
    @Override
    public final void onStopLoading(final long traceId, final WebView webView, final EventTimeMetricCapture timeCapture) {
        final WebViewStopLoadingEvent stopLoadingEvent = new WebViewStopLoadingEvent(this.webViewId, timeCapture, 0, 4, null);
        this.recordEvent(traceId, stopLoadingEvent);
    }
    
    @Override
    public final void onLoadUrl(final long traceId, final WebView webView, final String url, final EventTimeMetricCapture timeCapture) {
        this.recordNamedEvent(traceId, webView, url, timeCapture);
    }
}
