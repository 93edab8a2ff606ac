/*
 * Singleton codec for unsigned longs, described as an inline kotlin.ULong over the built-in long
 * serializer. serialize unboxes the UnsignedLong and writes the raw long through the encoder's
 * inline encoder. deserialize reads a long through the matching inline decoder, passes it through
 * UnsignedLong.of and boxes the result.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ULongSerializer implements Codec {
    public final static ULongSerializer INSTANCE = new ULongSerializer();
    private final static SerialDescriptor descriptor = InlineClassDescriptors.create("kotlin.ULong",
            BuiltinSerializers.serializer(LongCompanion.INSTANCE));

    private ULongSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void encodeLong(Encoder encoder, long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        (encoder.encodeInline(getDescriptor())).encodeLong(value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return UnsignedLong.box(decodeLong(decoder));
    }

    public long decodeLong(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return UnsignedLong.of(decoder.decodeInline(getDescriptor()).decodeLong());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeLong(encoder, ((UnsignedLong) value).unbox());
    }
}
