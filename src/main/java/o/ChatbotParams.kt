package o

import java.io.Serializable

/** The chatbot's launch parameters, as ChatbotLauncher reads them: a missing value is "". */
internal fun getString(data: HashMap<String, Serializable>?, key: String): String = data?.get(key)?.toString() ?: ""

/** A flag of the chatbot's launch parameters: a Boolean or its text, else the default. */
internal fun getBoolean(data: HashMap<String, Serializable>?, key: String, default: Boolean): Boolean =
    when (val value = data?.get(key)) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }
