package com.fentavio.storyly.config.styling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CornerStyleTest {

    @Test
    public void labelsRoundTripAndUnknownOrNullStylesFallOutside() {
        List<String> written = new ArrayList<>();
        CornerStyle.SERIALIZER.serialize(written::add, CornerStyle.ROUND);
        CornerStyle.SERIALIZER.serialize(written::add, null);

        assertEquals("round", written.get(0));
        assertEquals("none", written.get(1));
        assertEquals(CornerStyle.ROUND, CornerStyle.SERIALIZER.deserialize(() -> written.get(0)));
        assertNull(CornerStyle.SERIALIZER.deserialize(() -> written.get(1)));
    }
}
