package o;

/**
 * Switches of the build: the automator (UI test) and performance builds serve canned data. This
 * build is neither; a run that stands for one of them sets its switch before the app starts.
 */
public final class BuildConfig {
    public static boolean isAutomatorBuild = false;
    public static boolean isPerfBuild = false;

    private BuildConfig() {
    }
}
