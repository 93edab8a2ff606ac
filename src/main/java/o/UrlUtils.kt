package o

import android.util.Patterns
import java.net.URLEncoder
import java.util.regex.Pattern

/** Links in chat text. */
object UrlUtils {
    /** A web address in text (Android's WEB_URL pattern). */
    @JvmStatic
    val urlPattern: Pattern = Patterns.WEB_URL

    /** The text encoded for a URL's query (UTF-8). */
    @JvmStatic
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
