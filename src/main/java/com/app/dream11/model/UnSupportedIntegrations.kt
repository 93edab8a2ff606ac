package com.app.dream11.model

/**
 * The names of the integrations that the client config turns off (`ConfigData`).
 */
data class UnSupportedIntegrations(
    val unSupportedIntegrations: List<String>?
)
