package common;

/**
 * Told of changes.
 */
public interface ChangeListener {
}
