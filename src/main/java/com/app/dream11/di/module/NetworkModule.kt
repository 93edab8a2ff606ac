/*
 * Builds the app's networking objects: a configured network client from the infrastructure
 * factory, then Retrofit and the HTTP interface from it, a GraphQL client and service, a websocket
 * subscription client, and Gson pieces. The network client is the hub, since createOkHttpClient,
 * createReceiver and createGraphQLClient all take it, so it must exist before them. Its callback
 * object sends server errors through the companion's parseErrorResponse, which chooses between a
 * single "error" object and an "errors" array. The same callback posts refresh work to the main
 * thread, and createReceiver also publishes the Retrofit instance in a global holder.
 */
package com.app.dream11.di.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.app.dream11.core.service.CommonGetProperties
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import common.AdditionalInterceptor
import common.ApiUrls
import common.BackoffPolicy
import common.CustomTypeMapping
import common.DateTypeAdapter
import common.DefaultGraphQLService
import common.DefaultInterceptor
import common.DefaultSubscriptionManager
import common.Device
import common.DeviceHeaders
import common.DeviceProvider
import common.ErrorHandler
import common.ExponentialWithJitterBackoffPolicy
import common.FeatureFactory
import common.GraphQLClient
import common.GraphQLClientProvider
import common.GraphQLService
import common.HttpClient
import common.Infrastructure
import common.NetworkClient
import common.NetworkEventHandler
import common.NetworkInspector
import common.NetworkSession
import common.OutgoingInterceptor
import common.RetrofitHolder
import common.SubscriptionManager
import common.UserLogInterceptor
import common.getLong
import dagger.Lazy
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Pair
import o.ActivityResultRegistryOwner
import retrofit2.converter.gson.GsonConverterFactory
import o.`viewModels$default`
import retrofit2.Retrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject

class NetworkModule(private val context: Context, val eventDataProvider: IEventDataProvider) {
    /**
     * Passed as-is to the client factory as its timeout argument.
     */
    private val timeoutSeconds = 60
    /**
     * Created on first use, when the client first reports a URL through the cache-update callback.
     */
    private val cacheController by lazy { CacheController() }
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, computed as Int and then widened, which fits without
     * overflow.
     */
    private val maxCacheSize = (5 * 1024 * 1024).toLong()
    /**
     * Cache directory name handed to the factory together with maxCacheSize.
     */
    private val cacheDir = "d11cache"

    /**
     * Read again from the held context on every access, with no caching.
     */
    val applicationContext: Context
        get() = context.applicationContext

    fun provideEventDataProvider(): IEventDataProvider {
        return eventDataProvider
    }

    /**
     * Uses the parameter, not the module's own context field.
     */
    fun getDevice(context: Context): Device {
        return DeviceProvider.getInstance(context)
    }

    /**
     * Order is fixed: DefaultInterceptor always comes first, then the user-log interceptor if the
     * stored flag is true (absent counts as false), then the inspector's interceptor if it is
     * enabled and non-null, then the additional one if non-null, giving one to four entries.
     */
    private fun buildInterceptors(device: Device): List<Interceptor> {
        val interceptor = ArrayList<Interceptor>()
        interceptor.add(DefaultInterceptor())

        if (device.database.storage.getBoolean("is_user_logging_enabled_db", false)) {
            interceptor.add(UserLogInterceptor.create("Native"))
        }

        if (NetworkInspector.isEnabled()) {
            NetworkInspector.getInterceptor()?.let { interceptor.add(it) }
        }

        AdditionalInterceptor.getInterceptor()?.let { interceptor.add(it) }

        return interceptor
    }

    /**
     * Gathers the callback, header supplier, latency threshold, interceptors and login state, then
     * returns whatever the infrastructure factory builds from them. Login state is a Boolean read
     * once here, so later login changes do not alter this argument.
     */
    fun createNetworkClient(device: Device, infrastructure: Infrastructure): NetworkClient {

        val clientFactory = infrastructure.getFactory()
        val baseUrl = ApiUrls.getBaseUrl()
        // Asks the DNS selector to prefer IPv4 addresses.
        val dnsSelector = D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST)
        val outgoingInterceptor = OutgoingInterceptor()
        // Callback the session uses to get device identity, trigger refreshes and report HTTP
        // errors.
        val deviceInfoProvider = object : NetworkSession.Callback {

            override fun getUserAgent(): String {
                return FeatureFactory.getInstance().settings.userAgentString
            }

            override fun getDeviceInfo(): Pair<String, String> {
                // Builds a new DeviceHeaders on each call; getDeviceSecret below returns the
                // second element of the same pair.
                return DeviceHeaders(device).getDeviceCredentials()
            }

            override fun getDeviceSecret(): String {
                return DeviceHeaders(device).getDeviceCredentials().second
            }

            override fun onRefresh() {
                // Posting to the main looper makes the refresh run on the main thread whatever
                // thread called onRefresh, after work already queued there.
                Handler(Looper.getMainLooper()).post { runSessionRefresh() }
            }

            override fun handleError(responseCode: Int, response: String?, endpoint: String): Boolean {
                val errorHandler = ErrorHandler.getInstance()
                // The second value is true only when the error came from an "errors" array.
                val (errorModel, isGraphQLError) = parseErrorResponse(responseCode, response, endpoint)
                // True only when a model was parsed and the handler accepted it; a null model
                // gives false.
                val handled = errorModel?.let { errorHandler.handleError(it.error, isGraphQLError) } == true
                return handled
            }

            override fun handleErrorWithEndpoint(
                responseCode: Int,
                response: String?,
                endpoint: String
            ): Boolean {
                // The second pair element, the errors-array flag, is what gets passed as the first
                // argument to handleEndpointError.
                val (result, endpointExtracted) = parseErrorResponse(responseCode, response, endpoint)
                val errorHandler = ErrorHandler.getInstance()
                val shouldHandle = result?.let { errorHandler.handleEndpointError(endpointExtracted, it.error.apiEndPoint) } == true
                return shouldHandle
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                val settingValue = device.database.storage.getStringValue()
                // A refresh is scheduled only once loading has stopped and the stored string is
                // non-blank; null, empty or whitespace values skip it.
                if (!isLoading && !settingValue.isNullOrBlank()) {
                    Handler(Looper.getMainLooper()).post { runRefreshTask() }
                }
            }

            override fun getTokenCoolOffPeriod(): Long {
                return FeatureFactory.getInstance().settings.tokenReqCoolOffPeriodInMillis.toLong()
            }

            private fun runRefreshTask() {
                NetworkEventHandler.getInstance().refreshData()
            }

            private fun runSessionRefresh() {
                NetworkEventHandler.getInstance().refreshSession()
            }
        }

        // The lambda re-reads device headers each time it is invoked and drops entries whose value
        // is null.
        val defaultHeaders: () -> Map<String, String> =
            { DeviceHeaders(device).getHeaders().filterValues { it != null } }

        // Latency threshold is read from storage once, when the client is built.
        val threshold = device.database.storage.getLong("api_response_latency_threshold")

        val interceptors = buildInterceptors(device)
        val loggedIn = isLoggedIn()

        // Arguments are positional. The property supplier drops blank keys and null values, the
        // cache lambda forwards each URL to cacheController, the timing lambda records response
        // times, and the header lambda stores experiment tokens.
        val builder = clientFactory.create(
            baseUrl,
            timeoutSeconds,
            { CommonGetProperties(device, eventDataProvider).filter { !TextUtils.isEmpty(it.key) && it.value != null } },
            defaultHeaders,
            false,
            true, cacheDir, maxCacheSize, "Set-Cookie", "connect.sid",
            { urlString -> cacheController.update(urlString) },
            { url, time ->
                val eventData = NewEvents(
                    "NetworkResponseTime", EventCategory.`$UNKNOWN`
                ).apply {
                    // Each reported response becomes one event carrying its endpoint and time.
                    addProperty("EndPoint", url)
                    addProperty("ResponseTime", time)
                }
                // Tracking is skipped while the application component is still null, so early
                // responses are not recorded.
                if (DreamApplication.getInstance().getAppComponent() != null) {
                    DreamApplication.getInstance().getAppComponent().getAnalyticsManager().trackEvent(eventData, EventTracker.IN_HOUSE)
                }
            },
            threshold,
            true,
            outgoingInterceptor,
            interceptors,
            { headers ->
                if (!headers["experiment-token"].isNullOrEmpty()) {
                    headers["experiment-token"]?.let {
                        device.database.storage.saveExperimentToken(it)
                    }
                }
            },
            deviceInfoProvider,
            dnsSelector,
            loggedIn
        )

        return builder
    }

    fun createOkHttpClient(properties: NetworkClient): OkHttpClient {
        return properties.getOkHttpClient()
    }

    /**
     * Resolves the network client only when called, then stores its Retrofit in RetrofitHolder for
     * code outside injection. Each call overwrites the holder.
     */
    fun createReceiver(lazy: Lazy<NetworkClient>): Retrofit {
        val subscriber = lazy.get()
        val client = subscriber.getRetrofit()

        RetrofitHolder.retrofit = client

        return client
    }

    /**
     * The Retrofit instance is resolved at call time, not when the module is created.
     */
    fun createHttpInterface(retrofit: Lazy<Retrofit>): HttpInterface {
        return retrofit.get().create(HttpInterface::class.java)
    }

    fun createNonUiContext(graphQLClient: GraphQLClient, device: Device): GraphQLService {
        return DefaultGraphQLService(graphQLClient, device)
    }

    /**
     * Passes the logging flag, a mapping of the DATE scalar to DateTypeAdapter, and a string
     * rebuilt at runtime by decryptronArray and then interned. Its offset comes from a
     * Drawable.resolveOpacity call plus 127.
     */
    fun createGraphQLClient(property: GraphQLClientProvider, properties: NetworkClient, device: Device): GraphQLClient {
        val defaultScalarTransformationSpecs = DreamApplication.getInstance().isGraphQLLoggingEnabled()
        val baseURL = ApiUrls.getGraphqlBaseUrl()
        val intApplicationInterceptor = listOf(
            CustomTypeMapping(
                CustomType.DATE,
                DateTypeAdapter()
            )
        )
        return property.create(
            properties,
            baseURL,
            decryptronArray(Drawable.resolveOpacity(0, 0) + 127, null, byteArrayOf(-119, -119, -120, -121, -125, -122, -123, -124, -125, -126, -127), null).intern(),
            intApplicationInterceptor, defaultScalarTransformationSpecs
        )
    }

    fun createTransition(frames: Infrastructure): GraphQLClientProvider {
        return frames.getGraphQLClientProvider()
    }

    fun createSplitDrawable(
        subscriptionClient: `viewModels$default`,
        service: ExponentialWithJitterBackoffPolicy
    ): SubscriptionManager {
        return DefaultSubscriptionManager(
            subscriptionClient, context, service
        )
    }

    /**
     * OkHttp's pingInterval sends websocket pings every 25 seconds. The same client is passed both
     * to the transport factory and to the builder.
     */
    fun createWebSocket(context: Context): `viewModels$default` {
        val socketBaseURL = ApiUrls.getWebSocketUrl()
        val baseURL = ApiUrls.getGraphqlBaseUrl()

        val okHttpClient = OkHttpClient.Builder()
            .pingInterval(25, TimeUnit.SECONDS)
            .build()

        val builder = `viewModels$default`.valueOf().InstrumentAction(baseURL)

        return builder
                .Instrument(
                    ActivityResultRegistryOwner.values(
                        socketBaseURL,
                        okHttpClient
                    )
                )
                .Instrument(okHttpClient)
                .Instrument()
    }

    /**
     * Exposes the jitter policy under the general BackoffPolicy type.
     */
    fun asMenuVisibility(service: ExponentialWithJitterBackoffPolicy): BackoffPolicy {
        return service
    }

    fun createGson(): Gson {
        return Gson()
    }

    fun createAudioAttributes(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * Binds the Default implementation to the HttpClient interface.
     */
    fun createDefaultHttpClient(defaultHttpClient: HttpClient.Default): HttpClient {
        return defaultHttpClient
    }

    companion object {
        /**
         * Both flags start true and nothing shown changes them, so decryptronArray takes its
         * byte-array branch.
         */
        private var useByteKey = true
        private var useCharKey = true
        /**
         * Each output character is one table entry's code minus cipherKey.
         */
        private val cipherTable = charArrayOf('Æ', 'Ó', 'É', '×', 'Ô', 'Î', 'Ë', 'Ú', 'Ñ')
        private const val cipherKey = 101

        // Returns the parsed error and whether it came from an "errors" array; (null, false) when nothing usable.
        @JvmStatic
        fun parseErrorResponse(
            responseCode: Int,
            response: String?,
            endpoint: String
        ): Pair<ErrorModel?, Boolean> {

            // Null or empty bodies return (null, false) before any JSON parsing.
            if (response.isNullOrEmpty()) return Pair(null, false)

            val responseJson = try {
                JSONObject(response)
            } catch (e: Exception) {
                return Pair(null, false)
            }

            // A body with neither key is not treated as an error payload.
            if (!responseJson.has("errors") && !responseJson.has("error"))
                return Pair(null, false)

            // When both keys are present, "error" wins and the result is flagged as not from an
            // array.
            if(responseJson.has("error")) {
                return Pair(buildErrorModel(endpoint, responseCode, response), false)
            }

            // Any failure reading the array, such as a missing field or no entries, falls back to
            // (null, false).
            return try {
                Pair(parseErrorBody(response), true)
            } catch (e: Exception) {
                Pair(null, false)
            }
        }

        @JvmStatic
        fun buildErrorModel(endpoint: String, responseCode: Int, response: String): ErrorModel {
            return try {
                // If Gson yields null or a model without an error, a fresh ErrorModel replaces it.
                // Otherwise the HTTP code is set and the code is copied from the message code.
                var errorRes = Gson().fromJson(response, ErrorModel::class.java)
                if(errorRes != null && errorRes.error != null) {
                    errorRes.error.setHttpCode(responseCode)
                    errorRes.error.setCode(errorRes.error.getMsgCode())
                }else {
                    errorRes = ErrorModel()
                }

                // The model is remapped per endpoint, and a null message text is filled from a
                // string resource. Any exception returns an empty ErrorModel, so this never
                // throws.
                val errorResponse = NetworkEventHandler.getInstance().mapError(endpoint, errorRes)
                if (errorResponse.error.getMsgText() == null) {
                    errorResponse.error.setMsgText(
                        DreamApplication.appResources().getString(2131886569)
                    )
                }
                errorResponse
            } catch (e: Exception) {
                ErrorModel()
            }
        }

        @JvmStatic
        fun parseErrorBody(response: String): ErrorModel {
            // Only the first entry of "errors" is read. A missing status, path or message field
            // throws, which parseErrorResponse catches.
            val obj = JSONObject(response)
            val pathArray = obj.getJSONArray("errors")
                .getJSONObject(0).getJSONArray("path")
            val errObj = obj.getJSONArray("errors")
                .getJSONObject(0).getJSONObject("error")

            val httpCode = obj.getJSONArray("errors").getJSONObject(0).getInt("status")
            val msgCode = errObj.getString("MsgCode")
            val msgTitle = errObj.getString("MsgTitle")
            val msgText = errObj.getString("MsgText")
            val errorResponse = ErrorModel(msgCode, msgTitle, msgText)
            errorResponse.error.setHttpCode(httpCode)

            // An empty path array leaves the endpoint as an empty string.
            val apiPath = if (pathArray.length() > 0) {
                pathArray.getString(0)
            } else {
                ""
            }
            errorResponse.error.setApiEndPoint(apiPath)
            return errorResponse
        }

        /**
         * Reads login state fresh on every call.
         */
        private fun isLoggedIn(): Boolean {
            return DreamApplication.getInstance().isUserLoggedIn()
        }

        // Rebuilds a string constant from the cipher table, reading the index array from its end.
        private fun decryptronArray(i: Int, cArr: CharArray?, bArr: ByteArray?, iArr: IntArray?): String {
            // For output index k, input element length-1-k plus i selects the table entry, so a
            // three-element input a, b, c yields characters from c, b, a in that order. An index
            // outside the nine-entry table throws.
            val table = cipherTable
            val key = cipherKey
            if (useByteKey) {
                val length = bArr!!.size
                val chars = CharArray(length)
                for (index in 0 until length) {
                    chars[index] = (table[bArr[length - 1 - index] + i].code - key).toChar()
                }
                return String(chars)
            }
            // The char branch subtracts i from each character code instead of adding it. The !!
            // throws if the chosen array is null.
            if (useCharKey) {
                val length = cArr!!.size
                val chars = CharArray(length)
                for (index in 0 until length) {
                    chars[index] = (table[cArr[length - 1 - index].code - i].code - key).toChar()
                }
                return String(chars)
            }
            // The int branch is reached only when both flags are false and, like the char branch,
            // subtracts i.
            val length = iArr!!.size
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (table[iArr[length - 1 - index] - i].code - key).toChar()
            }
            return String(chars)
        }
    }
}
