/*
 * Returns a new default Gson on every call; nothing is shared.
 */
package app

import com.google.gson.Gson

/** The Gson that the API client converts its bodies with: Gson's defaults. */
object GsonFactory {
    fun create(): Gson = Gson()
}
