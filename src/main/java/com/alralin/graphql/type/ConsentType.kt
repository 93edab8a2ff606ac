/*
 * Maps consent type strings from the server onto EXPLICIT, IMPLICIT, NONE or the UNKNOWN__
 * fallback.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum ConsentType. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class ConsentType(
  override val rawValue: String
) : EnumValue {
  EXPLICIT("EXPLICIT"),

  IMPLICIT("IMPLICIT"),

  NONE("NONE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * NONE is a real server value, distinct from UNKNOWN__, which only marks strings this enum
     * does not list.
     */
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
