/*
 * Fills the activity with a WebView that has JavaScript on and a ContentScrollBridge exposed to
 * the page's scripts under BRIDGE. The title and url come from intent extras. Without a title the
 * default one stays, and without a url nothing is loaded.
 */
package com.app.dream11.dream11;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import common.AppLog;
import o.ContentScrollBridge;

/**
 * A web page inside the app (the WEBVIEW flow: its "url" under its "title"), whose JavaScript
 * reaches the app through ContentScrollBridge under the name BRIDGE: share a link, open a link's
 * flow, close the page.
 */
public class WebViewerActivity extends BaseActivity {
    static final String BRIDGE = "ContentScrollBridge";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        page.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loadUrl, so the page's scripts can reach it from their
        // first load.
        page.addJavascriptInterface(new ContentScrollBridge(this), BRIDGE);
        setChildsContent(page);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            page.loadUrl(url);
        }
    }

    /** A bridge event of an action that the app does not know is only logged. */
    public static void handleOtherAction() {
        AppLog.log("WebViewer: unknown page action");
    }
}
