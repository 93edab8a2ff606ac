/*
 * Names the wallet kinds in the GraphQL schema, each tied to the exact string the server uses, and
 * turns a received string back into its constant.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum Wallet. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class Wallet(
  override val rawValue: String
) : EnumValue {
  ALRALIN("ALRALIN"),

  ALRALIN_WALLET("ALRALIN_WALLET"),

  AMAZONPAY("AMAZONPAY"),

  MOBIKWIK("MOBIKWIK"),

  PAYTM("PAYTM"),

  PHONEPE("PHONEPE"),

  PHONEPE_WALLET("PHONEPE_WALLET"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every constant for an exact, case-sensitive match: "ALRALIN_WALLET" gives
     * ALRALIN_WALLET, while "alralin_wallet" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
