/*
 * Looks up string resources by their name at runtime.
 */
package common

import android.content.Context

object LocaleUtils {
    /** The app's string resource named by the key, in the current locale; the key itself where none is named so. */
    @JvmStatic
    fun getText(context: Context, key: String): String {
        // getIdentifier gives 0 when no string has this name, which selects the key itself.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
