/*
 * Tracks the byte and char buffers that one reader or writer borrows from a BufferPool, allowing
 * each kind to be allocated once until it is released and refusing back a smaller array than the
 * one handed out. Allocation and release are paired by slot index: read bytes use byte slot 0,
 * write bytes byte slot 1, name chars char slot 0, temp chars char slot 1 and concat chars char
 * slot 3. It also carries a reference object, a recyclable flag and the current JSON encoding.
 */
package common;

import com.fasterxml.jackson.core.JsonEncoding;

public class BufferHolder
{
    protected final Object reference;
    protected final boolean recyclable;

    protected final BufferPool bufferAllocator;

    protected JsonEncoding encoding;

    // Buffers borrowed from the pool; each one is identified there by a slot index.

    protected byte[] readByteBuffer;

    protected byte[] writeByteBuffer;

    protected char[] nameCharBuffer;

    protected char[] tempCharBuffer;

    protected char[] concatBuffer;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public BufferHolder(BufferPool bufferAllocator, Object reference,
                                    boolean recyclable)
    {
        this.bufferAllocator = bufferAllocator;
        this.reference = reference;
        this.recyclable = recyclable;
    }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public void setEncoding(JsonEncoding enc) {
        encoding = enc;
    }

    public Object getReference() { return reference; }

    public JsonEncoding getEncoding() { return encoding; }

    public boolean isRecyclable() { return recyclable; }

    /**
     * Each call builds a fresh accumulator backed by the same pool.
     */
    public TextAccumulator newTextAccumulator() {
        return new TextAccumulator(bufferAllocator);
    }

    public byte[] allocReadByteBuffer() {
        // Calling this again before releaseReadByteBuffer throws IllegalStateException, since the
        // field still holds the earlier array.
        checkNotAllocated(readByteBuffer);
        return (readByteBuffer = bufferAllocator.allocByteBuffer(0));
    }

    public byte[] allocWriteByteBuffer() {
        checkNotAllocated(writeByteBuffer);
        return (writeByteBuffer = bufferAllocator.allocByteBuffer(1));
    }

    public char[] allocNameCharBuffer() {
        checkNotAllocated(nameCharBuffer);
        return (nameCharBuffer = bufferAllocator.allocCharBuffer(0));
    }

    /**
     * Shares char slot 0 and the nameCharBuffer field with allocNameCharBuffer, so only one of the
     * two may be outstanding at a time.
     */
    public char[] allocNameCharBufferOfSize(int minSize) {
        checkNotAllocated(nameCharBuffer);
        return nameCharBuffer = bufferAllocator.allocCharBufferOfSize(0,
                minSize);
    }

    public char[] allocTempCharBuffer() {
        checkNotAllocated(tempCharBuffer);
        return (tempCharBuffer = bufferAllocator.allocCharBuffer(1));
    }

    public void releaseReadByteBuffer(byte[] buf) {
        if (buf != null) {
            // A null buf is ignored; a buf other than the array handed out must be at least as
            // long, e.g. releasing a 4000-byte array after an 8000-byte one was allocated throws.
            checkNotSmaller(buf, readByteBuffer);
            readByteBuffer = null;
            bufferAllocator.releaseByteBuffer(0, buf);
        }
    }

    public void releaseWriteByteBuffer(byte[] buf) {
        if (buf != null) {
            checkNotSmaller(buf, writeByteBuffer);
            writeByteBuffer = null;
            bufferAllocator.releaseByteBuffer(1, buf);
        }
    }

    public void releaseNameCharBuffer(char[] buf) {
        if (buf != null) {
            checkNotSmallerChars(buf, nameCharBuffer);
            nameCharBuffer = null;
            bufferAllocator.releaseCharBuffer(0, buf);
        }
    }

    public void releaseTempCharBuffer(char[] buf) {
        if (buf != null) {
            checkNotSmallerChars(buf, tempCharBuffer);
            tempCharBuffer = null;
            bufferAllocator.releaseCharBuffer(1, buf);
        }
    }

    public void releaseConcatBuffer(char[] buf) {
        if (buf != null) {
            // This class never assigns concatBuffer, so the null guard lets a release go through
            // when it is unset, and the array still goes back to char slot 3.
            if (concatBuffer != null) {
                checkNotSmallerChars(buf, concatBuffer);
            }
            concatBuffer = null;
            bufferAllocator.releaseCharBuffer(3, buf);
        }
    }

    /*
    /**********************************************************************
    /* Helper methods
    /**********************************************************************
     */

    protected static void checkNotAllocated(Object buffer) {
        if (buffer != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
        }
    }

    protected static void checkNotSmaller(byte[] buf, byte[] oldBuffer) {
        // Identity is tested first, so returning the very array that was allocated always passes,
        // and a different array passes only if it is not shorter.
        if ((buf != oldBuffer) && (buf.length < oldBuffer.length)) {
            throw smallerBufferException();
        }
    }

    protected static void checkNotSmallerChars(char[] buf, char[] oldBuffer) {
        if ((buf != oldBuffer) && (buf.length < oldBuffer.length)) {
            throw smallerBufferException();
        }
    }

    private static IllegalArgumentException smallerBufferException() {
        return new IllegalArgumentException("Trying to release buffer smaller than original");
    }
}
