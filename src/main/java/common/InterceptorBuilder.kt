/*
 * Each build() call makes a new OkHttp interceptor that only proceeds with the chain's own
 * request.
 */
package common

import okhttp3.Interceptor

/**
 * Builds the interceptor that interceptor { } returns. No file configures it, so the built
 * interceptor passes each request on unchanged.
 */
class InterceptorBuilder {
    fun build(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
