/*
 * Marker interface that adds no members to getStarRating, only a separate type name.
 */
package o;

public interface onProgressUpdate extends getStarRating {}
