/*
 * Maps the backend's category string to a constant.
 */
package com.alralin.commons.cards

/**
 * A card's category as the backend sends it.
 */
enum class CardCategoryEnum {
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN;

    /**
     * Matching is exact and case-sensitive: only "CREDIT" gives CREDIT, while "credit" or null
     * gives UNKNOWN.
     */
    companion object {
        /**
         * A raw value that names no category gives UNKNOWN.
         */
        @JvmStatic
        fun getObject(rawValue: String?): CardCategoryEnum =
            values().firstOrNull { it.name == rawValue } ?: UNKNOWN
    }
}
