/*
 * Defines a GraphQL query for upcoming matches. The constructor arguments become the operation's
 * variables, exposed two ways: as a name-to-value map and through a marshaller that writes each
 * variable with a typed writer call. The query text and operation name come from QUERY_DOCUMENT
 * and OPERATION_NAME. Responses are parsed by passing the reader to Data's constructor, and
 * wrapData returns that Data unchanged.
 */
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
 * Only slug, pageCount and pageSize are non-nullable; every other argument may be null and is
 * passed on as null.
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
    // The keys match the marshaller's field names. This map holds matchSection as the enum object
    // itself, while the marshaller writes its rawValue.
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
      // Lists are written one item at a time through the listItem callback. What a null list
      // produces is left to the writer.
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
      // The safe call turns a null matchSection into a null string instead of throwing.
      writer.writeString("matchSection", matchSection?.rawValue)
      writer.writeString("page", page)
    }
  }

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed and the wrapped type, so no conversion is needed.
   */
  public override fun wrapData(`data`: Data): Data = data

  /**
   * Each parse builds a new Data from the reader it is given.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }


}
