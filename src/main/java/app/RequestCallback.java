/*
 * Implementations see both outcomes through the one method, told apart by success.
 */
package app;

/** Told once how a request sent by HttpRequestTask ended: whether it succeeded, and its message. */
public interface RequestCallback {
    void onResult(boolean success, String message);
}
