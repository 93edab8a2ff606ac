/*
 * Empty interface that adds no members to BaseMarker, which it extends.
 */
package o;

public interface ExtendedMarker extends BaseMarker {
}
