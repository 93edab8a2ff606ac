package com.fentavio.storyly.config.styling;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four corner styles, each tied to the string label that serialize writes and deserialize tests
 * for.
 */
public enum CornerStyle {
    SHARP("sharp"),
    SOFT("soft"),
    ROUND("round"),
    RETRO("retro");

    public final String label;

    CornerStyle(String str) {
        this.label = str;
    }

    /**
     * The descriptor is built from the name "StorylyTextBackgroundType", not from this enum's own
     * name.
     */
    public static final exists DESCRIPTOR = isFile.$values(
        "StorylyTextBackgroundType",
        createDirectory.b_2.$values
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements BR {

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            // Labels are tried in constant order and the first one InstrumentAction accepts wins.
            // A string accepted by none of the four yields null.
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

        @Override // o.BR
        public exists getDescriptor() {
            return CornerStyle.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            CornerStyle backgroundType = (CornerStyle) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null style is written as "none", which is not among the four labels deserialize
            // tests for.
            encoder.$values(backgroundType == null ? "none" : backgroundType.label);
        }
    }
}
