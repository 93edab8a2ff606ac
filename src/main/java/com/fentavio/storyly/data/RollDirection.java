/*
 * Converts the two roll directions to and from the strings "asc" and "desc" for
 * kotlinx.serialization. It uses a primitive string descriptor and a shared SERIALIZER that reads
 * and writes only the label.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum RollDirection {
    Ascending("asc"),
    Descending("desc");

    public final String label;

    RollDirection(String str) {
        this.label = str;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "AnimationDirection",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.decodeString();
            RollDirection animationDirection = RollDirection.Ascending;
            // Only "asc" is tested. Every other string, including "desc", an empty string or
            // "ASC", decodes to Descending, so this decoder never returns null.
            return !Intrinsics.areEqual(decoded, "asc") ? RollDirection.Descending : animationDirection;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return RollDirection.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            RollDirection value = (RollDirection) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null direction is rejected with an exception. Otherwise the label is written, e.g.
            // Descending as "desc".
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeString(value.label);
        }
    }
}
