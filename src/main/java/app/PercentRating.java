package app;

/**
 * Marker of percentage ratings.
 */
public interface PercentRating {
}
