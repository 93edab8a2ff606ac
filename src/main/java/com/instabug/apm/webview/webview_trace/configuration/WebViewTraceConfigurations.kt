package com.instabug.apm.webview.webview_trace.configuration

/** Web view trace settings: whether tracing is on, its limits and the callback threshold. */
interface WebViewTraceConfigurations {
    var requestLimit: Int
    var storeLimit: Int
    var featureEnabled: Boolean
    val isWebViewTraceEnabled: Boolean
    var partialViewEnabled: Boolean
    var partialViewPercentage: Float
    var maxCallbackThresholdMs: Int
    var isReady: Boolean

    fun reset()
}
