package o

import common.AwsJson
import common.JsonNode
import common.JsonStore

/**
 * The canned chat data that UI-automation and performance builds load for their device. This app
 * is neither (common.BuildFlags), so no data is ever loaded: get finds nothing, and getObject and
 * getArray throw as JsonStore says they do for a missing key.
 */
object MobitoClient : JsonStore {
    /** The device whose data an automation build would load. */
    @Volatile
    private var device: String? = null

    private val entries = java.util.concurrent.ConcurrentHashMap<String, JsonNode>()

    fun setDeviceId(id: String?) {
        device = id
    }

    override fun get(key: String): JsonNode? = entries[key]

    override fun getObject(key: String): JsonNode =
        entries[key] ?: throw NoSuchElementException("No canned chat data under $key")

    override fun getArray(key: String): AwsJson =
        throw NoSuchElementException("No canned chat data under $key")
}
