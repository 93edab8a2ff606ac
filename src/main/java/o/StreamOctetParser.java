/*
 * Adapts a ContentParser into a primitive parser by wrapping the stream's contents in a Primitive.
 */
package o;

import java.io.IOException;

public class StreamOctetParser implements PrimitiveParser {

    private ContentParser stream;

    StreamOctetParser(ContentParser stream) {
        this.stream = stream;
    }

    @Override
    public Primitive readByte() throws IOException {
        return PrimitiveFactory.create(this.stream.readContents());
    }

    @Override
    public Primitive toPrimitive() {
        try {
            return this.readByte();
        } catch (IOException exception) {
            // Only the message survives; the IOException is not attached as the cause.
            throw new IllegalStateException(exception.getMessage());
        }
    }
}
