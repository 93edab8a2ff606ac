/*
 * Turns a collected WebViewTraceModel into the storable WebViewCacheModel, using the injected
 * mapper to serialize the vitals map. toCacheModel returns null as soon as the url, first capture,
 * last capture or full-screen flag is missing, so callers must handle null for incomplete traces.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceModelMapper implements Mapper {
    /**
     * Must return a String or null for the vitals map; toCacheModel casts its result.
     */
    private final Mapper vitalsJsonMapper;

    public WebViewTraceModelMapper(Mapper vitalsJsonMapper) {
        Intrinsics.checkNotNullParameter(vitalsJsonMapper, "vitalsJsonMapper");
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    public WebViewCacheModel toCacheModel(WebViewTraceModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String url = from.getUrl();
        if (url == null) {
            return null;
        }
        EventTimeMetricCapture firstEventTimeCapture = from.getFirstEventTimeCapture();
        if (firstEventTimeCapture == null) {
            return null;
        }
        EventTimeMetricCapture lastEventTimeCapture = from.getLastEventTimeCapture();
        if (lastEventTimeCapture == null) {
            return null;
        }
        Boolean isFullScreen = from.getFullScreen();
        if (isFullScreen == null) {
            return null;
        }
        // The start is the first capture's microsecond timestamp, and the duration is measured
        // from the first capture to the last. With VitalsJsonMapper, null vitals or vitals with no
        // known keys give a null vitals string.
        return new WebViewCacheModel(url, firstEventTimeCapture.getTimeStampMicro(), lastEventTimeCapture.getDurationMicroStartingFrom(firstEventTimeCapture), isFullScreen.booleanValue(), (String) this.vitalsJsonMapper.map(from.getVitals()));
    }

    @Override
    public Object map(Object from) {
        return toCacheModel((WebViewTraceModel) from);
    }
}
