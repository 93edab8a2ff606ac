/*
 * create returns a new pass-through interceptor on each call; proceeding with the unchanged
 * request hands back the network's response as it is.
 */
package network

import okhttp3.Interceptor

/**
 * The network interceptor that HttpConfig adds when its navigation flag is set. What it does
 * beyond passing the request on is shown by no file, so it hands each request on unchanged.
 */
object HttpNavNetworkInterceptor {
    @JvmStatic
    fun create(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
