package com.instabug.apm.webview.webview_trace.util;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Normalizes URLs captured from the WebView by adding an https scheme when none is present.
 */
public final class UrlNormalizer implements WebViewUrlSanitizer {

    public static final Companion companion = new Companion(null);

    // Prefixes https:// unless the URL already starts with a scheme followed by `://`.
    private final String withHttpsScheme(String url) {
        return !new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE).matches(url) ? "https://".concat(url) : url;
    }

    // A null URL stays null.
    @Override
    public String invoke(String url) {
        // A null URL is returned unchanged as null.
        if (url != null) {
            return withHttpsScheme(url);
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
