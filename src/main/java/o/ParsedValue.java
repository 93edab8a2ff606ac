/*
 * Wraps one DecodedObject and lets callers ask which kind it is: isAlternate and hasFormat test
 * its runtime type, while getValue and getThumbnail both return the same stored reference. The
 * static parse accepts null, an existing ParsedValue, a DecodedObject, or raw bytes decoded
 * through DecodedObject.fromBytes, and rejects any other input with an IllegalArgumentException.
 */
package o;

public class ParsedValue extends EncodableObject implements DecodedObjectHolder {
    private DecodedObject value;

    public ParsedValue(DecodedObjectSource source) {
        this.value = null;
        this.value = source.toDecodedObject();
    }

    public ParsedValue(AlternateObject alternate) {
        this.value = alternate;
    }

    public ParsedValue(FormattedObject formatted) {
        this.value = formatted;
    }

    private ParsedValue(DecodedObject decoded) {
        this.value = decoded;
    }

    public static ParsedValue parse(Object obj) {
        // Null and ParsedValue inputs come back as the same reference, so parse(null) returns null
        // instead of throwing.
        if (obj == null || (obj instanceof ParsedValue)) {
            return (ParsedValue) obj;
        }
        if (obj instanceof DecodedObject) {
            return new ParsedValue((DecodedObject) obj);
        }
        if (obj instanceof byte[]) {
            try {
                return new ParsedValue(DecodedObject.fromBytes((byte[]) obj));
            } catch (Exception e) {
                // Any decoding failure is rethrown as an IllegalArgumentException whose text
                // carries only the original exception's message.
                StringBuilder sb = new StringBuilder("unable to parse encoded data: ");
                sb.append(e.getMessage());
                throw new IllegalArgumentException(sb.toString());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    public boolean isAlternate() {
        return this.value instanceof AlternateObject;
    }

    @Override // o.DecodedObjectHolder
    public DecodedObject getThumbnail() {
        return this.value;
    }

    public DecodedObject getValue() {
        return this.value;
    }

    public boolean hasFormat() {
        return this.value instanceof FormattedObject;
    }
}
