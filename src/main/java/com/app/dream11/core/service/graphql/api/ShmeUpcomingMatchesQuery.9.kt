/*
 * Declares a GraphQL query that fetches upcoming matches for the shme section, together with the
 * typed model that one match edge of the response is read into. The companion object holds the
 * query text and its operation name, which the networking layer sends. Edge1 turns one edge of the
 * response into an immutable data class through its companion invoke, which reads the fields in a
 * fixed positional order. Each nested object is handed to its own type's constructor, which
 * receives the same reader, and Mapper wraps invoke so that it can be used where a
 * ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * Query is parameterized with Data in both of its data positions, so the parsed response is not
 * wrapped, and with the plain Operation.Variables type for its variables.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Only yearDaysGap and dayMonthDaysGap are declared non-null (Int!), and both go to
         * upcomingMatches; the other three variables may be omitted. rectangularTile and
         * squareTile are passed together as a two-element imageVersions list to both squad photo
         * and tour logo. The \$ escape and the ${'$'} template each produce a literal dollar sign,
         * so every variable reaches the server as, for example, $yearDaysGap.
         */
        val QUERY_DOCUMENT : String =
            "query Shme_UpcomingMatches(\$yearDaysGap: Int!, ${'$'}dayMonthDaysGap: Int!, ${'$'}realPlayerContestId: Int, ${'$'}rectangularTile: ImageVersionInput, ${'$'}squareTile: ImageVersionInput) {\n" +
                    "  shme {\n" +
                    "    __typename\n" +
                    "    upcomingMatches(yearDaysGap: ${'$'}yearDaysGap, dayMonthDaysGap: ${'$'}dayMonthDaysGap) {\n" +
                    "      __typename\n" +
                    "      edges {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        name\n" +
                    "        startTime\n" +
                    "        matchDetail\n" +
                    "        contestSummary(contestId: ${'$'}realPlayerContestId) {\n" +
                    "          __typename\n" +
                    "          title\n" +
                    "          potentialWin\n" +
                    "        }\n" +
                    "        status\n" +
                    "        lineupStatus\n" +
                    "        isFantasyLiveMatchAvailable\n" +
                    "        matchHighlight {\n" +
                    "          __typename\n" +
                    "          id\n" +
                    "          name\n" +
                    "          startTime\n" +
                    "          matchDetail\n" +
                    "          status\n" +
                    "          battingFirst {\n" +
                    "            __typename\n" +
                    "            teamShortName\n" +
                    "            shortSummary\n" +
                    "          }\n" +
                    "          battingSecond {\n" +
                    "            __typename\n" +
                    "            teamShortName\n" +
                    "            shortSummary\n" +
                    "          }\n" +
                    "          resultText\n" +
                    "          subResult\n" +
                    "          shield\n" +
                    "          currentUserStatus {\n" +
                    "            __typename\n" +
                    "            rankA\n" +
                    "            totalPointsA\n" +
                    "            trendA\n" +
                    "            totalContestsA\n" +
                    "            upper\n" +
                    "            lower\n" +
                    "          }\n" +
                    "          shieldRequirePositiveRank\n" +
                    "        }\n" +
                    "        squads {\n" +
                    "          __typename\n" +
                    "          squad {\n" +
                    "            __typename\n" +
                    "            name\n" +
                    "            shortName\n" +
                    "            isPlaying11Available\n" +
                    "            photo(imageVersions: [${'$'}rectangularTile, ${'$'}squareTile]) {\n" +
                    "              __typename\n" +
                    "              urlSlug\n" +
                    "            }\n" +
                    "            playerCount\n" +
                    "            associationAbbr\n" +
                    "            awayAssociationAbbr\n" +
                    "          }\n" +
                    "          ground {\n" +
                    "            __typename\n" +
                    "            name\n" +
                    "            shortName\n" +
                    "            area\n" +
                    "            city\n" +
                    "            country\n" +
                    "            latitude\n" +
                    "            longitude\n" +
                    "            timeZone\n" +
                    "          }\n" +
                    "          stats {\n" +
                    "            __typename\n" +
                    "            labels\n" +
                    "            isHighlighted\n" +
                    "          }\n" +
                    "          liveStatsStyle\n" +
                    "        }\n" +
                    "        tour {\n" +
                    "          __typename\n" +
                    "          id\n" +
                    "          logo(imageVersions: [${'$'}rectangularTile, ${'$'}squareTile]) {\n" +
                    "            __typename\n" +
                    "            urlSlug\n" +
                    "          }\n" +
                    "          name\n" +
                    "        }\n" +
                    "        liveBroadcast {\n" +
                    "          __typename\n" +
                    "          url\n" +
                    "          channelName\n" +
                    "        }\n" +
                    "        isNotificationSubscribed\n" +
                    "        notificationSubscriptions {\n" +
                    "          __typename\n" +
                    "          id\n" +
                    "          status\n" +
                    "        }\n" +
                    "        foryouContests {\n" +
                    "          __typename\n" +
                    "          contest {\n" +
                    "            __typename\n" +
                    "            blueBarType\n" +
                    "            paidAttributes {\n" +
                    "              __typename\n" +
                    "              topPrize\n" +
                    "            }\n" +
                    "          }\n" +
                    "          contestCount\n" +
                    "        }\n" +
                    "      }\n" +
                    "      vocabulary\n" +
                    "      disclaimerText\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"

        /**
         * The returned name must match the operation name written in QUERY_DOCUMENT's header,
         * Shme_UpcomingMatches.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Shme_UpcomingMatches"
            }
        }
    }

    /**
     * Nullable properties mirror the optional fields of an edge, while the non-null ones (id,
     * name, startTime, status, squads, tour) are enforced with !! while reading, so a missing
     * required value fails the whole edge instead of producing a partial object.
     */
    data class Edge1(
        val
        __typename: String,
        val
        id: Int,
        val
        name: String,
        val
        startTime: java.util.Date,
        val
        matchDetail: String?,
        val
        contestSummary: ContestSummary1?,
        val
        status: MatchStatus,
        val
        lineupStatus: RoundLineupStatus?,
        val
        isFantasyLiveMatchAvailable: Boolean?,
        val
        matchHighlight: MatchHighlight1?,
        val
        squads: List<Squad1>,
        val
        tour: Tour1,
        val
        liveBroadcast: LiveBroadcast1?,
        val
        isNotificationSubscribed: Boolean?,
        val
        notificationSubscriptions: List<NotificationSubscription1>?,
        val
        foryouContests: ForyouContests?
    ) {

        companion object {
            /**
             * invoke indexes this array from 0 through 15, one slot per edge field in the same
             * order as the edge selection in QUERY_DOCUMENT (0 is __typename, 15 is
             * foryouContests), so reordering either side shifts every later read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = emptyArray()
            /**
             * Reads are strictly sequential by index, and every nested object or list is built by
             * passing the same reader on to that type's own constructor or invoke.
             */
            public operator fun invoke(reader: ResponseReader): Edge1 {
                // The !! turns an absent required string into a NullPointerException at parse
                // time.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The id is read as a generic number and narrowed with toInt to fit the Int
                // property.
                val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                // The field must be a CustomTypeField for this cast to succeed, and the value read
                // is typed as java.util.Date.
                val startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                val matchDetail = reader.readString(RESPONSE_FIELDS[4])
                val contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5]) { reader ->
                            ContestSummary1(reader)
                }
                // status is required, so the raw string is asserted non-null before being mapped
                // through MatchStatus.safeValueOf.
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
                // lineupStatus is optional: a null string stays null and safeValueOf runs only for
                // a present value.
                val lineupStatus = (reader.readString(RESPONSE_FIELDS[7]))?.let {
                            RoundLineupStatus.safeValueOf(it)
                }
                val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
                val matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9]) { reader ->
                            MatchHighlight1(reader)
                }
                // Each list element is read as an object and built by Squad1.invoke. The !!
                // requires the list itself, and map { it!! } requires every element, to be
                // non-null, so a two-squad response gives a List<Squad1> of size 2, while a null
                // list or a null entry throws.
                val squads = reader.readList<Squad1>(RESPONSE_FIELDS[10]) { reader -> reader.readObject { reader ->
                            Squad1.invoke(reader)
                }
                 }!!.map { it!! }
                // tour is the only required nested object, hence the trailing !!, whereas
                // contestSummary, matchHighlight and liveBroadcast may be null.
                val tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11]) { reader ->
                            Tour1(reader)
                }!!
                val liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12]) { reader ->
                            LiveBroadcast1(reader)
                }
                val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
                // Unlike squads, the safe call ?.map lets a missing list become null, but any
                // entry inside a present list must still be non-null.
                val notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14]) { reader -> reader.readObject { reader ->
                            NotificationSubscription1(reader)
                }
                 }?.map { it!! }
                val foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15]) { reader ->
                            ForyouContests(reader)
                }
                // Arguments follow the constructor's positional order, which matches the read
                // order above, so adding a field means updating the constructor, this call and the
                // index sequence together.
                return Edge1(__typename,
                        id,
                        name,
                        startTime,
                        matchDetail,
                        contestSummary,
                        status,
                        lineupStatus,
                        isFantasyLiveMatchAvailable,
                        matchHighlight,
                        squads,
                        tour,
                        liveBroadcast,
                        isNotificationSubscribed,
                        notificationSubscriptions,
                        foryouContests)
            }

            /**
             * Each call returns a new mapper that delegates to invoke for one edge.
             */
            public fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper { invoke(it) }
        }
    }
}
