/*
 * Maps feed banner strings to five known constants, and anything else to UNKNOWN__, so a when over
 * this type needs a branch for the fallback.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum FeedBannerType. Each constant's raw value is its name as the server sends it; a value this
 * build does not know reads as UNKNOWN__.
 */
enum class FeedBannerType(
  override val rawValue: String
) : EnumValue {
  CHAT_BANNER("CHAT_BANNER"),

  DS_ADS("DS_ADS"),

  LEAGUE_BANNER("LEAGUE_BANNER"),

  ONBOARDING_BANNER("ONBOARDING_BANNER"),

  WEEKLY_LEADERBOARD_BANNER("WEEKLY_LEADERBOARD_BANNER"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Equality is exact and case-sensitive, so "ds_ads" gives UNKNOWN__, not DS_ADS.
     */
    fun safeValueOf(rawValue: String): FeedBannerType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
