/*
 * Adapts a ByteStream to DataAccess. getContent reads the stream into a byte array wrapped as a
 * ByteArrayDataSource, and getInputStream returns the same stream object.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class ByteSourceAdapter implements DataAccess {
    private ByteStream stream;

    ByteSourceAdapter(ByteStream stream) {
        this.stream = stream;
    }

    @Override
    public DataSource getContentOrThrow() {
        try {
            return this.getContent();
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("IOException converting stream to byte array: ");
            sb.append(e.getMessage());
            // Rethrows as an unchecked ASN1ParsingException, with the IOException kept as the
            // cause and its message included in the text.
            throw new ASN1ParsingException(sb.toString(), e);
        }
    }

    @Override
    public DataSource getContent() throws IOException {
        return new ByteArrayDataSource(this.stream.toByteArray());
    }

    @Override
    public InputStream getInputStream() {
        return this.stream;
    }
}
