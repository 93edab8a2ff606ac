/*
 * Parses connection state strings into six known constants, with UNKNOWN__ for anything else.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum MyConnectionStatus. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class MyConnectionStatus(
  override val rawValue: String
) : EnumValue {
  BLOCK("BLOCK"),

  BLOCKED_BY("BLOCKED_BY"),

  BOTH("BOTH"),

  FOLLOW("FOLLOW"),

  FOLLOWING("FOLLOWING"),

  NOT_CONNECTED("NOT_CONNECTED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is whole-string: "BLOCKED_BY" gives BLOCKED_BY, not BLOCK, because find compares
     * entire rawValues rather than prefixes.
     */
    fun safeValueOf(rawValue: String): MyConnectionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
