package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * A query with no variables; Data is used both as the raw response type and as the mapped result
 * type.
 */
public class ShmeUpcomingMatchesQuery() : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {
  public companion object {
    /**
     * The query fixes limit "3" and page "1" as string literals and declares no variables, so
     * every execution asks for the same first three matches and the filter list.
     */
    public val QUERY_DOCUMENT: String =
        "query ShmeUpcomingMatches {\n  matches: matchesV2(limit: \"3\", page: \"1\") @type(names: [\"matches\"]) {\n    __typename\n    hasNext\n    list @type(names: [\"MatchList\"]) {\n      __typename\n      match @type(names: [\"Match\"]) {\n        __typename\n        id\n        status\n        seriesName\n        closingAt @type(names: [\"DateTime\"])\n        startAt @type(names: [\"DateTime\"])\n        localTeam {\n          __typename\n          name\n          shortName\n        }\n        visitorTeam {\n          __typename\n          name\n          shortName\n        }\n        tour {\n          __typename\n          tags {\n            __typename\n            src\n          }\n          name\n          parties @type(names: [\"TourPrizeMoney\"]) {\n            __typename\n            rank\n            totalRank\n          }\n        }\n        bestFantasyMatchupFrameV4 @type(names: [\"FantasyFrame\"]) {\n          __typename\n          players @type(names: [\"FantasyFrameItem\"]) {\n            __typename\n            name\n            points\n            img {\n              __typename\n              src\n            }\n            teamName\n            teamShortName\n          }\n        }\n        winPrediction\n        popularity\n        matchType\n        matchResult\n        isSeriesFeatured\n        planArray\n      }\n    }\n  }\n  filters @type(names: [\"matchfilter\"]) {\n    __typename\n    filterOptionValues @type(names: [\"FilterOptionValues\"]) {\n      __typename\n      id\n      name\n    }\n    filterTitle\n  }\n}"

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT; the two must stay in
     * step.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }

  public data class FilterOption(
    public val __typename: String = "FilterOptionValues",
    public val id: Int,
    public val name: String
  ) {
    /**
     * The writes must use the same RESPONSE_FIELDS indices as invoke reads, so a FilterOption
     * written here reads back unchanged.
     */
    public fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeInt(RESPONSE_FIELDS[1], this.id)
      it.writeString(RESPONSE_FIELDS[2], this.name)
    }

    public companion object {
      /**
       * Order matters: marshaller and invoke address these entries by position, so inserting or
       * reordering a field means updating every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), 
        ResponseField.values("id", "id", null, false, null), 
        ResponseField.`HaptikSDK$a`("name", "name", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): FilterOption {
        // Every field in RESPONSE_FIELDS is marked non-nullable, so each read is forced with !!; a
        // response missing __typename, id or name throws a NullPointerException instead of
        // yielding a partial FilterOption.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is read as a generic number and narrowed with toInt(); a value beyond the Int
        // range wraps silently and a fractional value loses its fraction.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()

        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return FilterOption(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      /**
       * Wraps invoke so the reader can build a FilterOption wherever a ResponseFieldMapper is
       * expected.
       */
      public fun Mapper(): ResponseFieldMapper<FilterOption> = ResponseFieldMapper { FilterOption(it) }
    }
  }

  /**
   * Flag, Flag1, Flag2 and FlagWithName have identical shapes and field tables, each a separate
   * class with its own typed Mapper.
   */
  public data class Flag(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), 
        ResponseField.`HaptikSDK$a`("src", "src", null, false, null)
      )

      /**
       * Both fields are required; a missing __typename or src throws rather than producing a Flag
       * with empty values.
       */
      public operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { Flag(it) }
    }
  }

  public data class Flag1(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), 
        ResponseField.`HaptikSDK$a`("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Flag1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag1(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag1> = ResponseFieldMapper { Flag1(it) }
    }
  }

  public data class Flag2(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), 
        ResponseField.`HaptikSDK$a`("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Flag2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag2(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag2> = ResponseFieldMapper { Flag2(it) }
    }
  }

  public data class FlagWithName(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), 
        ResponseField.`HaptikSDK$a`("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { FlagWithName(it) }
    }
  }

}
