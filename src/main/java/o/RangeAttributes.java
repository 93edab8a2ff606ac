/*
 * Sequence element written with indefinite length: encode passes tag 48 and the elements to
 * writeIndefiniteEncoding, and the conversions build indefinite set, bit string and octet string
 * forms from its parts.
 */
package o;

import java.io.IOException;

public class RangeAttributes extends ElementSequence {
    public RangeAttributes() {
    }

    public RangeAttributes(ElementVector elements) {
        super(elements);
    }

    public RangeAttributes(AsnElement element) {
        super(element);
    }

    @Override
    int encodedLength(boolean withTag) throws IOException {
        int i;
        if (withTag) {
            // Fixed overhead of 4 bytes with the tag or 3 without, then each element's full
            // encoded length; two elements of 10 bytes each give 24 with the tag.
            i = 4;
        } else {
            i = 3;
        }
        int length = this.elements.length;
        for (int index = 0; index < length; index++) {
            i += this.elements[index].toPrimitive().encodedLength(true);
        }
        return i;
    }

    @Override
    void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeIndefiniteEncoding(withTag, 48, this.elements);
    }

    @Override
    ExternalValue toExternal() {
        return ((ElementSequence) toDefiniteObject()).toExternal();
    }

    @Override
    AsnSet toSet() {
        return new IndefiniteSet(false, toElementArray());
    }

    @Override
    AsnBitString createCopier() {
        return new IndefiniteBitString(getBitStringParts());
    }

    @Override
    AsnOctetString invoke() {
        return new IndefiniteOctetString(getOctetStringParts());
    }
}
