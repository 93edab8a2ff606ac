package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery(
  public val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into this raw string, which would otherwise start a Kotlin
     * template. trimMargin() strips everything up to and including each leading "|", so the text
     * sent starts at "query". Field names here must match the ResponseField names in the classes
     * below, or the reader will not find them.
     */
    public val QUERY_DOCUMENT: String = """
        |query ShmeUpcomingMatches(${'$'}slug: String!) {
        |  shmeUpcomingMatches(slug: ${'$'}slug) {
        |    __typename
        |    byDate {
        |      __typename
        |      key
        |      individualInfo {
        |        __typename
        |        name
        |        matches {
        |          __typename
        |          team1 {
        |            __typename
        |            team
        |            flag
        |          }
        |          dateTime
        |          team2 {
        |            __typename
        |            team
        |            flag
        |          }
        |          venue
        |          slug
        |          guru {
        |            __typename
        |            isBestGameGuruEnabled
        |          }
        |          showLeaderboard
        |          currentMatchState
        |          matchId
        |        }
        |      }
        |    }
        |    byTournament {
        |      __typename
        |      tour1 {
        |        __typename
        |        id
        |        name
        |        slug
        |      }
        |      tour2 {
        |        __typename
        |        tourInfo {
        |          __typename
        |          name
        |          matchEnded
        |          matchFinished
        |          matchLive
        |          matchUpcoming
        |          tourEnded
        |          tourLive
        |          tourSlug
        |          tourUpcoming
        |        }
        |        matches {
        |          __typename
        |          team1 {
        |            __typename
        |            team
        |            flag
        |          }
        |          dateTime
        |          team2 {
        |            __typename
        |            team
        |            flag
        |          }
        |          venue
        |          slug
        |          guru {
        |            __typename
        |            isBestGameGuruEnabled
        |          }
        |          showLeaderboard
        |          currentMatchState
        |          matchId
        |        }
        |      }
        |      tour3 {
        |        __typename
        |        id
        |        name
        |        slug
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * This must equal the operation name declared in QUERY_DOCUMENT ("ShmeUpcomingMatches").
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  /**
   * Tour1 and Tour3 have the same fields but are separate types, one for each selection under
   * byTournament.
   */
  public data class Tour1(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    /**
     * Fields are written in the same order as RESPONSE_FIELDS. Index 1 is the Int id, so changing
     * the array order would pair values with the wrong field.
     */
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.slug)
    }

    public companion object {
      /**
       * The order of this array is a contract: the marshaller and invoke() both use fixed indices
       * 0 to 3. All four fields are declared non-optional (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id",
          "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null))

      public operator fun invoke(reader: ResponseReader): Tour1 = reader.run {
        // The !! means a missing or null field fails with a NullPointerException instead of
        // producing a partly filled Tour1.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour1(
          	__typename = __typename,
          	id = id,
          	name = name,
          	slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Unlike Tour1 and Tour3, the __typename default here is "Tours". tourInfo and matches may be
   * null, matching the true optional flags in RESPONSE_FIELDS.
   */
  public data class Tour2(
    public val __typename: String = "Tours",
    public val tourInfo: TourInfo?,
    public val matches: List<Match1>?
  ) {
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.tourInfo?.marshaller())
      // A null matches list is written as null. A non-null list writes one object per element, and
      // an empty list writes an empty list.
      writer.writeList(RESPONSE_FIELDS[2], this.matches) { value, listItemWriter -> value?.forEach {
            listItem -> listItemWriter.writeObject(listItem.marshaller()) }  }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("tourInfo",
          "tourInfo", null, true, null), ResponseField.forList("matches", "matches", null, true,
          null))

      public operator fun invoke(reader: ResponseReader): Tour2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Only __typename is force-unwrapped. A null tourInfo or matches stays null and does not
        // throw.
        val tourInfo = readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }
        // Each list item is read as a nested Match1 object through its own reader.
        val matches = readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
        	}
        }
        Tour2(
          	__typename = __typename,
          	tourInfo = tourInfo,
          	matches = matches
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This has the same shape as Tour1. Its marshaller and invoke() also depend on the index order
   * of RESPONSE_FIELDS.
   */
  public data class Tour3(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.slug)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id",
          "id", null, false, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null))

      public operator fun invoke(reader: ResponseReader): Tour3 = reader.run {
        // A missing non-optional field throws here, the same as in Tour1.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour3(
          	__typename = __typename,
          	id = id,
          	name = name,
          	slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper { invoke(it) }
    }
  }
}
