/*
 * Parses and rebuilds a sequence of three to five encoded elements: the integers p, g and q, then
 * an optional integer j, then optional validation parameters. getInstance accepts an existing
 * instance, null or a sequence. toPrimitive writes the fields back in the same order and skips the
 * optional ones that are absent.
 */
package o;

import java.util.Enumeration;

public class DomainParameters extends EncodableObject {

    private ValidationParameters validationParams;
    private EncodedInteger p;
    private EncodedInteger g;
    private EncodedInteger j;
    private EncodedInteger q;

    /**
     * Null comes back as null, and any type other than these two throws.
     */
    public static DomainParameters getInstance(Object obj) {
        if (obj == null || (obj instanceof DomainParameters)) {
            return (DomainParameters) obj;
        }
        if (obj instanceof EncodedSequence) {
            return new DomainParameters((EncodedSequence) obj);
        }
        throw new IllegalArgumentException("Invalid DHDomainParameters: " + obj.getClass().getName());
    }

    /**
     * Returns the next element, or null once the enumeration is used up, so the constructor can
     * test for optional trailing elements.
     */
    private static Encodable getInstance(Enumeration enumeration) {
        if (enumeration.hasMoreElements()) {
            return (Encodable) enumeration.nextElement();
        }
        return null;
    }

    private DomainParameters(EncodedSequence seq) {
        // The size check guarantees that the first three nextElement calls succeed.
        if (seq.size() < 3 || seq.size() > 5) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration objects = seq.getObjects();
        this.p = EncodedInteger.getInstance(objects.nextElement());
        this.g = EncodedInteger.getInstance(objects.nextElement());
        this.q = EncodedInteger.getInstance(objects.nextElement());
        Encodable instance = getInstance(objects);
        // A fourth element that is an integer becomes j and the enumeration advances; otherwise
        // the same element is read as validation parameters. For example, a size-4 sequence whose
        // last item is not an integer leaves j null.
        if (instance != null && (instance instanceof EncodedInteger)) {
            this.j = EncodedInteger.getInstance(instance);
            instance = getInstance(objects);
        }
        if (instance != null) {
            this.validationParams = ValidationParameters.getInstance(instance.toPrimitive());
        }
    }

    public EncodedInteger getG() {
        return this.g;
    }

    @Override
    public EncodedValue toPrimitive() {
        // Capacity 5 matches the largest sequence the constructor accepts.
        EncodableList list = new EncodableList(5);
        list.add(this.p);
        list.add(this.g);
        list.add(this.q);
        if (this.j != null) {
            list.add(this.j);
        }
        if (this.validationParams != null) {
            list.add(this.validationParams);
        }
        return new DefiniteSequence(list);
    }

    public EncodedInteger getP() {
        return this.p;
    }
}
