/*
 * Converts one match record of a GraphQL response on the RecentCommonMatch type into immutable
 * Kotlin data classes, and writes those objects back out through Apollo's writer interface.
 * Reading starts at the companion invoke(reader), or at Mapper(), which wraps it. It reads each
 * field in the order of RESPONSE_FIELDS and hands nested objects and list items to the nested
 * class's own invoke. Writing goes the other way through marshaller(), which writes the same
 * fields at the same indexes and hands each nested object to that object's marshaller. In every
 * class, the RESPONSE_FIELDS array is the shared contract between reading and writing, so an index
 * has to mean the same field in both directions.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One match as the query returns it. Every property is non-nullable. The __typename default
 * applies only when a caller constructs the object directly, because invoke always passes the
 * value it read from the response.
 */
public data class GRecentCommonMatch(
  public val __typename: String = "RecentCommonMatch",
  public val id: Int,
  public val name: String,
  public val startTime: Date,
  public val slug: String,
  public val displayName: String,
  public val squads: List<Squad>,
  public val roundResult: String,
  public val youTeamSummary: YouTeamSummary,
  public val oppTeamSummary: OppTeamSummary,
  public val tour: Tour
) {
  /**
   * Returns a lambda rather than writing immediately: nothing is written until Apollo calls it
   * with a writer. Fields are emitted in RESPONSE_FIELDS index order, 0 through 10.
   */
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The cast is needed because writeCustom takes a CustomTypeField. It succeeds only because
    // entry 3 is built with forCustomType, so reordering the array would make this line throw
    // ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
    writer.writeString(RESPONSE_FIELDS[4], slug)
    writer.writeString(RESPONSE_FIELDS[5], displayName)
    // The callback receives the list as nullable, and value?.forEach writes no items when it is
    // null. An empty squads list produces an empty list, and each squad is written as a nested
    // object through its own marshaller.
    writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_.marshaller())
      }
    }
    writer.writeString(RESPONSE_FIELDS[7], roundResult)
    // Nested objects are not flattened: the writer gets each child's marshaller and lets it write
    // that child's own fields.
    writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
    writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
  }

  /**
   * One squad entry in the match, holding its flag artworks and a short name.
   */
  public data class Squad(
    public val __typename: String = "BasicSquad",
    public val flag: List<Flag>,
    public val shortName: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], shortName)
    }

    public companion object {
      /**
       * The fourth argument, false, marks each field as non-optional. The indexes here are shared
       * by invoke and marshaller below, so adding or moving an entry means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads the three fields in index order. Each !! throws NullPointerException if the response
       * has null or no value for that field, so a partial squad never gets built.
       */
      public operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as a Flag object through Flag.invoke. The outer !! rejects a null
        // list, and map { it!! } turns List<Flag?> into List<Flag>: for example, [flagA, null]
        // throws at the second element instead of keeping a null.
        val flag = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Flag> { obj0 ->
            Flag.invoke(obj0)
          } }!!.map { it!! }
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(
          __typename = __typename,
          flag = flag,
          shortName = shortName
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface, for Apollo calls that take a mapper
       * instead of a function.
       */
      public fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper {
          Squad.invoke(it) }
      }
    }
  }

  /**
   * One artwork entry for a squad flag, holding only the src string and its type name.
   */
  public data class Flag(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields must be present and non-null, otherwise !! throws.
       */
      public operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag> {
        return ResponseFieldMapper {
          Flag.invoke(it) }
      }
    }
  }

  /**
   * Summary for the user's side of the match: a display name, a team count, and the best-scoring
   * team.
   */
  public data class YouTeamSummary(
    public val __typename: String = "UserRoundTeamSummary",
    public val displayName: String,
    public val teamsCount: Int,
    public val bestUserTeam: BestUserTeam
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
      writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
        ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): YouTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        // readInt returns Int?, and !! makes a missing count fail here instead of defaulting to
        // zero.
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // readObject passes a reader scoped to the bestUserTeam object into BestUserTeam.invoke. A
        // null object in the response throws at the trailing !!.
        val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[3]) { obj0 ->
            BestUserTeam.invoke(obj0) }!!
        return YouTeamSummary(
          __typename = __typename,
          displayName = displayName,
          teamsCount = teamsCount,
          bestUserTeam = bestUserTeam
        )
      }

      public fun Mapper(): ResponseFieldMapper<YouTeamSummary> {
        return ResponseFieldMapper {
          YouTeamSummary.invoke(it) }
      }
    }
  }

  /**
   * Best team on the user's side: its id and its total points as a Double.
   */
  public data class BestUserTeam(
    public val __typename: String = "UserTeamPoints",
    public val id: Int,
    public val totalPoints: Double
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // readDouble returns Double?, and !! requires the points to be present.
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam(
          __typename = __typename,
          id = id,
          totalPoints = totalPoints
        )
      }

      public fun Mapper(): ResponseFieldMapper<BestUserTeam> {
        return ResponseFieldMapper {
          BestUserTeam.invoke(it) }
      }
    }
  }

  /**
   * Has the same fields as YouTeamSummary but holds a BestUserTeam1, so the two summary classes
   * are separate types. Data-class equals between them, or between their best teams, is always
   * false, even when every field value matches.
   */
  public data class OppTeamSummary(
    public val __typename: String = "UserRoundTeamSummary",
    public val displayName: String,
    public val teamsCount: Int,
    public val bestUserTeam: BestUserTeam1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
      writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
        ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): OppTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // Uses BestUserTeam1.invoke, not BestUserTeam.invoke, so the result matches the declared
        // property type.
        val bestUserTeam = reader.readObject<BestUserTeam1>(RESPONSE_FIELDS[3]) { obj0 ->
            BestUserTeam1.invoke(obj0) }!!
        return OppTeamSummary(
          __typename = __typename,
          displayName = displayName,
          teamsCount = teamsCount,
          bestUserTeam = bestUserTeam
        )
      }

      public fun Mapper(): ResponseFieldMapper<OppTeamSummary> {
        return ResponseFieldMapper {
          OppTeamSummary.invoke(it) }
      }
    }
  }

  /**
   * Same shape as BestUserTeam, used only by OppTeamSummary. Code that handles both sides has to
   * treat the two classes separately.
   */
  public data class BestUserTeam1(
    public val __typename: String = "UserTeamPoints",
    public val id: Int,
    public val totalPoints: Double
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): BestUserTeam1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam1(
          __typename = __typename,
          id = id,
          totalPoints = totalPoints
        )
      }

      public fun Mapper(): ResponseFieldMapper<BestUserTeam1> {
        return ResponseFieldMapper {
          BestUserTeam1.invoke(it) }
      }
    }
  }

  /**
   * The tour this match belongs to, identified only by id.
   */
  public data class Tour(
    public val __typename: String = "BasicTour",
    public val id: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing id throws here, like every other required field.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return Tour(
          __typename = __typename,
          id = id
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> {
        return ResponseFieldMapper {
          Tour.invoke(it) }
      }
    }
  }

  public companion object {
    /**
     * trimMargin strips each line up to and including the leading '|', which yields the fragment
     * text. Its selection lists the same fields as the RESPONSE_FIELDS arrays, so a field added to
     * one must be added to the other, or reads hit a missing value and !! throws.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment GRecentCommonMatch on RecentCommonMatch {
        |  __typename
        |  id
        |  name
        |  startTime
        |  slug
        |  displayName
        |  squads {
        |    __typename
        |    flag {
        |      __typename
        |      src
        |    }
        |    shortName
        |  }
        |  roundResult
        |  youTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  oppTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  tour {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()

    /**
     * Top-level field table, indexed 0 to 10. Entry 3 is a custom scalar tied to CustomType.DATE,
     * which is why startTime is typed Date and why it is read and written through the custom-type
     * calls, not as a string.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("slug", "slug", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forString("roundResult", "roundResult", null, false, null),
      ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
      ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null)
    )

    /**
     * Reads the eleven top-level fields in index order and builds the match only after every one
     * has passed its !! check. Any missing required field aborts the whole object.
     */
    public operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // The same cast as in marshaller is needed here. readCustomType<Date> converts the raw
      // scalar into a Date, and !! rejects a null start time.
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
          ResponseField.CustomTypeField)!!
      val slug = reader.readString(RESPONSE_FIELDS[4])!!
      val displayName = reader.readString(RESPONSE_FIELDS[5])!!
      // Works like the flag list in Squad: each item goes through Squad.invoke, a null list or
      // null item throws, and an empty list yields an empty squads list.
      val squads = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<Squad> { obj0 ->
          Squad.invoke(obj0)
        } }!!.map { it!! }
      val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
      // Each summary gets a nested reader scoped to its own object, so the fields it reads come
      // from that object and not from the match level.
      val youTeamSummary = reader.readObject<YouTeamSummary>(RESPONSE_FIELDS[8]) { obj0 ->
          YouTeamSummary.invoke(obj0) }!!
      val oppTeamSummary = reader.readObject<OppTeamSummary>(RESPONSE_FIELDS[9]) { obj0 ->
          OppTeamSummary.invoke(obj0) }!!
      // Tour is read last, matching its index 10 in the array above.
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[10]) { obj0 ->
          Tour.invoke(obj0) }!!
      return GRecentCommonMatch(
        __typename = __typename,
        id = id,
        name = name,
        startTime = startTime,
        slug = slug,
        displayName = displayName,
        squads = squads,
        roundResult = roundResult,
        youTeamSummary = youTeamSummary,
        oppTeamSummary = oppTeamSummary,
        tour = tour
      )
    }

    /**
     * Gives Apollo a mapper for the whole match. Each call to map runs invoke on the reader it
     * receives.
     */
    public fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> {
      return ResponseFieldMapper {
        GRecentCommonMatch.invoke(it) }
    }
  }
}
