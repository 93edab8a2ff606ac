/*
 * Compresses bytes in memory at level 8 with nowrap set, producing raw DEFLATE data with no zlib
 * header or checksum.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class LinkifyCompat {
    public static byte[] deflate(byte[] input) throws IOException {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflateOutputStream = new DeflaterOutputStream(byteOutputStream, new Deflater(8, true));
        deflateOutputStream.write(input);
        // close finishes the deflater and flushes its remaining output; reading the buffer before
        // this step would give truncated data.
        deflateOutputStream.close();
        return byteOutputStream.toByteArray();
    }
}
