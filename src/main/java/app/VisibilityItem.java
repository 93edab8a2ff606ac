package app;

/**
 * An item whose visibility is tracked.
 */
public class VisibilityItem {
}
