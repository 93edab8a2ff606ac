package com.instabug.apm.webview.webview_trace.model;

/** The web vitals kept in a WebView trace: largest contentful paint, layout shift and first input delay. */
public final class VitalsKeys {
    private static final String[] keys = {"lcp_mus", "cls", "fid_mus"};

    private VitalsKeys() {
    }

    public static String[] getKeys() {
        return keys.clone();
    }
}
