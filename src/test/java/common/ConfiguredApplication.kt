/*
 * Test application that writes a static map of remote config values into the device's config store
 * before the normal startup runs, plus a helper that polls Robolectric's captured log. A test
 * calls start, which fills the map and then asks Robolectric for the application. With lazy
 * application loading, that request creates the app and runs onCreate, so the map must be filled
 * first.
 */
package common

import com.app.dream11.dream11.TestDreamApplication
import com.facebook.soloader.SoLoader
import org.robolectric.RuntimeEnvironment

/**
 * The app as Robolectric starts it for a test, with the remote config holding [config] before
 * onCreate runs, as a config fetched on an earlier run would.
 */
open class ConfiguredApplication : TestDreamApplication() {
    override fun onCreate() {
        val store = DeviceInitializer.initialize(this).storage.configStore
        // Booleans keep their type. Every other value is stored as its toString, so a JSON string
        // goes in as is and a number such as 7 is stored as "7".
        config.forEach { (key, value) ->
            when (value) {
                is Boolean -> store.putBoolean(key, value)
                else -> store.putString(key, value.toString())
            }
        }
        // Runs after the store is written, so startup reads the seeded values.
        super.onCreate()
    }

    companion object {
        val config = HashMap<String, Any>()

        /** Starts the app (the test class is lazily started) with [values] in its remote config. */
        fun start(values: Map<String, Any>): ConfiguredApplication {
            // Cleared first so that keys from an earlier start do not carry into this one.
            config.clear()
            config.putAll(values)
            SoLoader.setInTestMode()
            return RuntimeEnvironment.getApplication() as ConfiguredApplication
        }

        /** Waits up to ten seconds for a log line of the tag that satisfies [matches]. */
        fun awaitLog(tag: String, matches: (String) -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (org.robolectric.shadows.ShadowLog.getLogsForTag(tag).none { matches(it.msg) }) {
                // Polls every 20 ms. Past the deadline, check throws IllegalStateException listing
                // every message logged under the tag.
                check(System.currentTimeMillis() < deadline) { "no such log of $tag: ${org.robolectric.shadows.ShadowLog.getLogsForTag(tag).map { it.msg }}" }
                Thread.sleep(20)
            }
        }
    }
}
