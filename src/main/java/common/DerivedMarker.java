/*
 * Marker interface that adds no members to BaseMarker; only its type sets implementers apart.
 */
package common;

public interface DerivedMarker extends BaseMarker {
}
