/*
 * Parses entity strings into three known constants, plus the fallback for anything unrecognised.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum EntityType. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class EntityType(
  override val rawValue: String
) : EnumValue {
  MESSAGE_DM("MESSAGE_DM"),

  MESSAGE_GROUP("MESSAGE_GROUP"),

  PROFILE_PICTURE("PROFILE_PICTURE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Prefixes do not match: safeValueOf("MESSAGE_DM") gives MESSAGE_DM, but "MESSAGE" equals no
     * rawValue exactly and gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
