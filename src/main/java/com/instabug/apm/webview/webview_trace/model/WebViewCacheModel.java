/*
 * Holds one finished web-view trace in the form it is stored and read back: url, start time and
 * duration in microseconds, the full-screen flag, and the vitals already serialized to a JSON
 * string. The fields are final and have no setters. WebViewTraceModelMapper builds it from a live
 * trace, WebViewCacheValuesMapper turns it into database columns, and WebViewCacheParser rebuilds
 * it from a cursor. equals and hashCode cover all five fields, so two rows with the same values
 * count as the same model in sets and maps.
 */
package com.instabug.apm.webview.webview_trace.model;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {
    private final long durationMicro;
    private final boolean fullScreen;
    private final long startTimeStampMicro;
    private final String url;
    /**
     * Null when the trace had no usable vitals; equals and hashCode treat null as an ordinary
     * value.
     */
    private final String vitalsJsonObject;

    public WebViewCacheModel(String url, long startTimeStampMicro, long durationMicro, boolean fullScreen, String vitalsJsonObject) {
        // A null url throws at construction, so every instance has a url.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startTimeStampMicro = startTimeStampMicro;
        this.durationMicro = durationMicro;
        this.fullScreen = fullScreen;
        this.vitalsJsonObject = vitalsJsonObject;
    }

    public final long getDurationMicro() {
        return this.durationMicro;
    }

    public final long getStartTimeStampMicro() {
        return this.startTimeStampMicro;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVitalsJsonObject() {
        return this.vitalsJsonObject;
    }

    public final boolean isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewCacheModel)) {
            return false;
        }
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) other;
        if (!Intrinsics.areEqual((Object) this.url, (Object) webViewCacheModel.url)) {
            return false;
        }
        if (this.startTimeStampMicro != webViewCacheModel.startTimeStampMicro) {
            return false;
        }
        if (this.durationMicro != webViewCacheModel.durationMicro) {
            return false;
        }
        if (this.fullScreen != webViewCacheModel.fullScreen) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.vitalsJsonObject, (Object) webViewCacheModel.vitalsJsonObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
        // Combines fields with the usual multiplier of 31 in the order url, start, duration,
        // fullScreen, vitals; fullScreen contributes 1 or 0.
        int hashCode = ((((result * 31) + Long.hashCode(this.startTimeStampMicro)) * 31) + Long.hashCode(this.durationMicro)) * 31;
        int i = this.fullScreen ? 1 : 0;
        int i3 = (hashCode + i) * 31;
        String str = this.vitalsJsonObject;
        // Null vitals contributes 0, so a model with null vitals and otherwise equal fields hashes
        // consistently with equals.
        return i3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "WebViewCacheModel(url=" + this.url + ", startTimeStampMicro=" + this.startTimeStampMicro + ", durationMicro=" + this.durationMicro + ", isFulScreen=" + this.fullScreen + ", vitalsJsonObject=" + this.vitalsJsonObject + ')';
    }
}
