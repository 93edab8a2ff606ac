/*
 * Turns one match edge of a GraphQL query response into a Kotlin value object. RESPONSE_FIELDS
 * gives each field's response name, kind and whether it may be null. Edge.invoke reads those
 * fields by index through an Apollo ResponseReader and hands nested objects to the invoke of their
 * own types. Mapper wraps invoke as a ResponseFieldMapper so Apollo can build an Edge while it
 * parses. Fields declared non-null are forced with !!, so a missing required value throws during
 * parsing rather than producing a partial Edge.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Declared as an Apollo Query that uses Data as both its response type and its wrapped type, with
 * plain Operation.Variables as its variables type.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * Each property has the same name as its GraphQL field, and its nullability matches the
     * optional flag of that field's ResponseField entry.
     */
    data class Edge(
        val __typename: String,
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {

        companion object {
            /**
             * invoke reads these entries by position, so the order here must stay in step with the
             * indices used there. For example, inserting a field at index 2 would make `id` read
             * the `name` descriptor. The fourth argument marks a field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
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
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )

            /**
             * Required scalars are read and forced with !!, so a null or absent `id`, `name`,
             * `startTime` or `status` throws a NullPointerException. Optional objects and lists
             * stay null when the response omits them.
             */
            operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge {

                // Named arguments keep each value bound to the right property even though the
                // reads depend only on the RESPONSE_FIELDS index.
                return ShmeUpcomingMatchesQuery.Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
                        ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
                    },
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    startTime = reader.readCustomType<Date>(
                        RESPONSE_FIELDS[4] as ResponseField.CustomTypeField
                    )!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[5]),
                    contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
                        ShmeUpcomingMatchesQuery.ContestSummary.invoke(reader)
                    },
                    status = reader.readString(RESPONSE_FIELDS[7])!!.let {
                        // `status` arrives as a string and is converted through the enum's
                        // safeValueOf. The string is forced non-null first because the field is
                        // required.
                        MatchStatus.safeValueOf(it)
                    },
                    lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let {
                        // `lineupStatus` is optional, so the conversion runs only when a string is
                        // present and the property is otherwise left null.
                        RoundLineupStatus.safeValueOf(it)
                    },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
                    matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
                        ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
                    },
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
                        reader.readObject<Squad> { reader ->
                            ShmeUpcomingMatchesQuery.Squad.invoke(reader)
                        }
                    }!!.map { it!! },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
                        ShmeUpcomingMatchesQuery.Tour.invoke(reader)
                    }!!,
                    liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
                        ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
                    },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
                    notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) { reader ->
                        reader.readObject { reader ->
                            ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(reader)
                        }
                    }?.map { it!! }
                )
            }

            /**
             * Apollo calls the returned mapper once for each edge object it encounters, and each
             * call constructs a fresh Edge.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                // Delegates to the companion invoke. Because of that, Edge(reader) reads from the
                // response rather than calling the data class constructor.
                return ResponseFieldMapper { reader ->
                    Edge(reader)
                }
            }
        }
    }

}
