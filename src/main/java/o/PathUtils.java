/*
 * Forwards isUri to common.UrisKt for Java callers; the private constructor stops instances.
 */
package o;

/** Path helpers under the name its callers use: a text with a scheme is a URI, else a file path. */
public final class PathUtils {

    private PathUtils() {
    }

    public static boolean isUri(String value) {
        return common.UrisKt.isUri(value);
    }
}
