/*
 * Builds a Retrofit instance for a given base URL on top of an OkHttpClient. The client has a call
 * timeout, never retries on connection failure and never follows redirects. When the platform's
 * default X509 trust manager can be found, it also uses TlsSocketFactory for TLS. Both
 * okHttpClient and retrofit are created lazily. The first read of retrofit forces okHttpClient to
 * be built, so changes to baseUrl or gson only take effect if they are made before that first
 * read.
 */
package app

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import o.TlsSocketFactory
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient2Native @Inject constructor(
        context: Context,
        var baseUrl: String,
        callTimeout: Long
) {
    var gson: Gson = GsonFactory.create()
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
    }
    val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // Passes each request on after rebuilding it with no changes, so the call goes out exactly
        // as issued.
        builder.addInterceptor {
            val request =
                    it.request()
                            .newBuilder()
                            .build()
            return@addInterceptor it.proceed(request)
        }
        // The value is in milliseconds; for example, 15000 bounds the whole call, from connect to
        // reading the body, at 15 seconds.
        builder.callTimeout(callTimeout, TimeUnit.MILLISECONDS)
        builder.retryOnConnectionFailure(false)
        // If the trust manager lookup or the socket factory setup throws, the error is printed and
        // the builder keeps OkHttp's default TLS setup instead of failing client creation.
        try {
            val trustManager = trustManager()
            if (trustManager != null) {
                builder.sslSocketFactory(
                        TlsSocketFactory(),
                        trustManager
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Redirect responses are handed back to the caller as they are.
        builder.followRedirects(false).build()
    }

    private val interceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    companion object {
        fun trustManager(): X509TrustManager? {
            return findDefaultTrustManager()
        }

        /**
         * Initialising the factory with a null KeyStore makes it use the platform's default
         * trusted certificates. Any result other than exactly one X509TrustManager, or any
         * exception, prints the stack trace and yields null.
         */
        private fun findDefaultTrustManager(): X509TrustManager? {
            return try {
                val trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory
                                                                .getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers =
                        trustManagerFactory.trustManagers
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException(
                            "Unexpected default trust managers:"
                                    + Arrays.toString(trustManagers)
                    )
                }
                trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
