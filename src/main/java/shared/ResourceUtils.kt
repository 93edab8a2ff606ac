/*
 * Reads integer resources through the application instance, so no Context is needed.
 */
package shared

import com.app.dream11.dream11.DreamApplication

/** The app's resource values read outside a view. */
object ResourceUtils {
    @JvmStatic
    fun getInteger(id: Int): Int = DreamApplication.getInstance().resources.getInteger(id)
}
