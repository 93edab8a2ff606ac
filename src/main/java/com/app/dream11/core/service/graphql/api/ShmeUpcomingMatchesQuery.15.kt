package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import o.Operation
import o.ResponseFieldMarshaller
import o.ResponseMapper
import o.ResponseReader

/**
 * Parses the upcoming-matches response into nested data classes, each reading its own fields from
 * a static RESPONSE_FIELDS table.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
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
    companion object {
      operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt is forced with !! because the field is declared non-null; a null id from the
        // server throws here instead of building a partial Match1.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // startTime is decoded through the adapter registered for CustomType.DATE; without one the
        // read cannot yield a Date.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]){ reader ->
          ContestSummary2(reader)
        }
        // A status string not known to MatchStatus goes through safeValueOf rather than valueOf,
        // so a new server value does not throw here.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        // lineupStatus is optional, so safeValueOf only runs when a string is present and a null
        // field stays null.
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]){ reader ->
          MatchHighlight2(reader)
        }
        // The list and each element are both forced non-null, so one null squad entry fails the
        // whole match rather than being dropped.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]){ reader ->
          reader.readObject<Squad2>{ reader ->
            Squad2(reader)
          }
        }!!.map { it!! }
        // tour is declared non-null, so a missing object throws rather than yielding null.
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]){ reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]){ reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // A missing list stays null, but a list that is present may not contain null entries; one
        // null element throws.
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

      fun Mapper(): ResponseMapper<Match1> = ResponseMapper { reader ->
        Match1(reader)
      }

      /**
       * The order of this array is the read order used by invoke: index 0 is __typename through
       * index 14 notificationSubscriptions. Inserting a field shifts every index after it. The
       * boolean in each entry marks the field optional, and it must agree with the use of !! in
       * invoke.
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

  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    companion object {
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

      fun Mapper(): ResponseMapper<MatchHighlight> = ResponseMapper { reader ->
        MatchHighlight(reader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )
    }

    /**
     * Writes fields in the same order and with the same descriptors that invoke reads, so written
     * output can be read back into an equal MatchHighlight.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }
  }
}
