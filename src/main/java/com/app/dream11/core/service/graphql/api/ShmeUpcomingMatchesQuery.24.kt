/*
 * Defines a GraphQL query for upcoming matches tied to one slug, returned both grouped by date and
 * grouped by tournament. Each instance carries the slug variable, while the companion holds the
 * query text and operation name that are the same for every instance.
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
 * The slug is the value for the query's $slug variable, which the query text declares as a
 * non-null String.
 */
class ShmeUpcomingMatchesQuery(
  public val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public companion object {
    /**
     * trimMargin drops each line's leading whitespace up to and including the '|', so the sent
     * text keeps only its nested indentation. The ${'$'} form emits a literal dollar sign so
     * Kotlin does not try to interpolate slug. Every selection asks for __typename, and the match
     * fields under byDate and under byTournament.tour2 are identical.
     */
    public val QUERY_DOCUMENT: String = """
        |query ShmeUpcomingMatches(${'$'}slug: String!) {
        |  shmeUpcomingMatches(slug: ${'$'}slug) {
        |    __typename
        |    byDate {
        |      __typename
        |      key
        |      individualInfo {
        |        __typename
        |        name
        |        matches {
        |          __typename
        |          team1 {
        |            __typename
        |            team
        |            flag
        |          }
        |          dateTime
        |          team2 {
        |            __typename
        |            team
        |            flag
        |          }
        |          venue
        |          slug
        |          guru {
        |            __typename
        |            isBestGameGuruEnabled
        |          }
        |          showLeaderboard
        |          currentMatchState
        |          matchId
        |        }
        |      }
        |    }
        |    byTournament {
        |      __typename
        |      tour1 {
        |        __typename
        |        id
        |        name
        |        slug
        |      }
        |      tour2 {
        |        __typename
        |        tourInfo {
        |          __typename
        |          name
        |          matchEnded
        |          matchFinished
        |          matchLive
        |          matchUpcoming
        |          tourEnded
        |          tourLive
        |          tourSlug
        |          tourUpcoming
        |        }
        |        matches {
        |          __typename
        |          team1 {
        |            __typename
        |            team
        |            flag
        |          }
        |          dateTime
        |          team2 {
        |            __typename
        |            team
        |            flag
        |          }
        |          venue
        |          slug
        |          guru {
        |            __typename
        |            isBestGameGuruEnabled
        |          }
        |          showLeaderboard
        |          currentMatchState
        |          matchId
        |        }
        |      }
        |      tour3 {
        |        __typename
        |        id
        |        name
        |        slug
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    public val OPERATION_NAME: OperationName = object : OperationName {
      // Returns the same name the query text declares after the query keyword, so the two must be
      // changed together.
      public override fun name(): String = "ShmeUpcomingMatches"
    }
  }



}
