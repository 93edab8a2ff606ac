package o;

import java.io.ByteArrayOutputStream;

final class CursorFilter extends ByteArrayOutputStream {
    public CursorFilter(int i) {
        super(i);
    }

    /**
     * Returns the internal buffer itself. Only the first size() bytes are written data.
     */
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        sendEventForVirtualView.valueOf(buf, "buf");
        return buf;
    }
}
