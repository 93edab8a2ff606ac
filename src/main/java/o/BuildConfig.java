package o;

/**
 * Switches of the build: the automator (UI test) and performance builds serve canned data. This
 * build is neither.
 */
public final class BuildConfig {
    public static final boolean isAutomatorBuild = false;
    public static final boolean isPerfBuild = false;

    private BuildConfig() {
    }
}
