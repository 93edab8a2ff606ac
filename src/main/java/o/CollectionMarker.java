package o;

/**
 * Marker of collections.
 */
public interface CollectionMarker {
}
