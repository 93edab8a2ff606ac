/*
 * Parses a segmented bit string, either as a stream through openStream or fully loaded into an
 * IndefiniteBitString; load failures in toPrimitive surface as ASN1ParsingException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class DoubleStreamSource implements BitStringParser {
    private SegmentedBitStream bitStream;
    private StreamParser parser;

    DoubleStreamSource(StreamParser parser) {
        this.parser = parser;
    }

    static IndefiniteBitString open(StreamParser parser) throws IOException {
        SegmentedBitStream stream = new SegmentedBitStream(parser, false);
        // padBits() is read only after readAll has consumed the whole stream.
        return new IndefiniteBitString(StreamUtils.readAll(stream), stream.padBits());
    }

    @Override
    public AsnPrimitive toPrimitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("IOException converting stream to byte array: ");
            sb.append(e.getMessage());
            // Keeps the IOException as the cause and puts its message after the fixed prefix.
            throw new ASN1ParsingException(sb.toString(), e);
        }
    }

    @Override
    public AsnPrimitive getLoadedObject() throws IOException {
        return open(this.parser);
    }

    @Override
    public int getSize() {
        // Reads the stream made by the last openStream call, so openStream must come first.
        return this.bitStream.padBits();
    }

    @Override
    public InputStream openStream() throws IOException {
        SegmentedBitStream stream = new SegmentedBitStream(this.parser, false);
        this.bitStream = stream;
        return stream;
    }
}
