package com.instabug.apm.webview.vital;

/** Receives a web page's vitals as the injected script reports them. */
public interface VitalsListener {
    void onCls(double value);

    void onFid(double valueSeconds);

    void onLCP(double valueSeconds);
}
