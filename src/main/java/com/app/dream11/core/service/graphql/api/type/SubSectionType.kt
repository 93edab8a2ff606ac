/*
 * Maps the server's SubSectionType strings onto constants; since the fallback is the only
 * constant, every string reads as UNKNOWN__.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum SubSectionType. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class SubSectionType(
  override val rawValue: String
) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A linear scan over values(); a miss gives UNKNOWN__ rather than the exception valueOf would
     * throw.
     */
    fun safeValueOf(rawValue: String): SubSectionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
