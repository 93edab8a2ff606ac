/*
 * Maps rank change strings to DEC, INC or NONE, and anything else to UNKNOWN__.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RankChange. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class RankChange(
  override val rawValue: String
) : EnumValue {
  DEC("DEC"),

  INC("INC"),

  NONE("NONE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * NONE is a real constant, matched from the string "NONE", and is separate from the UNKNOWN__
     * fallback.
     */
    fun safeValueOf(rawValue: String): RankChange = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
