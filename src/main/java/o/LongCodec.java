/*
 * Stateless singleton codec that writes and reads values as 64-bit longs, described by a primitive
 * descriptor named kotlin.Long.
 */
package o;

public final class LongCodec implements Codec {
    private static final TypeDescriptor descriptor;
    public static final LongCodec INSTANCE = new LongCodec();

    private LongCodec() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decode(decoder);
    }

    static {
        TypeKind.LongKind longKind = TypeKind.LongKind.INSTANCE;
        descriptor = (TypeDescriptor) new PrimitiveDescriptor("kotlin.Long", longKind);
    }

    public static void encode(ValueEncoder encoder, long value) {
        encoder.encodeLong(value);
    }

    public static Long decode(ValueDecoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed by longValue, so Integer 5 becomes 5L and Double 2.9
        // becomes 2; a non-Number value fails the cast.
        encode(encoder, ((Number) value).longValue());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
