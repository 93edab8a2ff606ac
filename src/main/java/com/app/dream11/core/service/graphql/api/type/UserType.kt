/*
 * Maps the server's UserType strings onto constants; UNKNOWN is a value the server sends, distinct
 * from UNKNOWN__, the local fallback.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum UserType. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class UserType(
  override val rawValue: String
) : EnumValue {
  CELEBRITY("CELEBRITY"),

  DELETED("DELETED"),

  NORMAL("NORMAL"),

  PAGE("PAGE"),

  SPORTAN("SPORTAN"),

  UNKNOWN("UNKNOWN"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Compares rawValue exactly, so "UNKNOWN" gives UNKNOWN and any unmatched string gives
     * UNKNOWN__; it never throws.
     */
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
