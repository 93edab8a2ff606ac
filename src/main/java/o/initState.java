/*
 * Byte stream contract that reads bytes into a buffer, writes single or ranged bytes, flushes, and
 * reads strings.
 */
package o;

public abstract interface initState {

    public abstract int read();

    public abstract int read(byte[] buffer, int length);

    public abstract void write(byte value);

    public abstract void write(byte[] buffer, int offset, int length);

    public abstract void flush();

    public abstract String readString();
}
