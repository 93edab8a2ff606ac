/*
 * Single shared marker value; the private constructor keeps INSTANCE the only one.
 */
package common;

/**
 * The result of a background task that has nothing to return.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
