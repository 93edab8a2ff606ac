package com.fentavio.storyly.data;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two sizing modes, each serialized by its lowercase label.
 */
public enum Sizing {
    Fit("fit"),
    Fill("fill");

    public final String label;

    Sizing(String str) {
        this.label = str;
    }

    public static final exists DESCRIPTOR = isFile.$values(
        "Sizing",
        createDirectory.b_2.$values
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements BR {

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            // "fit" is tested before "fill". Any other string decodes to null rather than to a
            // default mode.
            Sizing sizing = Sizing.Fit;
            if (!Intrinsics.areEqual(decoded, "fit")) {
                sizing = Sizing.Fill;
                if (!Intrinsics.areEqual(decoded, "fill")) {
                    sizing = null;
                }
            }
            return sizing;
        }

        @Override // o.BR
        public exists getDescriptor() {
            return Sizing.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            Sizing value = (Sizing) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value is skipped and nothing is written. A non-null value writes "fit" or
            // "fill".
            if (value != null) {
                encoder.$values(value.label);
            }
        }
    }
}
