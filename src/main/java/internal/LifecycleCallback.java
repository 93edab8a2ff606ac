/*
 * Receives pause, resume and stop notifications once added through LifecycleRegistry.addListener.
 */
package internal;

/**
 * Told of lifecycle changes.
 */
public interface LifecycleCallback {
    void onPause();

    void onResume();

    void onStop();
}
