/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package o;

public interface Marker {
}
