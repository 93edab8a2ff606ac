/*
 * Checks that the mapper built with a limit of 5 trims surrounding whitespace, cuts longer names
 * to 5 characters, and turns a name that is blank after trimming into null.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.instabug.apm.logger.internal.InternalApmLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposableScreenTraceNameMapperTest {

    private final ComposableScreenTraceNameMapper mapper = new ComposableScreenTraceNameMapper(5, new InternalApmLogger());

    @Test
    public void namesAreTrimmedAndCutToTheLimitAndBlankNamesDropped() {
        assertEquals("Home", mapper.map("  Home "));
        // Eight characters over the limit of 5 keep only the first five.
        assertEquals("Setti", mapper.map("Settings"));
        assertNull(mapper.map("   "));
    }
}
