/*
 * Holds one static mutable switch that is read and written directly, with no synchronization.
 */
package o;

/**
 * Switches that the app sets while it runs. No file sets the forced web install, so it stays off.
 */
public final class AppFlags {
    public static boolean forceUpdateEnabled;

    private AppFlags() {
    }
}
