/*
 * Converts the nine anchor positions of a three-by-three grid to and from snake_case labels for
 * kotlinx.serialization. Each constant carries its label, DESCRIPTOR declares a primitive string,
 * and the shared SERIALIZER reads or writes only that string. Constants are ordered row by row,
 * top to bottom and left to right. deserialize tests the labels in that same order.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

public enum Position {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    /**
     * This is the text serialize writes. deserialize compares against its own literal copies of
     * these strings, so a changed label must be changed in both places.
     */
    public final String label;

    Position(String label) {
        this.label = label;
    }

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
        "Position",
        PrimitiveKind.STRING.INSTANCE
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements KSerializer {

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded text is compared exactly against each label in turn, and the first match
            // wins. For example "center" fails the first four checks and stops at Center. A string
            // matching no label, such as "middle" or "Center", leaves null, so callers must handle
            // a missing position.
            String decoded = decoder.decodeString();
            Position byRawElevationValue = Position.TopLeft;
            if (!Intrinsics.areEqual(decoded, "top_left")) {
                byRawElevationValue = Position.TopCenter;
                if (!Intrinsics.areEqual(decoded, "top_center")) {
                    byRawElevationValue = Position.TopRight;
                    if (!Intrinsics.areEqual(decoded, "top_right")) {
                        byRawElevationValue = Position.Left;
                        if (!Intrinsics.areEqual(decoded, "left")) {
                            byRawElevationValue = Position.Center;
                            if (!Intrinsics.areEqual(decoded, "center")) {
                                byRawElevationValue = Position.Right;
                                if (!Intrinsics.areEqual(decoded, "right")) {
                                    byRawElevationValue = Position.BottomLeft;
                                    if (!Intrinsics.areEqual(decoded, "bottom_left")) {
                                        byRawElevationValue = Position.BottomCenter;
                                        if (!Intrinsics.areEqual(decoded, "bottom_center")) {
                                            byRawElevationValue = Position.BottomRight;
                                            if (!Intrinsics.areEqual(decoded, "bottom_right")) {
                                                byRawElevationValue = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return byRawElevationValue;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return Position.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            Position value = (Position) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value sends no string to the encoder. A non-null value is written as its
            // label, e.g. BottomRight as "bottom_right".
            if (value != null) {
                encoder.encodeString(value.label);
            }
        }
    }
}
