/*
 * Contract for a single argument-free check that returns whether a value passes.
 */
package common;

public interface Validation<T> {
    boolean isValid();
}
