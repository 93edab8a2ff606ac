/*
 * Handle exposing byte data, a coroutine scope, an activity flag and release.
 */
package o;

public interface DataHandle {
    void release();

    CloseableCoroutineScope getScope();

    boolean isActive();

    byte[] getData();
}
