package com.app.dream11.model

/**
 * One integration of a config event (`Events`): its name, whether it is on, and its properties.
 */
data class Integrations(
    val name: String?,
    val enable: Boolean?,
    val properties: List<Properties>?
)
