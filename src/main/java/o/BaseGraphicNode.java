/*
 * Wraps a GraphicString as a primitive encoded value that is written under tag number 7. Canonical
 * form, compact form, equality, hashing and length are all worked out from the wrapped string.
 * FACTORY builds nodes from primitive or constructed content through GraphicString.STRING_FACTORY.
 */
package o;

import java.io.IOException;

public final class BaseGraphicNode extends EncodedValue {

    private final GraphicString baseGraphicString;

    public BaseGraphicNode(GraphicString contents)
    {
        if (contents == null) {
            throw new NullPointerException("'baseGraphicString' cannot be null");
        }
        this.baseGraphicString = contents;
    }
    static BaseGraphicNode fromBytes(byte[] value) { return new BaseGraphicNode(GraphicString.fromContents(value)); }

    @Override
    boolean isConstructed() { return false; }

    public GraphicString getBaseGraphicString() { return baseGraphicString; }

    @Override
    EncodedValue toCanonicalForm() {
        GraphicString converted = (GraphicString) baseGraphicString.toCanonicalForm();
        // The identity check returns this node when the string's canonical form is the same
        // instance, so no new node is allocated for content that is already canonical.
        return converted == baseGraphicString ? this : new BaseGraphicNode(converted);
    }

    @Override
    boolean equalsValue(EncodedValue other)
    {
        if (!(other instanceof BaseGraphicNode)) return false;
        BaseGraphicNode otherNode = (BaseGraphicNode) other;
        return baseGraphicString.equalsValue(otherNode.baseGraphicString);
    }

    @Override
    public int hashCode() {
        // The bitwise complement keeps the hash in step with equalsValue, since both depend only
        // on the wrapped string, while making it differ from that string's own hash.
        return ~baseGraphicString.hashCode();
    }

    @Override
    int getEncodedLength(boolean minimalLength) {
        return baseGraphicString.getEncodedLength(minimalLength);
    }

    @Override
    void encode(ValueOutputStream gen,
                             boolean minimalLength) throws IOException
    {
        gen.writeTag(minimalLength, 7);
        // The inner string is always encoded with minimalLength false, whatever the caller passed
        // for the tag.
        baseGraphicString.encode(gen, false);
    }

    @Override
    EncodedValue toCompactForm() {
        GraphicString data = (GraphicString) baseGraphicString.toCompactForm();
        // The same reuse rule as toCanonicalForm applies: an unchanged string keeps this node.
        return data == baseGraphicString ? this : new BaseGraphicNode(data);
    }

    /**
     * Creates instances from primitive or constructed content.
     */
    static final ValueFactory FACTORY = new ValueFactory(BaseGraphicNode.class) {
        @Override
        EncodedValue fromPrimitive(PrimitiveContent src) {
            return new BaseGraphicNode((GraphicString) GraphicString.STRING_FACTORY.fromPrimitive(src));
        }

        @Override
        EncodedValue fromConstructed(ValueSequence src) {
            return new BaseGraphicNode((GraphicString) GraphicString.STRING_FACTORY.fromConstructed(src));
        }
    };
}
