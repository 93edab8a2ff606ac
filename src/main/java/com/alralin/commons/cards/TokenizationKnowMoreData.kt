package com.alralin.commons.cards

/**
 * The "know more" page about card tokenisation.
 */
data class TokenizationKnowMoreData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?
)
