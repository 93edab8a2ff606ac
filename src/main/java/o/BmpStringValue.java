/*
 * Holds a string as UTF-16 code units and converts it to and from two big-endian bytes per
 * character, written under tag 30. Reading goes through FACTORY, which hands the raw content bytes
 * to fromBytes. Writing goes through encodedLength and encode, which both count two bytes per
 * char. Equality and hashing compare only the char arrays.
 */
package o;

import java.io.IOException;
import java.util.Arrays;

public abstract class BmpStringValue extends EncodedValue implements TextValue {
    static final ValueTypeReader FACTORY = new ValueTypeReader(BmpStringValue.class) {
        @Override
        EncodedValue fromContent(ByteArrayDataSource source) {
            return BmpStringValue.fromBytes(source.getBytes());
        }
    };
    final char[] chars;

    static BmpStringValue fromChars(char[] chars) {
        return new DefiniteBmpString(chars);
    }

    BmpStringValue(byte[] bytes) {
        if (bytes != null) {
            int length = bytes.length;
            // An odd byte count cannot split into whole characters and is rejected; bytes {0x00,
            // 0x41} decode to the single char 'A'.
            if ((length & 1) == 0) {
                int i = length / 2;
                char[] decoded = new char[i];
                // two bytes per character, big-endian
                for (int i2 = 0; i2 != i; i2++) {
                    int i3 = i2 * 2;
                    // The high byte is not masked, but the cast to char keeps only the low 16
                    // bits, so sign extension from a byte such as 0x80 does not reach the result.
                    decoded[i2] = (char) ((bytes[i3 + 1] & 255) | (bytes[i3] << 8));
                }
                this.chars = decoded;
                return;
            }
            throw new IllegalArgumentException("malformed BMPString encoding encountered");
        }
        throw new NullPointerException("'string' cannot be null");
    }

    BmpStringValue(char[] chars) {
        if (chars != null) {
            // The array is stored without copying, so later changes by the caller show through
            // this value.
            this.chars = chars;
            return;
        }
        throw new NullPointerException("'string' cannot be null");
    }

    static BmpStringValue fromBytes(byte[] bytes) {
        return new DefiniteBmpString(bytes);
    }

    @Override
    final boolean isConstructed() {
        return false;
    }

    @Override
    final boolean contentEquals(EncodedValue other) {
        if (!(other instanceof BmpStringValue)) {
            return false;
        }
        return Arrays.equals(this.chars, ((BmpStringValue) other).chars);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.chars);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    final int encodedLength(boolean z) {
        // Passes the content size in bytes: three chars give 6.
        return ValueWriter.lengthOf(z, this.chars.length * 2);
    }

    @Override
    public final String getString() {
        return new String(this.chars);
    }

    @Override
    final void encode(ValueWriter writer, boolean z) throws IOException {
        int i;
        int length = this.chars.length;
        writer.writeTag(z, 30);
        writer.writeLength(length * 2);
        // Eight bytes hold four characters per write, high byte first.
        byte[] buffer = new byte[8];
        int i2 = 0;
        // write four characters at a time, then the remainder
        while (i2 < (length & -4)) {
            char c = this.chars[i2];
            char c2 = this.chars[i2 + 1];
            char c3 = this.chars[i2 + 2];
            char c4 = this.chars[i2 + 3];
            i2 += 4;
            buffer[0] = (byte) (c >> 8);
            buffer[1] = (byte) c;
            buffer[2] = (byte) (c2 >> 8);
            buffer[3] = (byte) c2;
            buffer[4] = (byte) (c3 >> 8);
            buffer[5] = (byte) c3;
            buffer[6] = (byte) (c4 >> 8);
            buffer[7] = (byte) c4;
            writer.write(buffer, 0, 8);
        }
        if (i2 < length) {
            i = 0;
            do {
                char c5 = this.chars[i2];
                i2++;
                int i3 = i + 1;
                buffer[i] = (byte) (c5 >> 8);
                i = i3 + 1;
                buffer[i3] = (byte) c5;
            } while (i2 < length);
            // i counts the bytes filled, at most 6, since no more than three chars remain.
            writer.write(buffer, 0, i);
        }
    }
}
