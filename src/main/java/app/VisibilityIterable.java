/*
 * Iterable over VisibilityItem values, usable in for-each loops; it adds no members.
 */
package app;

public interface VisibilityIterable extends Iterable<VisibilityItem> {
}
