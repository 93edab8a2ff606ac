/*
 * Marker interface extending Focusable that adds no members.
 */
package o;

public interface Selectable extends Focusable {
}
