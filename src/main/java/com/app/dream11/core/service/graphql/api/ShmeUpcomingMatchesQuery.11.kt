/*
 * Holds the fixed GraphQL request for the first page of upcoming matches, together with the match
 * filter options, for the Apollo client runtime. The companion object supplies the query text and
 * the operation name. The constructor takes no arguments, so every instance sends the same
 * request.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * The third type argument is Operation.Variables because the query declares no variables, and the
 * same Data type fills both result slots.
 */
public class ShmeUpcomingMatchesQuery() : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {
  public companion object {
    /**
     * Paging is hard-coded: limit and page are sent as the strings "3" and "1", so changing either
     * means editing this text. The response keys matchesV2 under its alias, matches.
     */
    public val QUERY_DOCUMENT: String =
        "query ShmeUpcomingMatches {\n  matches: matchesV2(limit: \"3\", page: \"1\") @type(names: [\"matches\"]) {\n    __typename\n    hasNext\n    list @type(names: [\"MatchList\"]) {\n      __typename\n      match @type(names: [\"Match\"]) {\n        __typename\n        id\n        status\n        seriesName\n        closingAt @type(names: [\"DateTime\"])\n        startAt @type(names: [\"DateTime\"])\n        localTeam {\n          __typename\n          name\n          shortName\n        }\n        visitorTeam {\n          __typename\n          name\n          shortName\n        }\n        tour {\n          __typename\n          tags {\n            __typename\n            src\n          }\n          name\n          parties @type(names: [\"TourPrizeMoney\"]) {\n            __typename\n            rank\n            totalRank\n          }\n        }\n        bestFantasyMatchupFrameV4 @type(names: [\"FantasyFrame\"]) {\n          __typename\n          players @type(names: [\"FantasyFrameItem\"]) {\n            __typename\n            name\n            points\n            img {\n              __typename\n              src\n            }\n            teamName\n            teamShortName\n          }\n        }\n        winPrediction\n        popularity\n        matchType\n        matchResult\n        isSeriesFeatured\n        planArray\n      }\n    }\n  }\n  filters @type(names: [\"matchfilter\"]) {\n    __typename\n    filterOptionValues @type(names: [\"FilterOptionValues\"]) {\n      __typename\n      id\n      name\n    }\n    filterTitle\n  }\n}"

    /**
     * Returns the same name that the query text declares after the query keyword.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }






}
