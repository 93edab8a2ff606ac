/*
 * Static accessors for a data model and for bytes; both return null.
 */
package o;

public final class DataProvider {
    public static DataModel getModel() {
        return null;
    }

    public static byte[] getBytes() {
        return null;
    }
}
