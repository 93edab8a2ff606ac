package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.InputFieldMarshaller
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Nullable parameters map to optional GraphQL variables. slug, pageCount and pageSize are always
 * sent with values.
 */
public class ShmeUpcomingMatchesQuery(
  public val slug: String,
  public val wlsId: String?,
  public val excludedTourIdsForPromotionalTourMatches: List<Int>?,
  public val pageCount: Int,
  public val filterValues: List<String>?,
  public val personalizedVariant: String?,
  public val pageSize: Int,
  public val shouldShowSuggestedTours: Boolean?,
  public val filterFetch: Boolean?,
  public val showCustomMatches: Boolean?,
  public val excludedTourIdsForSuggestedTourMatches: List<Int>?,
  public val matchSection: MatchSectionType?,
  public val page: String?,
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  public override fun variables(): Operation.Variables = object : Operation.Variables() {
    // Every key here must match a variableName used in RESPONSE_FIELDS arguments and conditions,
    // or those lookups resolve to nothing.
    public override fun valueMap(): Map<String, Any?> = mapOf(
      "slug" to slug,
      "wlsId" to wlsId,
      "excludedTourIdsForPromotionalTourMatches" to excludedTourIdsForPromotionalTourMatches,
      "pageCount" to pageCount,
      "filterValues" to filterValues,
      "personalizedVariant" to personalizedVariant,
      "pageSize" to pageSize,
      "shouldShowSuggestedTours" to shouldShowSuggestedTours,
      "filterFetch" to filterFetch,
      "showCustomMatches" to showCustomMatches,
      "excludedTourIdsForSuggestedTourMatches" to excludedTourIdsForSuggestedTourMatches,
      "matchSection" to matchSection,
      "page" to page
    )

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeString("slug", slug)
      writer.writeString("wlsId", wlsId)
      // A null list is passed through to writeList, and the lambda only runs for a non-null list.
      // Each element is written as an Int in list order.
      writer.writeList("excludedTourIdsForPromotionalTourMatches", excludedTourIdsForPromotionalTourMatches) {
        value, listItem ->
        for (i in value) {
          listItem.writeInt(i)
        }
      }
      writer.writeInt("pageCount", pageCount)
      writer.writeList("filterValues", filterValues) {
        value, listItem ->
        for (i in value) {
          listItem.writeString(i)
        }
      }
      writer.writeString("personalizedVariant", personalizedVariant)
      writer.writeInt("pageSize", pageSize)
      writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours)
      writer.writeBoolean("filterFetch", filterFetch)
      writer.writeBoolean("showCustomMatches", showCustomMatches)
      writer.writeList("excludedTourIdsForSuggestedTourMatches", excludedTourIdsForSuggestedTourMatches) {
        value, listItem ->
        for (i in value) {
          listItem.writeInt(i)
        }
      }
      // The enum is sent by its rawValue string. A null matchSection writes null rather than
      // omitting the key.
      writer.writeString("matchSection", matchSection?.rawValue)
      writer.writeString("page", page)
    }
  }

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged because the query's data type and wrapped type are the same.
   */
  public override fun wrapData(`data`: Data): Data = data

  /**
   * Parsing starts at Data; nested types are built through their invoke(reader) factories.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  public data class PrizeAmount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String,
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.code)
      writer.writeString(RESPONSE_FIELDS[3], this.symbol)
    }

    public companion object {
      /**
       * The index order is shared by marshaller() and invoke(). Reordering this array without
       * updating both will write or read the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): PrizeAmount {
        // Every field in Currency is declared non-null (false), so any missing value throws a
        // NullPointerException during parsing.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

        val code = reader.readString(RESPONSE_FIELDS[2])!!

        val symbol = reader.readString(RESPONSE_FIELDS[3])!!

        return PrizeAmount(__typename, amount, code, symbol)
      }

      public fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  public data class Site(
    public val __typename: String = "Site",
    public val slug: String,
    public val name: String,
    public val `filter`: List<Filter>?,
    public val matches: Matches,
    public val customMatches: CustomMatches?,
    public val suggestedTours: SuggestedTours?,
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.slug)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeList(RESPONSE_FIELDS[3], this.`filter`) {
        value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], this.matches.marshaller())
      // Optional objects write null when absent, which keeps the output consistent with the
      // conditional fields being skipped.
      writer.writeObject(RESPONSE_FIELDS[5], this.customMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this.suggestedTours?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList(
          "filter",
          "filter",
          mapOf<String, Any>(
            "wlsId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "wlsId"
            )
          ),
          true,
          listOf(
            ResponseField.Condition.booleanCondition("filterFetch", false)
          )
        ),
        ResponseField.forObject(
          "matches",
          "matches",
          mapOf<String, Any>(
            "excludeTourIds" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "excludedTourIdsForPromotionalTourMatches"
            ),
            "page" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pageCount"
            ),
            "statuses" to listOf("NOT_STARTED", "UP_COMING"),
            "filters" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "filterValues"
            ),
            "personalizedVariant" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "personalizedVariant"
            ),
            "pageSize" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pageSize"
            )
          ),
          false,
          null
        ),
        ResponseField.forObject(
          "customMatches",
          "customMatches",
          mapOf<String, Any>(
            "excludeTourIds" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "excludedTourIdsForPromotionalTourMatches"
            ),
            "matchSection" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "matchSection"
            ),
            "page" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "page"
            )
          ),
          true,
          listOf(
            ResponseField.Condition.booleanCondition("showCustomMatches", false)
          )
        ),
        ResponseField.forObject(
          "suggestedTours",
          "suggestedTours",
          mapOf<String, Any>(
            "excludedTourIdsForSuggestedTourMatches" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "excludedTourIdsForSuggestedTourMatches"
            ),
            "statuses" to listOf("NOT_STARTED", "UP_COMING"),
            "wlsId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "wlsId"
            )
          ),
          true,
          listOf(
            ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", false)
          )
        )
      )

      public operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val slug = reader.readString(RESPONSE_FIELDS[1])!!

        val name = reader.readString(RESPONSE_FIELDS[2])!!

        // Each element is read with readObject, then map(it!!) requires every entry to be
        // non-null. So a null inside the list fails parsing, while a null or skipped list as a
        // whole stays null.
        val `filter` = reader.readList(RESPONSE_FIELDS[3]) {
          it.readObject<Filter> { Filter(it) }
        }?.map { it!! }

        // matches is declared non-nullable and unconditional, so the !! fails parsing if the
        // server returns null.
        val matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) {
          Matches(it)
        }!!

        val customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) {
          CustomMatches(it)
        }

        val suggestedTours = reader.readObject<SuggestedTours>(RESPONSE_FIELDS[6]) {
          SuggestedTours(it)
        }

        return Site(__typename, slug, name, `filter`, matches, customMatches, suggestedTours)
      }

      public fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }
}
