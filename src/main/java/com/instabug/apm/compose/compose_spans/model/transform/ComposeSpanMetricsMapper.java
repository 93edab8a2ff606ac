/*
 * Converts a compose span model into a cache model whose spans string is a JSON array of up to
 * three phase timings: composition, measuringAndLayout and rendering. Each phase reads its start
 * and end captures from fixed slots of the model's time-capture array (0/1, 2/3 and 4/5). A phase
 * missing either capture is left out. toSpan returns null for an incomplete model, and map passes
 * that null through.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComposeSpanMetricsMapper implements Mapper {
    /**
     * Builds one phase entry: "st" is the start capture's microsecond timestamp, and "dmus" is the
     * nano-time difference between end and start, converted to microseconds. Example: start nano
     * 1,000,000 and end nano 3,500,000 give dmus 2500. Returns null if either slot is null, and an
     * array too short for the index throws.
     */
    private final JSONObject buildMetric(EventTimeMetricCapture[] eventTimeMetricCaptureArr, String str, int i, int i2) {
        try {
            EventTimeMetricCapture eventTimeMetricCapture = eventTimeMetricCaptureArr[i];
            if (eventTimeMetricCapture == null) {
                return null;
            }
            EventTimeMetricCapture eventTimeMetricCapture2 = eventTimeMetricCaptureArr[i2];
            if (eventTimeMetricCapture2 != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("n", str);
                jSONObject.put("st", eventTimeMetricCapture.getTimeStampMicro());
                jSONObject.put("dmus", TimeUnit.NANOSECONDS.toMicros(eventTimeMetricCapture2.getNanoTime() - eventTimeMetricCapture.getNanoTime()));
                return jSONObject;
            }
            return null;
        } catch (Throwable thrown) {
            // Any exception, including a JSONException from put, leaves here unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private final JSONArray buildMetrics(EventTimeMetricCapture[] eventTimeMetricCaptureArr) {
        // Phases are appended in a fixed order, but skipped phases shift the rest, so a reader
        // must identify each entry by "n", not by its index.
        JSONArray jSONArray = new JSONArray();
        JSONObject buildMetric = buildMetric(eventTimeMetricCaptureArr, "composition", 0, 1);
        if (buildMetric != null) {
            jSONArray.put(buildMetric);
        }
        JSONObject buildMetric2 = buildMetric(eventTimeMetricCaptureArr, "measuringAndLayout", 2, 3);
        if (buildMetric2 != null) {
            jSONArray.put(buildMetric2);
        }
        JSONObject buildMetric3 = buildMetric(eventTimeMetricCaptureArr, "rendering", 4, 5);
        if (buildMetric3 != null) {
            jSONArray.put(buildMetric3);
        }
        return jSONArray;
    }

    public ComposeSpansCacheModel toSpan(ComposeSpansModel composeSpansModel) {
        Intrinsics.checkNotNullParameter(composeSpansModel, "from");
        // Only complete models are converted; an incomplete one produces no cache model at all.
        if (!composeSpansModel.isComplete()) {
            composeSpansModel = null;
        }
        if (composeSpansModel != null) {
            return new ComposeSpansCacheModel(composeSpansModel.getComposableName(), buildMetrics(composeSpansModel.getTimeCaptures()).toString());
        }
        return null;
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object obj) {
        return toSpan((ComposeSpansModel) obj);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
