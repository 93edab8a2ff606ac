/*
 * Singleton codec for long arrays that maps the primitive-array coder base onto long-specific
 * operations. Decoding wraps an array in a LongArrayBuffer and appends each decoded long. Encoding
 * writes the first size entries as long elements at their indices. The element codec handed to the
 * base comes from BuiltinCodecs for LongCompanion.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class LongArrayCoder extends PrimitiveArrayCoder {
    public static final LongArrayCoder INSTANCE = new LongArrayCoder();

    @Override
    public Object toBuilder(Object array) {
        return newBuilder((long[]) array);
    }

    @Override
    public void writeContent(CompositeWriter writer, Object content, int size) {
        writeLongs(writer, (long[]) content, size);
    }

    @Override
    public int collectionSize(Object array) {
        return sizeOf((long[]) array);
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public void readElement(CompositeReader reader, int index, Object builder, boolean checkIndex) {
        readLong(reader, index, (LongArrayBuffer) builder);
    }

    private LongArrayCoder() {
        super(BuiltinCodecs.codecFor(LongCompanion.INSTANCE));
    }

    protected final void readLong(CompositeReader reader, int index, LongArrayBuffer builder) {
        Intrinsics.checkNotNullParameter(reader, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index only picks what the decoder reads; the buffer appends, so values land in the
        // order readLong is called.
        builder.append(reader.decodeLongElement(getDescriptor(), index));
    }

    protected final void writeLongs(CompositeWriter writer, long[] content, int size) {
        Intrinsics.checkNotNullParameter(writer, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int index = 0;
        // Writes only up to size, which may be below the array length; a size above the length
        // throws ArrayIndexOutOfBoundsException.
        while (index < size) {
            int next = index + 1;
            writer.encodeLongElement(getDescriptor(), index, content[index]);
            index = next;
        }
    }

    protected static int sizeOf(long[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static long[] emptyArray() {
        return new long[0];
    }

    protected static LongArrayBuffer newBuilder(long[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new LongArrayBuffer(array);
    }
}
