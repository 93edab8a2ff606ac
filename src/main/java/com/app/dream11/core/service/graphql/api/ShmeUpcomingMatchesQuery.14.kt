/*
 * Defines an Apollo GraphQL query type for upcoming matches, whose companion exposes the query
 * text and operation name, and whose nested Match1 class models one match in the response. Match1
 * pairs its constructor properties with a RESPONSE_FIELDS table that names, types and marks as
 * optional or required each field read from the server.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseFieldMarshaller
import o.ResponseReader

/**
 * Apollo's Query takes the operation data type, the wrapped data type and the variables type; here
 * Data fills both data slots, so no separate wrapping type is produced.
 */
@Suppress("NAME_SHADOWING", "unused")
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Getter-style accessors return the QUERY_DOCUMENT and OPERATION_NAME values as they are,
         * without building anything per call.
         */
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }


    /**
     * Each nullable property lines up with a field flagged optional in RESPONSE_FIELDS; for
     * example, matchDetail is String? and its forString entry passes true, while id is Int and its
     * entry passes false. __typename defaults to "Match".
     */
    class Match1(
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
        companion object {
            /**
             * Entries follow the constructor's parameter order, each giving the response name,
             * field name, no arguments, the optional flag and no conditions. startTime is declared
             * through CustomType.DATE so its value can become the Date property.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                    ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                    ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                    ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                    ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                    ResponseField.forList("squads", "squads", null, false, null),
                    ResponseField.forObject("tour", "tour", null, false, null),
                    ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                    ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                    ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )
        }

    }
}
