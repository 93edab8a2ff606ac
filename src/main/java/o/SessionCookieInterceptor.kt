package o

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response

class SessionCookieInterceptor : Interceptor {

    private val controllerHolder: Lazy<CacheController> = lazy { CacheController() }

    private val controller by controllerHolder

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // The cookie is stored after the response arrives and the response is returned unchanged.
        val response = chain.proceed(chain.request())
        saveSessionCookie(response)
        return response
    }

    private fun saveSessionCookie(response: Response) {
        response.headers("Set-Cookie")?.let {
            // With several Set-Cookie headers the last one with a connect.sid part wins; a header
            // without one leaves the stored cookie as it is.
            it.forEach { cookie ->
                cookie.split(";").lastOrNull { it.contains("connect.sid") }?.let(controller::setSessionCookie)
            }
        }

    }
}
