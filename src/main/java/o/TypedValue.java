/*
 * Encodes a three-part value made of a header, an integer tag and a payload element, and rebuilds
 * one from a parsed sequence in the same order.
 */
package o;

public class TypedValue extends EncodableObject {
    private final EncodedInteger header;
    private final int tag;
    private final EncodableElement payload;
    
    public TypedValue(final int tag, final EncodableElement payload) {
        // Newly built values always carry header 0; only parsed ones keep a header taken from the
        // input.
        this.header = new EncodedInteger(0L);
        this.tag = tag;
        this.payload = payload;
    }
    
    private TypedValue(final ParsedSequence value) {
        this.header = EncodedInteger.from(value.get(0));
        this.tag = EncodedInteger.from(value.get(1)).intValue();
        this.payload = EncodableElement.from(value.get(2));
    }
    
    public static TypedValue from(final Object o) {
        // Returns the same instance when the object is already a TypedValue, parses any other
        // non-null object by positions 0, 1 and 2, and maps null to null.
        if (o instanceof TypedValue) {
            return (TypedValue)o;
        }
        if (o != null) {
            return new TypedValue(ParsedSequence.from(o));
        }
        return null;
    }
    
    // Encodes as a sequence of header, tag and payload.
    @Override
    public EncodedPrimitive toPrimitive() {
        final ElementVector vector = new ElementVector();
        vector.add(this.header);
        vector.add(new EncodedInteger(this.tag));
        vector.add(this.payload);
        return new EncodedSequence(vector);
    }
    
    public EncodableElement getPayload() {
        return this.payload;
    }
    
    public int getTag() {
        return this.tag;
    }
}
