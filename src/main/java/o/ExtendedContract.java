/*
 * Adds no members; only names the findNextFocusInRelativeDirection contract it extends.
 */
package o;

public interface ExtendedContract extends findNextFocusInRelativeDirection {
}
