/*
 * Wraps a non-null byte array as a string-like encoded value. getString decodes it with Bouncy
 * Castle's Strings.valueOf, and equality and hashing compare the byte contents. encodedLength and
 * encode pass the bytes to EncodedOutput, and the factory field builds instances from a source
 * read.
 */
package o;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class ByteContentString extends EncodedValue implements StringValue {
    static final ValueType factory = new ValueType(ByteContentString.class) {
        @Override
        EncodedValue fromSource(ExifInterface$1 source) {
            // Goes through create, so the bytes read from the source are wrapped without being
            // copied.
            return ByteContentString.create(source.ag$a());
        }
    };
    final byte[] contents;

    ByteContentString(byte[] bytes, boolean copyContents) {
        if (bytes != null) {
            // When copyContents is false the caller's own array is kept, so later writes to that
            // array change this value.
            this.contents = copyContents ? ByteArrayUtil.copy(bytes) : bytes;
            return;
        }
        throw new NullPointerException("'contents' cannot be null");
    }

    @Override
    public final String getString() {
        return Strings.valueOf(this.contents);
    }

    @Override
    final boolean isCompound() {
        return false;
    }

    static ByteContentString create(byte[] bytes) {
        return new DefaultByteContentString(bytes, false);
    }

    @Override
    final boolean isEqual(EncodedValue other) {
        if (!(other instanceof ByteContentString)) {
            return false;
        }
        return ByteArrayUtil.areEqual(this.contents, ((ByteContentString) other).contents);
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtil.hash(this.contents);
    }

    @Override
    final int encodedLength(boolean withTag) {
        return EncodedOutput.lengthOf(withTag, this.contents.length);
    }

    @Override
    final void encode(EncodedOutput output, boolean withTag) throws IOException {
        output.writeEncoded(withTag, 25, this.contents);
    }
}
