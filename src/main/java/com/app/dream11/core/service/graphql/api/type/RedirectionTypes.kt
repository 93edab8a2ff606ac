/*
 * Parses redirection strings into EXT_INSIDEAPP or EXT_OUTSIDEAPP, with UNKNOWN__ for anything the
 * enum does not list.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RedirectionTypes. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class RedirectionTypes(
  override val rawValue: String
) : EnumValue {
  EXT_INSIDEAPP("EXT_INSIDEAPP"),

  EXT_OUTSIDEAPP("EXT_OUTSIDEAPP"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * For example, "EXT_OUTSIDEAPP" gives EXT_OUTSIDEAPP, while "EXT_INSIDE_APP" matches nothing
     * and gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
