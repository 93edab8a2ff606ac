/*
 * Plain enum with no data; the constant itself is the whole flag.
 */
package com.alralin.commons.cards

/**
 * Which screen asks for a card's BIN details: a payment (NORMAL) or saved-card management
 * (MANAGE_PAYMENTS). The backend answers each with its own consent rules.
 */
enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
