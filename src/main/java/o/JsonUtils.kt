package o

import com.google.gson.Gson
import org.json.JSONObject

class JsonUtils {
  companion object {
    fun factory(): () -> JsonMapper {
      return ::JsonMapper
    }

    /**
     * Goes through the JSON text, so Gson reads untyped numbers back as Double, not Int.
     */
    fun parseMap(gson: Gson, jsonObject: JSONObject): HashMap<String, Any?> {
      return (gson.fromJson(jsonObject.toString(), HashMap::class.java) as HashMap<String, Any?>)
    }

    /** The value under the key; null when the key is missing or holds JSON null. */
    fun getValueOrNull(jsonObject: JSONObject, key: String): Any? =
      if (jsonObject.isNull(key)) null else jsonObject.get(key)
  }
}
