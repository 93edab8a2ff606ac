/*
 * Stand-in for the Plugger SDK's events plugin, under the names the JavaScript module EvnoRa
 * imports it by (the SDK is served by no registry; parts of its internals are in the tree under
 * other names). An event for the in-house destination is queued and sent in batches of the batch
 * config's size (or after its interval) to the stand-in server (POST events, with {"events":
 * [EventBody, ...]}) through plugger.PluggerServer; the other destinations get a copy each, handed
 * back to the caller's callback under the destination's name. With global props on, every event
 * carries the common props and the props set since.
 */
package common

import android.content.Context
import android.util.Log
import app.GlobalPropsConfig
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import plugger.HttpConfig
import plugger.PluggerServer
import plugger.PluginProvider
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

data class PlugEvent(
    val name: String,
    val props: HashMap<String, Any>,
    val destinations: ArrayList<EventDestinations>,
    val isPriority: Boolean
)

class BatchConfig(val batchSize: Int, val batchInterval: Long)

class CacheConfig(val size: Long)

/** Where the blacklisted events are listed. */
class EventEndpoint(val url: String?)

class EventsConfig private constructor(
    val httpConfig: HttpConfig?,
    val eventEndpoint: EventEndpoint,
    val globalPropsEnabled: Boolean,
    val batchConfig: BatchConfig?,
    val eventsPersistence: Boolean,
    val cacheConfig: CacheConfig?,
    val blacklistingEnabled: Boolean,
    val globalPropsConfig: GlobalPropsConfig?
) {
    class Builder(private val httpConfig: HttpConfig?, private val eventEndpoint: EventEndpoint) {
        private var globalPropsEnabled = true
        private var batchConfig: BatchConfig? = null
        private var eventsPersistence = false
        private var cacheConfig: CacheConfig? = null
        private var blacklistingEnabled = false
        private var globalPropsConfig: GlobalPropsConfig? = null

        fun setGlobalPropsEnabled(enabled: Boolean) = apply { globalPropsEnabled = enabled }

        fun setBatchConfig(config: BatchConfig?) = apply { batchConfig = config }

        fun setEventsPersistence(persist: Boolean) = apply { eventsPersistence = persist }

        fun setCacheConfig(config: CacheConfig?) = apply { cacheConfig = config }

        fun setBlacklistingEnabled(enabled: Boolean) = apply { blacklistingEnabled = enabled }

        fun setGlobalPropsConfig(config: GlobalPropsConfig?) = apply { globalPropsConfig = config }

        fun build() = EventsConfig(httpConfig, eventEndpoint, globalPropsEnabled, batchConfig, eventsPersistence,
            cacheConfig, blacklistingEnabled, globalPropsConfig)
    }
}

/** Creates the events plugin. */
class PluginInstance : PluginProvider {
    override fun create(config: Any?, context: Context): Any = EventsPlugin(config as EventsConfig)
}

class EventFactory {
    object Serializer {
        @JvmStatic
        fun createPluginInstance(): Any = PluginInstance()

        /** The JSON object as a map, numbers as the Gson given reads them. */
        @JvmStatic
        fun toMap(gson: Gson, json: JSONObject): HashMap<String, Any> =
            gson.fromJson(json.toString(), object : TypeToken<HashMap<String, Any>>() {}.type)
    }
}

class EventsPlugin(private val config: EventsConfig) {
    private val dispatcher = Dispatcher()

    fun getDispatcher() = dispatcher

    inner class Dispatcher {
        private val props = HashMap<String, Any>()
        private val queue = ArrayList<EventBody>()
        private val timer = Executors.newSingleThreadScheduledExecutor()

        /** Adds props that every later event carries. */
        @Synchronized
        fun setProps(props: HashMap<String, Any>) {
            this.props.putAll(props)
        }

        fun sendEvent(event: PlugEvent, callback: IEventCallback) {
            val toDestinations = HashMap<String, PlugEvent>()
            event.destinations.forEach {
                if (it == EventDestinations.IN_HOUSE) queue(event) else toDestinations[it.name] = event.copy()
            }
            callback.sendEventToDestinations(toDestinations)
        }

        @Synchronized
        private fun queue(event: PlugEvent) {
            val params = HashMap<String, Any>()
            if (config.globalPropsEnabled) {
                config.globalPropsConfig?.commonProps?.let { params.putAll(it) }
                params.putAll(props)
            }
            params.putAll(event.props)
            queue.add(EventBody(event.name, params, System.currentTimeMillis(), UUID.randomUUID().toString()))
            val batch = config.batchConfig
            if (batch == null || event.isPriority || queue.size >= batch.batchSize) flush()
            else if (queue.size == 1) timer.schedule(::flush, batch.batchInterval, TimeUnit.MILLISECONDS)
        }

        @Synchronized
        private fun flush() {
            if (queue.isEmpty()) return
            val body = Gson().toJson(mapOf("events" to ArrayList(queue)))
            queue.clear()
            PluggerServer.execute {
                try {
                    PluggerServer.call(config.httpConfig, "events", body)
                } catch (e: Exception) {
                    Log.w("EventsPlugin", "Events not sent", e)
                }
            }
        }
    }
}
