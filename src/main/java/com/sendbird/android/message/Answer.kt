/*
 * Pairs a form field key with its submitted value.
 */
package com.sendbird.android.message

data class Answer(
    val formFieldKey: String,
    val value: String
)
