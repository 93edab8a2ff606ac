package com.alralin.commons.cards

/**
 * What a BIN tells about the card: brand and issuer, the CVV and card-number lengths it takes, and
 * the brand icon.
 */
data class BinMetaData(
    val brand: String,
    val issuer: String?,
    val minCvvLength: Int,
    val maxCvvLength: Int,
    val minValidLength: Int,
    val maxValidLength: Int,
    val src: String?
)
