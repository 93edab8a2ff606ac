/*
 * Describes one GraphQL query for Apollo's runtime. The constructor holds the request variables,
 * and the nested data classes mirror the response: a site with its upcoming matches, an optional
 * filter list, optional custom matches and optional suggested tours. A request goes out through
 * variables(), whose valueMap and marshaller include only the defined optional inputs, and through
 * composeRequestBody, which pairs them with QUERY_DOCUMENT. A response comes back through parse,
 * which hands the JSON to SimpleOperationResponseParser; the parser calls responseFieldMapper to
 * build Data, then Site, and each nested companion invoke reads its own RESPONSE_FIELDS entries
 * and calls its children's readers. Each marshaller writes the same fields back by the same
 * indices, and the match selection repeated under matches, customMatches and suggestedTours gives
 * the parallel types with numeric suffixes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Silences the warnings raised by the naming and style used across the nested types, such as
 * properties named __typename, capitalised Mapper() functions, lambda parameters named reader that
 * shadow an outer reader, and explicit types or visibility modifiers the compiler would infer
 * anyway.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
 "RedundantVisibilityModifier", "RedundantUnitReturnType", "ObjectPropertyName",
 "CanBeVal", "FunctionName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "EXTENSION_SHADOWED_BY_MEMBER", "RedundantNullableReturnType",
 "RedundantExplicitType", "PackageDirectoryMismatch", "UsePropertyAccessSyntax", "UnnecessaryVariable",
 "DEPRECATION", "DEPRECATION_ERROR", "KotlinRedundantDiagnosticSuppress")
/**
 * The required variables slug, wlsId, pageCount, matchSection and page are plain values and go
 * into every request. Every Input parameter defaults to Input.absent(), which keeps it out of the
 * request, so the server falls back on the defaults declared in QUERY_DOCUMENT, for example
 * filterFetch true and showCustomMatches false. Data serves as both the raw and the wrapped result
 * type because wrapData returns its argument unchanged. Being a data class, equality, hashCode and
 * copy cover only these constructor values.
 */
data class ShmeUpcomingMatchesQuery(
  val slug: String,
  val wlsId: Int,
  val pageCount: Int,
  val excludedTourIdsForPromotionalTourMatches: Input<List<Int>> = Input.absent(),
  val filterValues: Input<List<FilterValues>> = Input.absent(),
  val filterFetch: Input<Boolean> = Input.absent(),
  val personalizedVariant: Input<String?> = Input.absent(),
  val matchSection: MatchSection,
  val page: Int,
  val showCustomMatches: Input<Boolean> = Input.absent(),
  val shouldShowMarqueePlayers: Input<Boolean> = Input.absent(),
  val pageSize: Input<Int?> = Input.absent(),
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int>> = Input.absent(),
  val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were defined by the caller.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
      map["slug"] = slug
      map["wlsId"] = wlsId
      map["pageCount"] = pageCount
      // defined turns true as soon as the caller wraps a value, even a null one. A defined input
      // holding null therefore still adds its key with a null value, which is different from
      // leaving the input absent and letting the document's default apply.
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        map["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
      }
      if (filterValues.defined) {
        map["filterValues"] = filterValues.value
      }
      if (filterFetch.defined) {
        map["filterFetch"] = filterFetch.value
      }
      if (personalizedVariant.defined) {
        map["personalizedVariant"] = personalizedVariant.value
      }
      // matchSection goes into this map as the enum object itself, while the marshaller below
      // sends its rawValue string.
      map["matchSection"] = matchSection
      map["page"] = page
      if (showCustomMatches.defined) {
        map["showCustomMatches"] = showCustomMatches.value
      }
      if (shouldShowMarqueePlayers.defined) {
        map["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
      }
      if (pageSize.defined) {
        map["pageSize"] = pageSize.value
      }
      if (excludedTourIdsForSuggestedTourMatches.defined) {
        map["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
      }
      if (shouldShowSuggestedTours.defined) {
        map["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
      }
    }

    // Writes the same variables as valueMap, in the same order and under the same defined checks,
    // into the variables object of the request body. Scalars use the typed write methods, and
    // lists go through a ListWriter that emits one item per element.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("slug", slug)
      writer.writeInt("wlsId", wlsId)
      writer.writeInt("pageCount", pageCount)
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        // A defined list whose value is null reaches writeList as null, because the let block is
        // skipped. A list such as [3, 7] is written as two Int items in that order.
        writer.writeList("excludedTourIdsForPromotionalTourMatches", excludedTourIdsForPromotionalTourMatches.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeInt(value) } } })
      }
      if (filterValues.defined) {
        // Each FilterValues element supplies its own marshaller and is written as a nested input
        // object inside the list.
        writer.writeList("filterValues", filterValues.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeObject(value.marshaller()) } } })
      }
      if (filterFetch.defined) {
        writer.writeBoolean("filterFetch", filterFetch.value)
      }
      if (personalizedVariant.defined) {
        writer.writeString("personalizedVariant", personalizedVariant.value)
      }
      // The enum is sent as its rawValue string, the form the MatchSection! variable declared in
      // QUERY_DOCUMENT takes on the wire.
      writer.writeString("matchSection", matchSection.rawValue)
      writer.writeInt("page", page)
      if (showCustomMatches.defined) {
        writer.writeBoolean("showCustomMatches", showCustomMatches.value)
      }
      if (shouldShowMarqueePlayers.defined) {
        writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
      }
      if (pageSize.defined) {
        // pageSize is Int?, so a defined null is written as an explicit null rather than omitted.
        // The server then sees null instead of applying the document's own null default.
        writer.writeInt("pageSize", pageSize.value)
      }
      if (excludedTourIdsForSuggestedTourMatches.defined) {
        writer.writeList("excludedTourIdsForSuggestedTourMatches", excludedTourIdsForSuggestedTourMatches.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeInt(value) } } })
      }
      if (shouldShowSuggestedTours.defined) {
        writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
      }
    }
  }

  /**
   * Returns the text minified once in the companion, so every instance of this query sends the
   * same document whatever its variables are.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the single variables object created with this instance instead of building a new one
   * on each call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root mapper used by the response parser. It receives the reader positioned on the data object
   * and builds Data, which in turn reads site and everything nested under it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  /**
   * Reads a JSON response from the source with SimpleOperationResponseParser, which uses
   * responseFieldMapper for the data part. The given adapters convert custom scalars, such as the
   * DATE startTime fields and the ID fields of DisplayContest. An IOException from reading the
   * source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload handles both
   * input forms.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT in place of caller-supplied
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * ByteString form of the default-adapter parse. It routes through the ByteString overload and
   * then through the BufferedSource one.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the request body with autoPersistQueries false and withQueryDocument true, so the full
   * query text travels with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as above, but with ScalarTypeAdapters.DEFAULT for any custom scalar variables.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * General form in which the caller chooses persisted-query mode and whether the document text is
   * included. The two overloads above fix these choices to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // Fixed identifier of this operation. operationId() returns the same literal separately, so a
    // change to one must be made to the other as well.
    const val OPERATION_ID: String =
        "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

    // Kept readable here and minified once when the companion loads. pageCount feeds the page
    // argument of matches, while page feeds customMatches.
    // excludedTourIdsForPromotionalTourMatches feeds excludeTourIds of both matches and
    // customMatches, and wlsId feeds both filter and suggestedTours. filter, marqueePlayers,
    // customMatches and suggestedTours sit behind @include flags, and matches and suggestedTours
    // request only NOT_STARTED and UP_COMING statuses. Each selection here must agree with the
    // RESPONSE_FIELDS array of the nested type that reads it.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ShmeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$excludedTourIdsForPromotionalTourMatches: [Int!], \$filterValues: [FilterValues!] = null, \$filterFetch: Boolean = true, \$personalizedVariant: String = null, \$matchSection: MatchSection!, \$page: Int!, \$showCustomMatches: Boolean = false, \$shouldShowMarqueePlayers: Boolean = false, \$pageSize: Int = null, \$excludedTourIdsForSuggestedTourMatches: [Int!], \$shouldShowSuggestedTours: Boolean = false) {\n"
          + "  site(slug: \$slug) {\n"
          + "    __typename\n"
          + "    slug\n"
          + "    name\n"
          + "    filter(wlsId: \$wlsId) @include(if: \$filterFetch) {\n"
          + "      __typename\n"
          + "      id\n"
          + "      name\n"
          + "      hasOptions\n"
          + "      filterOptions {\n"
          + "        __typename\n"
          + "        id\n"
          + "        name\n"
          + "      }\n"
          + "    }\n"
          + "    matches: matches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, page: \$pageCount, statuses: [NOT_STARTED, UP_COMING], filters: \$filterValues, personalizedVariant: \$personalizedVariant, pageSize: \$pageSize) {\n"
          + "      __typename\n"
          + "      edges {\n"
          + "        __typename\n"
          + "        marqueePlayers @include(if: \$shouldShowMarqueePlayers) {\n"
          + "          __typename\n"
          + "          players {\n"
          + "            __typename\n"
          + "            name\n"
          + "            nameInitial\n"
          + "            image\n"
          + "          }\n"
          + "          tooltipText\n"
          + "        }\n"
          + "        id\n"
          + "        name\n"
          + "        startTime\n"
          + "        matchDetail\n"
          + "        contestSummary {\n"
          + "          __typename\n"
          + "          tag\n"
          + "          amountInWords\n"
          + "        }\n"
          + "        status\n"
          + "        lineupStatus\n"
          + "        isFantasyLiveMatchAvailable\n"
          + "        matchHighlight {\n"
          + "          __typename\n"
          + "          text\n"
          + "          color\n"
          + "        }\n"
          + "        squads {\n"
          + "          __typename\n"
          + "          squadColorPalette\n"
          + "          id\n"
          + "          name\n"
          + "          shortName\n"
          + "          flag {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "          flagWithName {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "          fullName\n"
          + "        }\n"
          + "        tour {\n"
          + "          __typename\n"
          + "          id\n"
          + "          name\n"
          + "          slug\n"
          + "        }\n"
          + "        liveBroadcast {\n"
          + "          __typename\n"
          + "          artwork {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "        }\n"
          + "        isNotificationSubscribed\n"
          + "        notificationSubscriptions {\n"
          + "          __typename\n"
          + "          name\n"
          + "          notificationSubscriptionOptions {\n"
          + "            __typename\n"
          + "            id\n"
          + "            type\n"
          + "            name\n"
          + "            isSelected\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "      pageInfo {\n"
          + "        __typename\n"
          + "        nextPage\n"
          + "      }\n"
          + "    }\n"
          + "    customMatches(excludeTourIds: \$excludedTourIdsForPromotionalTourMatches, matchSection: \$matchSection, page: \$page) @include(if: \$showCustomMatches) {\n"
          + "      __typename\n"
          + "      edges {\n"
          + "        __typename\n"
          + "        id\n"
          + "        name\n"
          + "        startTime\n"
          + "        matchDetail\n"
          + "        contestSummary {\n"
          + "          __typename\n"
          + "          tag\n"
          + "          amountInWords\n"
          + "        }\n"
          + "        status\n"
          + "        lineupStatus\n"
          + "        isFantasyLiveMatchAvailable\n"
          + "        matchHighlight {\n"
          + "          __typename\n"
          + "          text\n"
          + "          color\n"
          + "        }\n"
          + "        squads {\n"
          + "          __typename\n"
          + "          squadColorPalette\n"
          + "          id\n"
          + "          name\n"
          + "          shortName\n"
          + "          flag {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "          flagWithName {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "          fullName\n"
          + "        }\n"
          + "        tour {\n"
          + "          __typename\n"
          + "          id\n"
          + "          name\n"
          + "          slug\n"
          + "        }\n"
          + "        liveBroadcast {\n"
          + "          __typename\n"
          + "          artwork {\n"
          + "            __typename\n"
          + "            src\n"
          + "          }\n"
          + "        }\n"
          + "        isNotificationSubscribed\n"
          + "        notificationSubscriptions {\n"
          + "          __typename\n"
          + "          name\n"
          + "          notificationSubscriptionOptions {\n"
          + "            __typename\n"
          + "            id\n"
          + "            type\n"
          + "            name\n"
          + "            isSelected\n"
          + "          }\n"
          + "        }\n"
          + "        foryouContests {\n"
          + "          __typename\n"
          + "          id\n"
          + "          name\n"
          + "          description\n"
          + "          totalContestCount\n"
          + "          displayContestCount\n"
          + "          displayContests {\n"
          + "            __typename\n"
          + "            _id\n"
          + "            isInfiniteEntry\n"
          + "            currentPrizeDisplayText\n"
          + "            isBulkJoinEnabled\n"
          + "            contestType\n"
          + "            contestName\n"
          + "            numberOfWinners\n"
          + "            prizeAmount {\n"
          + "              __typename\n"
          + "              amount\n"
          + "              code\n"
          + "              symbol\n"
          + "            }\n"
          + "            winnerBreakup {\n"
          + "              __typename\n"
          + "              amount {\n"
          + "                __typename\n"
          + "                amount\n"
          + "                code\n"
          + "                symbol\n"
          + "              }\n"
          + "              endRank\n"
          + "              prizeDisplayText\n"
          + "              startRank\n"
          + "              winnerPercent\n"
          + "            }\n"
          + "            currentPrizeAmount {\n"
          + "              __typename\n"
          + "              amount\n"
          + "              symbol\n"
          + "              code\n"
          + "            }\n"
          + "            hasJoined\n"
          + "            contestSize\n"
          + "            currentSize\n"
          + "            entryFee {\n"
          + "              __typename\n"
          + "              amount\n"
          + "              code\n"
          + "              symbol\n"
          + "            }\n"
          + "            id\n"
          + "            isFreeEntry\n"
          + "            site\n"
          + "            contestCategory\n"
          + "            teamName\n"
          + "            prizeDisplayText\n"
          + "            behaviour\n"
          + "            isPartnerContest\n"
          + "            effectiveEntryFee {\n"
          + "              __typename\n"
          + "              amount\n"
          + "              code\n"
          + "              symbol\n"
          + "            }\n"
          + "            winnerPercent\n"
          + "            inviteCode\n"
          + "            explanation\n"
          + "            joinedTeamsCount\n"
          + "            maxAllowedTeams\n"
          + "            isMultipleEntry\n"
          + "            isGuaranteed\n"
          + "            match {\n"
          + "              __typename\n"
          + "              id\n"
          + "              status\n"
          + "              name\n"
          + "              startTime\n"
          + "              isFantasyLiveMatchAvailable\n"
          + "              isFantasyCommentaryAvailable\n"
          + "            }\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "      pageInfo {\n"
          + "        __typename\n"
          + "        nextPage\n"
          + "      }\n"
          + "    }\n"
          + "    suggestedTours(excludedTourIdsForSuggestedTourMatches: \$excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: \$wlsId) @include(if: \$shouldShowSuggestedTours) {\n"
          + "      __typename\n"
          + "      tours {\n"
          + "        __typename\n"
          + "        tourInfo {\n"
          + "          __typename\n"
          + "          id\n"
          + "          name\n"
          + "          slug\n"
          + "          tourTag {\n"
          + "            __typename\n"
          + "            tag\n"
          + "            icon\n"
          + "          }\n"
          + "        }\n"
          + "        matches {\n"
          + "          __typename\n"
          + "          id\n"
          + "          name\n"
          + "          startTime\n"
          + "          matchDetail\n"
          + "          contestSummary {\n"
          + "            __typename\n"
          + "            tag\n"
          + "            amountInWords\n"
          + "          }\n"
          + "          status\n"
          + "          lineupStatus\n"
          + "          isFantasyLiveMatchAvailable\n"
          + "          matchHighlight {\n"
          + "            __typename\n"
          + "            text\n"
          + "            color\n"
          + "          }\n"
          + "          squads {\n"
          + "            __typename\n"
          + "            squadColorPalette\n"
          + "            id\n"
          + "            name\n"
          + "            shortName\n"
          + "            flag {\n"
          + "              __typename\n"
          + "              src\n"
          + "            }\n"
          + "            flagWithName {\n"
          + "              __typename\n"
          + "              src\n"
          + "            }\n"
          + "            fullName\n"
          + "          }\n"
          + "          tour {\n"
          + "            __typename\n"
          + "            id\n"
          + "            name\n"
          + "            slug\n"
          + "          }\n"
          + "          liveBroadcast {\n"
          + "            __typename\n"
          + "            artwork {\n"
          + "              __typename\n"
          + "              src\n"
          + "            }\n"
          + "          }\n"
          + "          isNotificationSubscribed\n"
          + "          notificationSubscriptions {\n"
          + "            __typename\n"
          + "            name\n"
          + "            notificationSubscriptionOptions {\n"
          + "              __typename\n"
          + "              id\n"
          + "              type\n"
          + "              name\n"
          + "              isSelected\n"
          + "            }\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
      )

    // Name reported for this operation; it matches the operation name declared at the top of
    // QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

    /**
     * Returns the same literal as OPERATION_ID rather than referring to the constant, so the two
     * must be kept equal by hand.
     */
    override fun operationId(): String {
        return "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"
    }

    /**
     * Identity wrapping: the parsed Data is returned as it is, which is why Data fills both type
     * parameters of Query.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response. Its only field is site, which is required.
     */
    data class Data  (
        val site:Site) : Operation.Data{
        /**
         * Writes site back as a nested object through Site's marshaller, using the single
         * RESPONSE_FIELDS entry.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.site.marshaller())
        }

        companion object {
            // site(slug: $slug), the argument bound to the operation variable "slug"
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf<String, Any>(
                    "slug" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "slug")), false, null)
            )

            /**
             * Reads site with Site's invoke. The !! turns a missing or null site into a
             * NullPointerException while Data is being built, so no Data exists without a site.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { siteReader ->
                    Site(siteReader)
                }!!
                return Data(site)
            }

            /**
             * Adapter for places that expect a ResponseFieldMapper; it forwards to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }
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
    /**
     * Writes the fields by RESPONSE_FIELDS index. Absent optional objects pass null to
     * writeObject, and the value?. guard in the lambda handles a null filter list.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.slug)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeList(RESPONSE_FIELDS[3], this.`filter`) {
        value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], this.matches.marshaller())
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

      /**
       * Reads the scalars first and then the nested objects, each through its own companion
       * invoke. The scalars and matches are forced with !!, while the three optional parts stay
       * nullable.
       */
      public operator fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val slug = reader.readString(RESPONSE_FIELDS[1])!!

        val name = reader.readString(RESPONSE_FIELDS[2])!!

        // A skipped filter yields null for the whole list. A present list may not contain null
        // items, because map { it!! } throws on the first one it meets.
        val `filter` = reader.readList(RESPONSE_FIELDS[3]) {
          it.readObject<Filter> { Filter(it) }
        }?.map { it!! }

        // matches is required: a null value throws here.
        val matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) {
          Matches(it)
        }!!

        // Null when showCustomMatches leaves the field out or when the server returns null for it.
        val customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) {
          CustomMatches(it)
        }

        // Null under the same conditions, this time driven by shouldShowSuggestedTours.
        val suggestedTours = reader.readObject<SuggestedTours>(RESPONSE_FIELDS[6]) {
          SuggestedTours(it)
        }

        return Site(__typename, slug, name, `filter`, matches, customMatches, suggestedTours)
      }

      public fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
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
    /**
     * Writes the filter back by RESPONSE_FIELDS index. filterOptions goes through each option's
     * marshaller, and a null list reaches the lambda as null and is skipped by value?.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasOptions)
      writer.writeList(RESPONSE_FIELDS[4], filterOptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null)
      )

      /**
       * Reads id, name and hasOptions as required values, forcing each with !!. filterOptions may
       * be null as a whole but not item by item.
       */
      operator fun invoke(reader: ResponseReader): Filter = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val hasOptions = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // Each item is built by FilterOption.invoke. map { item -> item!! } turns the nullable
        // items into a non-null list and throws on any null entry.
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
       * Mapper form of invoke for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader ->
        Filter.invoke(reader)
      }
    }
  }

  /**
   * One selectable option inside a Filter, identified by its id and name.
   */
  public data class FilterOption(
    public val __typename: String = "FilterOptionValues",
    public val id: Int,
    public val name: String
  ) {
    /**
     * Writes __typename, id and name by RESPONSE_FIELDS index.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeInt(RESPONSE_FIELDS[1], this.id)
      it.writeString(RESPONSE_FIELDS[2], this.name)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forInt("id", "id", null, false, null), 
        ResponseField.forString("name", "name", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): FilterOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is read with readNumber and converted with toInt(), unlike the readInt calls
        // elsewhere, although the field is still declared with forInt.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()

        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return FilterOption(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      public fun Mapper(): ResponseFieldMapper<FilterOption> = ResponseFieldMapper { FilterOption(it) }
    }
  }

  /**
   * The paginated list returned by the matches field: edges holds the match entries of this page
   * and pageInfo carries nextPage.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes each Edge through its own marshaller and pageInfo as a nested object, in
     * RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
            value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // edges is required and its items are non-null: a null list throws at the first !!, and a
        // null edge throws at map { it!! }. An empty list gives an empty edges list.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
                ShmeUpcomingMatchesQuery.Edge.invoke(reader)
            }
        }!!.map { it!! }
        // pageInfo is required as well.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
        }!!
        return Matches(__typename = __typename, edges = edges, pageInfo = pageInfo)
      }

      /**
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { reader ->
          ShmeUpcomingMatchesQuery.Matches.invoke(reader)
        }
    }
  }

/**
 * One match as selected under matches. It is the only match type here with marqueePlayers, which
 * is present only when shouldShowMarqueePlayers is true. squads is List<Squad?>, so, unlike the
 * other match types, it can hold null squad entries.
 */
data class Edge(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary?,
    val status: `MatchStatus`,
    val lineupStatus: `RoundLineupStatus`?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad?>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription?>?
) {
companion object {
      /**
       * This index order is the contract between invoke and marshaller: indices 0 to 15 follow the
       * query's selection, and inserting a field shifts every later index in both places.
       * startTime is declared as a DATE custom type, so it needs a matching scalar adapter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, listOf(
          ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
        )),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
    )
      /**
       * Builds an Edge by reading every field listed in RESPONSE_FIELDS. Nested objects are built
       * by the companion invoke of their own types.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        // __typename is read without !! here and forced only when the Edge is constructed, so a
        // missing value fails after all the other fields have been read.
        val typename = reader.readString(RESPONSE_FIELDS[0])
        val marqueePlayers =
            reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
              MarqueePlayers.invoke(reader)
            }
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // readCustomType returns whatever the adapter produced. The cast to the non-null Date
        // throws if that result is null or is not a Date.
        val startTime = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as
            Date
        val matchDetail = reader.readString(RESPONSE_FIELDS[5])
        val contestSummary =
            reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
              ContestSummary.invoke(reader)
            }
        // status is required: the raw string is forced with !! and then turned into a MatchStatus.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
        // lineupStatus is optional, so the enum conversion runs only when a string came back.
        val lineupStatus =
            reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9])
        val matchHighlight =
            reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
              MatchHighlight.invoke(reader)
            }
        // The list itself must be present, but its items are not checked, so a null squad object
        // stays in the list as null.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
              reader.readObject<Squad> { reader ->
                Squad.invoke(reader)
              }
            }!!
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
              Tour.invoke(reader)
            }!!
        val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
              LiveBroadcast.invoke(reader)
            }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14])
        // Both the list and its items may be null here, matching the declared
        // List<NotificationSubscription?>? type.
        val notificationSubscriptions =
            reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) { reader ->
              reader.readObject<NotificationSubscription> { reader ->
                NotificationSubscription.invoke(reader)
              }
            }
        return Edge(
            __typename = typename!!,
            marqueePlayers = marqueePlayers,
            id = id,
            name = name,
            startTime = startTime,
            matchDetail = matchDetail,
            contestSummary = contestSummary,
            status = status,
            lineupStatus = lineupStatus,
            isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
            matchHighlight = matchHighlight,
            squads = squads,
            tour = tour,
            liveBroadcast = liveBroadcast,
            isNotificationSubscribed = isNotificationSubscribed,
            notificationSubscriptions = notificationSubscriptions
        )
      }

      /**
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
      }
    }

/**
 * Writes the fields back by the same indices invoke reads from. Enums go out as their rawValue
 * strings and startTime as a custom scalar through its DATE field.
 */
fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[5], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
        writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
        // Marshalling needs squads to hold no null entries because of it!!, while value!! relies
        // on the non-null squads property.
        writer.writeList(RESPONSE_FIELDS[11], squads) { value, listItemWriter ->
              value!!.forEach { listItemWriter.writeObject(it!!.marshaller()) }
            }
        writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
        // Each subscription entry must also be non-null here, while a null list is skipped by
        // value?.
        writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it!!.marshaller()) }
            }
      }
    }
}

  /**
   * Players highlighted for a match together with an optional tooltip text. It is requested only
   * when shouldShowMarqueePlayers is true.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    /**
     * players may be null and so may its items; a null item is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)

      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }

      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      /**
       * Unlike most list readers here, players keeps both a null list and null items, matching the
       * List<Player?>? type.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val players = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Player(reader)
          }
        }

        val tooltipText = readString(RESPONSE_FIELDS[2])
        MarqueePlayers(__typename, players, tooltipText)
      }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { reader ->
        MarqueePlayers.invoke(reader)
      }
    }
  }

    /**
     * A player shown in the marquee: name and nameInitial are required, and image may be null.
     */
    data class Player(
        val __typename: String = "PlayerMarquee",
        val name: String,
        val nameInitial: String,
        val image: String?
    ) {
        /**
         * Writes the four fields by RESPONSE_FIELDS index; image is written as null when missing.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], nameInitial)
                writer.writeString(RESPONSE_FIELDS[3], image)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("nameInitial", "nameInitial", null, false, null),
                    ResponseField.forString("image", "image", null, true, null)
            )

            /**
             * Reads name and nameInitial with !!, so a missing value throws, while image is taken
             * as it comes.
             */
            operator fun invoke(reader: ResponseReader): Player {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
                val image = reader.readString(RESPONSE_FIELDS[3])
                return ShmeUpcomingMatchesQuery.Player(
                    __typename = __typename,
                    name = name,
                    nameInitial = nameInitial,
                    image = image
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.Player> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

  /**
   * A tag plus an amount in words attached to a match under matches. Both strings are required
   * whenever the summary object itself is present.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    /**
     * Writes __typename, tag and amountInWords by RESPONSE_FIELDS index.
     */
    fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      /**
       * Reads the three strings in order and forces each with !!.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary(__typename, tag, amountInWords)
            }

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Highlight text and its color string for a match under matches; both are required.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    companion object {
      /**
       * Reads from RESPONSE_FIELDS, which is declared further down in this companion. The array is
       * initialised together with the companion, so it is ready before any call to invoke.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { reader ->
        MatchHighlight(reader)
      }

      /**
       * Placed after invoke and Mapper; its position inside the companion does not change how the
       * reads resolve their indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )
    }

    /**
     * Writes __typename, text and color in that index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }
  }

    /**
     * A team in a match under matches. flag and flagWithName are both lists of image sources, each
     * required and free of null items, while squadColorPalette and fullName may be null.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        /**
         * Writes the squad back, with each Flag and FlagWithName written through its own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            it.writeInt(RESPONSE_FIELDS[2], id)
            it.writeString(RESPONSE_FIELDS[3], name)
            it.writeString(RESPONSE_FIELDS[4], shortName)
            it.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            it.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            it.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * Reads the required strings and the id with !!, then both image lists, each of which
             * must be a present list without null entries.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                // map { it!! } converts the reader's nullable items into List<Flag> and throws on
                // a null entry.
                val flag = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Flag> { Flag(it) }
                }!!.map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject<FlagWithName> {
                        FlagWithName(
                            it
                        )
                    }
                }!!.map { it!! }
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                // id is already an Int, so toInt() returns it unchanged.
                return Squad(
                    __typename = __typename,
                    squadColorPalette = squadColorPalette,
                    id = id.toInt(),
                    name = name,
                    shortName = shortName,
                    flag = flag,
                    flagWithName = flagWithName,
                    fullName = fullName
                )
            }

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

  /**
   * One image source for a squad flag. Its __typename defaults to Artwork, like the other image
   * types in this query.
   */
  public data class Flag(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required and forced with !!.
       */
      public operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { Flag(it) }
    }
  }

  /**
   * Same shape as Flag, kept as its own type because it is read from the separate flagWithName
   * field.
   */
  public data class FlagWithName(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src in order, both required.
       */
      public operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { FlagWithName(it) }
    }
  }

  /**
   * The tour a match under matches belongs to; id, name and slug are all required.
   */
  public data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Reads the four fields, forcing each with !!, so a partial tour object throws.
       */
      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Broadcast channel of a match, carrying only a required list of artwork images.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * artwork must be a present list; a null item throws at map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }

        LiveBroadcast(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader ->
        LiveBroadcast.invoke(reader)
      }
    }
  }

    /**
     * Image source of a broadcast channel. Unlike most types here it overrides equals, hashCode
     * and toString by hand, with the same results as the ones a data class would generate.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        /**
         * Equality compares __typename and src only. An Artwork1 or Artwork2 with the same values
         * is never equal, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Artwork) {
                return false
            }
            return this.__typename == other.__typename && this.src == other.src
        }

        override fun hashCode(): Int {
            // Combines the two hashes as h(__typename) * 31 + h(src); for hashes 10 and 2 this
            // gives 312.
            return __typename.hashCode() * 31 + src.hashCode()
        }

        /**
         * Produces text of the form Artwork(__typename=Artwork, src=...).
         */
        override fun toString(): String = "Artwork(__typename=" + __typename + ", src=" + src + ")"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            /**
             * Reads __typename and src in order and requires both.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

  /**
   * A named group of notification options for a match under matches; the option list is required.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    /**
     * Writes the name and then each option through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
        writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      /**
       * The options list must be present and each option must be non-null, otherwise a !! throws.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption(it) }
        }!!.map { it!! }
        return NotificationSubscription(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * One notification option with its id, type, name and selection state, all required.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * notification subscription option ID
     */
    val id: Int,
    /**
     * notification subscription option type
     */
    val type: String,
    /**
     * notification subscription name
     */
    val name: String,
    /**
     * describes whether a notification subscription option is selected or not
     */
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.type)
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[4], this.isSelected)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id comes from readNumber converted with toInt(), while NotificationSubscriptionOption2
        // reads the same field with readInt.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

    /**
     * Pagination data for the matches list. nextPage may be null and is read without !!.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val nextPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeInt takes the nullable nextPage directly and writes null when there is
                // none.
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            /**
             * Reads __typename as required and nextPage as optional.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val nextPage = reader.readInt(RESPONSE_FIELDS[1])
                return ShmeUpcomingMatchesQuery.PageInfo(
                    __typename = __typename,
                    nextPage = nextPage
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Paginated custom matches, present only when showCustomMatches is true. Its items are Edge1,
     * which add foryouContests to the shared match fields.
     */
    data class CustomMatches (
        val __typename:String = "PaginatedMatches",
        val edges:List<Edge1?>,
        val pageInfo: PageInfo1) {
        /**
         * Null edges are passed to writeObject as null, matching the List<Edge1?> type.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@CustomMatches.__typename)
            writer.writeList(RESPONSE_FIELDS[1], this@CustomMatches.edges) { value, listItemWriter ->
                value?.forEach { edge ->
                    listItemWriter.writeObject(edge?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], this@CustomMatches.pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CustomMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The list is required, but its items are not checked, so null edges stay in
                // edges.
                val edges = reader.readList<Edge1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge1> { edgeReader ->
                        Edge1(edgeReader)
                    }
                }!!
                // pageInfo is required and uses PageInfo1, the copy of PageInfo for this
                // selection.
                val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[2]) { pageInfoReader ->
                    PageInfo1(pageInfoReader)
                }!!
                return CustomMatches(__typename, edges, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * A match under customMatches: the same fields as Edge without marqueePlayers, plus an
     * optional foryouContests section. Its companion has no Mapper, so it is built only through
     * invoke.
     */
    data class Edge1(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary1?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight1?,
        val squads: List<Squad1>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast1?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription1>?,
        val foryouContests: ForyouContests?
    ) {
        /**
         * Writes sixteen fields by index. Since Edge1 has no marqueePlayers, each index after
         * __typename is one lower than the matching index in Edge, and foryouContests comes last
         * at 15.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                public override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
                            startTime)
                    writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                    writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                    writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                    writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                    writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                    writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                    }
                    writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                    writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                    }
                    writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Must stay in step with the named arguments of invoke and with the marshaller.
             * foryouContests is nullable and has no condition attached.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType(
                    "startTime", "startTime", null, false, CustomType.DATE, null
                ),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean(
                    "isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null
                ),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean(
                    "isNotificationSubscribed", "isNotificationSubscribed", null, true, null
                ),
                ResponseField.forList(
                    "notificationSubscriptions", "notificationSubscriptions", null, true, null
                ),
                ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
            )

            /**
             * Reads every field inside the constructor call; Kotlin evaluates named arguments in
             * the order written, so the reads follow RESPONSE_FIELDS order. startTime and status
             * are forced with !!, squads and tour are required and squads may not hold nulls, and
             * notificationSubscriptions may be null as a list but not per item.
             * ForyouContests.invoke is called by name because that invoke is not declared as an
             * operator.
             */
            operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!,
                startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { reader ->
                    ShmeUpcomingMatchesQuery.ContestSummary1.invoke(reader)
                },
                status = reader.readString(RESPONSE_FIELDS[6])!!.let { MatchStatus.safeValueOf(it) },
                lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) },
                isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
                matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { reader ->
                    ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
                },
                squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { reader ->
                    reader.readObject { reader ->
                        ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
                    }
                }!!.map { it!! },
                tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { reader ->
                    ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
                }!!,
                liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { reader ->
                    ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(reader)
                },
                isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) { reader ->
                    reader.readObject { reader ->
                        ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(reader)
                    }
                }?.map { it!! },
                foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { reader ->
                    ShmeUpcomingMatchesQuery.ForyouContests.invoke(reader)
                }
            )
        }
    }

  /**
   * Same contest summary shape as ContestSummary, as selected under customMatches.
   */
  data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    /**
     * Writes __typename, tag and amountInWords by RESPONSE_FIELDS index.
     */
    fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      /**
       * Reads the three strings in order and forces each with !!.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary1 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary1(__typename, tag, amountInWords)
            }

      fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Highlight text and color for a match under customMatches; both are required.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes __typename, text and color in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Reads the three strings, all of them required.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = ResponseFieldMapper { reader ->
          ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
        }
    }
  }

    /**
     * Squad of a customMatches match, with the same fields as Squad but lists of Flag1 and
     * FlagWithName1.
     */
    data class Squad1(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag1>,
        val flagWithName: List<FlagWithName1>,
        val fullName: String?
    ) {
        /**
         * Writes the squad, passing each flag and flagWithName item to its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * Declared without operator, so callers must write Squad1.invoke(reader) rather than
             * Squad1(reader). The locals keep the reader order, and the last field, fullName, is
             * read directly inside the constructor call.
             */
            fun invoke(reader: ResponseReader): Squad1 {
                val readString = reader.readString(RESPONSE_FIELDS[0])!!
                val readString2 = reader.readString(RESPONSE_FIELDS[1])
                val readInt = reader.readInt(RESPONSE_FIELDS[2])!!
                val readString3 = reader.readString(RESPONSE_FIELDS[3])!!
                val readString4 = reader.readString(RESPONSE_FIELDS[4])!!
                // The flag list is required. The loop below copies it into an ArrayList of the
                // same size and throws on the first null item, which is what map { it!! } does in
                // the other squad types.
                val readList = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject { Flag1.invoke(it) }
                }!!
                val arrayList = ArrayList<Flag1>(readList.size)
                for (item in readList) {
                    arrayList.add(item!!)
                }
                // Same required-list and non-null-item handling, this time for flagWithName.
                val readList2 = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject { FlagWithName1.invoke(it) }
                }!!
                val arrayList2 = ArrayList<FlagWithName1>(readList2.size)
                for (item2 in readList2) {
                    arrayList2.add(item2!!)
                }
                // Arguments are positional, so their order must follow the Squad1 constructor:
                // __typename, squadColorPalette, id, name, shortName, flag, flagWithName,
                // fullName.
                return Squad1(readString, readString2, readInt, readString3, readString4, arrayList, arrayList2, reader.readString(RESPONSE_FIELDS[7]))
            }

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Squad1> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

  /**
   * Flag image source for a customMatches squad; both fields are required.
   */
  public data class Flag1(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src, forcing each with !!.
       */
      public operator fun invoke(reader: ResponseReader): Flag1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag1(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag1> = ResponseFieldMapper { Flag1(it) }
    }
  }

    /**
     * Same shape as Flag1, read from the separate flagWithName field.
     */
    data class FlagWithName1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            /**
             * Not declared as an operator, so Squad1 calls it by name. Both strings are required.
             */
            fun invoke(reader: ResponseReader):
                    FlagWithName1 {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName1(
                    __typename,
                    src
                )
            }

            /**
             * Builds an anonymous ResponseFieldMapper whose map forwards to the companion's
             * invoke.
             */
            fun Mapper(): ResponseFieldMapper<FlagWithName1> {
                return object : ResponseFieldMapper<FlagWithName1> {
                    override fun map(responseReader: ResponseReader):
                            FlagWithName1 {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

  /**
   * Tour of a match under customMatches; id, name and slug are required.
   */
  public data class Tour1(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.slug)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id",
          "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null))

      /**
       * reader.run lets the reads drop the receiver; each value is forced with !!.
       */
      public operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour1(
          	__typename = __typename,
          	id = id,
          	name = name,
          	slug = slug
        )
      }

      /**
       * Mapper form of invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Broadcast channel of a customMatches match with a required artwork list.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * artwork must be present and free of null items, otherwise map { it!! } throws.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork1(reader)
          }
        }!!.map { it!! }

        LiveBroadcast1(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { reader ->
        LiveBroadcast1.invoke(reader)
      }
    }
  }

    /**
     * Image of a customMatches broadcast, with hand-written equals, hashCode and toString like
     * Artwork.
     */
    data class Artwork1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        /**
         * Equality needs another Artwork1 with the same __typename and src; an Artwork with equal
         * values does not match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Artwork1) {
                return false
            }
            return this.__typename == other.__typename && this.src == other.src
        }

        /**
         * Same 31-based combination as Artwork: for hashes 10 and 2 it gives 312.
         */
        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + src.hashCode()
        }

        override fun toString(): String = "Artwork1(__typename=" + __typename + ", src=" + src + ")"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            /**
             * Reads both strings in order and requires both.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<Artwork1> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

  /**
   * Notification group of a customMatches match; the options list is required.
   */
  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {
    /**
     * Writes the name and each option through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
        writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      /**
       * Both the list and every option must be present, otherwise a !! throws.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption1(it) }
        }!!.map { it!! }
        return NotificationSubscription1(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription1> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * Notification option under customMatches with all five fields required.
   */
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * notification subscription option ID
     */
    val id: Int,
    /**
     * notification subscription option type
     */
    val type: String,
    /**
     * notification subscription name
     */
    val name: String,
    /**
     * describes whether a notification subscription option is selected or not
     */
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.type)
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[4], this.isSelected)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id comes from readNumber converted with toInt(), the same way as in
        // NotificationSubscriptionOption.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

    /**
     * A section of contests attached to a custom match: its own id, name and description, two
     * counts, and the contests to display. The two counts are taken as sent and are not checked
     * against the size of displayContests.
     */
    data class ForyouContests(
        val __typename: String = "ContestSection",
        val id: Int,
        val name: String,
        val description: String,
        val totalContestCount: Int,
        val displayContestCount: Int,
        val displayContests: List<DisplayContest>
    ) {
        /**
         * Writes the section fields in index order and each displayed contest through its own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.name)
                writer.writeString(RESPONSE_FIELDS[3], this.description)
                writer.writeInt(RESPONSE_FIELDS[4], this.totalContestCount)
                writer.writeInt(RESPONSE_FIELDS[5], this.displayContestCount)
                writer.writeList(
                    RESPONSE_FIELDS[6],
                    displayContests,
                ) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString(
                        "description",
                        "description",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "totalContestCount",
                        "totalContestCount",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "displayContestCount",
                        "displayContestCount",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList(
                        "displayContests",
                        "displayContests",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Not declared as an operator, so Edge1 calls it as ForyouContests.invoke. Every field
             * is required, and displayContests may not hold null items.
             */
            fun invoke(reader: ResponseReader):
                    ForyouContests {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])!!
                val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
                val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
                // Each item is built by DisplayContest.invoke, and map { it!! } rejects a null
                // contest.
                val displayContests =
                    reader.readList(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject { reader ->
                            DisplayContest.invoke(reader)
                        }
                    }!!.map { it!! }
                // Positional arguments in constructor order; totalContestCount and
                // displayContestCount are both Int, so swapping them would go unnoticed by the
                // compiler.
                return ForyouContests(
                    __typename,
                    id,
                    name,
                    description,
                    totalContestCount,
                    displayContestCount,
                    displayContests
                )
            }

            /**
             * Anonymous ResponseFieldMapper that forwards to the companion's invoke.
             */
            fun Mapper(): ResponseFieldMapper<ForyouContests> {
                return object : ResponseFieldMapper<ForyouContests> {
                    override fun map(responseReader: ResponseReader):
                            ForyouContests {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

  /**
   * A contest shown in a foryouContests section. Its money values use separate types with the same
   * Currency shape: PrizeAmount, CurrentPrizeAmount, EntryFee, EffectiveEntryFee, and Amount
   * inside WinnerBreakup. _id and id are ID custom scalars kept as nullable strings.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup?>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    // Writes every field in the order of RESPONSE_FIELDS.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // _id is a custom ID scalar, so it goes through writeCustom with its CustomTypeField rather
      // than writeString; id at index 15 is written the same way.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
      // winnerBreakup may be null and so may its items; a null item is written as a null object.
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      // contestCategory is required and written as its rawValue, while behaviour is optional and
      // written as null when absent.
      writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
      writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
      writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
      writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
    }

    companion object {
      /**
       * Thirty-two entries, indices 0 to 31. A new field must take the same index here, in the
       * marshaller and in invoke, or every later index would read or write the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order. The nested objects go through the DisplayContest
       * readers beside this class; enums arrive as raw strings and go through safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): DisplayContest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The value comes through the ID scalar adapter and stays nullable, as does id at index
        // 15.
        val _id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val isInfiniteEntry = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val currentPrizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
        val isBulkJoinEnabled = reader.readBoolean(RESPONSE_FIELDS[4])
        val contestType = reader.readString(RESPONSE_FIELDS[5])!!
        val contestName = reader.readString(RESPONSE_FIELDS[6])
        val numberOfWinners = reader.readInt(RESPONSE_FIELDS[7])!!
        // prizeAmount is required, so a null result from the reader throws here.
        val prizeAmount = reader.readObject(RESPONSE_FIELDS[8], DisplayContestPrizeAmountReader)!!
        // winnerBreakup stays nullable, matching the List<WinnerBreakup?>? type.
        val winnerBreakup = reader.readList(RESPONSE_FIELDS[9], DisplayContestWinnerBreakupListReader)
        val currentPrizeAmount = reader.readObject(RESPONSE_FIELDS[10], DisplayContestCurrentPrizeAmountReader)
        val hasJoined = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val contestSize = reader.readInt(RESPONSE_FIELDS[12])!!
        val currentSize = reader.readInt(RESPONSE_FIELDS[13])!!
        // entryFee is required, while effectiveEntryFee below may be null.
        val entryFee = reader.readObject(RESPONSE_FIELDS[14], DisplayContestEntryFeeReader)!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField)
        val isFreeEntry = reader.readBoolean(RESPONSE_FIELDS[16])!!
        val site = reader.readString(RESPONSE_FIELDS[17])!!
        // The contest category string is required, unlike behaviour, which is converted only when
        // present.
        val contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!)
        val teamName = reader.readString(RESPONSE_FIELDS[19])
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[20])
        val behaviour = reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) }
        val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[22])
        val effectiveEntryFee = reader.readObject(RESPONSE_FIELDS[23], DisplayContestEffectiveEntryFeeReader)
        val winnerPercent = reader.readInt(RESPONSE_FIELDS[24])!!
        val inviteCode = reader.readString(RESPONSE_FIELDS[25])!!
        val explanation = reader.readString(RESPONSE_FIELDS[26])
        val joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[27])
        val maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[28])
        val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[29])!!
        val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[30])!!
        // match is required; a null value throws here.
        val match = reader.readObject(RESPONSE_FIELDS[31], DisplayContestMatchReader)!!
        // Arguments are positional in constructor order, which here equals RESPONSE_FIELDS order.
        // Reordering constructor properties would silently swap values of the same type, such as
        // contestSize and currentSize or joinedTeamsCount and maxAllowedTeams.
        return DisplayContest(__typename, _id, isInfiniteEntry, currentPrizeDisplayText,
            isBulkJoinEnabled, contestType, contestName, numberOfWinners, prizeAmount, winnerBreakup,
            currentPrizeAmount, hasJoined, contestSize, currentSize, entryFee, id, isFreeEntry, site,
            contestCategory, teamName, prizeDisplayText, behaviour, isPartnerContest,
            effectiveEntryFee, winnerPercent, inviteCode, explanation, joinedTeamsCount,
            maxAllowedTeams, isMultipleEntry, isGuaranteed, match)
      }

      /**
       * Returns DisplayContestMapper instead of wrapping invoke in a new lambda.
       */
      fun Mapper(): ResponseFieldMapper<DisplayContest> = DisplayContestMapper
    }
  }

  /**
   * Currency value for a contest's prize: a Double amount plus code and symbol, all required.
   */
  public data class PrizeAmount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String,
  ) {
    /**
     * Writes __typename, amount, code and symbol by index, with amount written as a Double.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.code)
      writer.writeString(RESPONSE_FIELDS[3], this.symbol)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads the four fields in order and forces each with !!.
       */
      public operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

        val code = reader.readString(RESPONSE_FIELDS[2])!!

        val symbol = reader.readString(RESPONSE_FIELDS[3])!!

        return PrizeAmount(__typename, amount, code, symbol)
      }

      public fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One prize band of a contest, from startRank to endRank, with its Amount. prizeDisplayText and
   * winnerPercent may be null, and the ranks are taken as sent, with no check that startRank is at
   * most endRank.
   */
  public data class WinnerBreakup(
    public val __typename: String = "WinnerBreakup",
    public val amount: Amount,
    public val endRank: Int,
    public val prizeDisplayText: String?,
    public val startRank: Int,
    public val winnerPercent: Double?,
  ) {
    /**
     * Writes the band by index, with amount as a nested object through Amount's marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
      writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
      writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null),
        ResponseField.forInt("endRank", "endRank", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forInt("startRank", "startRank", null, false, null),
        ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null),
      )

      /**
       * amount is required and built by Amount.invoke. winnerPercent is a nullable Double here,
       * while DisplayContest holds its own winnerPercent as a required Int.
       */
      public operator fun invoke(reader: ResponseReader): WinnerBreakup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { Amount.invoke(it) }!!
        val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
        val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
        val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
        return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
      }

      public fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

    /**
     * Currency value inside a WinnerBreakup, with hand-written equals, hashCode and toString.
     */
    data class Amount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Amount) {
                return false
            }
            // amount is compared with compareTo and the strings with ==; all four must agree.
            return this.__typename == other.__typename && amount.compareTo(other.amount) == 0 && this.code == other.code && this.symbol == other.symbol
        }

        override fun hashCode(): Int {
            // Folds the four hashes with factor 31: ((h1 * 31 + h2) * 31 + h3) * 31 + h4. With
            // hashes 1, 2, 3 and 4 this gives ((31 + 2) * 31 + 3) * 31 + 4 = 31810.
            return ((__typename.hashCode() * 31 + amount.hashCode()) * 31 + code.hashCode()) * 31 + symbol.hashCode()
        }

        override fun toString(): String = "Amount(__typename=" + __typename + ", amount=" + amount + ", code=" + code + ", symbol=" + symbol + ")"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("amount", "amount", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forString("symbol", "symbol", null, false, null))

            operator fun invoke(reader: ResponseReader): Amount {
                return Amount(reader.readString(RESPONSE_FIELDS[0])!!, reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(), reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
            }

            fun Mapper(): ResponseFieldMapper<Amount> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

    /**
     * Same Currency fields as the other money types, but declared and indexed with symbol before
     * code: index 2 is symbol and index 3 is code, unlike PrizeAmount, Amount, EntryFee and
     * EffectiveEntryFee. Code copied between these types must keep this difference.
     */
    data class CurrentPrizeAmount (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {
        /**
         * Writes symbol at index 2 and code at index 3, matching this type's own RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@CurrentPrizeAmount.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@CurrentPrizeAmount.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@CurrentPrizeAmount.symbol)
            writer.writeString(RESPONSE_FIELDS[3], this@CurrentPrizeAmount.code)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null),
                ResponseField.forString("code", "code", null, false, null)
            )

            /**
             * Reads amount as a required Double and then the strings in symbol, code order, with
             * positional arguments in the same order.
             */
            operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                val symbol = reader.readString(RESPONSE_FIELDS[2])!!
                val code = reader.readString(RESPONSE_FIELDS[3])!!
                return CurrentPrizeAmount(__typename, amount, symbol, code)
            }

            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper.invoke {
                invoke(it)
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
     * Writes the fee by index, with amount written as a Double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * reader.run only provides the expression body, since each read still names reader. All four
       * values are required.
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
     * Writes the effective fee by index, the same layout as EntryFee.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Same reading rules as EntryFee; the object as a whole is optional inside DisplayContest.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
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

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
        EffectiveEntryFee.invoke(reader)
      }
    }
  }

    /**
     * The match a contest belongs to: a smaller match shape with id, status, name and startTime
     * required, and two optional availability flags.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val status: MatchStatus,
        val name: String,
        val startTime: Date,
        val isFantasyLiveMatchAvailable: Boolean?,
        val isFantasyCommentaryAvailable: Boolean?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                    ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                    ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
            )

            /**
             * startTime is read with the DATE adapter and forced with !!, and status must be
             * present as a string before its enum conversion.
             */
            operator fun invoke(reader: ResponseReader): Match {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
                val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
                return Match(__typename, id, status, name, startTime, isFantasyLiveMatchAvailable,
                        isFantasyCommentaryAvailable)
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
        }

        /**
         * Declared after the companion. It writes status as its rawValue and startTime as a DATE
         * custom scalar.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Match.name)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Match.startTime)
                writer.writeBoolean(RESPONSE_FIELDS[5], this@Match.isFantasyLiveMatchAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], this@Match.isFantasyCommentaryAvailable)
            }
        }
    }

    /**
     * Pagination data for customMatches, with the same shape and nullability as PageInfo.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo",
        val nextPage: Int?
    ) {
        /**
         * Writes nextPage as null when there is no next page value.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            /**
             * Reads __typename as required and nextPage as optional.
             */
            operator fun invoke(reader: ResponseReader): PageInfo1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val nextPage = reader.readInt(RESPONSE_FIELDS[1])
                return ShmeUpcomingMatchesQuery.PageInfo1(
                    __typename = __typename,
                    nextPage = nextPage
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo1> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

  /**
   * Tours suggested alongside the matches, present only when shouldShowSuggestedTours is true.
   * Both the tours list and its items may be null.
   */
  public data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2?>?
  ) {
    /**
     * Writes each tour through its own marshaller and passes null items on as null objects.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tours", "tours", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): SuggestedTours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The _value local only returns what readObject produced, so null tour items are kept in
        // the list.
        val tours = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          var _value: Tour2? = null
          _value = reader.readObject<Tour2> {
            Tour2.invoke(it)
          }
          _value
        }
        return SuggestedTours(
          __typename = __typename,
          tours = tours
        )
      }

      public fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A suggested tour: an optional tourInfo and an optional list of its matches as Match1. Its
   * __typename defaults to Tours.
   */
  public data class Tour2(
    public val __typename: String = "Tours",
    public val tourInfo: TourInfo?,
    public val matches: List<Match1>?
  ) {
    /**
     * Writes tourInfo as a nested object or null, and each match through Match1's marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.tourInfo?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this.matches) { value, listItemWriter -> value?.forEach {
            listItem -> listItemWriter.writeObject(listItem.marshaller()) }  }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("tourInfo",
          "tourInfo", null, true, null), ResponseField.forList("matches", "matches", null, true,
          null))

      public operator fun invoke(reader: ResponseReader): Tour2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }
        // matches may be absent as a whole, but a present list with a null item throws at map {
        // it!! }.
        val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
        	}
        }?.map { it!! }
        Tour2(
          	__typename = __typename,
          	tourInfo = tourInfo,
          	matches = matches
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Identity of a suggested tour with an optional tag; id, name and slug are required.
   */
  public data class TourInfo(
    public val __typename: String = "TourInfo",
    public val id: Int,
    public val name: String,
    public val slug: String,
    public val tourTag: TourTag?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
      writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
      writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
      writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forObject("tourTag", "tourTag", null, true, null),
      )

      /**
       * tourTag is optional and built through TourTag.invoke when present.
       */
      public operator fun invoke(reader: ResponseReader): TourInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { TourTag.invoke(it) }
        return TourInfo(__typename, id, name, slug, tourTag)
      }

      public fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A tag with an icon string for a suggested tour; both are required.
   */
  public data class TourTag(
    public val __typename: String = "TourTag",
    public val tag: String,
    public val icon: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
      )

      /**
       * Reads the three strings in order and forces each with !!.
       */
      public operator fun invoke(reader: ResponseReader): TourTag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val icon = reader.readString(RESPONSE_FIELDS[2])!!
        return TourTag(__typename, tag, icon)
      }

      public fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A match under a suggested tour: the shared match fields without marqueePlayers or
   * foryouContests, built from ContestSummary2, MatchHighlight2, Squad2, Tour3, LiveBroadcast2 and
   * NotificationSubscription2.
   */
  data class Match1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
        /**
         * Indices match Edge1's first fifteen entries, 0 to 14, because the selection is the same
         * up to notificationSubscriptions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Match1.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Match1.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Match1.name)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match1.startTime)
                writer.writeString(RESPONSE_FIELDS[4], this@Match1.matchDetail)
                writer.writeObject(RESPONSE_FIELDS[5], this@Match1.contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], this@Match1.status.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], this@Match1.lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], this@Match1.isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], this@Match1.matchHighlight?.marshaller())
                writer.writeList(RESPONSE_FIELDS[10], this@Match1.squads) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[11], this@Match1.tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], this@Match1.liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Match1.isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[14], this@Match1.notificationSubscriptions) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }
    companion object {
      /**
       * Uses RESPONSE_FIELDS declared at the end of this companion; the array is set up when the
       * companion initialises, before any call to invoke.
       */
      operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt already yields an Int, so toInt() leaves the value as is, while the !! makes id
        // required.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]){ reader ->
          ContestSummary2(reader)
        }
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]){ reader ->
          MatchHighlight2(reader)
        }
        // squads must be present and free of null items.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]){ reader ->
          reader.readObject<Squad2>{ reader ->
            Squad2(reader)
          }
        }!!.map { it!! }
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]){ reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]){ reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // The list may be null, but a present list may not hold null subscriptions.
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]){ reader ->
          reader.readObject<NotificationSubscription2>{ reader ->
            NotificationSubscription2(reader)
          }
        }?.map { it!! }
        return Match1(
          __typename = __typename,
          id = id,
          name = name,
          startTime = startTime,
          matchDetail = matchDetail,
          contestSummary = contestSummary,
          status = status,
          lineupStatus = lineupStatus,
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          matchHighlight = matchHighlight,
          squads = squads,
          tour = tour,
          liveBroadcast = liveBroadcast,
          isNotificationSubscribed = isNotificationSubscribed,
          notificationSubscriptions = notificationSubscriptions
        )
      }

      fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper { reader ->
        Match1(reader)
      }

      /**
       * Fifteen entries, indices 0 to 14. status and lineupStatus are declared with forString, and
       * invoke reads both with readString.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null,
            true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
      )
    }
  }

  /**
   * Contest summary of a suggested tour's match, with the same shape as ContestSummary.
   */
  data class ContestSummary2(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    /**
     * Writes __typename, tag and amountInWords by index.
     */
    fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary2.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary2.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary2.amountInWords)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      /**
       * Reads the three strings and forces each with !!.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary2 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary2(__typename, tag, amountInWords)
            }

      fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Highlight text and color for a suggested tour's match; both are required.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes __typename, text and color in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Reads the three strings, all required.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = ResponseFieldMapper { reader ->
          ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
        }
    }
  }

  /**
   * Squad of a suggested tour's match, with Flag2 and FlagWithName2 lists that are required and
   * free of null items.
   */
  public data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?
  ) {
    /**
     * Writes the squad with each flag and flagWithName item through its own marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], fullName)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Squad2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // Each item goes through the _value local, which returns the readObject result, and map {
        // it!! } then rejects null items.
        val flag = reader.readList(RESPONSE_FIELDS[5]) { reader ->
          var _value: Flag2? = null
          _value = reader.readObject<Flag2> {
            Flag2.invoke(it)
          }
          _value
        }!!.map { it!! }
        // Same handling for flagWithName: the list is required and null items throw.
        val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { reader ->
          var _value: FlagWithName2? = null
          _value = reader.readObject<FlagWithName2> {
            FlagWithName2.invoke(it)
          }
          _value
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad2(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      /**
       * Mapper form of invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Flag image source for a suggested match's squad; both fields are required.
   */
  public data class Flag2(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src, forcing each with !!.
       */
      public operator fun invoke(reader: ResponseReader): Flag2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag2(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag2> = ResponseFieldMapper { Flag2(it) }
    }
  }

    /**
     * Same shape as Flag2, read from the separate flagWithName field.
     */
    data class FlagWithName2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            /**
             * Not declared as an operator, so Squad2 calls it by name. Both strings are required.
             */
            fun invoke(reader: ResponseReader):
                    FlagWithName2 {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName2(
                    __typename,
                    src
                )
            }

            /**
             * Anonymous ResponseFieldMapper that forwards to the companion's invoke.
             */
            fun Mapper(): ResponseFieldMapper<FlagWithName2> {
                return object : ResponseFieldMapper<FlagWithName2> {
                    override fun map(responseReader: ResponseReader):
                            FlagWithName2 {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

  /**
   * Tour of a suggested match; id, name and slug are required.
   */
  public data class Tour3(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.slug)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id",
          "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null))

      /**
       * reader.run lets the reads drop the receiver; each value is forced with !!.
       */
      public operator fun invoke(reader: ResponseReader): Tour3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour3(
          	__typename = __typename,
          	id = id,
          	name = name,
          	slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Broadcast channel of a suggested match with a required artwork list.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * artwork must be present and free of null items, otherwise map { it!! } throws.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork2(reader)
          }
        }!!.map { it!! }

        LiveBroadcast2(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { reader ->
        LiveBroadcast2.invoke(reader)
      }
    }
  }

  /**
   * Image of a suggested match's broadcast. Unlike Artwork and Artwork1, it relies on the equals,
   * hashCode and toString generated for data classes.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Reads __typename and src in order and requires both.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val src = reader.readString(RESPONSE_FIELDS[1])!!
              return Artwork2(__typename, src)
            }

      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Notification group of a suggested match; the options list is required.
   */
  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
        writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      /**
       * Both the list and every option must be present, otherwise a !! throws.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption2(it) }
        }!!.map { it!! }
        return NotificationSubscription2(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription2> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

    /**
     * Notification option of a suggested match with all five fields required.
     */
    data class NotificationSubscriptionOption2(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("type", "type", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // id is read with readInt here, while the options under matches and customMatches
                // use readNumber with toInt(); the toInt() call leaves an Int unchanged.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
                val type = reader.readString(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                return ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2(
                    __typename = __typename,
                    id = id,
                    type = type,
                    name = name,
                    isSelected = isSelected
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }
}
