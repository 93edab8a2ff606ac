/*
 * Stand-in for the Plugger SDK's experiments plugin (plugger.*), which no registry serves: the
 * experiment variants the JavaScript module ZensaVel reads. A fetch or refresh asks the stand-in
 * server (GET experiments, answered as {"experiments": [{"experimentId": ..., "variantName": ...,
 * "variables": {...}}, ...]}) for the user's variants; an experiment's variables are the server's,
 * else the app's default for it.
 */
package plugger

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** Told when the experiments' fetch has ended. */
interface ExperimentCallback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}

class ExperimentsConfig private constructor(
    val callback: ExperimentCallback,
    val defaultValues: HashMap<String, JsonElement>,
    val httpConfig: HttpConfig?,
    val shouldFetchOnInit: Boolean,
    val shouldRefreshDRSOnForeground: Boolean
) {
    class Builder(private val callback: ExperimentCallback) {
        private var defaultValues = HashMap<String, JsonElement>()
        private var httpConfig: HttpConfig? = null
        private var shouldFetchOnInit = true
        private var shouldRefreshDRSOnForeground = false

        /** Each experiment's default variables. */
        fun defaultValues(defaultValues: HashMap<String, JsonElement>) = apply { this.defaultValues = defaultValues }

        fun httpConfig(httpConfig: HttpConfig?) = apply { this.httpConfig = httpConfig }

        fun shouldFetchOnInit(fetch: Boolean) = apply { shouldFetchOnInit = fetch }

        fun shouldRefreshDRSOnForeground(refresh: Boolean) = apply { shouldRefreshDRSOnForeground = refresh }

        fun build() = ExperimentsConfig(callback, defaultValues, httpConfig, shouldFetchOnInit, shouldRefreshDRSOnForeground)
    }
}

object ExperimentsFactory {
    fun createProvider(): PluginProvider = object : PluginProvider {
        override fun create(config: Any?, context: Context): Any = ExperimentsPlugin(config as ExperimentsConfig)
    }
}

/** The experiments plugin; it fetches once it is created when its config says so. */
class ExperimentsPlugin(config: ExperimentsConfig) {
    private val client = ExperimentsClient(config)

    init {
        if (config.shouldFetchOnInit) client.refresh(config.callback)
    }

    fun getClient() = client
}

/** An experiment's variant for the user, and its variables. */
class Variant(val experimentId: String, val variantName: String?, val variables: JsonObject?)

class ExperimentsClient internal constructor(private val config: ExperimentsConfig) {
    private val defaults = ConcurrentHashMap<String, JsonElement>(config.defaultValues)
    private val variants = ConcurrentHashMap<String, Variant>()

    /** Adds these defaults, then fetches. */
    fun fetch(defaultValues: HashMap<String, JsonElement>, callback: ExperimentCallback) {
        defaults.putAll(defaultValues)
        refresh(callback)
    }

    fun refresh(callback: ExperimentCallback) {
        PluggerServer.execute {
            try {
                val response = Gson().fromJson(
                    PluggerServer.call(config.httpConfig ?: Plugger.config().httpConfig, "experiments", null),
                    JsonObject::class.java
                )
                response.getAsJsonArray("experiments").forEach {
                    val variant = Gson().fromJson(it, Variant::class.java)
                    variants[variant.experimentId] = variant
                }
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }

    /** The experiment's variables, or its default. */
    fun getVariable(key: String): JsonElement? = variants[key]?.variables ?: defaults[key]

    fun getVariants(): HashMap<String, Variant> = HashMap(variants)

    fun getBoolean(key: String, name: String, defaultValue: Boolean?): Boolean? =
        variable(key, name)?.asBoolean ?: defaultValue

    fun getNumber(key: String, name: String, defaultValue: Boolean?): Long? = variable(key, name)?.asLong

    fun getString(key: String, name: String, defaultValue: Boolean?): String? = variable(key, name)?.asString

    private fun variable(key: String, name: String): JsonElement? =
        getVariable(key)?.takeIf { it.isJsonObject }?.asJsonObject?.get(name)
}
