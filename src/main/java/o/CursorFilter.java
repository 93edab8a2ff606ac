/*
 * A ByteArrayOutputStream whose getBuffer returns the live internal array, not a copy; bytes past
 * size() are unused capacity.
 */
package o;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;

final class CursorFilter extends ByteArrayOutputStream {
    public CursorFilter(int i) {
        super(i);
    }

    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }
}
