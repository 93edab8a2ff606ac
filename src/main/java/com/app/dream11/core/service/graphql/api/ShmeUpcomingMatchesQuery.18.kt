/*
 * Holds the text and name of a GraphQL query that takes no variables and asks for upcoming match
 * collections, each with match details, teams, tournament, properties and metadata. The class
 * binds this query to Apollo's Query interface, with its nested Data type as both the response
 * data and the result type. The companion object carries the constants the operation exposes: the
 * operation text, the document built from it, and the operation name. All three are fixed values,
 * so any change to the requested fields is made by editing the string itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.OperationName
import o.OperationVariables
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The variables type is OperationVariables, and the query text declares no variables, so the
 * request carries none.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, OperationVariables> {



  companion object {
    /**
     * Each object level selects __typename alongside its fields. Subscriptions, pill,
     * matchInfoStrip, extendedShareFootnote and secondaryTabs take their fields through named
     * fragment spreads instead of listing them inline. startDate is returned split into seconds
     * and nanos rather than as a single value.
     */
    const val OPERATION_DEFINITION: String = "query ShmeUpcomingMatches {\n" +
        "  upcomingMatches {\n" +
        "    __typename\n" +
        "    collectionId\n" +
        "    matches {\n" +
        "      __typename\n" +
        "      matchId\n" +
        "      entityId\n" +
        "      displayName\n" +
        "      shortDisplayName\n" +
        "      leagueToday\n" +
        "      startDate {\n" +
        "        __typename\n" +
        "        seconds\n" +
        "        nanos\n" +
        "      }\n" +
        "      matchStatus\n" +
        "      squadType\n" +
        "      instructions\n" +
        "      isLineupsOut\n" +
        "      countdownTimer\n" +
        "      hasFollowed\n" +
        "      eventContestId\n" +
        "      totalMatchContestCount\n" +
        "      fantasyJoinedTeams\n" +
        "      showTnc\n" +
        "      shouldDeferTitle\n" +
        "      subscriptions {\n" +
        "        __typename\n" +
        "        ...notificationSubscriptionConfig\n" +
        "      }\n" +
        "      bestCricketerForThisMatch {\n" +
        "        __typename\n" +
        "        pointsImg\n" +
        "        fantasyPoints\n" +
        "        personName\n" +
        "        objectId\n" +
        "      }\n" +
        "      matchMetaData {\n" +
        "        __typename\n" +
        "        matchEntityId\n" +
        "        pill {\n" +
        "          __typename\n" +
        "          ...pill\n" +
        "        }\n" +
        "        centreStageDisplayName\n" +
        "        centreStageEntityId\n" +
        "        matchInfoStrip {\n" +
        "          __typename\n" +
        "          ...matchInfoStrip\n" +
        "        }\n" +
        "        shouldForceRedirectToNetworkCheck\n" +
        "        teamsVSRatio\n" +
        "        extendedShareFootnote {\n" +
        "          __typename\n" +
        "          ...iconCaption\n" +
        "        }\n" +
        "        extendedShareBeacon\n" +
        "        extendedSharePlayerImage\n" +
        "        entityDisplayName\n" +
        "        matchFlags\n" +
        "        historyRankImage\n" +
        "      }\n" +
        "      secondaryTabs {\n" +
        "        __typename\n" +
        "        ...tab\n" +
        "      }\n" +
        "      tournament {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        shortName\n" +
        "      }\n" +
        "      matchProperties {\n" +
        "        __typename\n" +
        "        id\n" +
        "        matchSquadStatus\n" +
        "        playInAllowed\n" +
        "        matchType\n" +
        "        eventId\n" +
        "      }\n" +
        "      teams {\n" +
        "        __typename\n" +
        "        entityId\n" +
        "        team {\n" +
        "          __typename\n" +
        "          id\n" +
        "          shortName\n" +
        "          displayName\n" +
        "          team\n" +
        "          colorCode\n" +
        "          hateColor\n" +
        "          presetColors\n" +
        "          logoComponent {\n" +
        "            __typename\n" +
        "            height\n" +
        "            url\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The document is the operation text unchanged, so any edit to OPERATION_DEFINITION changes
     * exactly what this constant holds.
     */
    val QUERY_DOCUMENT: String = OPERATION_DEFINITION

    /**
     * An anonymous object supplies the name, which matches the name after the query keyword in the
     * operation text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }
}
