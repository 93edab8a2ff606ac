/*
 * Converts int arrays to and from an element-wise encoded form through one shared instance.
 * Encoding writes each of the first size entries as an int element. Decoding appends each decoded
 * int to an accumulator built from an initial array. The overrides cast the untyped values from
 * the base class to int arrays and accumulators and pass them to the typed helpers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class IntArrayCodec extends PrimitiveArrayCodec {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final IntArrayCodec INSTANCE = new IntArrayCodec();

    @Override
    public Object toBuilder(Object array) {
        return createBuilder((int[]) array);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object content, int size) {
        writeElements(encoder, (int[]) content, size);
    }

    @Override
    public int collectionSize(Object array) {
        return size((int[]) array);
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public void decodeElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (IntArrayAccumulator) builder);
    }

    private IntArrayCodec() {
        // Gives the base class the int element codec.
        super(BuiltinCodecs.intCodec(IntType.INSTANCE));
    }

    protected static int[] emptyArray() {
        return new int[0];
    }

    protected static int size(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected void writeElements(ElementEncoder encoder, int[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes indices 0 to size minus 1; a size above content.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < size; i2++) {
            encoder.encodeIntElement(getDescriptor(), i2, content[i2]);
        }
    }

    protected static IntArrayAccumulator createBuilder(int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new IntArrayAccumulator(array);
    }

    protected void readElement(ElementDecoder decoder, int index, IntArrayAccumulator builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index is only passed to the decoder; the value goes to the builder's end, so the
        // order of calls sets each element's position.
        builder.append(decoder.decodeIntElement(getDescriptor(), index));
    }
}
