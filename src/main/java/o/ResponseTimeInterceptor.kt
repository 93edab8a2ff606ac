package o

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports the URL and response time in milliseconds of every request whose response time
 * exceeds [thresholdMs].
 */
class ResponseTimeInterceptor(
  private val thresholdMs: Long,
  private val responseTimeCallback: (String, Double) -> Unit,
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val t1: Long = System.nanoTime()
    val response = chain.proceed(request)
    val t2: Long = System.nanoTime()
    // Nanoseconds are divided by 1e6 to give milliseconds; for example, 1,500,000,000 ns becomes
    // 1500.0 ms.
    val diff = (t2 - t1) / 1e6
    // The comparison is strict, so a time equal to the threshold is not reported. The URL comes
    // from the response's request, which may differ from the original after redirects.
    if (diff > thresholdMs)
      responseTimeCallback(response.request.url.toString(), diff)
    return response
  }
}
