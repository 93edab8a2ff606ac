// Stand-in for the Storyly SDK's repository, which no registry here serves: it asks the stand-in
// Storyly server at the setting storyly.api.url for the story groups (GET stories?token=…) and the
// products (GET products?token=…), hands each answer to the SDK's NetworkResponseHandler, and keeps
// the story items and the products it decoded. While the setting is unset, loading fails unsent.
package o

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fentavio.storyly.data.managers.processing.JsonFlagEnabler
import com.fentavio.storyly.data.managers.processing.NetworkResponseHandler
import com.fentavio.storyly.data.managers.processing.StringForwarder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

/** The story bar's settings: the Storyly token (storylyId) and the language of its texts. */
class StorylyConfig(val context: Context, val storylyId: String, private val settings: StorylySettings) {
    fun settings() = settings
}

class StorylySettings(private val languageCode: String) {
    fun languageCode() = languageCode
}

/** Texts of the SDK's own resources in the story bar's language. */
object Localization {
    @JvmStatic
    fun getString(config: StorylyConfig, resId: Int): String {
        val configuration = Configuration(config.context.resources.configuration)
        configuration.setLocale(Locale(config.settings().languageCode()))
        return config.context.createConfigurationContext(configuration).getString(resId)
    }
}

class ItemsHolder(val items: List<StoryItem>)

class ProductBox {
    @Volatile
    var value: Set<Product> = emptySet()
    val products: Set<Product> get() = value
}

/** The decoded products; updateProducts tells the story layer that the products of its stories changed. */
class ProductStore {
    val box = ProductBox()
    var onUpdate: (() -> Unit)? = null
    var languageCode: String? = null
        private set

    fun updateProducts(items: List<StoryItem>, languageCode: String) {
        this.languageCode = languageCode
        if (items.isNotEmpty()) onUpdate?.invoke()
    }

    fun byIds(ids: List<String>): List<Product> = ids.mapNotNull { id -> box.products.firstOrNull { it.id == id } }
}

class StorylyRepository(private val config: StorylyConfig) {
    interface Listener {
        fun onGroupsLoaded(groups: List<StorylyGroup>)
        fun onLoadFailed(message: String)
    }

    val itemsState = MutableStateFlow<ItemsHolder?>(null)
    val productDecoder: Lazy<Json> = lazy { Json(builderAction = JsonFlagEnabler) }
    var listener: Listener? = null
    var groups: List<StorylyGroup> = emptyList()
        private set
    var loading = false
        private set
    private val products = ProductStore()
    private val logger = StringForwarder(this)
    private val main = Handler(Looper.getMainLooper())

    fun config() = config
    fun productsHolder() = products
    fun productStore() = products

    fun log(message: String?) {
        Log.w("Storyly", message ?: "")
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** The story groups of an OK answer; their stories become the repository's story items. */
    fun handleData(data: StoryDataDto) {
        groups = data.groups
        itemsState.value = ItemsHolder(data.groups.flatMap { group -> group.stories.map { StoryItem(it.storyId, null) } })
        setLoading(false)
        main.post { listener?.onGroupsLoaded(groups) }
    }

    /** Loads the story groups, then the products, on a background thread. */
    fun load() {
        setLoading(true)
        Thread {
            val handler = NetworkResponseHandler(this)
            for (path in listOf("stories", "products")) {
                val answer = fetch(path)
                if (answer == null) {
                    main.post { listener?.onLoadFailed("Storyly $path could not be loaded") }
                    return@Thread
                }
                handler.invoke(answer)
            }
        }.start()
    }

    private fun fetch(path: String): NetworkResponse? {
        val url = System.getProperty(SERVER_SETTING)?.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegment(path)?.addQueryParameter("token", config.storylyId)?.build()
        if (url == null) {
            logger.invoke("No Storyly server is set ($SERVER_SETTING)")
            return null
        }
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) NetworkResponse.parse(response.body!!.string())
                else null.also { logger.invoke("Storyly $path: HTTP ${response.code}") }
            }
        } catch (e: Exception) {
            logger.invoke("Storyly $path: ${e.message}")
            null
        }
    }

    companion object {
        const val SERVER_SETTING = "storyly.api.url"
        private val client = OkHttpClient()
    }
}
