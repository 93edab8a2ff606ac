/*
 * Applies the compression named in a JWE header to a payload. With no compression algorithm the
 * bytes are returned unchanged, DEF deflates them, and any other algorithm throws a JOSEException.
 */
package o;

import com.nimbusds.jose.CompressionAlgorithm;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;

class PayloadCompression {
    public static byte[] compress(JWEHeader header, byte[] data) throws JOSEException {
        CompressionAlgorithm compressionAlgorithm = header.getCompressionAlgorithm();
        if (compressionAlgorithm == null) {
            return data;
        }
        if (compressionAlgorithm.equals(CompressionAlgorithm.DEF)) {
            try {
                return LinkifyCompat.deflate(data);
            } catch (Exception e) {
                // Any deflate failure is wrapped in a JOSEException that keeps the cause and its
                // message.
                throw new JOSEException("Couldn't compress plain text: " + e.getMessage(), e);
            }
        }
        throw new JOSEException("Unsupported compression algorithm: " + compressionAlgorithm);
    }
}
