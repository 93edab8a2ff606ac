/*
 * Maps BinDetailsPaymentFlow strings from the server onto NORMAL, MANAGE_PAYMENTS or the UNKNOWN__
 * fallback.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum BinDetailsPaymentFlow. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class BinDetailsPaymentFlow(
  override val rawValue: String
) : EnumValue {
  NORMAL("NORMAL"),

  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * For example "MANAGE_PAYMENTS" gives MANAGE_PAYMENTS, while "manage_payments" gives UNKNOWN__
     * because the comparison is case-sensitive.
     */
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
