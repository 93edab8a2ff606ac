/*
 * Declares an empty abstract type with no members or behavior.
 */
package o;

public abstract class AnimatedStateListDrawableCompat {
}
