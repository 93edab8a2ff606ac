package com.alralin.commons.cards

/**
 * One saved card as fetched by its token, with the consent asked for when paying with it.
 * Expiry month and year are the backend's strings.
 */
data class SavedCardDetails(
    val cardToken: String,
    val cardNumber: String,
    val cardExpiryYear: String,
    val cardExpiryMonth: String,
    val cardType: String,
    val cardIssuer: String?,
    val cardBrand: String,
    val nickname: String?,
    val nameOnCard: String?,
    val isExpired: Boolean,
    val cardArtwork: String?,
    val consentData: ConsentData
)
