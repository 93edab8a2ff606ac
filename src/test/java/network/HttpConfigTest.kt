/*
 * Builds an HttpConfig against a MockWebServer and sends requests through the Retrofit instance it
 * creates, checking what the client adds to requests and what it reports back. A Session
 * implements AuthInterceptor.AuthProvider: it supplies fixed credentials and records errors,
 * refreshes and loading changes. Lambdas collect the cookies and response headers the client hands
 * back. Each test enqueues responses, executes calls synchronously and reads what the server
 * received; afterwards the HTTP cache is deleted and the server shut down.
 */
package network

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class HttpConfigTest {

    /**
     * Two endpoints relative to the server root: a GET, and a POST with a raw body.
     */
    interface Api {
        @GET("games/list")
        fun games(): Call<ResponseBody>

        @POST("games/join")
        fun join(@Body body: okhttp3.RequestBody): Call<ResponseBody>
    }

    /**
     * Answers the interceptor with fixed values and records its callbacks. handleError returns
     * true for every code.
     */
    private class Session : AuthInterceptor.AuthProvider {
        val errors = mutableListOf<Int>()
        var refreshes = 0
        val loading = mutableListOf<Boolean>()
        override fun getUserAgent() = "D11-Test"
        override fun getDeviceInfo() = Pair("Authorization", "Bearer token-1")
        override fun getDeviceSecret() = "Bearer token-1"
        override fun onRefresh() { refreshes++ }
        override fun handleError(responseCode: Int, response: String?, endpoint: String): Boolean {
            errors.add(responseCode); return true
        }
        override fun handleErrorWithEndpoint(responseCode: Int, response: String?, endpoint: String) = false
        override fun onLoadingChanged(isLoading: Boolean) { loading.add(isLoading) }
        /**
         * A one-minute cool-off, far longer than the test runs, so a second 401 falls inside it.
         */
        override fun getTokenCoolOffPeriod() = 60_000L
    }

    /**
     * The server starts while the field is built, so its url is available to the config below.
     */
    private val server = MockWebServer().apply { start() }
    private val session = Session()
    private val cookies = mutableListOf<String>()
    private val seenHeaders = mutableListOf<Map<String, String>>()

    /**
     * The query-parameter lambda returns a padded value, an empty key and a null value; the header
     * lambda returns a null value. The cache directory name ends in nanoTime so each config gets
     * its own. "Set-Cookie" and "connect.sid" choose which cookie reaches the cookies list.
     */
    private val config = HttpConfig(
        server.url("/").toString(), 10,
        { mapOf("siteId" to " 1 ", "" to "dropped", "empty" to null) },
        { mapOf("X-App-Version-Name" to "100", "guest-id" to null) },
        false, true, "http-config-test-" + System.nanoTime(), 1024 * 1024L, "Set-Cookie", "connect.sid",
        { cookies.add(it) }, null, 0L, true, null, emptyList(),
        { seenHeaders.add(it) }, session,
        D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST), false
    )
    private val api = config.retrofit.create(Api::class.java)

    @After
    fun stop() {
        // Removes the on-disk cache this config created.
        config.okHttpClient.cache?.delete()
        server.shutdown()
    }

    @Test
    fun aGetThroughTheClientCarriesTheCommonParamsHeadersAndCredentialsAndReportsTheCookie() {
        server.enqueue(MockResponse().setBody("{}")
            .addHeader("Set-Cookie", "connect.sid=s%3Aabc; Path=/; HttpOnly")
            .addHeader("experiment-token", "exp-1"))

        assertEquals(200, api.games().execute().code())

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // Of the common query parameters only siteId survives, trimmed from " 1 " to "1". The
        // empty key and the null value are both dropped.
        assertEquals("/games/list?siteId=1", request.path)
        assertEquals("100", request.getHeader("X-App-Version-Name"))
        // A header whose value is null is left out rather than sent empty.
        assertNull(request.getHeader("guest-id"))
        // The Authorization header comes from the pair returned by getDeviceInfo.
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("D11-Test", request.getHeader("User-Agent"))
        // Only the connect.sid name and value reach the callback; the Path and HttpOnly attributes
        // are left off.
        assertEquals(listOf("connect.sid=s%3Aabc"), cookies)
        // The response headers are handed to the callback once for this single response,
        // experiment-token included.
        assertEquals("exp-1", seenHeaders.single()["experiment-token"])
        // The loading flag goes to true as the call starts and to false when it ends, once each.
        assertEquals(listOf(true, false), session.loading)
    }

    @Test
    fun aPostKeepsItsUrlAndAnUnauthorisedAnswerAsksForOneRefreshWithinTheCoolOff() {
        // Two 401 answers, one for each call below.
        server.enqueue(MockResponse().setResponseCode(401).setBody("{\"error\":{}}"))
        server.enqueue(MockResponse().setResponseCode(401).setBody("{\"error\":{}}"))

        api.join("{}".toRequestBody()).execute()
        api.join("{}".toRequestBody()).execute()

        // The POST keeps its declared path, with no common query parameters appended.
        assertEquals("/games/join", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // Both calls are refused, but within the cool-off only the first asks for a refresh. Each
        // 401 still reaches handleError.
        assertEquals(1, session.refreshes)
        assertEquals(listOf(401, 401), session.errors)
    }
}
