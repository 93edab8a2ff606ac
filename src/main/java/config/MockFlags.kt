package config

/**
 * Whether this build answers from mocked config values (test builds only); off in the app.
 */
object MockFlags {
    const val enabled = false
}
