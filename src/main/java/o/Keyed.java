/*
 * Declares a single accessor returning an object's string key.
 */
package o;

public interface Keyed {
    String getKey();
}
