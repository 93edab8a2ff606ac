/*
 * Call-to-action label for an admin message, where a null path means no target.
 */
package com.app.dream11.chat.models

data class AdminMessageCTA(
    val text: String,
    val path: String?
)
