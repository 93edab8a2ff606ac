/*
 * Models a contest fragment as a data class with one nested class per object field, each built the
 * same way. A companion invoke(reader) builds an object by reading RESPONSE_FIELDS in index order,
 * and it calls the nested invoke functions for object and list fields. marshaller writes the same
 * fields back by the same indices. FRAGMENT_DEFINITION holds the GraphQL text for any query that
 * spreads this fragment. That query must supply the Boolean variables that the conditional fields
 * depend on.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * The contest card fields shared by the chat's contest and match lists (fragment ContestItem on
 * Contest). Fields under an @include directive are null when their variable is false.
 */
data class ContestItem(
  val __typename: String = "Contest",
  val contestName: String?,
  val contestCategory: ContestCategory,
  val contestType: String,
  val contestSize: Int,
  val currentSize: Int,
  val explanation: String?,
  val currentPrizeAmount: CurrentPrizeAmount?,
  val currentPrizeDisplayText: String?,
  val actualContestSize: Int?,
  val entryFee: EntryFee,
  val id: String?,
  val inviteCode: String,
  val isInfiniteEntry: Boolean,
  val isPartnerContest: Boolean?,
  val isGuaranteed: Boolean,
  val isMultipleEntry: Boolean,
  val prizeDisplayText: String?,
  val numberOfWinners: Int,
  val winnerPercent: Int,
  val behaviour: Behaviour?,
  val invitationsInfo: InvitationsInfo?,
  val myNetworkInfo: MyNetworkInfo?,
  val maxAllowedTeams: Int?,
  val winnerBreakup: List<WinnerBreakup>?,
  val prizeAmount: PrizeAmount,
  val isFreeEntry: Boolean,
  val effectiveEntryFee: EffectiveEntryFee?,
  val match: Match,
  val tour: Tour,
  val site: String,
  val joinedTeamsCount: Int?,
  val hasJoined: Boolean?,
  val myTeams: List<MyTeam>?
) : GraphqlFragment {
  /**
   * Each write uses the same RESPONSE_FIELDS index that invoke reads, so reordering the array
   * means changing both functions together. Required properties are written directly, and optional
   * ones pass null through.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ContestItem.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@ContestItem.contestName)
    // Enums are written as their rawValue string, the form that invoke later passes to
    // safeValueOf.
    writer.writeString(RESPONSE_FIELDS[2], this@ContestItem.contestCategory.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], this@ContestItem.contestType)
    writer.writeInt(RESPONSE_FIELDS[4], this@ContestItem.contestSize)
    writer.writeInt(RESPONSE_FIELDS[5], this@ContestItem.currentSize)
    writer.writeString(RESPONSE_FIELDS[6], this@ContestItem.explanation)
    writer.writeObject(RESPONSE_FIELDS[7], this@ContestItem.currentPrizeAmount?.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], this@ContestItem.currentPrizeDisplayText)
    // actualContestSize may be null, and writeInt passes the null through; contestSize and
    // currentSize above are non-null Ints.
    writer.writeInt(RESPONSE_FIELDS[9], this@ContestItem.actualContestSize)
    writer.writeObject(RESPONSE_FIELDS[10], this@ContestItem.entryFee.marshaller())
    // The cast is needed because writeCustom accepts only a CustomTypeField. Index 11 is declared
    // with forCustomType, so the cast holds.
    writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, this@ContestItem.id)
    writer.writeString(RESPONSE_FIELDS[12], this@ContestItem.inviteCode)
    // Non-null Booleans such as isInfiniteEntry are written as they are; isPartnerContest on the
    // next line may be null.
    writer.writeBoolean(RESPONSE_FIELDS[13], this@ContestItem.isInfiniteEntry)
    writer.writeBoolean(RESPONSE_FIELDS[14], this@ContestItem.isPartnerContest)
    writer.writeBoolean(RESPONSE_FIELDS[15], this@ContestItem.isGuaranteed)
    writer.writeBoolean(RESPONSE_FIELDS[16], this@ContestItem.isMultipleEntry)
    writer.writeString(RESPONSE_FIELDS[17], this@ContestItem.prizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[18], this@ContestItem.numberOfWinners)
    writer.writeInt(RESPONSE_FIELDS[19], this@ContestItem.winnerPercent)
    // behaviour is optional, so a null enum writes a null string.
    writer.writeString(RESPONSE_FIELDS[20], this@ContestItem.behaviour?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[21], this@ContestItem.invitationsInfo?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[22], this@ContestItem.myNetworkInfo?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[23], this@ContestItem.maxAllowedTeams)
    // The inner lambda shadows value with each element, and a null list skips the loop.
    writer.writeList(RESPONSE_FIELDS[24], this@ContestItem.winnerBreakup) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[25], this@ContestItem.prizeAmount.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[26], this@ContestItem.isFreeEntry)
    // effectiveEntryFee is null when isLoggedIn is false, and writeObject then records the field
    // as null.
    writer.writeObject(RESPONSE_FIELDS[27], this@ContestItem.effectiveEntryFee?.marshaller())
    // match and tour are required objects, so their marshaller is called without a null check.
    writer.writeObject(RESPONSE_FIELDS[28], this@ContestItem.match.marshaller())
    writer.writeObject(RESPONSE_FIELDS[29], this@ContestItem.tour.marshaller())
    writer.writeString(RESPONSE_FIELDS[30], this@ContestItem.site)
    writer.writeInt(RESPONSE_FIELDS[31], this@ContestItem.joinedTeamsCount)
    writer.writeBoolean(RESPONSE_FIELDS[32], this@ContestItem.hasJoined)
    // myTeams is null when isJoined is false, and the null list writes no items.
    writer.writeList(RESPONSE_FIELDS[33], this@ContestItem.myTeams) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
    }
  }

  companion object {
    /**
     * booleanCondition(name, false) keeps the field only while the named variable is true, because
     * false is the inverted flag. So with isJoined false, joinedTeamsCount, hasJoined and myTeams
     * are skipped, and their reads return null.
     */
    private fun includeIf(variableName: String): List<ResponseField.Condition> =
        listOf(ResponseField.Condition.booleanCondition(variableName, false))

    /**
     * Each entry takes, in order, a response name, a field name, arguments, an optional flag and
     * conditions, and its index is the contract between invoke and marshaller. The conditions on
     * effectiveEntryFee and joinedTeamsCount come from the inline fragments in FRAGMENT_DEFINITION
     * and are placed on the field itself. winnerBreakup carries its limit argument as the string
     * "1", matching winnerBreakup(limit: 1) in the text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true, null),
        ResponseField.forInt("actualContestSize", "actualContestSize", null, true, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forObject("invitationsInfo", "invitationsInfo", null, true,
            includeIf("isInvitationInfoNeeded")),
        ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true,
            includeIf("isNetworkInContestNeeded")),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", mapOf<String, Any?>("limit" to "1"), true,
            null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true,
            includeIf("isLoggedIn")),
        ResponseField.forObject("match", "match", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, includeIf("isJoined")),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, true, includeIf("isJoined")),
        ResponseField.forList("myTeams", "myTeams", null, true, includeIf("isJoined"))
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment ContestItem on Contest {
        |  __typename
        |  contestName
        |  contestCategory
        |  contestType
        |  contestSize
        |  currentSize
        |  explanation
        |  currentPrizeAmount {
        |    __typename
        |    amount
        |    code
        |    symbol
        |  }
        |  currentPrizeDisplayText
        |  actualContestSize
        |  entryFee {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  id
        |  inviteCode
        |  isInfiniteEntry
        |  isPartnerContest
        |  isGuaranteed
        |  isMultipleEntry
        |  prizeDisplayText
        |  numberOfWinners
        |  winnerPercent
        |  isMultipleEntry
        |  behaviour
        |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
        |    __typename
        |    channelName
        |    channelUrl
        |    invitationsCount
        |    coverUrl
        |    customType
        |  }
        |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
        |    __typename
        |    ...NetworkInfoFragment
        |  }
        |  maxAllowedTeams
        |  winnerBreakup(limit: 1) {
        |    __typename
        |    prizeDisplayText
        |  }
        |  prizeAmount {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  isFreeEntry
        |  ... on Contest @include(if: ${'$'}isLoggedIn) {
        |    effectiveEntryFee {
        |      __typename
        |      amount
        |    }
        |  }
        |  match {
        |    __typename
        |    id
        |    status
        |  }
        |  tour {
        |    __typename
        |    id
        |    name
        |  }
        |  site
        |  ... on Contest @include(if: ${'$'}isJoined) {
        |    joinedTeamsCount
        |    hasJoined @include(if: ${'$'}isJoined)
        |  }
        |  myTeams @include(if: ${'$'}isJoined) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()

    /**
     * Reads the fields in index order inside reader.run, so readString and the other reads go to
     * the given reader. __typename comes from the response rather than from the constructor
     * default. The !! on each required field throws NullPointerException when the response lacks
     * that field, so the item is never built.
     */
    operator fun invoke(reader: ResponseReader): ContestItem = reader.run {
      // Example: a null contestSize in the response makes readInt return null, and the !! throws
      // before a ContestItem exists, while a null contestName simply stays null. winnerBreakup and
      // myTeams keep an outer null, but every entry goes through !!, so a null element throws.
      ContestItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          contestName = readString(RESPONSE_FIELDS[1]),
          contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!),
          contestType = readString(RESPONSE_FIELDS[3])!!,
          contestSize = readInt(RESPONSE_FIELDS[4])!!,
          currentSize = readInt(RESPONSE_FIELDS[5])!!,
          explanation = readString(RESPONSE_FIELDS[6]),
          currentPrizeAmount = readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[7]) { reader ->
            CurrentPrizeAmount(reader)
          },
          currentPrizeDisplayText = readString(RESPONSE_FIELDS[8]),
          actualContestSize = readInt(RESPONSE_FIELDS[9]),
          entryFee = readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader -> EntryFee(reader) }!!,
          id = readCustomType<String>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField),
          inviteCode = readString(RESPONSE_FIELDS[12])!!,
          isInfiniteEntry = readBoolean(RESPONSE_FIELDS[13])!!,
          isPartnerContest = readBoolean(RESPONSE_FIELDS[14]),
          isGuaranteed = readBoolean(RESPONSE_FIELDS[15])!!,
          isMultipleEntry = readBoolean(RESPONSE_FIELDS[16])!!,
          prizeDisplayText = readString(RESPONSE_FIELDS[17]),
          numberOfWinners = readInt(RESPONSE_FIELDS[18])!!,
          winnerPercent = readInt(RESPONSE_FIELDS[19])!!,
          behaviour = readString(RESPONSE_FIELDS[20])?.let { Behaviour.safeValueOf(it) },
          invitationsInfo = readObject<InvitationsInfo>(RESPONSE_FIELDS[21]) { reader ->
            InvitationsInfo(reader)
          },
          myNetworkInfo = readObject<MyNetworkInfo>(RESPONSE_FIELDS[22]) { reader ->
            MyNetworkInfo(reader)
          },
          maxAllowedTeams = readInt(RESPONSE_FIELDS[23]),
          winnerBreakup = readList<WinnerBreakup>(RESPONSE_FIELDS[24]) { reader ->
            reader.readObject<WinnerBreakup> { reader -> WinnerBreakup(reader) }
          }?.map { it!! },
          prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[25]) { reader ->
            PrizeAmount(reader)
          }!!,
          isFreeEntry = readBoolean(RESPONSE_FIELDS[26])!!,
          effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[27]) { reader ->
            EffectiveEntryFee(reader)
          },
          match = readObject<Match>(RESPONSE_FIELDS[28]) { reader -> Match(reader) }!!,
          tour = readObject<Tour>(RESPONSE_FIELDS[29]) { reader -> Tour(reader) }!!,
          site = readString(RESPONSE_FIELDS[30])!!,
          joinedTeamsCount = readInt(RESPONSE_FIELDS[31]),
          hasJoined = readBoolean(RESPONSE_FIELDS[32]),
          myTeams = readList<MyTeam>(RESPONSE_FIELDS[33]) { reader ->
            reader.readObject<MyTeam> { reader -> MyTeam(reader) }
          }?.map { it!! }
      )
    }

    /**
     * Wraps invoke in Apollo's ResponseFieldMapper for callers that need a mapper object instead
     * of a function.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> = ResponseFieldMapper.invoke { invoke(it) }
  }

  /**
   * The prize amount with its currency code and symbol; all three are required once the object
   * itself is present, while the object may be null.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentPrizeAmount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@CurrentPrizeAmount.amount)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrentPrizeAmount.code)
      writer.writeString(RESPONSE_FIELDS[3], this@CurrentPrizeAmount.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * amount is read with readDouble, so a JSON integer such as 500 arrives as 500.0.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = reader.run {
        CurrentPrizeAmount(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            amount = readDouble(RESPONSE_FIELDS[1])!!,
            code = readString(RESPONSE_FIELDS[2])!!,
            symbol = readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The entry fee amount and symbol. The outer entryFee is required, so a missing fee object fails
   * ContestItem.invoke at its !!.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
      writer.writeString(RESPONSE_FIELDS[2], this@EntryFee.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * A fee object that lacks either amount or symbol throws here.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        EntryFee(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            amount = readDouble(RESPONSE_FIELDS[1])!!,
            symbol = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Present only when isInvitationInfoNeeded is true; channelUrl, invitationsCount and customType
   * are required inside it.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationsInfo",
    val channelName: String?,
    val channelUrl: String,
    val invitationsCount: Int,
    val coverUrl: String?,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@InvitationsInfo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@InvitationsInfo.channelName)
      writer.writeString(RESPONSE_FIELDS[2], this@InvitationsInfo.channelUrl)
      writer.writeInt(RESPONSE_FIELDS[3], this@InvitationsInfo.invitationsCount)
      writer.writeString(RESPONSE_FIELDS[4], this@InvitationsInfo.coverUrl)
      // customType is written as its rawValue, the string that invoke reads back through
      // ChannelCustomType.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[5], this@InvitationsInfo.customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelName", "channelName", null, true, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forInt("invitationsCount", "invitationsCount", null, false, null),
          ResponseField.forString("coverUrl", "coverUrl", null, true, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * A null channelName or coverUrl is allowed, but a null channelUrl throws.
       */
      operator fun invoke(reader: ResponseReader): InvitationsInfo = reader.run {
        InvitationsInfo(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            channelName = readString(RESPONSE_FIELDS[1]),
            channelUrl = readString(RESPONSE_FIELDS[2])!!,
            invitationsCount = readInt(RESPONSE_FIELDS[3])!!,
            coverUrl = readString(RESPONSE_FIELDS[4]),
            customType = ChannelCustomType.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitationsInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One entry of winnerBreakup. The field is requested with limit 1, but invoke maps however many
   * entries arrive.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@WinnerBreakup.prizeDisplayText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null)
      )

      /**
       * prizeDisplayText may be null; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): WinnerBreakup = reader.run {
        WinnerBreakup(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            prizeDisplayText = readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Required on ContestItem, unlike currentPrizeAmount, so its absence throws in
   * ContestItem.invoke.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PrizeAmount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@PrizeAmount.amount)
      writer.writeString(RESPONSE_FIELDS[2], this@PrizeAmount.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrizeAmount = reader.run {
        PrizeAmount(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            amount = readDouble(RESPONSE_FIELDS[1])!!,
            symbol = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Read only when isLoggedIn is true, otherwise the outer property is null. Only amount is
   * selected, so no symbol is carried here.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Reads only amount and __typename, matching the two-field selection under
       * effectiveEntryFee.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        EffectiveEntryFee(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            amount = readDouble(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Here id is a plain Int read with readInt, unlike ContestItem.id, which is a custom ID scalar
   * read as a String.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    /**
     * id and status are written back as an Int and as the enum's rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * status goes through MatchStatus.safeValueOf after !!, so a null status throws before any
       * enum lookup.
       */
      operator fun invoke(reader: ResponseReader): Match = reader.run {
        Match(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Both id and name are required, so a tour without a name fails the read.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        Tour(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!,
            name = readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One of the user's teams, read only when isJoined is true. Every list entry must be a non-null
   * object with an Int id.
   */
  data class MyTeam(
    val __typename: String = "Team",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MyTeam.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@MyTeam.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        MyTeam(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readInt(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds only __typename itself; its other fields come through Fragments, which reads
   * NetworkInfoFragment from the same reader and object.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MyNetworkInfo.__typename)
      // marshal(writer) writes the fragment's fields into this same writer, so they sit beside
      // __typename in one object rather than under a nested key.
      this@MyNetworkInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader goes to Fragments, so the fragment reads its fields from this object, not
       * from a nested one.
       */
      operator fun invoke(reader: ResponseReader): MyNetworkInfo = reader.run {
        MyNetworkInfo(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }

    /**
     * Groups the fragment spreads of myNetworkInfo, here only NetworkInfoFragment.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * writeFragment merges the fragment's own marshaller output into the current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.networkInfoFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with no type conditions, so the fragment is read for every __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        /**
         * The !! makes the fragment mandatory: if readFragment returns null, building
         * MyNetworkInfo throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              networkInfoFragment = readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
                NetworkInfoFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }
}
