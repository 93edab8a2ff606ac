/*
 * Declares a GraphQL query type whose nested DisplayContest model is built from a response reader.
 * RESPONSE_FIELDS lists every contest field in a fixed order, and invoke walks that array by
 * index. Each entry is read through the ResponseReader, and nested objects such as the prize
 * amounts, entry fees and match are handed to their own invoke functions. Fields declared
 * non-optional are forced with !!, so a missing value stops parsing with an exception rather than
 * yielding a partial contest. Mapper wraps invoke so the parse can be supplied as a
 * ResponseFieldMapper.
 */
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
 * Typed with Data as both the data and the wrapped result, and with the base Operation.Variables
 * rather than a query-specific variables class.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

/**
 * One contest entry as read from the response. Nullable properties line up with the fields marked
 * optional in RESPONSE_FIELDS, and __typename falls back to "Contest" only when the constructor is
 * called directly, since invoke always passes the value it read.
 */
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
       * Each entry gives the response name, field name, arguments, optional flag and conditions,
       * and a fourth argument of true marks a field that may be null. Invoke reads by position, so
       * inserting or reordering an entry shifts every later index: match, at index 31, would no
       * longer line up.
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
      operator fun invoke(reader: ResponseReader): DisplayContest {
        // Required fields use !!, so a null from the reader throws NullPointerException and aborts
        // the whole contest.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The field must be cast to CustomTypeField for readCustomType, and the result is then
        // cast to String?, so a custom adapter that produces another type fails here with
        // ClassCastException.
        val id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val isActive = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])
        val isFull = reader.readBoolean(RESPONSE_FIELDS[4])
        val code = reader.readString(RESPONSE_FIELDS[5])!!
        val description = reader.readString(RESPONSE_FIELDS[6])
        val size = reader.readInt(RESPONSE_FIELDS[7])!!
        // Nested objects are parsed by passing a sub-reader to the nested type's invoke. The
        // lambda parameter shadows the outer reader, so the nested fields come from the object's
        // own reader and not from the contest's.
        val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader ->
              PrizeAmount.invoke(reader)
            }!!
        // The list itself may be absent, which gives null through ?.map. Once it is present, each
        // element is read as an object and forced non-null, so a list like [obj, null] throws
        // instead of dropping the null.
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
        val currency = reader.readCustomType(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField) as
            String?
        val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[16])!!
        val sponsor = reader.readString(RESPONSE_FIELDS[17])!!
        // category is required, so its string is forced non-null before it is passed to
        // ContestCategory.safeValueOf.
        val category =
            ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!)
        val tag1 = reader.readString(RESPONSE_FIELDS[19])
        val tag2 = reader.readString(RESPONSE_FIELDS[20])
        // behaviour is optional, and let converts only a non-null string, so an absent behaviour
        // stays null and is never passed to safeValueOf.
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
        // Named arguments bind each local value to its property, so the order here does not need
        // to follow RESPONSE_FIELDS.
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
       * DisplayContest(it) with a single reader argument resolves to the companion's invoke
       * operator rather than the constructor, so the mapper runs the same field-by-field parse.
       */
      fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper.invoke {
        DisplayContest(it)
      }
    }
}

}
