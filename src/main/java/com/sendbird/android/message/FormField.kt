package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

data class FormField internal constructor(
    val messageId: Long,
    val key: String,
    val title: String,
    val inputType: FormFieldInputType,
    val regex: String? = null,
    val placeholder: String? = null,
    val required: Boolean,
    val answer: Answer? = null
) {
    // CAUTION: answer property is not a temporary answer user has written. It is from a message object.
    var temporaryAnswer: Answer? = null

    /**
     * Only temporaryAnswer counts here; a stored answer does not make a required field
     * submittable.
     */
    fun isSubmittable(): Boolean = with(temporaryAnswer) {
        // The field is not submittable under any of the following conditions:
        // 1. temporaryAnswer is not null AND the answered value does not match the regex
        // 2. The field is required AND temporaryAnswer is null
        if (this != null && !isValid(value)) {
            return false
        }
        if (required && this == null) {
            return false
        }
        return true
    }

    /**
     * True when there is no regex or it fails to compile, so a bad pattern accepts any input.
     * matches needs the whole string to match, not just part of it.
     */
    fun isValid(s: String): Boolean {
        regex?.let {
            try {
                return s.matches(it.toRegex())
            } catch (e: PatternSyntaxException) {
                // no-op
            }
        }
        return true
    }

    companion object {
        private const val NAME_KEY = "key"
        private const val NAME_TITLE = "title"
        private const val NAME_INPUT_TYPE = "input_type"
        private const val NAME_REGEX = "regex"
        private const val NAME_REQUIRED = "required"
        private const val NAME_PLACEHOLDER = "placeholder"

        /**
         * Null when key, title or required is missing; inputType, regex and placeholder are
         * optional.
         */
        internal fun create(json: JsonObject, messageId: Long, answers: List<Answer>?) =
            json.getStringOrNull(NAME_KEY)?.let { key ->
                json.getStringOrNull(NAME_TITLE)?.let { title ->
                    json.getBooleanOrNull(NAME_REQUIRED)?.let { required ->
                        val inputType = FormFieldInputType.from(json.getStringOrNull(NAME_INPUT_TYPE))
                        val regex = json.getStringOrNull(NAME_REGEX)
                        val placeholder = json.getStringOrNull(NAME_PLACEHOLDER)
                        // When several answers share this key, the first one is used.
                        val answer = answers?.find { it.formFieldKey == key }

                        FormField(messageId, key, title, inputType, regex, placeholder, required, answer)
                    }
                }
            }
    }
}
