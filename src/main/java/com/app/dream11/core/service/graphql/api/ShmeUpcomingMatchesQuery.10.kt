/*
 * Declares a GraphQL query operation for the Apollo client, with the companion object holding the
 * full query text and a fixed operation name. The query text takes seven optional variables, from
 * screenName through bffRequest. It asks for one screen's tab details plus a page of match
 * entries, shaped by filters, skip and limit, each entry carrying match data, filter options and
 * selected teams. The currency fragment at the end of the text is spread into three price fields,
 * so the query and fragment must be sent as one document.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Typed as a Query whose data and wrapped result are both the nested Data type, with the generic
 * Operation.Variables as its variable holder.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * These members are shared by every instance, since neither the query text nor the name depends
   * on variable values. QUERY_DOCUMENT writes each GraphQL variable as ${"$"} so the raw string
   * emits a literal dollar sign rather than starting a Kotlin template. trimMargin then strips the
   * indentation up to each '|', leaving plain GraphQL text.
   */
  companion object {
    /**
     * The query document string
     */
    val QUERY_DOCUMENT: String = """query ShmeUpcomingMatchesQuery(${"$"}screenName: String, ${"$"}filters: [FilterInputType], ${"$"}skip: Int, ${"$"}limit: Int, ${"$"}filterInput: MatchesFilterInput, ${"$"}bffToken: String, ${"$"}bffRequest: GoBackendRequest) {
	  |shmeMatchesNextScreen(name: ${"$"}screenName, bffRequest: ${"$"}bffRequest) {
	  |  __typename
	  |  tabName
	  |  tabSelected
	  |  matchObject( filters: ${"$"}filters, bffToken: ${"$"}bffToken, filterInput: ${"$"}filterInput, skip: ${"$"}skip, limit: ${"$"}limit, bffRequest: ${"$"}bffRequest) {
	  |    __typename
	  |    result
	  |    click_action {
	  |      __typename
	  |      action
	  |      actionData {
	  |        __typename
	  |        text
	  |      }
	  |    }
	  |    primary_data {
	  |      __typename
	  |      is_data_translatable
	  |      unique_id
	  |      is_premium_contest_enabled
	  |      match_id
	  |      series_ids
	  |      match_type
	  |      match_util {
	  |        __typename
	  |        should_shuffle
	  |        lock_eligible
	  |        is_tied
	  |      }
	  |      maximum_entries
	  |      match_status
	  |      last_timeline_updated_at
	  |      confirmed
	  |      title
	  |      sub_title
	  |      series_name
	  |      short_title
	  |      metadata
	  |      launch_status
	  |      game_format
	  |      status
	  |      users_joined
	  |      users_joined_text
	  |      in_lineup
	  |      no_of_contests_joined
	  |      toss_update {
	  |        __typename
	  |        tossTeam
	  |        tossText
	  |      }
	  |      tag
	  |      live_ranking_route
	  |      live_score_enabled
	  |      match_line_ups {
	  |        __typename
	  |        enabled
	  |        last_updated_at
	  |        text
	  |      }
	  |      entry_fee {
	  |        __typename
	  |        ...currencyFields
	  |      }
	  |      effective_entry_fee {
	  |        __typename
	  |        ...currencyFields
	  |      }
	  |      live_sorting_enabled
	  |      prize_pool {
	  |        __typename
	  |        ...currencyFields
	  |      }
	  |      metadata_route
	  |      is_match_paused
	  |      is_generic_match_promo_enable_navigate_to_whats_new
	  |      two_step_captain_vice_captain
	  |      is_primary_markets_enabled
	  |      is_secondary_markets_enabled
	  |      is_primary_markets_enabled
	  |      is_data_translatable
	  |      minimum_user_verification_required
	  |      playing_xi_popover_text
	  |      playing_xi_popover_status
	  |      featured_order
	  |      sports_info_config {
	  |        __typename
	  |        sports_id
	  |        player_details_url
	  |      }
	  |      sports_side_transition_config {
	  |        __typename
	  |        allowed_on_unlive_match
	  |        allowed_on_live_match
	  |        static_content {
	  |          __typename
	  |          image_url
	  |          message
	  |        }
	  |      }
	  |    }
	  |    filters {
	  |      __typename
	  |      id
	  |      name
	  |      hasOptions
	  |      filterOptions {
	  |        __typename
	  |        clickAction {
	  |          __typename
	  |          action
	  |          actionData {
	  |            __typename
	  |            text
	  |          }
	  |        }
	  |        value
	  |      }
	  |    }
	  |    selected_teams {
	  |      __typename
	  |      team1
	  |      team2
	  |    }
	  |  }
	  |}
	  |}                                    
	  |fragment currencyFields on Currency {
	  |  __typename
	  |  amount
	  |  code
	  |  symbol
	  |}                                    
	  """.trimMargin()

    /**
     * The name returned here must stay equal to the name written after the query keyword in
     * QUERY_DOCUMENT, since both label the same request.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Returns a constant, so every call yields the same operation name.
      override fun `name`(): String = "ShmeUpcomingMatchesQuery"
    }
  }



}
