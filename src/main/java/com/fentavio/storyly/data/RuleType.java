/*
 * Serializes the rule type, whose single constant is labelled "select", as a primitive string
 * through kotlinx.serialization. serialize writes the label. deserialize reads one string from the
 * decoder and returns SELECT.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum RuleType {
    SELECT("select");

    public final String label;

    RuleType(String str) {
        this.label = str;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "RuleType",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The string is read even though SELECT is returned, so the decoder moves past this
            // field's value.
            String decoded = decoder.decodeString();
            RuleType ruleType = RuleType.SELECT;
            Intrinsics.areEqual(decoded, "select");
            return ruleType;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return RuleType.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            RuleType value = (RuleType) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value is rejected with an exception before "select" is written.
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeString(value.label);
        }
    }
}
