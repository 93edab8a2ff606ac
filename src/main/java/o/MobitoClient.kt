/*
 * Every read goes straight to SendbirdMockStore; this object only adapts its lookups and errors to
 * JsonStore. get turns a missing object into null, while getObject and getArray raise
 * NoSuchElementException naming the key.
 */
package o

import app.SendbirdMockStore
import common.AwsJson
import common.JsonNode
import common.JsonStore

/**
 * The canned chat data that UI-automation and performance builds load for their device, as the
 * chat code reads it: the data of app.SendbirdMockStore, which [setDeviceId] fetches from the mock
 * server. While none is loaded, get finds nothing, and getObject and getArray throw as JsonStore
 * says they do for a missing key.
 */
object MobitoClient : JsonStore {
    fun setDeviceId(id: String?) {
        // A null id is passed on as an empty string rather than null.
        SendbirdMockStore.fetchMockData(id.orEmpty())
    }

    override fun get(key: String): JsonNode? = try {
        SendbirdMockStore.findMockObject(key)?.toJsonNode()
    } catch (e: NoSuchElementException) {
        null
    }

    override fun getObject(key: String): JsonNode =
        (SendbirdMockStore.findMockObject(key) ?: throw NoSuchElementException("No canned chat data under $key")).toJsonNode()

    override fun getArray(key: String): AwsJson =
        try {
            // A NullPointerException from the array lookup is rethrown as the same
            // NoSuchElementException that getObject uses.
            SendbirdMockStore.getMockArray(key)
        } catch (e: NullPointerException) {
            throw NoSuchElementException("No canned chat data under $key")
        }
}
