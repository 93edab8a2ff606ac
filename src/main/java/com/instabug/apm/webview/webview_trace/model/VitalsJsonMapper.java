/*
 * Turns a map of page vitals into a compact JSON string for storage, or null when nothing usable
 * is present. toJsonString first keeps only entries whose keys appear in VitalsKeys.getKeys(),
 * then writes lcp_mus and fid_mus as whole numbers and cls as a double. map delegates to it so the
 * class can serve as a generic Mapper, and getMapper hands out a new instance through the
 * Companion each time.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.library.map.Mapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class VitalsJsonMapper implements Mapper {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Mapper createMapper() {
            return new VitalsJsonMapper();
        }
    }

    /**
     * Reads the value as a Double and truncates it toward zero before storing, so 1234.9 becomes
     * 1234; a missing key writes nothing. Any exception from the cast or from JSONObject.put is
     * rethrown unchanged through sneakyThrow.
     */
    private final void putLongIfPresent(JSONObject json, String key, Map vitals) {
        try {
            Number value = (Double) vitals.get(key);
            if (value != null) {
                json.put(key, (long) value.doubleValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void putDoubleIfPresent(JSONObject json, String key, Map vitals) {
        try {
            // Unlike putLongIfPresent, the fraction is kept, so a cls of 0.125 is stored as 0.125.
            Number value = (Double) vitals.get(key);
            if (value != null) {
                json.put(key, value.doubleValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null input, or input with no key listed in VitalsKeys, yields null rather than an empty JSON
     * object. Example: {lcp_mus=2500.7, foo=1.0} filters to {lcp_mus=2500.7} and produces
     * {"lcp_mus":2500}.
     */
    public String toJsonString(Map vitals) {
        Map validVitals;
        if (vitals == null) {
            return null;
        }
        Map source = vitals;
        Map filteredVitals = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            Map.Entry it = (Map.Entry) entry;
            // Keys are matched with equals against the VitalsKeys array, and the LinkedHashMap
            // keeps the input's iteration order.
            if (Arrays.asList(VitalsKeys.getKeys()).contains(it.getKey())) {
                filteredVitals.put(entry.getKey(), entry.getValue());
            }
        }
        if (!filteredVitals.isEmpty()) {
            validVitals = filteredVitals;
        } else {
            validVitals = null;
        }
        if (validVitals == null) {
            return null;
        }
        // Only lcp_mus, cls and fid_mus are written, so any other filtered key does not reach the
        // output.
        JSONObject json = new JSONObject();
        putLongIfPresent(json, "lcp_mus", filteredVitals);
        putDoubleIfPresent(json, "cls", filteredVitals);
        putLongIfPresent(json, "fid_mus", filteredVitals);
        return json.toString();
    }

    @Override
    public Object map(Object from) {
        return toJsonString((Map) from);
    }

    public static final Mapper getMapper() {
        return Companion.createMapper();
    }

    // Rethrows checked exceptions (such as JSON errors) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
