/*
 * Holds the raw bytes of a string-typed primitive, comparing, hashing and encoding them as bytes
 * and turning them into text only on request. TYPE_PARSER rebuilds one from decoded octets through
 * create, which wraps the array without copying.
 */
package o;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class VisibleString extends Primitive implements StringValue {
    static final PrimitiveTypeParser TYPE_PARSER = new PrimitiveTypeParser(VisibleString.class)
    {
        @Override
        Primitive fromOctets(OctetValue octets)
        {
            return VisibleString.create(octets.getOctets());
        }
    };

    final byte[] bytes;

    static VisibleString create(byte[] bytes)
    {
        return new EncodedVisibleString(bytes, false);
    }

    VisibleString(byte[] bytes, boolean copy)
    {
        // With copy false the field is the caller's array itself, so later writes to that array
        // show through.
        this.bytes = copy
                ? ByteArrays.cloneBytes(bytes)
                : bytes;
    }

    @Override
    final boolean isConstructed()
    {
        return false;
    }

    @Override
    final boolean primitiveEquals(Primitive o)
    {
        // Equality holds only against another VisibleString with equal bytes, which matches
        // hashCode hashing the same bytes.
        if (!(o instanceof VisibleString))
        {
            return false;
        }
        VisibleString that = (VisibleString)o;
        return ByteArrays.areEqual(bytes, that.bytes);
    }

    @Override
    public final int hashCode()
    {
        return ByteArrays.hashOf(bytes);
    }

    @Override
    public String toString()
    {
        return getString();
    }

    @Override
    final int encodedLength(boolean preEncode)
    {
        // The length depends only on the byte count and the preEncode flag.
        return PrimitiveOutput.lengthOfEncoding(preEncode, bytes.length);
    }

    @Override
    public final String getString() {
        return Strings.valueOf(bytes);
    }

    @Override
    final void encode(PrimitiveOutput webpOut, boolean preEncode) throws IOException
    {
        webpOut.writeEncoding(preEncode, 26, bytes);
    }
}
