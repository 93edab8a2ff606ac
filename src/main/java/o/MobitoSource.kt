/*
 * One JsonObject holds all the data, and load replaces it whole. The reads look keys up in it
 * directly: a missing key gives null from get and IllegalStateException from getObject and
 * getArray.
 */
package o

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.AwsJson
import common.JsonNode
import common.JsonStore

/**
 * The canned chat data (user, channels, messages) that automator builds serve in place of the chat
 * service. It is empty until an automator run loads its data.
 */
object MobitoSource : JsonStore {
    /**
     * Starts empty rather than null, so reads before load find nothing instead of failing.
     */
    private var data = JsonObject()

    fun load(json: String) {
        data = JsonParser.parseString(json).asJsonObject
    }

    override fun get(key: String): JsonNode? = data.get(key)?.let { JsonNode(it) }

    override fun getObject(key: String): JsonNode =
        JsonNode(data.getAsJsonObject(key) ?: throw IllegalStateException("No mock object $key"))

    override fun getArray(key: String): AwsJson =
        AwsJson(data.getAsJsonArray(key) ?: throw IllegalStateException("No mock array $key"))
}
