/*
 * Pairs an object identifier with an octet string and converts between that pair and a two-element
 * DER sequence, key first.
 */
package o;

import java.io.IOException;
import java.util.Enumeration;

public class KeyedValue
        extends EncodableObject {
    private ObjectId key;

    private OctetString value;

    public KeyedValue(ObjectId key, Encodable algo)
            throws IOException {
        this.value = new DerOctets(algo);
        this.key = key;
    }

    public KeyedValue(ObjectId key, byte[] encKeyData) {
        this.value = new DerOctets(encKeyData);
        this.key = key;
    }

    public KeyedValue(Sequence seq) {
        // Only a sequence of exactly two elements is accepted; the first element is read as the
        // key and the second as the value.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.getObjects();

        this.key = ObjectId.fromObject(e.nextElement());
        this.value = DerOctets.fromObject(e.nextElement());
    }

    public static KeyedValue getInstance(
            Object o) {
        // Returns the same instance when already a KeyedValue, null for null, and otherwise parses
        // the object as a sequence.
        if (o instanceof KeyedValue) {
            return (KeyedValue) o;
        } else if (o != null) {
            return new KeyedValue(Sequence.fromObject(o));
        }

        return null;
    }

    public OctetString getValue() {
        return this.value;
    }

    @Override
    public Primitive toAsn1Primitive() {
        EncodableVector v = new EncodableVector(2);

        v.add(this.key);
        v.add(this.value);

        return new DerSequence(v);
    }

    public ObjectId getIdentifier() {
        return this.key;
    }

    public Primitive toPrimitive() throws IOException {
        // Parses the stored octets back into a primitive; getIdentifier and getKey both return the
        // same key.
        return Primitive.fromByteArray(this.value.getOctets());
    }

    public ObjectId getKey() {
        return key;
    }
}
