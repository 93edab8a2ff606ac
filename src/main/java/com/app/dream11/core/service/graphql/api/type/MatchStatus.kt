/*
 * Parses match state strings into six known constants; unknown strings fall back to UNKNOWN__
 * rather than throwing.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum MatchStatus. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class MatchStatus(
  override val rawValue: String
) : EnumValue {
  ABANDONED("ABANDONED"),

  COMPLETED("COMPLETED"),

  IN_PROGRESS("IN_PROGRESS"),

  NOT_STARTED("NOT_STARTED"),

  UP_COMING("UP_COMING"),

  WAITING_FOR_REVIEW("WAITING_FOR_REVIEW"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Each call scans all seven constants: "UP_COMING" gives UP_COMING, while "UPCOMING" lacks the
     * underscore and gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MatchStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
