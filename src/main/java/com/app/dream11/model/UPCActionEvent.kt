/*
 * Immutable value that wraps a single event name string.
 */
package com.app.dream11.model

data class UPCActionEvent(
    val name: String
)
