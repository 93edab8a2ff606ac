/*
 * Encodes and decodes char arrays one element at a time through a single shared instance. The
 * untyped overrides cast their Object arguments to char[] or getTransformedMotionEvent and forward
 * to the typed helpers, so any other argument type fails with ClassCastException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CharArrayCodec extends DrawerLayout$2 {
    /**
     * Only instance; the private constructor stops others from being made.
     */
    public static final CharArrayCodec INSTANCE = new CharArrayCodec();

    private CharArrayCodec() {
        super(DataBinderMapperImpl$InnerBrLookup.values(getKeyboardFocusedVirtualViewId.$values));
    }

    @Override
    public int InstrumentAction(Object any) {
        return length((char[]) any);
    }

    @Override
    public Object Instrument(Object any) {
        return wrap((char[]) any);
    }

    @Override
    public void Instrument(DocumentsContractApi19 encoder, Object content, int size) {
        encodeInto(encoder, (char[]) content, size);
    }

    @Override
    public Object InstrumentAction() {
        return empty();
    }

    @Override
    public void InstrumentAction(isVirtual decoder, int index, Object builder, boolean checkIndex) {
        decodeInto(decoder, index, (getTransformedMotionEvent) builder);
    }

    protected void encodeInto(DocumentsContractApi19 encoder, char[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first size elements, each tagged with its position; for size 3 the
        // encoder gets indices 0, 1 and 2, and a size above content.length makes the array read
        // throw.
        for (int i = 0; i < size; i++) {
            encoder.InstrumentAction(getDescriptor(), i, content[i]);
        }
    }

    protected static int length(char cArr[]) {
        Intrinsics.checkNotNullParameter(cArr, "<this>");
        return cArr.length;
    }

    protected static getTransformedMotionEvent wrap(char cArr[]) {
        Intrinsics.checkNotNullParameter(cArr, "<this>");
        return new getTransformedMotionEvent(cArr);
    }

    protected void decodeInto(isVirtual decoder, int index, getTransformedMotionEvent builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Reads one char for position index and passes it to builder.values.
        builder.values(decoder.values(getDescriptor(), index));
    }

    protected static char[] empty() {
        // Returns a fresh zero-length array on each call.
        return new char[0];
    }
}
