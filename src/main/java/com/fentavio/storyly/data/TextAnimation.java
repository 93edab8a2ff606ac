package com.fentavio.storyly.data;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;

public enum TextAnimation {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    public final String label;

    TextAnimation(String label) {
        this.label = label;
    }

    /**
     * The descriptor is named "AnimatedBy", not after this enum.
     */
    public static final exists DESCRIPTOR = isFile.$values(
        "AnimatedBy",
        createDirectory.b_2.$values
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements BR {

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            // The tested order is word, line, letter. "box" is never tested, so "box" and every
            // string none of the three checks accept decode to Box. This method never returns
            // null.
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

        @Override // o.BR
        public exists getDescriptor() {
            return TextAnimation.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            TextAnimation value = (TextAnimation) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writes the label, for example Letter becomes "letter". The value must not be null,
            // since label is read from it.
            encoder.$values(value.label);
        }
    }
}
