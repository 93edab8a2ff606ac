package com.fentavio.storyly.data;

import o.BR;
import o.createDirectory;
import o.exists;
import o.getRawType;
import o.isFile;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;

public enum RollDirection {
    Ascending("asc"),
    Descending("desc");

    public final String label;

    RollDirection(String str) {
        this.label = str;
    }

    /**
     * The descriptor is named "AnimationDirection", not after this enum.
     */
    public static final exists DESCRIPTOR = isFile.$values(
        "AnimationDirection",
        createDirectory.b_2.$values
    );

    public static final Serializer SERIALIZER = new Serializer();

    public static final class Serializer implements BR {

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String decoded = decoder.HaptikSDK$c();
            RollDirection animationDirection = RollDirection.Ascending;
            // Only "asc" is tested. "desc" and any other string decode to Descending, so this
            // method never returns null.
            return !Intrinsics.areEqual(decoded, "asc") ? RollDirection.Descending : animationDirection;
        }

        @Override // o.BR
        public exists getDescriptor() {
            return RollDirection.DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            RollDirection value = (RollDirection) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writes "asc" or "desc". The value must not be null, since label is read from it.
            encoder.$values(value.label);
        }
    }
}
