package common

import okhttp3.Interceptor

/**
 * Builds an [Interceptor] configured by [block].
 */
fun interceptor(block: InterceptorBuilder.() -> Unit): Interceptor {
  // The builder is fresh on every call, so settings from one block never reach another
  // interceptor.
  return InterceptorBuilder().apply(block).build()
}
