/*
 * Builds one OkHttpClient and one Retrofit instance from the constructor settings, using Gson to
 * convert JSON. Nothing is built until okHttpClient or retrofit is first read, and retrofit reads
 * okHttpClient, so both use the same client. Application interceptors run in the order they are
 * added: common query parameters, common headers, logging, progress, auth, then the single custom
 * interceptor. Network interceptors run nearer the wire: the nav interceptor, set-cookie, the
 * extra list, then the header listener. The cache and the trust settings are applied only when
 * their flags and values allow.
 */
package network

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import o.ResponseTimeInterceptor as ProgressInterceptor
import o.TlsSocketFactory as CustomSslSocketFactory
import retrofit2.Retrofit
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpConfig(
        private val baseUrl: String,
        private val timeOut: Int,
        private val commonParams: (() -> Map<String, Any?>)?,
        private val commonHeaders: (() -> Map<String, String?>)?,
        private val useLog: Boolean,
        private val canCache: Boolean,
        private val cacheDir: String?,
        private val cacheSize: Long,
        private val cookieKey: String?,
        private val cookieNamePrefix: String?,
        private val saveCookieListener: ((String) -> Unit)?,
        private val progresListener: ((String, Double) -> Unit)?,
        private val progressDelayTime: Long,
        private val canTrust: Boolean,
        private val interceptor: Interceptor?,
        private val interceptors: List<Interceptor>?,
        private val headerListener: ((Map<String, String>) -> Unit)?,
        private val authProvider: AuthInterceptor.AuthProvider?,
        private val corePlaneOkHttpDNSSelector: Dns,
        private val navNetworkInterceptFlag: Boolean,
) {

    /**
     * One Gson instance, shared by the converter factory and any caller that reads it.
     */
    val gson: Gson by lazy { Gson() }
    private val gsonFactory by lazy { GsonConverterFactory.create(gson) }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            dns(corePlaneOkHttpDNSSelector)
            connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
            readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
            writeTimeout(timeOut.toLong(), TimeUnit.SECONDS)
            if (canCache && !cacheDir.isNullOrBlank()) {
                cacheSize
            }
            // Added before every other network interceptor, so it sees the outgoing network
            // request first.
            if (navNetworkInterceptFlag) {
                addNetworkInterceptor(HttpNavNetworkInterceptor.create())
            }
            // The parameter and header factories are called again on each request inside their
            // interceptors, so the values they return can change between calls.
            commonParams?.let { addInterceptor(createCommonParamInterceptor()) } // 公共参数
            commonHeaders?.let { addInterceptor(createCommonHeaderInterceptor()) }  // 公共Header
            if (useLog) {
                addInterceptor(HttpLoggingInterceptor().apply {
                    setLevel(HttpLoggingInterceptor.Level.BODY)
                })
            }
            // A cache is set only when caching is on, the directory is not blank and the size is
            // positive; a cacheSize of 0 leaves the client with no cache.
            if (canCache && !cacheDir.isNullOrBlank() && cacheSize > 0) {
                cache(HttpCache.create(cacheSize, cacheDir).build())
            }
            // All three cookie settings must be non-null; if any one is null, no cookie
            // interceptor is added.
            if (cookieKey != null && cookieNamePrefix != null && saveCookieListener != null) {
                addNetworkInterceptor(createSetCookieInterceptor(cookieKey, cookieNamePrefix, saveCookieListener))
            }
            interceptors?.forEach { addNetworkInterceptor(it) }
            // Always added, even when headerListener is null; in that case it just passes the
            // response through.
            addNetworkInterceptor(createHeaderInterceptor(headerListener))
            progresListener?.let { addInterceptor(ProgressInterceptor(progressDelayTime, it)) }
            authProvider?.let { addInterceptor(AuthInterceptor(authProvider)) }
            interceptor?.let { addInterceptor(it) }
            // If trust setup fails, the error is printed and the client keeps its default TLS
            // settings.
            try {
                if (canTrust) {
                    // loadDefaultTrustManager returns null when it fails, and then
                    // sslSocketFactory is not called.
                    loadDefaultTrustManager()?.let { sslSocketFactory(CustomSslSocketFactory(), it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.build()
    }

    /**
     * Reading this also builds okHttpClient. Retrofit rejects a baseUrl that does not end in "/".
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(this.gsonFactory)
                .client(okHttpClient)
                .build()
    }

    /**
     * Returns the response unchanged after reporting its cookie headers to the listener.
     */
    private fun createSetCookieInterceptor(cookieKey: String, cookieNamePrefix: String, cookieListener: (String) -> Unit) = Interceptor { chain ->
        chain.proceed(chain.request()).apply { saveCookies(cookieKey, cookieNamePrefix, cookieListener) }
    }

    private fun createCommonParamInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            commonParams?.let { factory ->
                val builder = request.newBuilder()
                // Only GET requests get the common parameters; other methods pass through
                // untouched.
                if (request.method == "GET") {
                    val httpUrl = request.url.newBuilder().apply {
                        factory.invoke().forEach { entry ->
                            val key = entry.key
                            val value = entry.value
                            // Empty keys and null values are skipped, and setQueryParameter
                            // replaces any query value that already has that name. For example,
                            // the value " 42 " is trimmed and sent as "42".
                            if (!key.isNullOrEmpty() && value != null) {
                                setQueryParameter(key, value.toString().trim { it <= ' ' })
                            }
                        }
                    }.build()
                    request = builder.url(httpUrl).build()
                }
            }
            chain.proceed(request)
        }
    }

    private fun createCommonHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val commonHeaders = commonHeaders
            val request: Request
            if (commonHeaders != null) {
                val originalRequest = chain.request()
                val headerBuilder = originalRequest.newBuilder()
                // header() replaces an existing header with the same name, and null values are
                // skipped.
                commonHeaders.invoke().forEach { entry ->
                    val value = entry.value
                    if (value != null) {
                        val key = entry.key
                        headerBuilder.header(key, value.trim { it <= ' ' })
                    }
                }
                // The original method and body are set again, so only the headers change.
                request =
                        headerBuilder.method(originalRequest.method, originalRequest.body).build()
            } else {
                request = chain.request()
            }
            chain.proceed(request)
        }
    }

    // Reports, for each cookie header, its last ";"-separated part that starts with the given name
    private fun Response.saveCookies(cookieKey: String, cookieNamePrefix: String, cookieListener: (String) -> Unit) {
        // Every matching header is reported, even one with no part that starts with the prefix;
        // the listener then gets "". For example, "a=1; sid=2; sid=3" with the prefix "sid"
        // reports "sid=3".
        if (headers(cookieKey).isNotEmpty()) {
            val cookies = headers(cookieKey)
            cookies.forEach { cookie ->
                val lastCookie = cookie.split(";").map { it.trim() }.lastOrNull { it.startsWith(cookieNamePrefix) } ?: ""
                cookieListener.invoke(lastCookie)
            }
        }
    }

    private fun createHeaderInterceptor(headerListener: ((Map<String, String>) -> Unit)?): Interceptor {
        return Interceptor { chain ->
            chain.proceed(chain.request()).also {
                // The listener gets the response headers as a map from name to value, after each
                // network response.
                headerListener?.invoke(it.headers.toMap())
            }
        }
    }

    private fun loadDefaultTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                init(null as KeyStore?)
            }
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509TrustManager is required. Anything else throws, and the catch below
            // turns that into a null return.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:${Arrays.toString(trustManagers)}")
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
