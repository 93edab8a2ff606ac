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

@Suppress("NAME_SHADOWING", "unused")
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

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
            /**
             * Each entry's position is its read and write index: invoke and marshaller address
             * fields as RESPONSE_FIELDS[n], so inserting or reordering an entry shifts every later
             * index.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                    ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                    ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Match {
                // The !! matches the non-null flags in RESPONSE_FIELDS: a missing required field
                // throws NullPointerException here instead of building a Match with a null value.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                // The enum arrives as a raw string and is mapped through MatchStatus.safeValueOf;
                // the marshaller writes rawValue back, so a round trip keeps the same string.
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                // The cast is needed because readCustomType takes a CustomTypeField; the
                // CustomType.DATE entry at index 4 makes it hold.
                val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                // The two flags are declared nullable in RESPONSE_FIELDS, so they are read without
                // !! and stay null when the response omits them.
                val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
                val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
                return Match(__typename, id, status, name, startTime, isFantasyLiveMatchAvailable,
                        isFantasyCommentaryAvailable)
            }

            /**
             * Mapper wraps invoke so Apollo can build a Match from each reader it hands over.
             */
            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
        }

        /**
         * The writes follow the same indexes as invoke, so the output uses the same field names as
         * the response being read.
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
     * Unlike Match, Match1 has no invoke or Mapper, so it can be written by marshaller but not
     * built from a ResponseReader in this class.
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
             * The order differs from Match: startTime is at index 3 and status at 6, so indexes
             * cannot be copied between the two marshallers.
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

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Match1.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Match1.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Match1.name)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match1.startTime)
                writer.writeString(RESPONSE_FIELDS[4], this@Match1.matchDetail)
                // Nullable nested objects pass null to writeObject when absent, so the field is
                // written as null instead of calling marshaller on a missing value.
                writer.writeObject(RESPONSE_FIELDS[5], this@Match1.contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], this@Match1.status.rawValue)
                // lineupStatus is nullable, so its raw string is written as null when no status is
                // set, matching the nullable flag at index 7.
                writer.writeString(RESPONSE_FIELDS[7], this@Match1.lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], this@Match1.isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], this@Match1.matchHighlight?.marshaller())
                // squads is a required list; each element writes itself through its own
                // marshaller, keeping the list order.
                writer.writeList(RESPONSE_FIELDS[10], this@Match1.squads) { value, listItemWriter ->
                    listItemWriter.writeObject(value.marshaller())
                }
                writer.writeObject(RESPONSE_FIELDS[11], this@Match1.tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], this@Match1.liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Match1.isNotificationSubscribed)
                // The whole list may be null, which matches the nullable flag on the
                // notificationSubscriptions field; elements are written one by one like squads.
                writer.writeList(RESPONSE_FIELDS[14], this@Match1.notificationSubscriptions) { value, listItemWriter ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }
    }
}
