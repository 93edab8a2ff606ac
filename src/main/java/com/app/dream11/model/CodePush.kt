/*
 * Pairs a nullable label with an app version.
 */
package com.app.dream11.model

data class CodePush(
    val label: String?,
    val appVersion: String?
)
