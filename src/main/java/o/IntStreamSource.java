/*
 * Parses a segmented octet string either as a fresh stream or fully read into an
 * IndefiniteOctetString; read failures in toPrimitive are rethrown as ASN1ParsingException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class IntStreamSource implements OctetStringParser {
    private StreamParser parser;

    IntStreamSource(StreamParser parser) {
        this.parser = parser;
    }

    static IndefiniteOctetString wrap(StreamParser parser) throws IOException {
        // Reads the whole stream into memory before wrapping it.
        return new IndefiniteOctetString(StreamUtils.readAll(new SegmentedOctetStream(parser)));
    }

    @Override
    public AsnPrimitive toPrimitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("IOException converting stream to byte array: ");
            sb.append(e.getMessage());
            throw new ASN1ParsingException(sb.toString(), e);
        }
    }

    @Override
    public AsnPrimitive getLoadedObject() throws IOException {
        return wrap(this.parser);
    }

    @Override
    public InputStream openStream() {
        // Each call makes a new stream over the same parser; no stream is kept here.
        return new SegmentedOctetStream(this.parser);
    }
}
