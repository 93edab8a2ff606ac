/*
 * Boxes a 16-bit value read as unsigned, 0..65535. The static helpers work on the raw short, and
 * box and unbox convert between the two forms.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UShort implements Comparable {
    public static final Companion Companion = new Companion((byte) 0);

    private final short data;

    private UShort(short j) {
        this.data = j;
    }

    public static final UShort box(short j) {
        return new UShort(j);
    }

    public static short constructorImpl(short j) {
        return j;
    }

    public static boolean equalsImpl(short j, Object obj) {
        // Equality compares raw bits, so only another UShort holding the same short matches.
        return (obj instanceof UShort) && j == ((UShort) obj).unbox();
    }

    public static int hashCodeImpl(short j) {
        return j;
    }

    public static String toStringUnsigned(short s) {
        // Masking drops sign extension: (short) -1 prints as 65535.
        return String.valueOf(s & 65535);
    }

    @Override
    public int compareTo(Object obj) {
        short other = ((UShort) obj).unbox();
        // Comparing masked values ranks (short) -1, i.e. 65535, above 1. A non-UShort argument
        // throws ClassCastException.
        return Intrinsics.compare(unbox() & 65535, other & 65535);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.data, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.data);
    }

    @Override
    public String toString() {
        return toStringUnsigned(this.data);
    }

    public final short unbox() {
        return this.data;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
