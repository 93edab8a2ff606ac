/*
 * Subtype of Focusable that adds no members of its own.
 */
package o;

public interface NavigationFocusable extends Focusable {
}
