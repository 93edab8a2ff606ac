/*
 * Stand-in for the Plugger SDK (plugger.*), which no registry serves: its core as the JavaScript
 * modules QuateLio, EvbeRia, EvnoRa and ZensaVel call it. Plugger keeps the config it is given and
 * creates each added plugin from its provider; the plugins send their requests through
 * PluggerServer to the stand-in server at the address in the system property plugger.api.url, in
 * place of the configured base URL (which is kept); while it is unset, each request fails without
 * sending.
 */
package plugger

import android.content.Context
import app.TimeoutConfig
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import o.CustomAttribute
import o.RetryDelays
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object Plugger {
    @Volatile
    private var config: PluggerConfig? = null
    private lateinit var context: Context
    private val plugins = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun isInitialized(): Boolean = config != null

    /** Keeps the config and creates the plugins it lists. */
    @JvmStatic
    fun initialize(config: PluggerConfig, context: Context) {
        this.context = context.applicationContext
        this.config = config
        config.plugins.forEach(::addPlugin)
    }

    /** Creates the plugin from its provider and config; one added again under its name replaces it. */
    @JvmStatic
    fun addPlugin(entry: PluginEntry) {
        ensureReady()
        plugins[entry.name] = entry.provider.create(entry.config, context)
    }

    /** The plugin added under the plugin's name, or null. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getPlugin(plugin: Plugins): T? = plugins[plugin.pluginName] as T?

    @JvmStatic
    fun ensureReady() = check(isInitialized()) { "Plugger is not initialized" }

    /** Forgets the config and the plugins (a test's own call). */
    @JvmStatic
    fun reset() {
        config = null
        plugins.clear()
    }

    internal fun config(): PluggerConfig = checkNotNull(config) { "Plugger is not initialized" }
}

/** The SDK's config: the HTTP config that plugins without their own share, the plugins, the client. */
class PluggerConfig(val httpConfig: HttpConfig?, val plugins: List<PluginEntry>, val clientConfig: ClientConfig?)

/** The app's credentials with the Plugger service. */
class ClientConfig(val apiKey: String?)

/** A plugin to add: its provider, its name and its config. */
class PluginEntry(val provider: PluginProvider, val name: String, val config: Any?)

/** Creates a plugin from its config. */
interface PluginProvider {
    fun create(config: Any?, context: Context): Any
}

/** Told when a plugin's start or fetch has ended. */
interface PluginListener {
    fun onSuccess()

    fun onFailure(error: Throwable)
}

class HttpConfig(
    val headers: HashMap<String, String>?,
    val baseUrl: String?,
    val isShouldRetry: Boolean,
    val cacheSize: Long,
    val timeoutConfig: TimeoutConfig?,
    val retryConfig: RetryConfig?
)

/** Attempts after the first failure, the wait between them, and the status codes never retried. */
class RetryConfig(val attempts: Int, val delay: RetryDelay, val omittedCodes: Set<Int>)

class RetryDelay(val delay: Long, val policy: RetryPolicy)

/** React Native arrays and maps as the plain lists and maps the modules read. */
object ArrayConverter {
    @JvmStatic
    fun toArray(array: ReadableArray?): Array<Any?> =
        array?.toArrayList()?.map { if (it is ReadableMap) it.toHashMap() else it }?.toTypedArray() ?: emptyArray()
}

object MapConverter {
    @JvmStatic
    fun toReadableMap(map: Map<String, Any?>?): ReadableMap? = map?.let { toJavaOnly(it) as ReadableMap }

    /** Every value as its text. */
    @JvmStatic
    fun normalize(map: HashMap<String, Any?>): HashMap<String, String> =
        HashMap(map.mapValues { it.value.toString() })

    private fun toJavaOnly(value: Any?): Any? = when (value) {
        is Map<*, *> -> JavaOnlyMap.from(value.entries.associate { (k, v) -> k.toString() to toJavaOnly(v) })
        is List<*> -> JavaOnlyArray.from(value.map(::toJavaOnly))
        else -> value
    }
}

/**
 * The plugins' requests to the stand-in server: the configured headers, the API key and the user's
 * or guest's id, the call timeout, and the retries of the retry config (none for its omitted codes).
 * Runs them one at a time off the calling thread.
 */
internal object PluggerServer {
    const val URL_PROPERTY = "plugger.api.url"
    private val executor = Executors.newSingleThreadExecutor()
    private val json = "application/json".toMediaType()

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    /** GET when body is null, else POST; the response's body text. */
    @Throws(IOException::class)
    fun call(httpConfig: HttpConfig?, path: String, body: String?): String {
        val base = System.getProperty(URL_PROPERTY)?.toHttpUrlOrNull()
            ?: throw IOException("No Plugger server is set ($URL_PROPERTY)")
        val request = Request.Builder().url(base.resolve(path)!!).apply {
            httpConfig?.headers?.forEach { (name, value) -> header(name, value) }
            Plugger.config().clientConfig?.apiKey?.let { header("api-key", it) }
            if (CustomAttribute.getUserId().isNotEmpty()) header("user-id", CustomAttribute.getUserId())
            else if (CustomAttribute.getGuestId().isNotEmpty()) header("guest-id", CustomAttribute.getGuestId())
            if (body != null) post(body.toRequestBody(json))
        }.build()
        val client = OkHttpClient.Builder()
            .callTimeout(httpConfig?.timeoutConfig?.callTimeout ?: 0L, TimeUnit.MILLISECONDS).build()
        val retry = httpConfig?.retryConfig?.takeIf { httpConfig.isShouldRetry }
        var attempt = 0
        while (true) {
            var code = 0
            val failure = try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) return response.body!!.string()
                    code = response.code
                    IOException("HTTP $code")
                }
            } catch (e: IOException) {
                e
            }
            if (retry == null || attempt >= retry.attempts || code in retry.omittedCodes) throw failure
            attempt++
            Thread.sleep(RetryDelays.calculateDelay(attempt, retry.delay.delay,
                NetworkRetrialPolicy.valueOf(retry.delay.policy.name)))
        }
    }
}
