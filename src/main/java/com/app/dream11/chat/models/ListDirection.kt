/*
 * Tells the message list which end a page of messages joins.
 */
package com.app.dream11.chat.models

/**
 * The end of the message list that a page of messages is added at: older pages go on TOP, newer
 * ones at the BOTTOM.
 */
enum class ListDirection {
    TOP,
    BOTTOM
}
