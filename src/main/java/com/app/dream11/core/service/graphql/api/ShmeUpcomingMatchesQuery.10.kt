package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * This typed wrapper runs QUERY_DOCUMENT. Data is used as both the raw and the wrapped result
 * type, so no conversion step runs between parsing and the caller.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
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
     * This name must equal the operation name declared inside QUERY_DOCUMENT. The two are kept in
     * sync by hand.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun `name`(): String = "ShmeUpcomingMatchesQuery"
    }
  }

  /**
   * Effective entry fee as a currency value
   * @param amount amount value for currency.
   * @param code currency code.
   * @param symbol currency symbol.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes are done by index into RESPONSE_FIELDS, so the array order (typename, amount, code,
     * symbol) must stay aligned with these calls and with the reads in invoke.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Every field here is non-nullable. The response keys are identical to the property names,
       * and they match the currencyFields fragment that the query spreads into entry_fee,
       * effective_entry_fee and prize_pool.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * The fields are read in the same order as RESPONSE_FIELDS. When __typename is missing, a
       * NullPointerException is thrown rather than falling back to the constructor default of
       * "Currency".
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        // Each `!!` throws a NullPointerException when the response omits a field or returns null
        // for it. This matches the non-null flag (false) that each of these fields is declared
        // with in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        EffectiveEntryFee(
            __typename = __typename,
            amount = amount,
            code = code,
            symbol = symbol
        )
      }

      /**
       * This wraps invoke so the type can be passed wherever a ResponseFieldMapper is expected,
       * such as a readObject call on a parent reader.
       */
      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
        EffectiveEntryFee.invoke(reader)
      }
    }
  }

  /**
   * Entry fee as a currency value
   * @param amount amount value for currency.
   * @param code currency code.
   * @param symbol currency symbol.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * This writes fields by position in RESPONSE_FIELDS. It has the same layout as
     * EffectiveEntryFee, since both come from the currencyFields fragment.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * This is the same four-field currency shape as EffectiveEntryFee. Changing one without the
       * other lets the two fee types drift apart for an identical fragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * A missing amount, code or symbol throws instead of producing a partial fee.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        EntryFee(
            __typename = __typename,
            amount = amount,
            code = code,
            symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader ->
        EntryFee.invoke(reader)
      }
    }
  }

  /**
   * A matches filter with its options
   * @param id id of the filter
   * @param name filter name
   * @param hasOptions whether the filter has options
   * @param filterOptions the options associated with the filter
   */
  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasOptions)
      // A null filterOptions still writes the field, because writeList receives null and the
      // lambda's `value?.forEach` skips the loop. Each option is written through its own
      // marshaller, so the nested objects keep the same shape as they had when read.
      writer.writeList(RESPONSE_FIELDS[4], filterOptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      /**
       * filterOptions is the only nullable field (the fourth argument is true). Every other field
       * must be present in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * id is read as an Int. A value outside the Int range, or a null value, fails here because
       * of the `!!`.
       */
      operator fun invoke(reader: ResponseReader): Filter = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val hasOptions = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // Both the list and its items are read as nullable. A null filterOptions list stays null,
        // but a null element inside the list throws at `item!!`, so a partially null list fails
        // the whole Filter read.
        val filterOptions = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject { objectReader ->
            FilterOption.invoke(objectReader) }
        }?.map { item -> item!! }
        Filter(
            __typename = __typename,
            id = id,
            name = name,
            hasOptions = hasOptions,
            filterOptions = filterOptions
        )
      }

      /**
       * This is the mapper entry point for reading a Filter from a parent object or list reader.
       */
      fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader ->
        Filter.invoke(reader)
      }
    }
  }
}
