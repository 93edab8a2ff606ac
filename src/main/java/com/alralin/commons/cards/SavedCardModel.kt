package com.alralin.commons.cards

/**
 * One entry of the saved-card list.
 */
data class SavedCardModel(
    val cardNumber: String,
    val cardCategory: String,
    val cardToken: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cardIssuer: String?,
    val cardBrand: String,
    val cardArtwork: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth
)
