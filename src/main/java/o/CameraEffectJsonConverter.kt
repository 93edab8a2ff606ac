/*
 * Converts camera effect arguments into a JSONObject. Each key's value picks a writer from a map
 * keyed by its exact runtime class, and the init block fills that map once. Null arguments give
 * null, null values are skipped, and an unmapped class raises IllegalArgumentException.
 */
package o

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object CameraEffectJsonConverter {
    private val writers: HashMap<Class<*>, ValueWriter>

    @JvmStatic
    @Throws(JSONException::class)
    fun toJSONObject(params: CameraEffectArguments?): JSONObject? {
        if (params == null) {
            return null
        }
        val json = JSONObject()
        for (key in params.InstrumentAction()) {
            val value = params.values(key) ?: continue
            // The lookup uses the exact class, so a subclass of a mapped type is not found and
            // fails as unsupported.
            val writer = writers[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            writer.write(json, key, value)
        }
        return json
    }

    internal interface ValueWriter {
        fun write(json: JSONObject, key: String, value: Any?)
    }

    init {
        writers = hashMapOf<Class<*>, ValueWriter>(
            String::class.java to
                object : ValueWriter {
                    override fun write(json: JSONObject, key: String, value: Any?) {
                        json.put(key, value)
                    }
                },
            Array<String>::class.java to
                object : ValueWriter {
                    override fun write(json: JSONObject, key: String, value: Any?) {
                        // Each element, nulls included, becomes an array entry in the original
                        // order.
                        val sArray = JSONArray()
                        for (p in value as Array<String?>) {
                            sArray.put(p)
                        }
                        json.put(key, sArray)
                    }
                },
            JSONArray::class.java to
                object : ValueWriter {
                    override fun write(json: JSONObject, key: String, value: Any?) {
                        // JSONArray is registered only so that it fails with its own message
                        // instead of the generic unsupported-type one.
                        throw IllegalArgumentException("JSONArray's are not supported in bundles.")
                    }
                }
        )
    }
}
