package o;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

/**
 * Lazily opens the response body, decoding gzip and optionally logging it. The stream is opened at
 * most once.
 */
public final class HttpResponseBody {
    private String contentEncoding;
    private int contentLength;
    private HeaderSource headers;
    private InputStream decodedStream;
    RawResponse rawStreamSource;
    private ContentType mediaType;
    private String requestUrl;
    private boolean logging;
    private int logLimit;
    private boolean skipDecoding;
    private boolean streamOpened;

    public ResponseHeaders getHeaders() {
        return headers.toHeaders();
    }

    public int getContentLength() {
        return contentLength;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * Get an InputStream for reading the response.
     * The caller is responsible for closing the stream.
     * If the response body is empty, this method may return null instead
     * of an empty stream.
     */
    public InputStream openStream() throws IOException {
        // Later calls return the same cached stream, or null, and never reopen the raw content.
        if (!streamOpened) {
            InputStream stream = rawStreamSource.getContent();
            if (stream != null) {
                try {
                    // Encoding matching ignores case and surrounding space, so values like " GZIP"
                    // count as gzip.
                    if (!skipDecoding && contentEncoding != null) {
                        String contentEncoding = this.contentEncoding.trim().toLowerCase(Locale.ENGLISH);
                        if ("gzip".equals(contentEncoding) || "x-gzip".equals(contentEncoding)) {
                            // The GZIPInputStream constructor reads the header at once, so an
                            // empty body shows up here as EOFException.
                            stream = new GzipContentStream(new GZIPInputStream(stream));
                        }
                    }
                    Logger logger = HttpLogging.LOGGER;
                    if (logging && logger.isLoggable(Level.CONFIG)) {
                        // Logging wraps the decoded stream, so it records the decompressed bytes
                        // up to logLimit.
                        stream = new LoggingInputStream(stream, logger, Level.CONFIG, logLimit);
                    }
                    decodedStream = stream;
                } catch (EOFException e) {
                    // Looks like there was no body.
                    stream.close();
                } catch (Throwable t) {
                    // The raw stream is closed before rethrowing so a failed setup does not leak
                    // the connection.
                    stream.close();
                    throw t;
                }
            }
            // Set even after an EOF or a missing body, so those cases keep returning null.
            streamOpened = true;
        }
        return decodedStream;
    }

    /**
     * Get the response body as a string, decoded with the charset from {@link #getCharset()}.
     */
    public String getText() throws IOException {
        // A null body gives an empty string; the body stream is not closed here.
        InputStream body = openStream();
        if (body == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copy(body, out);
        return out.toString(getCharset().name());
    }

    /**
     * Get the character set of the body as specified by the media type, or the default one.
     */
    public Charset getCharset() {
        return mediaType == null || mediaType.getCharset() == null ? CharsetDefaults.DEFAULT
                : mediaType.getCharset();
    }
}
