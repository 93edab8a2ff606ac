package com.alralin.commons.cards

import com.alralin.commons.HealthStatus

/**
 * The backend's health for a card or BIN: its status, whether payment is disabled, the banner to
 * show (message, icon and colours), and whether a DOWN status blocks the payment.
 */
data class InstrumentHealth(
    val healthStatus: HealthStatus,
    val message: String?,
    val disablePayment: Boolean,
    val iconUrl: String,
    val textColor: String?,
    val backgroundColor: String? = null,
    val shouldBlockOnDownHealth: Boolean = false
)
