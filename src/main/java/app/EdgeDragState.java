/*
 * Final drag-state type extending BaseDragState with no added members.
 */
package app;

public final class EdgeDragState extends BaseDragState {
}
