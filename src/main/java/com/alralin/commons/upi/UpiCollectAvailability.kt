package com.alralin.commons.upi

/**
 * Whether paying by a UPI collect request is enabled, with its health banner.
 */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = true,
    val health: UpiAppHealth? = null
) : java.io.Serializable
