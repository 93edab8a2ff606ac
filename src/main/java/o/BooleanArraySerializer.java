/*
 * Encodes boolean arrays element by element through a composite encoder, and decodes them one
 * element per call into a growable builder, as a singleton on the shared primitive-array base. The
 * overrides receive untyped Objects and cast them to boolean[] or BooleanArrayBuilder before
 * delegating to the typed static and instance helpers. toBuilder wraps an existing array so that
 * decoded values append after its contents.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    private BooleanArraySerializer() {
        // The base receives the Boolean element serializer, and getDescriptor() is used as the
        // descriptor for every element read or written below.
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }

    @Override
    public Object toBuilder(Object array) {
        return wrap((boolean[]) array);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        encode(encoder, (boolean[]) content, size);
    }

    @Override
    public int collectionSize(Object array) {
        return size((boolean[]) array);
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        // checkIndex is not used.
        decode(decoder, index, (BooleanArrayBuilder) builder);
    }

    protected static int size(boolean[] array) {
        Intrinsics.checkNotNullParameter((Object) array, "<this>");
        return array.length;
    }

    protected static BooleanArrayBuilder wrap(boolean[] array) {
        Intrinsics.checkNotNullParameter((Object) array, "<this>");
        return new BooleanArrayBuilder(array);
    }

    /**
     * Returns a new zero-length array on each call.
     */
    protected static boolean[] emptyArray() {
        return new boolean[0];
    }

    protected void decode(CompositeDecoder decoder, int index, BooleanArrayBuilder builder) {
        Intrinsics.checkNotNullParameter((Object) decoder, "decoder");
        Intrinsics.checkNotNullParameter((Object) builder, "builder");
        // The index is passed only to the decoder; the value is always appended at the builder's
        // end, whatever the index.
        builder.append(decoder.decodeBooleanElement(getDescriptor(), index));
    }

    protected void encode(CompositeEncoder encoder, boolean[] content, int size) {
        Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
        Intrinsics.checkNotNullParameter((Object) content, "content");
        // Only the first size elements are written, at indices 0 to size-1; a size above
        // content.length throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.encodeBooleanElement(getDescriptor(), index, content[index]);
        }
    }
}
