package app;

/**
 * Base of the drag states.
 */
public class BaseDragState {
}
