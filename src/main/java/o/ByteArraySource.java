/*
 * Pairs an identifier with an octet payload and turns the pair into a two-element encoded
 * sequence, identifier first. from() reads that same layout back.
 */
package o;

public class ByteArraySource extends EncodableObject {
    private final OctetData data;
    private final Oid oid;

    public ByteArraySource(Oid oid, byte[] bytes) {
        this.oid = oid;
        this.data = new ByteArrayDataSource(ByteArrays.copy(bytes));
    }

    /**
     * Reads index 0 as the identifier and index 1 as the payload, which is the order toEncoded
     * writes.
     */
    private ByteArraySource(ElementSequence sequence) {
        this.oid = Oid.fromObject((Object) sequence.getElement(0));
        this.data = OctetData.fromObject(sequence.getElement(1));
    }

    /**
     * Returns an existing instance unchanged and null for null, so callers must handle a null
     * result.
     */
    public static ByteArraySource from(Object obj) {
        if (obj instanceof ByteArraySource) {
            return (ByteArraySource) obj;
        }
        if (obj == null) {
            return null;
        }
        return new ByteArraySource(ElementSequence.fromObject(obj));
    }

    @Override
    public EncodedPrimitive toEncoded() {
        ElementVector vector = new ElementVector(2);
        vector.add(this.oid);
        vector.add(this.data);
        return new EncodedSequence(vector);
    }

    public Oid getOid() {
        return this.oid;
    }

    public byte[] getData() {
        return ByteArrays.copy(this.data.getOctets());
    }
}
