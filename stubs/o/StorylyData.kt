// Stand-in for the Storyly SDK's data model, which no registry here serves: the stand-in server's
// answers (NetworkResponse with its Status and data), the story groups and stories of the story bar,
// and the products that stories sell, with the decoding that NetworkResponseHandler asks for.
package o

import common.PriceFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import shared.ProductItemConfig

/** What a server answer carries: story groups (OK) or products (HAS_PRODUCT), else nothing usable. */
enum class Status { OK, HAS_PRODUCT, FAILED }

class NetworkResponse(val status: Status, val data: StoryDataDto) {
    companion object {
        /** Reads {"status": …, "data": {"id": …, "groups": [...]}}; an unknown status is FAILED. */
        fun parse(body: String): NetworkResponse {
            val json = JSONObject(body)
            val status = Status.values().firstOrNull { it.name == json.optString("status") } ?: Status.FAILED
            val data = json.optJSONObject("data") ?: JSONObject()
            val groups = data.optJSONArray("groups")
            val list = (0 until (groups?.length() ?: 0)).map { StorylyGroup.parse(groups!!.getJSONObject(it)) }
            return NetworkResponse(status, StoryDataDto(if (data.has("id")) data.getString("id") else null, list))
        }
    }
}

/** The data of an answer: the products' JSON text under id (HAS_PRODUCT), the story groups (OK). */
class StoryDataDto(val id: String?, val groups: List<StorylyGroup>)

class StorylyGroup(val groupId: String, val title: String, val iconUrl: String, val stories: List<StorylyStory>) {
    companion object {
        fun parse(json: JSONObject): StorylyGroup {
            val stories = json.optJSONArray("stories")
            return StorylyGroup(json.getString("id"), json.optString("title"), json.optString("iconUrl"),
                (0 until (stories?.length() ?: 0)).map { StorylyStory.parse(stories!!.getJSONObject(it)) })
        }
    }
}

class StorylyStory(val storyId: String, val title: String, val mediaUrl: String, val shareUrl: String, val productIds: List<String>) {
    /** Set once the story's cart expiry is stored (RevealCartSheetAction). */
    var ttlSaved = false

    companion object {
        fun parse(json: JSONObject): StorylyStory {
            val ids = json.optJSONArray("productIds")
            return StorylyStory(json.getString("id"), json.optString("title"), json.optString("mediaUrl"),
                json.optString("shareUrl"), (0 until (ids?.length() ?: 0)).map { ids!!.getString(it) })
        }
    }
}

class ProductTab(val title: String, val url: String)

/** A product as the story layer shows it (shared.ProductItem is this class). */
data class Product(
    val id: String,
    val name: String?,
    val tags: List<String>?,
    val price: Float,
    val discountedPrice: Float?,
    val imageUrl: String,
    val productUrl: String,
    val productUrlExtension: String,
    val description: String,
    val tabs: List<ProductTab>
) {
    var flagA: Boolean? = null
    var flagB: Boolean? = null

    fun getTitle(): String = name ?: ""
    fun getSubtitle(config: ProductItemConfig): String? = description.ifEmpty { null }
    fun getPrice(config: ProductItemConfig): String? = config.priceFormat?.format(discountedPrice ?: price, config.currency)
    fun getImageUrls(): List<String>? = listOf(imageUrl)
    fun hasDiscount(): Boolean = discountedPrice != null && discountedPrice < price
    /** The price that a cart counts. */
    fun salePrice(): Float = discountedPrice ?: price
}

class ProductsResponse(val products: List<Dto>?) {
    class Tab(val title: String?, val url: String?)

    class Dto(
        val id: String?, val name: String?, val tags: List<String>?, val price: Double?, val discount: Double?,
        val imageUrl: String?, val url: String?, val slug: String?, val description: String?, val tabs: List<Tab>?,
        val flagA: Boolean?, val flagB: Boolean?
    )

    companion object {
        /** Reads {"products": [{"id", "name", "tags", "price", "discount", "imageUrl", "url", "slug", "description", "tabs": [{"title", "url"}], "flagA", "flagB"}]}. */
        fun serializer(): KSerializer<ProductsResponse> = Reader
    }

    private object Reader : KSerializer<ProductsResponse> {
        override val descriptor = buildClassSerialDescriptor("ProductsResponse")

        private fun JsonObject.text(key: String) = (get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content
        private fun JsonObject.number(key: String) = (get(key) as? JsonPrimitive)?.doubleOrNull
        private fun JsonObject.flag(key: String) = (get(key) as? JsonPrimitive)?.booleanOrNull

        override fun deserialize(decoder: Decoder): ProductsResponse {
            val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
            val products = (json["products"] as? JsonArray)?.map { element ->
                val p = element.jsonObject
                Dto(p.text("id"), p.text("name"), (p["tags"] as? JsonArray)?.map { it.jsonPrimitive.content },
                    p.number("price"), p.number("discount"), p.text("imageUrl"), p.text("url"), p.text("slug"),
                    p.text("description"), (p["tabs"] as? JsonArray)?.map { Tab(it.jsonObject.text("title"), it.jsonObject.text("url")) },
                    p.flag("flagA"), p.flag("flagB"))
            }
            return ProductsResponse(products)
        }

        override fun serialize(encoder: Encoder, value: ProductsResponse) =
            throw UnsupportedOperationException("products are only read from the server")
    }
}
