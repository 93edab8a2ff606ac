/*
 * Admin message fields that are all nullable and default to null, so any subset may be supplied.
 */
package com.app.dream11.chat.models

data class AdminMessageTemplate(
    val title: String? = null,
    val subtitle: String? = null,
    val cta: AdminMessageCTA? = null,
    val icon: String? = null,
    val type: String? = null
)
