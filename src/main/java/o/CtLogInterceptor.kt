/*
 * Builds an OkHttp certificate transparency interceptor for the listed domain pattern, with its
 * log list read from the given base URL.
 */
package o

import okhttp3.Interceptor

internal object CtLogInterceptor {

  fun create(): Interceptor {
    val logListService = LogListServiceFactory.create(
      "https://www.gstatic.com/ct/log_list/v3/",
    )
    return certificateTransparencyInterceptor {
      add(CtOption(false))
      setLogList(logListService)
      addDomain("*.app.example")
    }
  }
}
