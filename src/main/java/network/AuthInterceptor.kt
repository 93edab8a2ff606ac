/*
 * Each call follows a fixed order. Headers are set with header(), which replaces any value of the
 * same name. The loading flag goes true before proceed and false in the finally, even when proceed
 * throws. On a 401 the refresh is requested before handleError sees the response.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the session's credentials on each request and reports its outcome to the [AuthProvider]:
 * loading starts and stops around the call, a 401 asks for a session refresh (at most once per
 * cool-off period) and every unsuccessful response is handed to the provider's error handling.
 * NetworkModule's session callback names these members; when each is called is chosen here.
 */
class AuthInterceptor(private val authProvider: AuthProvider) : Interceptor {

    interface AuthProvider {
        fun getUserAgent(): String
        /** The credential header, as (name, value). */
        fun getDeviceInfo(): Pair<String, String>
        fun getDeviceSecret(): String
        fun onRefresh()
        fun handleError(responseCode: Int, response: String?, endpoint: String): Boolean
        fun handleErrorWithEndpoint(responseCode: Int, response: String?, endpoint: String): Boolean
        fun onLoadingChanged(isLoading: Boolean)
        fun getTokenCoolOffPeriod(): Long
    }

    /**
     * Zero means no refresh has happened yet, so the first 401 always refreshes.
     */
    @Volatile
    private var lastRefreshAt = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = authProvider.getDeviceInfo()
        val request = chain.request().newBuilder()
            .header(credentials.first, credentials.second)
            .header("User-Agent", authProvider.getUserAgent())
            .build()
        authProvider.onLoadingChanged(true)
        try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                val endpoint = request.url.encodedPath
                if (response.code == 401) {
                    requestRefresh()
                }
                // peekBody copies at most MAX_ERROR_BODY bytes without consuming the body, so the
                // caller can still read the full response that is returned below.
                authProvider.handleError(response.code, response.peekBody(MAX_ERROR_BODY).string(), endpoint)
            }
            return response
        } finally {
            authProvider.onLoadingChanged(false)
        }
    }

    private fun requestRefresh() {
        val now = System.currentTimeMillis()
        synchronized(this) {
            // The check and the stamp share one lock, so two concurrent 401s cannot both pass.
            // With a 60,000 ms cool-off, a 401 that comes 10,000 ms after the last refresh is
            // skipped, and one that comes 60,000 ms after it refreshes.
            if (lastRefreshAt != 0L && now - lastRefreshAt < authProvider.getTokenCoolOffPeriod()) return
            lastRefreshAt = now
        }
        // Called outside the lock, so a slow onRefresh does not hold up other requests' checks.
        authProvider.onRefresh()
    }

    private companion object {
        /**
         * 64 × 1024 = 65,536 bytes.
         */
        const val MAX_ERROR_BODY = 64L * 1024
    }
}
