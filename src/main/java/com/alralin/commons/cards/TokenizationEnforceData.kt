package com.alralin.commons.cards

/**
 * The page shown when the card network requires tokenisation consent, with the final appeal shown
 * to a user who declines.
 */
data class TokenizationEnforceData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?,
    val hasFinalAppeal: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
) {
    /** hasFinalAppeal, under the name the card entry step reads. */
    val isFinalAppealEnabled: Boolean
        get() = hasFinalAppeal
}
