/*
 * Builds RangeAttributes from an ElementVector, reusing one shared empty instance when the vector
 * has no elements.
 */
package o;

class AttributeRangeFactory {
    static final RangeAttributes EMPTY = new RangeAttributes();

    static {
        // the instance is created and discarded
        new IndefiniteSet();
    }

    static RangeAttributes create(ElementVector elements) {
        if (elements.size() < 1) {
            return EMPTY;
        }
        return new RangeAttributes(elements);
    }
}
