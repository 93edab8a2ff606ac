/*
 * Mutable static switches shared by the whole process; both start false, as Java booleans do.
 */
package common;

/**
 * The app's build-wide feature switches that the binding adapters read. Automator (UI-test) builds
 * expose labels as content descriptions; no code here marks a build as one, so it stays false.
 */
public class FeatureFlags {
    public static boolean isAutomatorBuild;
    /** The team links (team preview, backups, create team) are opened; no code turns them on. */
    public static boolean isTeamFlowEnabled;
}
