/*
 * Marker interface that adds no members to getNextFocusable.
 */
package o;

public interface isCandidate extends getNextFocusable
{
}
