/*
 * Interface extending findNextFocusInRelativeDirection that declares no members of its own.
 */
package o;

public interface getWeightedDistanceFor extends findNextFocusInRelativeDirection {
}
