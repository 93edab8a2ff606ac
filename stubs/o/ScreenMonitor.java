// Stand-in for the Plotline SDK's screen recorder (no registry here serves it): never active in this
// app, so a screen's elements go straight to their handler.
package o;

public final class ScreenMonitor {
    private ScreenMonitor() {
    }

    public interface Listener {
    }

    public static boolean isActive() {
        return false;
    }

    public static void start(Listener listener) {
    }
}
