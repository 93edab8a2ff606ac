package com.alralin.commons.cards

/**
 * A card as entered for a payment or for saving.
 */
data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val nameOnCard: String,
    val nickname: String
) : java.io.Serializable
