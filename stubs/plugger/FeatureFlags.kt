/*
 * Stand-in for the Plugger SDK's feature-flag plugin (plugger.*), which no registry serves: the
 * flags the JavaScript module EvbeRia reads. A fetch asks the stand-in server (GET feature-flags,
 * answered as {"data": [{"name": ..., "config": {key: value, ...}}, ...]}) for the flags, at most
 * once a fetch interval; a flag's value is the server's, else the app's default (the first default
 * group holding it), else none.
 */
package plugger

import android.content.Context
import com.dream.sports.feature.constants.FlagSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class FeatureFlagsConfig private constructor(
    val listener: PluginListener,
    val httpConfig: HttpConfig?,
    val fetchInterval: Long,
    val fetchOnInit: Boolean,
    val defaultValues: HashMap<String, HashMap<String, Any>>?,
    val shouldFetchOnForeground: Boolean
) {
    class Builder(private val listener: PluginListener) {
        private var httpConfig: HttpConfig? = null
        private var fetchInterval = 0L
        private var fetchOnInit = true
        private var defaultValues: HashMap<String, HashMap<String, Any>>? = null
        private var shouldFetchOnForeground = false

        fun httpConfig(httpConfig: HttpConfig?) = apply { this.httpConfig = httpConfig }

        /** In seconds. */
        fun fetchInterval(seconds: Long) = apply { fetchInterval = seconds }

        fun fetchOnInit(fetchOnInit: Boolean) = apply { this.fetchOnInit = fetchOnInit }

        /** Groups of default values, each keyed by flag. */
        fun defaultValues(defaultValues: HashMap<String, HashMap<String, Any>>?) = apply { this.defaultValues = defaultValues }

        fun shouldFetchOnForeground(fetch: Boolean) = apply { shouldFetchOnForeground = fetch }

        fun build() = FeatureFlagsConfig(listener, httpConfig, fetchInterval, fetchOnInit, defaultValues, shouldFetchOnForeground)
    }
}

/** Creates the feature-flag plugin. */
class PluginFactory private constructor() : PluginProvider {
    override fun create(config: Any?, context: Context): Any = PluginInstance(config as FeatureFlagsConfig)

    companion object {
        private val instance = PluginFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The feature-flag plugin; it fetches once it is created when its config says so. */
class PluginInstance(config: FeatureFlagsConfig) {
    private val flags = Flags(config)

    init {
        if (config.fetchOnInit) flags.fetch(config.listener) else config.listener.onSuccess()
    }

    fun getFlags() = flags
}

class FlagValue(private val value: String?, private val source: FlagSource) {
    fun value() = value

    fun source() = source
}

class Flags internal constructor(private val config: FeatureFlagsConfig) {
    private val fetched = ConcurrentHashMap<String, String>()
    @Volatile
    private var lastFetch = 0L

    fun getValue(key: String, defaultValue: String?): String? = getFlagValue(key).value() ?: defaultValue

    fun getFlagValue(key: String): FlagValue {
        fetched[key]?.let { return FlagValue(it, FlagSource.SERVER) }
        config.defaultValues?.values?.firstOrNull { it.containsKey(key) }?.let { return FlagValue(it[key].toString(), FlagSource.STATIC) }
        return FlagValue(null, FlagSource.NULL)
    }

    fun fetch(listener: PluginListener) {
        if (System.currentTimeMillis() - lastFetch <= config.fetchInterval * 1000) {
            listener.onFailure(Throwable("Last fetched before ${config.fetchInterval}s, wait before fetching again"))
            return
        }
        PluggerServer.execute {
            try {
                val response = Gson().fromJson(
                    PluggerServer.call(config.httpConfig ?: Plugger.config().httpConfig, "feature-flags", null),
                    JsonObject::class.java
                )
                response.getAsJsonArray("data").forEach { flag ->
                    flag.asJsonObject.getAsJsonObject("config")?.entrySet()?.forEach { (key, value) ->
                        fetched[key] = if (value.isJsonPrimitive) value.asString else value.toString()
                    }
                }
                lastFetch = System.currentTimeMillis()
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e)
            }
        }
    }
}
