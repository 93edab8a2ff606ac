/*
 * Builds a form from message JSON made of a key, a list of field objects and an optional data
 * object of answers. The data object becomes one shared answer list that every field receives when
 * it is parsed.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

data class Form internal constructor(
    val messageId: Long,
    val formKey: String,
    val formFields: List<FormField>,
    val isSubmitted: Boolean
) {
    /**
     * True only when every field passes its own check, so a form with no fields counts as
     * submittable.
     */
    @Suppress("unused")
    fun isSubmittable() = formFields.all { it.isSubmittable() }

    companion object {
        private const val NAME_KEY = "key"
        private const val NAME_FIELDS = "fields"
        private const val NAME_DATA = "data"

        /**
         * Returns null when the key or the fields list is missing.
         */
        internal fun create(messageId: Long, json: JsonObject) = json.getStringOrNull(NAME_KEY)?.let { formKey ->
            json.getAsJsonObjectListOrNull(NAME_FIELDS)?.let { fields ->
                val answers = json.getJsonObjectOrNull(NAME_DATA)?.toStringMap()
                    ?.map { (key, value) -> Answer(key, value) }
                // Fields that FormField.create rejects are skipped, so formFields can be shorter
                // than the JSON list.
                val formFields = ArrayList<FormField>()
                fields.forEach { field ->
                    FormField.create(field, messageId, answers)?.let { formFields.add(it) }
                }
                // isSubmitted depends only on the data object converting to a map, even an empty
                // one.
                Form(
                    messageId = messageId,
                    formKey = formKey,
                    formFields = formFields,
                    isSubmitted = answers != null
                )
            }
        }
    }
}
