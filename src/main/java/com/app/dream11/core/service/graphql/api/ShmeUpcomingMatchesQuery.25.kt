package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * slug is the only constructor input; the query uses Operation.Variables as its variables type.
 */
class ShmeUpcomingMatchesQuery(
  public val slug: String,
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public data class TourInfo(
    public val __typename: String = "TourInfo",
    public val id: Int,
    public val name: String,
    public val slug: String,
    public val tourTag: TourTag?,
  ) {
    public fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
      writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
      writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
      // A null tourTag writes a null object, which matches the nullable flag on
      // RESPONSE_FIELDS[4].
      writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
    }

    public companion object {
      /**
       * Index order must match the marshaller and invoke; reordering entries silently swaps which
       * field each read or write touches.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forObject("tourTag", "tourTag", null, true, null),
      )

      public operator fun invoke(reader: ResponseReader): TourInfo {
        // Non-null fields use !!, so a response missing __typename, id, name or slug throws
        // NullPointerException rather than building a partial TourInfo.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        // tourTag is the only nullable field here, so no !! is used; a null or absent object
        // yields null instead of throwing.
        val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { TourTag.invoke(it) }
        return TourInfo(__typename, id, name, slug, tourTag)
      }

      /**
       * Mapper wraps invoke so the same field order and null rules apply when Apollo maps this
       * object.
       */
      public fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  public data class TourTag(
    public val __typename: String = "TourTag",
    public val tag: String,
    public val icon: String,
  ) {
    public fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
      )

      public operator fun invoke(reader: ResponseReader): TourTag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tag = reader.readString(RESPONSE_FIELDS[1])!!
        val icon = reader.readString(RESPONSE_FIELDS[2])!!
        return TourTag(__typename, tag, icon)
      }

      public fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  public data class WinnerBreakup(
    public val __typename: String = "WinnerBreakup",
    public val amount: Amount,
    public val endRank: Int,
    public val prizeDisplayText: String?,
    public val startRank: Int,
    public val winnerPercent: Double?,
  ) {
    public fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
      writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
      writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
    }

    public companion object {
      /**
       * Reads follow this array's order: amount is read before endRank, and startRank comes after
       * prizeDisplayText, alphabetical rather than rank order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null),
        ResponseField.forInt("endRank", "endRank", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forInt("startRank", "startRank", null, false, null),
        ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null),
      )

      public operator fun invoke(reader: ResponseReader): WinnerBreakup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // amount is declared non-nullable, so a null amount object fails here with
        // NullPointerException even though readObject itself returns a nullable value.
        val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { Amount.invoke(it) }!!
        val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
        // prizeDisplayText and winnerPercent are declared nullable in RESPONSE_FIELDS, so they
        // pass through as null without !!.
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
        val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
        val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
        return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
      }

      public fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * lateinit with a private setter: reading QUERY_DOCUMENT before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var QUERY_DOCUMENT: String
      private set

    /**
     * Same rule as QUERY_DOCUMENT: reading it before assignment throws.
     */
    public lateinit var OPERATION_NAME: OperationName
      private set
  }
}
