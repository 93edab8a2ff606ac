/*
 * Immutable holder of three screen-load strings set in the constructor and read through getters;
 * with no equals override, holders compare by identity.
 */
package app;

/**
 * The screen-load parameters that a presenter's performance events carry: the load's instance id,
 * the screen it came from and the screen that is shown.
 */
public final class PerformanceParams {
    private final String loadInstanceId;
    private final String prevScreenName;
    private final String activeScreenName;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public PerformanceParams(String loadInstanceId, String prevScreenName, String activeScreenName) {
        this.loadInstanceId = loadInstanceId;
        this.prevScreenName = prevScreenName;
        this.activeScreenName = activeScreenName;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    public String getPrevScreenName() {
        return prevScreenName;
    }

    public String getActiveScreenName() {
        return activeScreenName;
    }
}
