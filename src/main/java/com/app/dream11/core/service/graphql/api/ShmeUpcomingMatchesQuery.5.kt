package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import o.Marshaller
import o.Operation
import o.ResponseWriter

/**
 * Data is used both as the raw response type and as the wrapped result type, so no mapping step
 * runs between them.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * __typename defaults to "Contest" and is written first, at index 0, with the other fields after
   * it.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup?>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match
  ) {
    // Writes every field in the order of RESPONSE_FIELDS.
    fun marshaller(): Marshaller = Marshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast only succeeds because index 1 is built with forCustomType. If another kind of
      // field lands at this index, it fails at runtime with a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      // prizeAmount, entryFee and match are non-null, so their nested marshallers always run.
      // effectiveEntryFee and currentPrizeAmount may be null.
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
      // A null list writes a null field. A null item inside the list is written as a null object,
      // so positions in the list are kept.
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // An optional nested object passes a null marshaller, which writes null for the whole object
      // instead of skipping the field.
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
      // Same cast rule as index 1: entry 15 must stay a forCustomType field.
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      // Enums go over the wire as their rawValue string. contestCategory is non-null, so this
      // value is always present.
      writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      // A missing behaviour is written as null, not as a default enum value.
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      // joinedTeamsCount and maxAllowedTeams are nullable Ints. Null is written as null, never as
      // 0.
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
      writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
      writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
      writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
    }

    companion object {
      /**
       * Each entry's position is the index the marshaller uses, so the array holds exactly 32
       * entries (0 to 31). Inserting or reordering entries shifts every later field and breaks the
       * casts at indices 1 and 15. The fourth argument marks a field optional and matches the
       * nullability of the matching Kotlin property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )
    }
  }
}
