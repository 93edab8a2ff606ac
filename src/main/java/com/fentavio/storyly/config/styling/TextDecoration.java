/*
 * Serializes text decorations as enum elements through kotlinx.serialization, using a hand-built
 * enum descriptor whose element names are short codes. Both directions go by position: serialize
 * sends the constant's ordinal, and deserialize indexes values() with the index the decoder
 * returns. The descriptor's elements and the enum constants must therefore stay in the same order.
 */
package com.fentavio.storyly.config.styling;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;

public enum TextDecoration {
    UNDERLINE,
    STRIKE_THROUGH,
    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class Serializer implements GeneratedSerializer {

        public static final SerialDescriptor DESCRIPTOR;

        public static final Serializer SERIALIZER = new Serializer();

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum resolves the encoded element against DESCRIPTOR and yields its index. For
            // example "u+s" gives 2, which selects UNDERLINE_AND_STRIKE_THROUGH.
            return TextDecoration.values()[decoder.decodeEnum(DESCRIPTOR)];
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            TextDecoration value = (TextDecoration) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value is rejected with an exception before anything is written.
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(DESCRIPTOR, value.ordinal());
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // The element count passed here is 3, one for each constant. Adding a constant needs a
            // matching addElement at the same position, or ordinals and element names fall out of
            // step.
            PluginGeneratedSerialDescriptor describe = new EnumDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            describe.addElement("u", false);
            describe.addElement("s", false);
            describe.addElement("u+s", false);
            DESCRIPTOR = describe;
        }
    }
}
