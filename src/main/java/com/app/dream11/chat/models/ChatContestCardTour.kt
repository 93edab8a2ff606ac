/*
 * A data class for a card's tour; the name may be null, while tourId is always set.
 */
package com.app.dream11.chat.models

data class ChatContestCardTour(
    val tourId: Int,
    val name: String?
)
