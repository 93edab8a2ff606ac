/*
 * Turns ad events from the IMA SDK into named ItemHolder events and hands each one an analytics
 * map built from the event's Ad. handleAdEvent picks an event name for each ad event type. When an
 * ad starts, it may hide the ad view group. It then calls send with a freshly built map.
 * adAnalytics reads the Ad's properties and merges in fields from the trafficking string, which
 * parseTraffickingData splits into key=value pairs; its actionData JSON becomes nested maps
 * through jsonToMap. Each level catches and logs its own exceptions, so bad input gives a partial
 * or empty map instead of an error.
 */
package o

import android.util.Log
import android.view.View
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.data.zzc
import androidx.media3.common.AdViewProvider
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns null for a null event or an unmapped type. On an exception, it returns whatever name was
 * already assigned, even if send was never reached. CONTENT_PAUSE_REQUESTED and AD_BREAK_STARTED
 * both give "adBreakStarted", and CONTENT_RESUME_REQUESTED and AD_BREAK_ENDED both give
 * "adBreakEnded", so one break can report each more than once.
 */
fun handleAdEvent(event: AdEvent?, adViewProvider: AdViewProvider, useAdUi: Boolean): ItemHolder? {
    log(Log.VERBOSE, "onAdEvent", "event $event")
    var videoEvent: ItemHolder? = null
    try {
        event?.let {
            when (it.type) {
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    event.ad.isUiDisabled
                    videoEvent = ItemHolder("adBreakStarted")
                }
                AdEvent.AdEventType.AD_BREAK_STARTED -> videoEvent =
                    ItemHolder("adBreakStarted")

                AdEvent.AdEventType.AD_BREAK_ENDED -> videoEvent =
                    ItemHolder("adBreakEnded")

                AdEvent.AdEventType.STARTED -> {
                    videoEvent = ItemHolder("adStarted")
                    // This map only drives the overlay decision; send receives a second map built
                    // separately.
                    val analyticsMap = adAnalytics(event.ad)

                    // With useAdUi, hide the ad overlay only if analytics has nativeOverlayVisible true
                    if (useAdUi) {
                        // When the ad is null the map is empty, so with useAdUi the view stays
                        // visible; for a non-null ad adAnalytics always stores a Boolean here.
                        if (analyticsMap.containsKey("nativeOverlayVisible") &&
                            analyticsMap["nativeOverlayVisible"] as Boolean
                        ) {
                            adViewProvider.adViewGroup?.visibility = View.GONE
                        }
                    } else {
                        adViewProvider.adViewGroup?.visibility = View.GONE
                    }
                }

                AdEvent.AdEventType.COMPLETED -> videoEvent = ItemHolder("adEnded")
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> videoEvent =
                    ItemHolder("adBreakEnded")
                AdEvent.AdEventType.TAPPED -> videoEvent = ItemHolder("adTapped")
                AdEvent.AdEventType.SKIPPED -> videoEvent = ItemHolder("adSkipped")
                AdEvent.AdEventType.CLICKED -> videoEvent = ItemHolder("adClicked")
                else -> {}
            }
            // A null ad gives send an empty map.
            videoEvent?.send(adAnalytics(event.ad))
        }
    } catch (e: Exception) {
        log(Log.ERROR, "onAdEvent", "exception in firing ads ")
    }
    return videoEvent
}

/**
 * Tests the name and the adBreakPosition entry of the event's params; adAnalytics writes "preroll"
 * only for pod index 0.
 */
fun isAdStartedPreroll(videoEvent: ItemHolder): Boolean {
    return "adStarted" == videoEvent.name
            && "preroll" == videoEvent.params["adBreakPosition"]
}

fun isAdEndedPreroll(videoEvent: ItemHolder): Boolean {
    return "adEnded" == videoEvent.name
            && "preroll" == videoEvent.params["adBreakPosition"]
}

/**
 * A null ad yields an empty map. An exception keeps the keys already put and drops the rest.
 */
private fun adAnalytics(ad: Ad?): HashMap<String, Any?> {
    return HashMap<String, Any?>().apply {
        try {
            ad?.let {
                val traffickingDataMap = parseTraffickingData(it.traffickingParameters)
                put("adId", ad.adId)
                put("adDuration", ad.duration)

                put("adBreakDuration", it.duration)
                put("adRemainingTime", it.duration)
                put("adBreakRemainingTime", it.duration)
                put("adIsSkippable", it.isSkippable)
                put("adPodTimeOffset", it.adPodInfo.timeOffset)
                put("adSkipTimeOffset", it.skipTimeOffset)
                put("adBreakLinear", it.isLinear)
                put("adType", it.contentType)
                put("adTitle", it.title)
                put("height", it.height)
                put("width", it.width)
                put("streamUrl", it.surveyUrl)
                put(
                    "adBreakPosition",
                    when (it.adPodInfo.podIndex) {
                        // Pod index 0 means preroll, -1 means postroll, and any other value means
                        // midroll.
                        0 -> "preroll"
                        -1 -> "postroll"
                        else -> "midroll"
                    }
                )
                val firstAdSystem: String
                val firstAdId: String
                val firstCreativeId: String
                // Takes the last entry of the wrapper chain as the "first" ad; with three wrapper
                // ids, index 2 is used for the system, id and creative id alike.
                if (it.adWrapperIds.isNotEmpty()) {
                    val lastIndex = it.adWrapperIds.size - 1
                    firstAdSystem = ad.adWrapperSystems[lastIndex]
                    firstAdId = ad.adWrapperIds[lastIndex]
                    firstCreativeId = ad.adWrapperCreativeIds[lastIndex]
                } else {
                    firstAdSystem = ad.adSystem
                    firstAdId = ad.adId
                    firstCreativeId = ad.creativeId
                }
                put("firstAdSystem", firstAdSystem)
                put("firstAdId", firstAdId)
                put("firstCreativeId", firstCreativeId)
                put("creativeId", it.creativeId)
                put("adDescription", it.description)
                // A companion ad's resource takes precedence; the trafficking iconUrl is used only
                // when there is no companion and that value is a String.
                if (it.companionAds?.isNotEmpty() == true) {
                    put(
                        "adIconUrl",
                        it.companionAds.first().resourceValue
                    )
                } else {
                    if (traffickingDataMap["iconUrl"] is String) {
                        val iconUrl = traffickingDataMap["iconUrl"] as String
                        put("adIconUrl", iconUrl)
                    }
                }

                // The match on hideDAIOverlay is case-sensitive, and any Ad that is not a zzc is
                // reported with the overlay not visible.
                if (it is zzc) {
                    put("adClickUrl", it.clickThruUrl)
                    put(
                        "nativeOverlayVisible",
                        it.clickThruUrl.contains("hideDAIOverlay", false)
                    )
                } else {
                    put("nativeOverlayVisible", false)
                }

                // If JSON parsing failed, actionData holds the decoded String, the cast throws,
                // and the catch below logs it, leaving customCTAData out.
                if (traffickingDataMap["actionData"] != null) {
                    val actionData = traffickingDataMap["actionData"] as HashMap<String, Any?>
                    put("customCTAData", actionData)
                }

            }
        } catch (e: Exception) {
            log(Log.ERROR, "dai_sdk", "exception in creating analytics map ${e.message}")
        }
    }
}

/**
 * For example, "iconUrl=a%2Fb,x,k=v=w" gives {iconUrl="a/b"}, because entries with no '=' or two
 * '=' are skipped. A repeated key keeps its last value, and a null string gives an empty map.
 */
private fun parseTraffickingData(trafficking: String?): HashMap<String, Any?> {
    return HashMap<String, Any?>().apply {
        try {
            trafficking?.let { parameters ->
                val parameterArray = parameters.split(",").toTypedArray()
                if (parameterArray.isNotEmpty()) {
                    parameterArray.forEach { value ->
                        val keyPair = value.split("=").toTypedArray()
                        if (keyPair.size == 2) {
                            // Decoding turns '+' into a space. A malformed escape throws to the
                            // outer catch, which stops all remaining entries.
                            var valueObject: Any? = URLDecoder.decode(keyPair[1], "UTF-8")
                            if (keyPair[0] == "actionData") {
                                try {
                                    valueObject = jsonToMap(JSONObject(valueObject as String))
                                } catch (e: Exception) {
                                    log(
                                        Log.ERROR, "dai_sdk",
                                        "exception in parsing trafficking data action data JSON String ${e.message}"
                                    )
                                }
                            }
                            put(keyPair[0], valueObject)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            log(Log.ERROR, "dai_sdk", "exception in parsing trafficking data ${e.message}")
        }
    }
}

/**
 * Each array becomes an object keyed "0", "1", … and its converted values are collected in key
 * order; for example, [1,{"a":null}] becomes [1, {a=null}], with JSONObject.NULL mapped to Kotlin
 * null.
 */
private fun jsonToMap(obj: JSONObject): Map<String, Any?> {
    return obj.keys().asSequence().associateWith {
        when(val value = obj[it]) {
            is JSONArray -> jsonToMap(JSONObject((0 until value.length()).associate { i -> i.toString() to value[i] })).values.toList()
            is JSONObject -> jsonToMap(value)
            JSONObject.NULL -> null
            else -> value
        }
    }
}



/**
 * Every message goes out under the fixed tag GoogleDAIV3Manager, with jsTag as a prefix.
 */
private fun log(logLevel: Int, jsTag: String, logMessage: String) {
    DaiLogs.instance().logger().log(logLevel, "GoogleDAIV3Manager", "$jsTag $logMessage")
}
