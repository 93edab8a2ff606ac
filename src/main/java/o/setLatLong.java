/*
 * isJpegFormat subclass whose package-private constructor forwards a byte array and flag
 * unchanged.
 */
package o;

public class setLatLong extends isJpegFormat {
    setLatLong(byte[] bytes, boolean z) {
        super(bytes, z);
    }
}
