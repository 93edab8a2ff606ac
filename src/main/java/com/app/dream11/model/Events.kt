package com.app.dream11.model

/**
 * One event of the client config (`EventsList`): whether it is enabled and the integrations it
 * goes to. The JSON keys are the field names; no file shows other keys.
 */
data class Events(
    val name: String?,
    val enabled: Boolean?,
    val integrations: List<Integrations>?
)
