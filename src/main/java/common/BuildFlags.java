package common;

/**
 * Switches fixed when the app is built.
 */
public final class BuildFlags {
    /** Turns on the startup tracer before the Application's super.onCreate. */
    public static final boolean STARTUP_TRACING = false;
    /** Skips the isolated-mode setup of the main process. */
    public static final boolean SKIP_ISOLATED_SETUP = false;
    /** A build for UI automation (config.AutomatorFlags): off in the app. */
    public static final boolean isAutomator = config.AutomatorFlags.isAutomatorBuild;
    /** A build for performance runs, which loads test flags like an automation build: off in the app. */
    public static final boolean isPerf = false;

    private BuildFlags() {
    }
}
