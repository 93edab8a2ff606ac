/*
 * Holds a record of number, name, start date, end date, byte data and an optional tag, and
 * converts it to and from an ElementSequence by position. valueOf returns a Metadata argument as
 * is, parses any other non-null object and returns null for null. toPrimitive writes the parts in
 * the order the private constructor reads them, adding the tag only when set, so an untagged
 * record comes back with a null tag.
 */
package o;

import java.math.BigInteger;
import java.util.Date;

public class Metadata extends EncodableObject {
    private final BigInteger number;
    private final String name;
    private final TimeElement startDate;
    private final TimeElement endDate;
    private final OctetStringElement data;
    private final String tag;

    public Metadata(
            BigInteger number,
            String name,
            Date startDate,
            Date endDate,
            byte[] data,
            String tag) {
        this.number = number;
        this.name = name;
        this.startDate = new DateTimeElement(startDate);
        this.endDate = new DateTimeElement(endDate);
        // The bytes pass through ByteArrays.copy on the way in, and getData does the same on the
        // way out.
        this.data = new ExifInterface$1(ByteArrays.copy(data));
        this.tag = tag;
    }

    private Metadata(ElementSequence seq) {
        // Positions 0 to 4 must hold number, name, start, end and data in that order, matching the
        // order toPrimitive writes them.
        this.number = IntegerElement.getInstance(seq.getObjectAt(0)).getValue();
        this.name = StringElement.getInstance(seq.getObjectAt(1)).getString();
        this.startDate = TimeElement.getInstance(seq.getObjectAt(2));
        this.endDate = TimeElement.getInstance(seq.getObjectAt(3));
        this.data = OctetStringElement.getInstance(seq.getObjectAt(4));
        // The trailing tag is optional and only present in six-element sequences
        this.tag = seq.size() == 6 ? StringElement.getInstance(seq.getObjectAt(5)).getString() : null;
    }

    public static Metadata valueOf(Object obj) {
        if (obj instanceof Metadata) {
            return (Metadata) obj;
        }
        if (obj != null) {
            return new Metadata(ElementSequence.getInstance(obj));
        }
        return null;
    }

    public BigInteger getNumber() {
        return this.number;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        ElementVector vector = new ElementVector(6);
        vector.add(new IntegerElement(this.number));
        vector.add(new TextElement(this.name));
        vector.add(this.startDate);
        vector.add(this.endDate);
        vector.add(this.data);
        // The tag element is left out when null, so the vector's size decides whether the parser
        // reads a tag. Any size other than six yields a null tag.
        if (this.tag != null) {
            vector.add(new TextElement(this.tag));
        }
        return new ExifInterface$ByteOrderedDataInputStream(vector);
    }

    public TimeElement getStartDate() {
        return this.startDate;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getData() {
        return ByteArrays.copy(this.data.getOctets());
    }

    public TimeElement getEndDate() {
        return this.endDate;
    }
}
