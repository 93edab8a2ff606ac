/*
 * Stand-in for the Plugger SDK's entry as the partner sign-in screen calls it (common.Plugger and
 * its config types; the SDK is served by no registry): keeps the config, creates each registered
 * plugin from its factory and settings, and gives the plugins and the configured server's address.
 */
package common

import android.content.Context
import app.HttpConfig
import app.PluginConfig as Settings
import com.dream.sports.pluggermodule.playground.Plugins

object Plugger {
    private var config: PluggerConfig? = null
    private lateinit var context: Context
    private val plugins = HashMap<String, Any>()

    @JvmStatic
    fun isEnabled(): Boolean = config != null

    @JvmStatic
    fun initialize(config: PluggerConfig, context: Context) {
        this.context = context.applicationContext
        this.config = config
    }

    @JvmStatic
    fun registerPlugin(plugin: PluginConfig<*>) {
        plugins[plugin.name] = plugin.create(context)
    }

    @JvmStatic
    fun getPlugin(plugin: Plugins): Any? = plugins[plugin.pluginName]

    @JvmStatic
    fun getBaseUrl(): String = checkNotNull(config) { "Plugger is not initialized" }.networkConfig.baseUrl
}

class PluggerConfig(val networkConfig: HttpConfig, val plugins: List<PluginConfig<*>>, val apiKeyConfig: ApiKeyConfig)

class ApiKeyConfig(val apiKey: String)

/** A plugin to register: how to create it, its name and its settings. */
class PluginConfig<S : Settings>(private val factory: (Context, S) -> Any, val name: String, val settings: S) {
    internal fun create(context: Context): Any = factory(context, settings)
}
