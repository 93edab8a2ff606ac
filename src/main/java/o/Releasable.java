/*
 * A single-method interface with no return value and no declared exceptions.
 */
package o;

/**
 * Something held until its owner is destroyed, then released.
 */
public interface Releasable {
    void release();
}
