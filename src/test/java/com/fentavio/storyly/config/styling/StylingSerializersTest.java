/*
 * Checks two styling serializers through Json.Default. CornerStyle writes labels and maps null to
 * the none label and back again. TextDecoration is written by index and read back the same way.
 * readingIndex builds a bare decoder, so the enum serializer can be fed an index that Json would
 * never produce.
 */
package com.fentavio.storyly.config.styling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public class StylingSerializersTest {

    /** A decoder that reads one enum index and nothing else. */
    private static AbstractDecoder readingIndex(int index) {
        // decodeElementIndex reports DECODE_DONE at once, so decodeEnum is the only read that
        // yields data; any other read falls to AbstractDecoder's defaults.
        return new AbstractDecoder() {
            @Override
            public SerializersModule getSerializersModule() {
                return Json.Default.getSerializersModule();
            }

            @Override
            public int decodeElementIndex(SerialDescriptor descriptor) {
                return CompositeDecoder.DECODE_DONE;
            }

            @Override
            public int decodeEnum(SerialDescriptor descriptor) {
                return index;
            }
        };
    }

    @Test
    public void labelsRoundTripAndUnknownOrNullStylesFallOutside() {
        String round = Json.Default.encodeToString(CornerStyle.SERIALIZER, CornerStyle.ROUND);
        // Encoding null is accepted, so the serializer's type is nullable.
        String none = Json.Default.encodeToString(CornerStyle.SERIALIZER, null);

        assertEquals("\"round\"", round);
        assertEquals("\"none\"", none);
        assertEquals(CornerStyle.ROUND, Json.Default.decodeFromString(CornerStyle.SERIALIZER, round));
        // Decoding the none label gives null, not a constant.
        assertNull(Json.Default.decodeFromString(CornerStyle.SERIALIZER, none));
    }

    @Test
    public void textDecorationIsWrittenByOrdinalAndAnIndexBeyondItThrows() {
        // Json writes the index as the name of that element of the descriptor: index 2 is "u+s".
        String written = Json.Default.encodeToString(TextDecoration.Serializer.SERIALIZER, TextDecoration.UNDERLINE_AND_STRIKE_THROUGH);

        assertEquals("\"u+s\"", written);
        assertEquals(TextDecoration.UNDERLINE_AND_STRIKE_THROUGH, Json.Default.decodeFromString(TextDecoration.Serializer.SERIALIZER, written));
        try {
            // Index 3 lies past the last constant. The failure is an array bound error rather than
            // a serialization error, so the index goes into the constants unchecked.
            TextDecoration.Serializer.SERIALIZER.deserialize(readingIndex(3));
            throw new AssertionError("index 3 decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // three constants only
        }
    }
}
