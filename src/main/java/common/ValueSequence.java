/*
 * Wraps a three- or four-element value list as a header, optional element, middle and last
 * element, and rebuilds that order when converted to a primitive. wrap returns an existing
 * ValueSequence unchanged, parses any other non-null value, and maps null to null.
 */
package common;

public class ValueSequence extends EncodableObject {
    MiddleElement middleElement;
    HeaderElement headerElement;
    LastElement lastElement;
    OptionalElement optionalElement;

    private ValueSequence(ValueList value) {
        int valueLength = value.size();
        // Sizes other than 3 or 4 throw IllegalArgumentException; e.g. a five-element list reports
        // "Bad sequence size: 5".
        if (valueLength > 4 || valueLength < 3) {
            StringBuilder sbInt = new StringBuilder();
            sbInt.append("Bad sequence size: ");
            sbInt.append(value.size());
            throw new IllegalArgumentException(sbInt.toString());
        }

        int index = 0;
        headerElement = HeaderElement.fromObject(value.elementAt(index));

        // the optional element is only present in four-element sequences
        if (value.size() == 4) {
            optionalElement = OptionalElement.fromObject((Object) value.elementAt(++index));
        }

        // With four elements the indices run 0, 1, 2, 3; with three the optional slot is skipped,
        // so middle and last read indices 1 and 2.
        middleElement = MiddleElement.fromObject(value.elementAt(++index));
        lastElement = LastElementParser.parse(value.elementAt(++index));
    }

    public static ValueSequence wrap(Object value) {
        if (value instanceof ValueSequence) {
            return (ValueSequence) value;
        } else if (value != null) {
            return new ValueSequence(ValueList.fromObject(value));
        }
        return null;
    }

    @Override
    public PrimitiveValue toPrimitive() {
        ValueVector resultInt = new ValueVector(4);
        resultInt.add(headerElement);

        // The optional element is written only when set, so a three-element input converts back to
        // three elements.
        if (optionalElement != null) {
            resultInt.add(optionalElement);
        }

        resultInt.add(middleElement);
        resultInt.add(lastElement);
        return new SequencePrimitive(resultInt);
    }

    public static ValueSequence fromAttributes(TaggedValue attrs, boolean allowMissing) {
        return wrap(ValueList.fromTagged(attrs, allowMissing));
    }
}
