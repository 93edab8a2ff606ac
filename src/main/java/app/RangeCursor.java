/*
 * Callers step it forward with moveToNext, which returns a boolean.
 */
package app;

/**
 * A cursor over a range.
 */
public interface RangeCursor {
    boolean moveToNext();
}
