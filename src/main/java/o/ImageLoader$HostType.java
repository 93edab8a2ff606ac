/*
 * Labels a short code: 0 gives "host_name" and any other value "UNKNOWN"; describe appends the
 * number, so 0 gives "host_name(0)".
 */
package o;

public class ImageLoader$HostType {
    public static String typeName(short value) {
        if (value != (short) 0) {
            return "UNKNOWN";
        }
        return "host_name";
    }

    public static String describe(short type) {
        return typeName(type) + "(" + type + ")";
    }
}
