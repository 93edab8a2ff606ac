/*
 * Marker interface with no members; it only tags implementing types.
 */
package o;

public interface EmptyMarker {}
