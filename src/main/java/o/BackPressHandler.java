/*
 * Callback with one no-argument method for running the default back-press handling.
 */
package o;

public interface BackPressHandler {
    void invokeDefaultOnBackPressed();
}
