/*
 * Implements Storage by passing work to moduleProvider's client and config. fetchFeatureFlags
 * builds a body from app and device details and sends a synchronous feature-flag POST. Its headers
 * come from config at call time, so values set earlier through putHeaders or flush are the ones
 * sent. Maps are stored as JSON strings and longs are stored raw through the client. Sync state is
 * read by casting config to ConfigStore.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

internal class PluggerStorage @InjectConstructor constructor(private val moduleProvider: ModuleProvider) : Storage {

    private val gson = Gson()

    override suspend fun fetchFeatureFlags(): SnoozeExtend<*> {
        val body = requestBody()

        PluggerLog.log("FeatureFlagNetwork", "Network request body: $body")

        // The client request result is returned as is, with no retry or parsing here.
        return moduleProvider.client().request(
            FeatureFlagRequest(
                type = RequestType.FETCH_FEATURE_FLAGS_POST,
                headers = moduleProvider.config().headers().asMap(),
                isSync = true,
                body = body
            )
        )
    }

    private fun requestBody(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            // A platform header, when present, wins over the app's default platform.
            val platform = (moduleProvider.config().headers().asMap()["platform"] as String?
                ?: moduleProvider.appInfo().defaultPlatform()).toString()

            val bounds = moduleProvider.appInfo()

            this["app_name"] = bounds.appName().toString()
            // The value is lowercased, so a header of "Android" is sent as "android".
            this["platform"] = platform.lowercase()
            this["os_version"] = bounds.osVersion().toString()
            this["app_version"] = bounds.appVersion().toString()
            this["build_number"] = bounds.buildNumber().toString()
            this["device"] = bounds.device().toString()
            this["model"] = bounds.model()
        }
    }

    // Block that removes the stored value for the given key from the client.
    private fun removeAction(key: String): suspend CoroutineScope.() -> Unit = {
        moduleProvider.client().remove(key)
    }

    override fun appInfo(): AppInfo {
        return moduleProvider.appInfo()
    }

    override fun readMap(key: String): ConcurrentHashMap<String, String> {
        // An empty stored string gives an empty map instead of parsing. The string is fetched
        // twice, once for the check and once for parsing.
        val map: Map<String, String> = if (moduleProvider.client().getString(key).isNotEmpty()) {
            // The JSON is parsed as a plain HashMap and then cast to string values.
            gson.fromJson(moduleProvider.client().getString(key), HashMap::class.java) as HashMap<String, String>
        } else {
            HashMap()
        }

        // The result is copied into a ConcurrentHashMap, so callers get a map they can update from
        // several threads.
        return ConcurrentHashMap(map)
    }

    override fun readComponentMap(key: String): ConcurrentHashMap<String, FeatureComponent> {
        val map: Map<String, FeatureComponent> = if (moduleProvider.client().getString(key).isNotEmpty()) {
            // Entries are parsed into FeatureComponent values using the full generic map type.
            gson.fromJson<HashMap<String, FeatureComponent>>(
                moduleProvider.client().getString(key),
                object : TypeToken<HashMap<String, FeatureComponent>>() {}.type
            )
        } else {
            HashMap()
        }

        return ConcurrentHashMap(map)
    }

    override fun <T> putMap(key: String, value: Map<String, T>) {
        // The value is written as one JSON string under key, the format readMap and
        // readComponentMap parse back.
        moduleProvider.client().putString(key, gson.toJson(value))
    }

    override fun putLong(key: String, l: Long) {
        moduleProvider.client().putLong(key, l)
    }

    override fun getLong(key: String): Long {
        return moduleProvider.client().getLong(key)
    }

    override fun lastUpdated(): Long {
        // This needs config() to be a ConfigStore, or the cast throws ClassCastException. The same
        // holds for flags, hasPendingFlags and isSynced.
        return (moduleProvider.config() as ConfigStore).lastUpdated()
    }

    override fun flags(): HashMap<String, HashMap<String, Any?>> {
        return (moduleProvider.config() as ConfigStore).flags()
    }

    override fun hasPendingFlags(): Boolean {
        return (moduleProvider.config() as ConfigStore).hasPendingFlags()
    }

    override fun putHeaders(headers: Map<String, String>) {
        headers.forEach { (key, value) ->
            moduleProvider.config().headers().put(key, value)
        }
    }

    /**
     * Always sets api-key. A non-empty user id wins: with both ids set, user-id is added and
     * guest-id is dropped from the session store. With only a guest id, guest-id is added and
     * user-id is dropped. With neither, only api-key changes.
     */
    override fun flush() {
        moduleProvider.config()
            .headers()
            .put("api-key", moduleProvider.settings().credentials().apiKey())

        if (CustomAttribute.userId().isNotEmpty()) {
            moduleProvider.config().headers().put("user-id", CustomAttribute.userId())
            moduleProvider.config().sessionStore().remove("guest-id")
        } else if (CustomAttribute.guestId().isNotEmpty()) {
            moduleProvider.config().headers().put("guest-id", CustomAttribute.guestId())
            moduleProvider.config().sessionStore().remove("user-id")
        }
    }

    override fun isSynced(): Boolean {
        return (moduleProvider.config() as ConfigStore).isSynced()
    }
}
