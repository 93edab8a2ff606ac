package com.alralin.commons.cards

/**
 * What the backend says about saving a card: the consent asked for, the messages and colours to
 * show, and the tokenisation pages.
 */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
)
