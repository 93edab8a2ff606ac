/*
 * Marks a CacheLookup subtype without adding any members of its own.
 */
package app;

public interface CacheLookupMarker extends CacheLookup {
}
