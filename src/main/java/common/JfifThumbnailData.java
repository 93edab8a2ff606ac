/*
 * A ByteDataHolder subtype whose package-private constructor passes the bytes and flag through
 * unchanged.
 */
package common;

public class JfifThumbnailData extends ByteDataHolder {
    JfifThumbnailData(byte[] data, boolean z) {
        super(data, z);
    }
}
