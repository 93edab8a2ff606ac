/*
 * Converts the text animation units, box, line, word and letter, to and from their lowercase
 * labels for kotlinx.serialization. It works through a primitive string descriptor and the shared
 * SERIALIZER.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum TextAnimation {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    /**
     * This is the text serialize writes. deserialize compares against its own literals, so both
     * must change together.
     */
    public final String label;

    TextAnimation(String label) {
        this.label = label;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "AnimatedBy",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Labels are tested in the order word, line, letter. Any other string, including "box"
            // itself, an empty string or a miscased value, falls back to Box, so decoding never
            // yields null. For example "line" fails the first check and stops at the second.
            String decoded = decoder.decodeString();
            TextAnimation textAnimation = TextAnimation.Word;
            if (!Intrinsics.areEqual(decoded, "word")) {
                textAnimation = TextAnimation.Line;
                if (!Intrinsics.areEqual(decoded, "line")) {
                    textAnimation = TextAnimation.Letter;
                    if (!Intrinsics.areEqual(decoded, "letter")) {
                        textAnimation = TextAnimation.Box;
                    }
                }
            }
            return textAnimation;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return TextAnimation.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            TextAnimation value = (TextAnimation) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value is rejected with an exception. Otherwise the label is written, e.g.
            // Letter as "letter".
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeString(value.label);
        }
    }
}
