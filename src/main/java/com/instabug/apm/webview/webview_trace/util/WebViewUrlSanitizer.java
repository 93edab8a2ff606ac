package com.instabug.apm.webview.webview_trace.util;

/** Turns a web view's URL into the form a trace records; null stays null. */
public interface WebViewUrlSanitizer {
    String invoke(String url);
}
