/*
 * Declares an empty interface with no methods, which ExtendedMarker extends.
 */
package o;

public interface BaseMarker {
}
