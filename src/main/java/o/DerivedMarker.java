/*
 * Marker interface adding nothing to BaseMarker; every type implementing it is also a BaseMarker.
 */
package o;

public interface DerivedMarker extends BaseMarker {
}
