/*
 * Defines failure results for loading a log list and converts a raw log-list result into a
 * LogListResult. Failures map to invalid results. A success is first checked against its
 * signature, and only verified bytes are decoded as UTF-8 and handed to the JSON parser.
 * CollapsibleActionViewWrapper reshapes state JSON while it is deserialized.
 */
package o

import com.appmattus.certificatetransparency.internal.loglist.model.v2.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlin.text.Charsets

object MenuItemWrapperICS : RawLogListResult.Failure() {
  override fun toString(): String = "log-list.json is too large"

  object ActionProviderWrapper : RawLogListResult.Failure() {

    override fun toString(): String = "log-list.zip contains too large log-list.json file"
  }

  object ActionProviderWrapperJB : RawLogListResult.Failure() {

    override fun toString(): String = "log-list.zip missing log-list.sig file"
  }

  // Turns {"<type>": {...}} into {..., "type": "<type>"}
  class CollapsibleActionViewWrapper : JsonTransformingSerializer<State>(State.serializer()) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
      if (element is JsonObject) {
        val jsonObject = element
        // Only the first key is read, so any later keys are dropped; an empty object makes first()
        // throw, and a non-object value fails the cast.
        val key = jsonObject.keys.first()
        val content = jsonObject[key] as JsonObject
        // For example, {"k": {"a": 1}} becomes {"a": 1, "type": "k"}; an existing "type" in
        // content is replaced, since map plus keeps the right-hand value.
        return JsonObject(content + ("type" to JsonPrimitive(key)))
      }
      return element
    }
  }

  class OnActionExpandListenerWrapper(
    private val logListVerifier: MenuPopup = MenuPopup(),
    private val logListJsonParser: OnMenuItemClickListenerWrapper = JsonLogListParser()
  ) {

    fun toLogListResult(rawLogListResult: RawLogListResult): LogListResult {
      return when (rawLogListResult) {
        is RawLogListResult.Success -> convert(rawLogListResult)
        is RawLogListResult.Failure -> convertAction(rawLogListResult)
      }
    }

    private fun convertAction(action: RawLogListResult.Failure): LogListResult.Invalid {
      // Any other Failure becomes LogListLoadFailed and carries no detail.
      return when (action) {
        is RawLogListErrorFailure -> LogListErrorFailure(action.error)
        is RawLogListReasonFailure -> LogListReasonFailure(action.reason)
        else -> LogListLoadFailed
      }
    }

    private fun convert(success: RawLogListResult.Success): LogListResult {
      val logListJson = success.logListJson
      val signature = success.signature

      // Verification runs before parsing, so a Failure here returns without the JSON ever being
      // decoded.
      val verification = logListVerifier.verify(logListJson, signature)
      return when (verification) {
          is VerificationResult.Valid -> {
            val string = String(logListJson, Charsets.UTF_8)
            logListJsonParser.parse(string)
          }
          is VerificationResult.Failure -> {
            LogListVerificationFailure(verification)
          }
        }

    }


  }

  interface OnMenuItemClickListenerWrapper {

    fun parse(rawJson: String): LogListResult}
}
