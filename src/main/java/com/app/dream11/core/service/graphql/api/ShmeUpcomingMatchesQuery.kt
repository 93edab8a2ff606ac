package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import java.io.IOException
import o.Buffer
import o.BufferedSource
import o.DocumentFactory
import o.Input
import o.InputFieldMarshaller
import o.InputFieldWriter
import o.Operation
import o.OperationName
import o.RequestBodyComposer
import o.Response
import o.ResponseFieldMapper
import o.ResponseParser
import o.ScalarTypeAdapters
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
 "RedundantVisibilityModifier", "RedundantUnitReturnType", "ObjectPropertyName",
 "CanBeVal", "FunctionName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "EXTENSION_SHADOWED_BY_MEMBER", "RedundantNullableReturnType",
 "RedundantExplicitType", "PackageDirectoryMismatch", "UsePropertyAccessSyntax", "UnnecessaryVariable",
 "DEPRECATION", "DEPRECATION_ERROR", "KotlinRedundantDiagnosticSuppress")
/**
 * A GraphQL query over one site's upcoming matches. Required constructor values are always sent.
 * Each Input-wrapped value is sent only when the caller defined it, so the server-side default
 * declared in QUERY_DOCUMENT applies otherwise. For example, filterFetch defaults to true and
 * showCustomMatches to false.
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
  val excludedTourIdsForSuggestedTourMatches: Input<List<Int?>> = Input.absent(),
  val shouldShowSuggestedTours: Input<Boolean> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * This property is left out of Java serialization. Equality and copy() on the data class use
   * only the constructor properties, so two queries with the same inputs compare equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were defined by the caller.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
      map["slug"] = slug
      map["wlsId"] = wlsId
      // pageCount feeds the page argument of the matches field. The page key further down feeds
      // only customMatches. The two lists page independently, so changing one does not move the
      // other.
      map["pageCount"] = pageCount
      // The same promotional exclusion list is passed to both matches and customMatches in
      // QUERY_DOCUMENT.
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
      // The enum object itself goes into this map. The marshaller writes its rawValue string
      // instead.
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

    // This must write the same keys and presence rules as valueMap(). If a key appears in one but
    // not the other, the request body and any cache key built from the map would disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("slug", slug)
      writer.writeInt("wlsId", wlsId)
      writer.writeInt("pageCount", pageCount)
      if (excludedTourIdsForPromotionalTourMatches.defined) {
        // The outer null check means a defined-but-null list is written as an explicit null rather
        // than skipped. Items are written in list order, and an empty list is sent as [].
        writer.writeList("excludedTourIdsForPromotionalTourMatches", excludedTourIdsForPromotionalTourMatches.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeInt(value) } } })
      }
      if (filterValues.defined) {
        // Each FilterValues element serialises itself through its own marshaller, so nested fields
        // follow that type's rules.
        writer.writeList("filterValues", filterValues.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeObject(value.marshaller()) } } })
      }
      if (filterFetch.defined) {
        writer.writeBoolean("filterFetch", filterFetch.value)
      }
      if (personalizedVariant.defined) {
        writer.writeString("personalizedVariant", personalizedVariant.value)
      }
      // The server receives the enum's raw schema name, so renaming a Kotlin constant is safe only
      // if rawValue stays the same.
      writer.writeString("matchSection", matchSection.rawValue)
      writer.writeInt("page", page)
      if (showCustomMatches.defined) {
        writer.writeBoolean("showCustomMatches", showCustomMatches.value)
      }
      if (shouldShowMarqueePlayers.defined) {
        writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
      }
      if (pageSize.defined) {
        // If pageSize is left absent, the query's declared default of null applies. That lets the
        // server pick its own page size for matches.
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
   * Returns the same shared string for every instance, so no new document is built per request.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single Variables object created with this query. Its methods read the constructor
   * properties each time they are called.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A new Data is built from the reader for each response. This query keeps no parsed state
   * between calls.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  /**
   * Reads a complete response from the source using the given adapters for custom scalars. An
   * IOException from reading propagates to the caller.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer so the BufferedSource overload can parse them.
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Any custom scalar needing a registered adapter must go
   * through the overload that takes adapters.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Never uses automatic persisted queries and always includes the full query document. The server
   * therefore needs no stored copy of OPERATION_ID.
   */
  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This lets the caller choose whether to send only the persisted-query hash, the document, or
   * both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // This identifier is tied to the exact text of QUERY_DOCUMENT. If any character of the
    // document changes, a server matching on this ID will no longer recognise the query.
    const val OPERATION_ID: String =
        "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

    // Every variable declared in this header must match a key written by valueMap() and
    // marshaller(). Its type must match too: non-null types marked with ! must always be sent.
    // Four fields here are gated by @include on boolean variables. If a variable is not sent, its
    // default decides the gate: filter is fetched, while marqueePlayers, customMatches and
    // suggestedTours are not. The statuses list for matches and suggestedTours is fixed inside the
    // document and cannot be changed through variables.
    val QUERY_DOCUMENT: String = DocumentFactory.valueOf(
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

    // The name returned here must equal the operation name in the query header,
    // ShmeUpcomingMatches. Servers and tooling may match the two.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
