/*
 * Converts the two sizing modes, "fit" and "fill", to and from primitive strings for
 * kotlinx.serialization. The shared SERIALIZER handles both directions.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum Sizing {
    Fit("fit"),
    Fill("fill");

    /**
     * This is the wire text, and deserialize repeats it as literals, so the two must change
     * together.
     */
    public final String label;

    Sizing(String str) {
        this.label = str;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "Sizing",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Matching is exact and checks "fit" before "fill". Any other text, such as "FIT" or
            // an empty string, yields null rather than a default mode.
            String decoded = decoder.decodeString();
            Sizing sizing = Sizing.Fit;
            if (!Intrinsics.areEqual(decoded, "fit")) {
                sizing = Sizing.Fill;
                if (!Intrinsics.areEqual(decoded, "fill")) {
                    sizing = null;
                }
            }
            return sizing;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return Sizing.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            Sizing value = (Sizing) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value writes nothing. Otherwise the label goes out, e.g. Fill as "fill",
            // which deserialize maps back to Fill.
            if (value != null) {
                encoder.encodeString(value.label);
            }
        }
    }
}
