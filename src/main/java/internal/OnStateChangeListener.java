package internal;

/**
 * Told when the subscription handler's state changes.
 */
public interface OnStateChangeListener {
}
