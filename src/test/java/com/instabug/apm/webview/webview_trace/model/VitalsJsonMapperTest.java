/*
 * Checks the vitals mapper. From a map of named values it writes a JSON string holding only the
 * keys it knows, here lcp_mus and cls, and leaves out others such as ttfb. It gives null when none
 * of the keys is known.
 */
package com.instabug.apm.webview.webview_trace.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class VitalsJsonMapperTest {

    @Test
    public void keepsOnlyTheWebVitalsAndTruncatesTheTimes() throws Exception {
        Map<String, Object> vitals = new HashMap<>();
        vitals.put("lcp_mus", 2500.9);
        vitals.put("cls", 0.12);
        vitals.put("ttfb", 80.0);

        JSONObject json = new JSONObject((String) VitalsJsonMapper.getMapper().map(vitals));

        assertEquals(2, json.length());
        // Read back as a long, 2500.9 gives 2500.
        assertEquals(2500L, json.getLong("lcp_mus"));
        assertEquals(0.12, json.getDouble("cls"), 0.0);
        // No known vital: nothing to store.
        assertNull(VitalsJsonMapper.getMapper().map(java.util.Collections.singletonMap("ttfb", 80.0)));
    }
}
