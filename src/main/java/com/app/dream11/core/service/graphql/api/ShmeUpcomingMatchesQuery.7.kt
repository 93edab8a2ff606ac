package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * Query whose data and wrapped data types are both Data, and which uses the base
 * Operation.Variables type.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

class DisplayContest(
    val __typename: String = "Contest",
    val id: String?,
    val isActive: Boolean,
    val name: String?,
    val isFull: Boolean?,
    val code: String,
    val description: String?,
    val size: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val isPrivate: Boolean,
    val minSize: Int,
    val maxSize: Int,
    val entryFee: EntryFee,
    val currency: String?,
    val isGuaranteed: Boolean,
    val sponsor: String,
    val category: ContestCategory,
    val tag1: String?,
    val tag2: String?,
    val behaviour: Behaviour?,
    val isFree: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val rank: Int,
    val link: String,
    val note: String?,
    val maxTeams: Int?,
    val maxEntries: Int?,
    val isJoined: Boolean,
    val isSaved: Boolean,
    val match: Match
) {
companion object {
      /**
       * Readers index into this array by position, so its order must stay in step with the reads
       * in invoke below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.CONTESTID, null),
        ResponseField.forBoolean("isActive", "isActive", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("isFull", "isFull", null, true, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forInt("size", "size", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("isPrivate", "isPrivate", null, false, null),
        ResponseField.forInt("minSize", "minSize", null, false, null),
        ResponseField.forInt("maxSize", "maxSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("currency", "currency", null, true, CustomType.CURRENCY, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forString("sponsor", "sponsor", null, false, null),
        ResponseField.forString("category", "category", null, false, null),
        ResponseField.forString("tag1", "tag1", null, true, null),
        ResponseField.forString("tag2", "tag2", null, true, null),
        ResponseField.forString("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isFree", "isFree", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("link", "link", null, false, null),
        ResponseField.forString("note", "note", null, true, null),
        ResponseField.forInt("maxTeams", "maxTeams", null, true, null),
        ResponseField.forInt("maxEntries", "maxEntries", null, true, null),
        ResponseField.forBoolean("isJoined", "isJoined", null, false, null),
        ResponseField.forBoolean("isSaved", "isSaved", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
    )
      /**
       * Builds a DisplayContest from the response. Each field declared non-nullable in
       * RESPONSE_FIELDS is asserted with !!, so its absence throws a NullPointerException instead
       * of producing a default.
       */
      operator fun invoke(reader: ResponseReader): DisplayContest {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The CONTESTID custom type is cast to String?, so the registered adapter for that type
        // has to produce a String or this cast throws.
        val id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val isActive = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])
        val isFull = reader.readBoolean(RESPONSE_FIELDS[4])
        val code = reader.readString(RESPONSE_FIELDS[5])!!
        val description = reader.readString(RESPONSE_FIELDS[6])
        val size = reader.readInt(RESPONSE_FIELDS[7])!!
        val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader ->
              PrizeAmount.invoke(reader)
            }!!
        // A null list is kept as null, but the map { it!! } makes any null element inside a
        // present list throw.
        val winnerBreakup = reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { reader ->
              reader.readObject<WinnerBreakup> { reader ->
                WinnerBreakup.invoke(reader)
              }
            }?.map { it!! }
        val currentPrizeAmount = reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader
            ->
              CurrentPrizeAmount.invoke(reader)
            }
        val isPrivate = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val minSize = reader.readInt(RESPONSE_FIELDS[12])!!
        val maxSize = reader.readInt(RESPONSE_FIELDS[13])!!
        val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader ->
              EntryFee.invoke(reader)
            }!!
        // The CURRENCY custom type is likewise cast to String?, and the same adapter requirement
        // applies.
        val currency = reader.readCustomType(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField) as
            String?
        val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[16])!!
        val sponsor = reader.readString(RESPONSE_FIELDS[17])!!
        // category is declared with forString, not forEnum, and is required. The raw string goes
        // through ContestCategory.safeValueOf, which decides how unknown values are handled.
        val category =
            ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!)
        val tag1 = reader.readString(RESPONSE_FIELDS[19])
        val tag2 = reader.readString(RESPONSE_FIELDS[20])
        // behaviour is optional. A null raw value skips safeValueOf and stays null.
        val behaviour = reader.readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) }
        val isFree = reader.readBoolean(RESPONSE_FIELDS[22])
        val effectiveEntryFee =
            reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader ->
              EffectiveEntryFee.invoke(reader)
            }
        val rank = reader.readInt(RESPONSE_FIELDS[24])!!
        val link = reader.readString(RESPONSE_FIELDS[25])!!
        val note = reader.readString(RESPONSE_FIELDS[26])
        val maxTeams = reader.readInt(RESPONSE_FIELDS[27])
        val maxEntries = reader.readInt(RESPONSE_FIELDS[28])
        val isJoined = reader.readBoolean(RESPONSE_FIELDS[29])!!
        val isSaved = reader.readBoolean(RESPONSE_FIELDS[30])!!
        val match = reader.readObject<Match>(RESPONSE_FIELDS[31]) { reader ->
              Match.invoke(reader)
            }!!
        return DisplayContest(
            __typename = typename,
            id = id,
            isActive = isActive,
            name = name,
            isFull = isFull,
            code = code,
            description = description,
            size = size,
            prizeAmount = prizeAmount,
            winnerBreakup = winnerBreakup,
            currentPrizeAmount = currentPrizeAmount,
            isPrivate = isPrivate,
            minSize = minSize,
            maxSize = maxSize,
            entryFee = entryFee,
            currency = currency,
            isGuaranteed = isGuaranteed,
            sponsor = sponsor,
            category = category,
            tag1 = tag1,
            tag2 = tag2,
            behaviour = behaviour,
            isFree = isFree,
            effectiveEntryFee = effectiveEntryFee,
            rank = rank,
            link = link,
            note = note,
            maxTeams = maxTeams,
            maxEntries = maxEntries,
            isJoined = isJoined,
            isSaved = isSaved,
            match = match
        )
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper.invoke {
        DisplayContest(it)
      }
    }
}

data class Edge(
    val __typename: String = "Match",
    val marqueePlayers: MarqueePlayers?,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary?,
    val status: `MatchStatus`,
    val lineupStatus: `RoundLineupStatus`?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad?>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription?>?
) {
companion object {
      /**
       * The order of this array is a contract. invoke and marshaller address fields by index, so
       * inserting or reordering an entry shifts every later index and mismatches reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, listOf(
          ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
        )),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
    )
      /**
       * Reads every field in RESPONSE_FIELDS order and builds an Edge; a missing required field
       * throws rather than yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        // Unlike the other required fields, __typename is read without an assertion here. A
        // missing value only throws later, at the typename!! in the constructor call, after every
        // other field has been read.
        val typename = reader.readString(RESPONSE_FIELDS[0])
        val marqueePlayers =
            reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
              MarqueePlayers.invoke(reader)
            }
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // The cast is to non-null Date, so a null or absent startTime throws here instead of
        // producing a null date. The value comes through the CustomType.DATE adapter, which must
        // yield a Date for the cast to succeed.
        val startTime = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as
            Date
        val matchDetail = reader.readString(RESPONSE_FIELDS[5])
        val contestSummary =
            reader.readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
              ContestSummary.invoke(reader)
            }
        // The enum is read as its raw string, and status is required, so an absent value throws on
        // !!. An unknown raw value is left to MatchStatus.safeValueOf rather than failing at this
        // point.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
        // lineupStatus is optional. A null raw value stays null and is never passed to
        // safeValueOf.
        val lineupStatus =
            reader.readString(RESPONSE_FIELDS[8])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9])
        val matchHighlight =
            reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
              MatchHighlight.invoke(reader)
            }
        // The list itself is required (!!), but its elements stay nullable as List<Squad?>. A null
        // entry survives parsing and only fails when the marshaller asserts value!!.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
              reader.readObject<Squad> { reader ->
                Squad.invoke(reader)
              }
            }!!
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
              Tour.invoke(reader)
            }!!
        val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
              LiveBroadcast.invoke(reader)
            }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14])
        val notificationSubscriptions =
            reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15]) { reader ->
              reader.readObject<NotificationSubscription> { reader ->
                NotificationSubscription.invoke(reader)
              }
            }
        return Edge(
            __typename = typename!!,
            marqueePlayers = marqueePlayers,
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

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
      }
    }

/**
 * Writes the fields back in the same index order used for reading. Optional nested objects are
 * written as null when they are absent.
 */
fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[5], matchDetail)
        writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
        // Enums are written back as rawValue, the same string that safeValueOf consumed on read.
        writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
        // Each element is asserted non-null, so a squads list holding a null entry that was
        // accepted on read throws here on write.
        writer.writeList(RESPONSE_FIELDS[11], squads) { value, listItemWriter ->
              listItemWriter.writeObject(value!!.marshaller())
            }
        // tour is non-null, so it is always written, unlike the optional objects around it.
        writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
        // A null notificationSubscriptions list is passed through as null. A null element inside a
        // present list throws on the value!! assertion, just as in squads.
        writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) { value, listItemWriter ->
              listItemWriter.writeObject(value!!.marshaller())
            }
      }
    }
}
}
