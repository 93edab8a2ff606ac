package config

/**
 * Whether this is a build for UI automation, whose config values tests may mock; off in the app.
 */
object AutomatorFlags {
    const val isAutomatorBuild = false
}
