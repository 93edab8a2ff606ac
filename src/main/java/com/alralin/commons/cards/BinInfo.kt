package com.alralin.commons.cards

/**
 * The BIN check's answer for a card number being typed.
 */
data class BinInfo(
    val bin: String,
    val binMetaData: BinMetaData,
    val issuer: String?,
    val health: InstrumentHealth?,
    val supportsSubscription: Boolean?,
    val shouldBlockOnDownHealth: Boolean,
    val consentData: ConsentData
)
