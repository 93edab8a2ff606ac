/*
 * Marker subtype of PercentRating that declares no members of its own.
 */
package app;

public interface RatingHolder extends PercentRating {
}
