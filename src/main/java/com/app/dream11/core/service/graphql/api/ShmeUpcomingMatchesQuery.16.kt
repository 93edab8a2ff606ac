/*
 * Holds the fixed GraphQL text and operation name for a paged fetch of upcoming matches, declared
 * as an Apollo Query whose data type is the nested Data type. The companion object keeps both
 * values as constants, so they exist once and need no instance. The document asks for a list of
 * edges, each with a cursor and a match node, plus page info. That shape lets the caller fetch
 * further pages by passing a cursor back through the after variable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseMapper
import o.ResponseReader

/**
 * Data fills both the first and second type slots, and the variables type is the general
 * Operation.Variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT, or the two
     * will disagree about which operation is sent.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "shmeUpcomingMatches"
      }
    }

    /**
     * Each ${'$'} writes a literal dollar sign, which keeps Kotlin from reading $limit and the
     * other variables as string templates. Only carousel is declared non-null (ID!), so it must
     * always be supplied. Every selected object also asks for __typename, and several nested
     * fields are filled by named fragment spreads.
     */
    val QUERY_DOCUMENT: String = ("query shmeUpcomingMatches(${'$'}limit: Int, ${'$'}after: String, ${'$'}skipExpertPicks: Boolean, ${'$'}carousel: ID!) {\n"
            + "  shmeUpcomingMatches(limit: ${'$'}limit, after: ${'$'}after, skipExpertPicks: ${'$'}skipExpertPicks, carousel: ${'$'}carousel) {\n"
            + "    __typename\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      cursor\n"
            + "      node {\n"
            + "        __typename\n"
            + "        matchId\n"
            + "        imageUrl\n"
            + "        dreamEleven {\n"
            + "          __typename\n"
            + "          imageUrl\n"
            + "          text\n"
            + "        }\n"
            + "        hasSalary\n"
            + "        title\n"
            + "        status\n"
            + "        prevStatus\n"
            + "        deadline\n"
            + "        localizedDeadline\n"
            + "        deadlineUnix\n"
            + "        secondaryDeadline\n"
            + "        localizedSecondaryDeadline\n"
            + "        secondaryDeadlineUnix\n"
            + "        showCountdown\n"
            + "        unixStart\n"
            + "        unfilledWeight\n"
            + "        teamA {\n"
            + "          __typename\n"
            + "          title\n"
            + "          subTitle\n"
            + "          lineupAvailable\n"
            + "        }\n"
            + "        teamB {\n"
            + "          __typename\n"
            + "          title\n"
            + "          subTitle\n"
            + "          lineupAvailable\n"
            + "        }\n"
            + "        statusText\n"
            + "        shmeDeadlineStatus\n"
            + "        matchHighlights {\n"
            + "          __typename\n"
            + "          ...matchHighlightDetails\n"
            + "        }\n"
            + "        playedTeamsCount {\n"
            + "          __typename\n"
            + "          ...playedTeamsCountDetails\n"
            + "        }\n"
            + "        playersUnavailableCount {\n"
            + "          __typename\n"
            + "          ...playersUnavailableCountDetails\n"
            + "        }\n"
            + "        matchSport {\n"
            + "          __typename\n"
            + "          sportId\n"
            + "        }\n"
            + "        slug\n"
            + "        adParams {\n"
            + "          __typename\n"
            + "          ...matchAdParams\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      ...pageInfoDetails\n"
            + "    }\n"
            + "  }\n"
            + "}")
  }



}
