/*
 * Maps card category strings from the server onto CREDIT, DEBIT, PREPAID or the UNKNOWN__
 * fallback.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum CardCategory. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class CardCategory(
  override val rawValue: String
) : EnumValue {
  CREDIT("CREDIT"),

  DEBIT("DEBIT"),

  PREPAID("PREPAID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() in declaration order: "DEBIT" matches DEBIT, while "Debit" matches nothing
     * and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
