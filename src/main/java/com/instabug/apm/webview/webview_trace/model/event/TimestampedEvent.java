package com.instabug.apm.webview.webview_trace.model.event;

/**
 * A WebView trace event that carries its own timestamp and whether it has been recorded.
 */
public interface TimestampedEvent {
    boolean isRecorded();

    long getTimestamp();
}
