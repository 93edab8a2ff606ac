/*
 * Keeps one process-wide id in a static field: setRootViewId stores it and getRootViewId reads it
 * back, 0 until it is set.
 */
package common;

/**
 * The view id that the React root view of the home screen is given.
 */
public final class ReactRootConfig {
    private static int rootViewId;

    private ReactRootConfig() {
    }

    public static void setRootViewId(int id) {
        rootViewId = id;
    }

    public static int getRootViewId() {
        return rootViewId;
    }
}
