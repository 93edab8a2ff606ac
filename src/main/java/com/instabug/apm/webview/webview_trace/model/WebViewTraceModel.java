/*
 * Mutable record of a web-view trace while it is being collected, tied to one UI trace by a fixed
 * uiTraceId. The url, last event time, full-screen flag and vitals can be filled in later through
 * setters, while the first event time is set only at construction. isComplete reports whether the
 * four fields needed for storage are present, and WebViewTraceModelMapper checks the same four
 * before building a WebViewCacheModel. equals and hashCode depend on every field, including the
 * mutable ones.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceModel {
    private EventTimeMetricCapture firstEventTimeCapture;
    private Boolean fullScreen;
    private EventTimeMetricCapture lastEventTimeCapture;
    /**
     * The only field that cannot change after construction; equality and hashing start from it.
     */
    private final long uiTraceId;
    private String url;
    /**
     * Raw vitals keyed by name, passed unchanged to the vitals mapper, which for VitalsJsonMapper
     * expects Double values under the keys it writes.
     */
    private Map vitals;

    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture, EventTimeMetricCapture lastEventTimeCapture, Boolean fullScreen, Map vitals) {
        this.uiTraceId = uiTraceId;
        this.url = url;
        this.firstEventTimeCapture = firstEventTimeCapture;
        this.lastEventTimeCapture = lastEventTimeCapture;
        this.fullScreen = fullScreen;
        this.vitals = vitals;
    }

    /**
     * Each set bit in mask replaces one argument with null: 2 url, 4 first capture, 8 last
     * capture, 16 fullScreen, 32 vitals. For example, mask 62 keeps only uiTraceId, which no bit
     * can replace.
     */
    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture, EventTimeMetricCapture lastEventTimeCapture, Boolean fullScreen, Map vitals, int mask, DefaultConstructorMarker marker) {
        this(uiTraceId, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : firstEventTimeCapture, (mask & 8) != 0 ? null : lastEventTimeCapture, (mask & 16) != 0 ? null : fullScreen, (mask & 32) != 0 ? null : vitals);
    }

    public final EventTimeMetricCapture getFirstEventTimeCapture() {
        return this.firstEventTimeCapture;
    }

    public final void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public final void setLastEventTimeCapture(EventTimeMetricCapture lastEventTimeCapture) {
        this.lastEventTimeCapture = lastEventTimeCapture;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVitals(Map vitals) {
        this.vitals = vitals;
    }

    public final EventTimeMetricCapture getLastEventTimeCapture() {
        return this.lastEventTimeCapture;
    }

    public final long getUiTraceId() {
        return this.uiTraceId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Map getVitals() {
        return this.vitals;
    }

    public final Boolean getFullScreen() {
        return this.fullScreen;
    }

    /**
     * Separates "not yet known" (null) from a known false; getFullScreen returns the Boolean
     * itself.
     */
    public final boolean hasFullScreen() {
        return this.fullScreen != null;
    }

    /**
     * vitals is not required, so a trace with null vitals still counts as complete and maps to a
     * cache model with null vitals JSON.
     */
    public final boolean isComplete() {
        return this.url != null && this.firstEventTimeCapture != null && this.lastEventTimeCapture != null && this.fullScreen != null;
    }

    /**
     * The fields are mutable, so changing one after the model is placed in a hash-based collection
     * changes its hash code, and the collection may no longer find it.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewTraceModel)) {
            return false;
        }
        WebViewTraceModel webViewTraceModel = (WebViewTraceModel) other;
        if (this.uiTraceId != webViewTraceModel.uiTraceId) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.url, (Object) webViewTraceModel.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstEventTimeCapture, webViewTraceModel.firstEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEventTimeCapture, webViewTraceModel.lastEventTimeCapture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullScreen, webViewTraceModel.fullScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitals, webViewTraceModel.vitals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.uiTraceId);
        int i = 0;
        String str = this.url;
        // Null fields contribute 0; the order is uiTraceId, url, first capture, last capture, then
        // fullScreen and vitals below.
        int hashCode = (((((result * 31) + (str == null ? 0 : str.hashCode())) * 31) + (this.firstEventTimeCapture == null ? 0 : this.firstEventTimeCapture.hashCode())) * 31) + (this.lastEventTimeCapture == null ? 0 : this.lastEventTimeCapture.hashCode());
        Boolean bool = this.fullScreen;
        int result2 = ((hashCode * 31) + (bool == null ? 0 : bool.hashCode())) * 31;
        Map map = this.vitals;
        if (map != null) {
            i = map.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        return "WebViewTraceModel(uiTraceId=" + this.uiTraceId + ", url=" + this.url + ", firstEventTimeCapture=" + this.firstEventTimeCapture + ", lastEventTimeCapture=" + this.lastEventTimeCapture + ", isFullScreen=" + this.fullScreen + ", vitals=" + this.vitals + ')';
    }
}
