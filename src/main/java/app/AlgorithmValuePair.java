/*
 * Pairs an algorithm identifier with an encoded value and converts between that pair and a
 * two-element encoded sequence. fromObject parses generic input through the private constructor,
 * and toPrimitive writes the algorithm and then the value, the same order the parser reads them.
 */
package app;

import java.util.Enumeration;

public class AlgorithmValuePair extends StructuredObject implements KnownIdentifiers {
    private AlgorithmId algorithm;
    private EncodedValue value;

    private AlgorithmValuePair(ObjectSequence sequence) {
        Enumeration objects = sequence.getObjects();
        ObjectSequence attributes = ObjectSequence.fromObject(((Encodable) objects.nextElement()).toPrimitive());
        // The first element is itself a sequence. When its item 0 equals SPECIAL_ALGORITHM_ID,
        // item 1 is parsed as a ParamValue. Otherwise the whole sequence goes to
        // AlgorithmId.fromObject.
        if (attributes.getObjectAt(0).equals(SPECIAL_ALGORITHM_ID)) {
            this.algorithm = new AlgorithmId(SPECIAL_ALGORITHM_ID, ParamValue.fromObject(attributes.getObjectAt(1)));
        } else {
            this.algorithm = AlgorithmId.fromObject(attributes);
        }
        this.value = EncodedValue.fromObject(objects.nextElement());
    }

    public AlgorithmValuePair(AlgorithmId algorithm, EncodedValue value) {
        this.algorithm = algorithm;
        this.value = value;
    }

    /**
     * Returns an existing instance unchanged, returns null for null, and parses anything else.
     */
    public static AlgorithmValuePair fromObject(Object obj) {
        if (obj instanceof AlgorithmValuePair) {
            return (AlgorithmValuePair) obj;
        }
        if (obj != null) {
            return new AlgorithmValuePair(ObjectSequence.fromObject(obj));
        }
        return null;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        ObjectVector vector = new ObjectVector(2);
        vector.add(this.algorithm);
        vector.add(this.value);
        return new EncodedSequence(vector);
    }

    public AlgorithmId getAlgorithm() {
        return this.algorithm;
    }

    public EncodedValue getValue() {
        return this.value;
    }
}
