package o

import java.io.Serializable

/** A value of the chatbot's launch data as text; "" when absent. */
internal fun getString(data: Map<String, Serializable?>?, key: String): String =
    data?.get(key)?.toString() ?: ""

/** A flag of the chatbot's launch data; the default when absent or not a boolean. */
internal fun getBoolean(data: Map<String, Serializable?>?, key: String, default: Boolean): Boolean =
    data?.get(key) as? Boolean ?: default
