/*
 * Marker interface that adds no members to RatingCompat$Style.
 */
package o;

public interface isBrowsable extends RatingCompat$Style
{
}
