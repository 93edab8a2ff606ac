package com.fentavio.storyly.config.styling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import o.exists;
import o.getRawType;
import o.queryForString;

public class StylingSerializersTest {

    private static final class Written implements getRawType {
        final List<Object> values = new ArrayList<>();

        @Override
        public void $values(String value) {
            values.add(value);
        }

        @Override
        public void $values(exists descriptor, int index) {
            values.add(index);
        }
    }

    private static queryForString reading(Object value) {
        return new queryForString() {
            @Override
            public String HaptikSDK$c() {
                return (String) value;
            }

            @Override
            public int valueOf(exists descriptor) {
                return (Integer) value;
            }
        };
    }

    @Test
    public void labelsRoundTripAndUnknownOrNullStylesFallOutside() {
        Written written = new Written();
        CornerStyle.SERIALIZER.serialize(written, CornerStyle.ROUND);
        CornerStyle.SERIALIZER.serialize(written, null);

        assertEquals("round", written.values.get(0));
        assertEquals("none", written.values.get(1));
        assertEquals(CornerStyle.ROUND, CornerStyle.SERIALIZER.deserialize(reading(written.values.get(0))));
        assertNull(CornerStyle.SERIALIZER.deserialize(reading(written.values.get(1))));
    }

    @Test
    public void textDecorationIsWrittenByOrdinalAndAnIndexBeyondItThrows() {
        Written written = new Written();
        TextDecoration.Serializer.SERIALIZER.serialize(written, TextDecoration.UNDERLINE_AND_STRIKE_THROUGH);

        assertEquals(2, written.values.get(0));
        assertEquals(TextDecoration.UNDERLINE_AND_STRIKE_THROUGH, TextDecoration.Serializer.SERIALIZER.deserialize(reading(2)));
        try {
            TextDecoration.Serializer.SERIALIZER.deserialize(reading(3));
            throw new AssertionError("index 3 decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // three constants only
        }
    }
}
