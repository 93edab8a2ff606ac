package sdk

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.OkHttpClient

/** One experiment's variables, as the experiment service sends them: {"variable": value}. */
typealias ConfigObject = JsonObject

/** The device that the experiments are fetched for. */
typealias DeviceInfo = common.Device

/** The HTTP client that the experiments are fetched with. */
typealias HttpClient = OkHttpClient

/** A stream that the experiment client reports its fetches on. */
typealias EventSource<T> = common.EventStream<T>

fun JsonElement.asBoolean(): Boolean = asBoolean

fun JsonElement.asString(): String = asString

fun JsonElement.asNumber(): Number = asNumber
