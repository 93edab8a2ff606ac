/*
 * Plain enum; ConsentData.consentType holds one of these for each card.
 */
package com.alralin.commons.cards

/**
 * How the user consents to a card being saved as a token (RBI tokenisation): by ticking a box,
 * implied by paying, or not asked.
 */
enum class ConsentType {
    EXPLICIT,
    IMPLICIT,
    NONE
}
