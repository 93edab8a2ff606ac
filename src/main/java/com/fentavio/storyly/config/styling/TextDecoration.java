package com.fentavio.storyly.config.styling;

import o.BR;
import o.addFocusables;
import o.exists;
import o.getRawType;
import o.queryForString;
import kotlin.jvm.internal.Intrinsics;
import o.setDrawerElevation;
import o.updateChildrenImportantForAccessibility;

public enum TextDecoration {
    UNDERLINE,
    STRIKE_THROUGH,
    UNDERLINE_AND_STRIKE_THROUGH;

    /**
     * Encodes by ordinal, not by label, so reordering or inserting constants changes what existing
     * data decodes to.
     */
    public static final class Serializer implements addFocusables {

        public static final exists DESCRIPTOR;

        public static final Serializer SERIALIZER = new Serializer();

        @Override
        public Object deserialize(queryForString decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException from the values()
            // array.
            return TextDecoration.values()[decoder.valueOf(DESCRIPTOR)];
        }

        @Override // o.BR
        public exists getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(getRawType encoder, Object obj) {
            TextDecoration value = (TextDecoration) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // The value must not be null, since ordinal() is read from it.
            encoder.$values(DESCRIPTOR, value.ordinal());
        }

        @Override // o.addFocusables
        public BR<?>[] childSerializers() {
            return new BR[0];
        }

        @Override // o.addFocusables
        public BR<?>[] typeParametersSerializers() {
            return addFocusables.values.Instrument(this);
        }

        static {
            // The element count 3 and the names added below follow constant order: "u" is
            // UNDERLINE, "s" is STRIKE_THROUGH, and "u+s" is both.
            setDrawerElevation describe = new updateChildrenImportantForAccessibility("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            describe.Instrument("u", false);
            describe.Instrument("s", false);
            describe.Instrument("u+s", false);
            DESCRIPTOR = describe;
        }
    }
}
