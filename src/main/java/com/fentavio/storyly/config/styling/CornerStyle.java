/*
 * Converts corner styles to and from their lowercase string labels for kotlinx.serialization. Each
 * constant holds its label. DESCRIPTOR declares the wire form as a single primitive string, and
 * the shared SERIALIZER reads or writes only that string. A field using it therefore appears as
 * plain text such as "round" rather than as an object.
 */
package com.fentavio.storyly.config.styling;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum CornerStyle {
    SHARP("sharp"),
    SOFT("soft"),
    ROUND("round"),
    RETRO("retro");

    public final String label;

    CornerStyle(String str) {
        this.label = str;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "StorylyTextBackgroundType",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Labels are compared exactly, case included, in declaration order. "Round" or any
            // other unknown string fails every check and yields null, so callers must accept a
            // missing style.
            String decoded = decoder.decodeString();
            CornerStyle cornerStyle = CornerStyle.SHARP;
            if (!Intrinsics.areEqual(decoded, "sharp")) {
                cornerStyle = CornerStyle.SOFT;
                if (!Intrinsics.areEqual(decoded, "soft")) {
                    cornerStyle = CornerStyle.ROUND;
                    if (!Intrinsics.areEqual(decoded, "round")) {
                        cornerStyle = CornerStyle.RETRO;
                        if (!Intrinsics.areEqual(decoded, "retro")) {
                            cornerStyle = null;
                        }
                    }
                }
            }
            return cornerStyle;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return CornerStyle.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            CornerStyle backgroundType = (CornerStyle) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null style is written as the text "none". deserialize matches no label for "none"
            // and turns it back into null, while non-null styles round-trip through their label.
            encoder.encodeString(backgroundType == null ? "none" : backgroundType.label);
        }
    }
}
