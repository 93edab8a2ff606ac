/*
 * ASN.1 primitive holding a raw byte array: equality and hash follow the bytes, encoding is always
 * primitive with the bytes as contents, and getString turns the bytes into a String.
 */
package o;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class OctetStringValue extends AsnPrimitive implements AsnString {
    static final AsnUniversalType FACTORY = new AsnUniversalType(OctetStringValue.class) {
        @Override
        AsnPrimitive fromOctetString(ByteArrayDataSource byteArrayDataSource) {
            // Decoding path that builds the value from the parsed contents through create.
            return OctetStringValue.create(byteArrayDataSource.getBytes());
        }
    };
    final byte[] bytes;

    OctetStringValue(byte[] data, boolean copy) {
        // With copy false the given array is stored as is, and later changes the caller makes to
        // it are visible here.
        this.bytes = copy ? ByteArrays.copy(data) : data;
    }

    static OctetStringValue create(byte[] data) {
        // Passes false, so no copy is asked for.
        return new OctetStringValueImpl(data, false);
    }

    @Override
    final boolean encodesConstructed() {
        return false;
    }

    @Override
    final boolean primitiveEquals(AsnPrimitive primitive) {
        if (!(primitive instanceof OctetStringValue)) {
            return false;
        }
        // Any other primitive type is unequal even when its bytes are identical.
        return ByteArrays.areEqual(this.bytes, ((OctetStringValue) primitive).bytes);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashCode(this.bytes);
    }

    @Override
    final int encodedLength(boolean withTag) {
        return AsnOutputStream.getLengthOfEncoding(withTag, this.bytes.length);
    }

    @Override
    public final String getString() {
        return Strings.valueOf(this.bytes);
    }

    @Override
    final void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // 21 is the universal tag number written for this type
        out.writeEncoding(withTag, 21, this.bytes);
    }
}
