/*
 * Plain enum carrying no data and no parsing helper.
 */
package com.alralin.commons.cards

/**
 * The card screen a consent message is shown on.
 */
enum class CardConsentFlowEnum {
    ADD_CARD,
    ADD_CARD_AND_PAY,
    SAVED_CARD
}
