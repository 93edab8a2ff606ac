/*
 * Sends analytics events as one POST of a JSON array to the events/batch path under the client's
 * base URL.
 */
package o

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/** The analytics service's API. */
interface EventApi {
    /** Sends a batch of events. */
    @POST("events/batch")
    fun batchEvent(@Body body: BatchEventBody): Call<Void>
}

/** A batch of events, sent as the JSON array of the events. */
class BatchEventBody(private val events: JSONArray) : RequestBody() {
    override fun contentType() = "application/json; charset=utf-8".toMediaType()

    /**
     * Serialises the array on each write, so a retried request sends the array as it stands at
     * that moment.
     */
    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(events.toString())
    }
}

/** The analytics service's client at [baseUrl]. */
class EventApiClient(context: Context, baseUrl: String) {
    /**
     * No converter is added, because Retrofit's built-in ones accept a RequestBody parameter and a
     * Void response.
     */
    private val api: EventApi = Retrofit.Builder().baseUrl(baseUrl).build().create(EventApi::class.java)

    fun api(): EventApi = api
}
