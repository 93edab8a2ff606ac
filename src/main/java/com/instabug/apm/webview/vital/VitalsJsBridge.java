/*
 * Collects page web-vital metrics from a WebView into a VitalsListener. attachJsInterface
 * registers this object under the JavaScript name that the injected script calls.
 * injectVitalsScript stores the listener and runs a script that forwards CLS, FID and LCP updates
 * to onCls, onFid and onLCP, which pass each value to the stored listener. Neither entry point
 * does anything unless JavaScript is enabled and the OS version is at least 26.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Injects the <code>web-vitals</code> script into a WebView and bridges CLS/FID/LCP values back
 * to Android via the <code>IBGVitals</code> JavaBridge interface.
 */
public final class VitalsJsBridge implements VitalsListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Set only by injectVitalsScript and null until then, so bridge callbacks that arrive before
     * it are dropped.
     */
    private VitalsListener listener;

    public void injectVitalsScript(WebView webView, VitalsListener listener) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!webView.getSettings().getJavaScriptEnabled()) {
            return;
        }
        // Vitals are only collected on API 26 and above
        if (DeviceStateProvider.getOSVersion() < 26) {
            return;
        }
        this.listener = listener;

        // The null callback discards the evaluation result. reportAllChanges makes each metric
        // report every intermediate value, so the listener may get several values per metric. The
        // JavaScript method names must match the annotated methods exactly, including the
        // capitalised onLCP.
        webView.evaluateJavascript("(function() {\n" +
                "    var script = document.createElement('script');\n" +
                "    script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';\n" +
                "    script.onload = function() {\n" +
                "        webVitals.onCLS(\n" +
                "            function(vital) {\n" +
                "                IBGVitals.onCls(vital.value);\n" +
                "            }, {\n" +
                "                reportAllChanges: true\n" +
                "            });\n" +
                "        webVitals.onFID(function(vital) {\n" +
                "            IBGVitals.onFid(vital.value);\n" +
                "        }, {\n" +
                "            reportAllChanges: true\n" +
                "        });\n" +
                "        webVitals.onLCP(function(vital) {\n" +
                "            IBGVitals.onLCP(vital.value);\n" +
                "        }, {\n" +
                "            reportAllChanges: true\n" +
                "        });\n" +
                "    };\n" +
                "    document.head.appendChild(script);\n" +
                "})();", null);
    }

    /**
     * Returns true only when the interface was registered. A false result means the injected
     * script's calls would have no target.
     */
    public boolean attachJsInterface(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        if (!webView.getSettings().getJavaScriptEnabled()) {
            return false;
        }

        if (DeviceStateProvider.getOSVersion() < 26) {
            return false;
        }

        webView.addJavascriptInterface(this, "IBGVitals");

        return true;
    }

    @JavascriptInterface
    @Override
    public void onCls(double value) {
        // Copied to a local so that the null check and the call use the same reference, because
        // this runs when page JavaScript calls in.
        VitalsListener listener = this.listener;
        if (listener != null) {
            listener.onCls(value);
        }
    }

    @JavascriptInterface
    @Override
    public void onFid(double value) {
        VitalsListener listener = this.listener;
        if (listener != null) {
            listener.onFid(value);
        }
    }

    @JavascriptInterface
    @Override
    public void onLCP(double value) {
        VitalsListener listener = this.listener;
        if (listener != null) {
            listener.onLCP(value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
