/*
 * Holds the values unchanged; shouldTrack only exposes the private track flag.
 */
package common

import org.json.JSONObject

/** A link that opened the app: its URL, or else its data as an object; track marks it as the app's link. */
class DeepLinkPayload(val url: String?, val data: JSONObject?, private val track: Boolean) {
    fun shouldTrack(): Boolean = track
}
