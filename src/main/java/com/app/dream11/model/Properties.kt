/*
 * Data class holding a nullable property name and a nullable enabled flag.
 */
package com.app.dream11.model

data class Properties(
    val propertyName: String?,
    val enabled: Boolean?
)
