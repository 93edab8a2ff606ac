/*
 * Maps the GUserTeam GraphQL fragment between an Apollo response and Kotlin data classes, in both
 * directions. Each class keeps a private RESPONSE_FIELDS array that describes its fields. Its
 * companion invoke reads those fields from a ResponseReader, and its marshaller writes them back
 * through a ResponseFieldMarshaller; both address fields by array index. The top-level invoke
 * builds the nested squad, match, artwork and role objects by handing a child reader to each
 * nested class's invoke. PlayerType, Player and PlayerRole take their content from the
 * GPlayerType, GPlayer and GPlayerRole fragments, read from the same object, while
 * FRAGMENT_DEFINITION holds the query text whose selection these fields mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Holds one decoded UserTeam object. The nullable properties (points, match, playerType, site) are
 * exactly the fields marked optional in RESPONSE_FIELDS; every other field must be present or
 * invoke throws.
 */
data class GUserTeam(
    val __typename: String = "UserTeam",
    val id: Int,
    val name: String,
    val points: Double?,
    val totalPoints: Double,
    val squads: List<Squad>,
    val match: Match?,
    val teamCardBackground: List<TeamCardBackground>,
    val newTeamCardBackground: List<NewTeamCardBackground>,
    val playerType: List<PlayerType>?,
    val players: List<Player>,
    val playerRoles: List<PlayerRole>,
    val teamPreviewArtwork: List<TeamPreviewArtwork>,
    val site: String?
) {

  /**
   * Returns a marshaller that writes each property under the RESPONSE_FIELDS entry at the same
   * index, so the indices here and in invoke must stay in step with the array's order.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeDouble(RESPONSE_FIELDS[3], points)
      writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
      // Each squad is written as one list item through its own marshaller; the value?. guard only
      // changes anything for the nullable list, playerType.
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // A null match is passed on as a null object rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], teamCardBackground) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // playerType may be null; because of the ?. guard, the lambda then writes no items.
      writer.writeList(RESPONSE_FIELDS[9], playerType) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[10], players) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[11], playerRoles) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // site is optional and may be written as null.
      writer.writeString(RESPONSE_FIELDS[13], site)
    }
  }

  /**
   * Nested squad entry whose four fields are all required.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {

    /**
     * Writes the four fields in array order, using this class's own RESPONSE_FIELDS, not the outer
     * one.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads each field by its index; each !! turns an absent value into a NullPointerException
       * instead of a half-filled Squad.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
            __typename = __typename,
            id = id,
            name = name,
            shortName = shortName
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that take a mapper object rather than a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Basic match data, where startTime is a custom DATE scalar and status is a MatchStatus enum.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField, and it holds because
        // index 1 is built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        // The enum goes out as its rawValue string, which is the form invoke parses back with
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], name)
      }
    }

    companion object {
      /**
       * The entry at index 1 must stay a forCustomType descriptor, because both the marshaller and
       * invoke cast it to CustomTypeField.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw value becomes a Date through whatever adapter the client has for
        // CustomType.DATE; a missing value throws at the !!.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        // The enum string itself is required; only after it is known to be present does
        // safeValueOf map it to a MatchStatus.
        val status = reader.readString(RESPONSE_FIELDS[3])!!.let{MatchStatus.safeValueOf(it)}
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        return Match(
            __typename = __typename,
            startTime = startTime,
            id = id,
            status = status,
            name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Artwork object with one required src string. NewTeamCardBackground and TeamPreviewArtwork have
   * the same shape and are read and written the same way.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null src throws here instead of yielding an empty image
       * reference.
       */
      operator fun invoke(reader: ResponseReader): TeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamCardBackground(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<TeamCardBackground> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same two-field artwork shape as TeamCardBackground, but used for the newTeamCardBackground
   * list.
   */
  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Mirrors TeamCardBackground's reader, with its own RESPONSE_FIELDS copy.
       */
      operator fun invoke(reader: ResponseReader): NewTeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NewTeamCardBackground(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<NewTeamCardBackground> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper whose only own field is __typename; the rest of its data comes from the GPlayerType
   * fragment held in fragments.
   */
  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer rather than into a nested object, so they
        // end up next to __typename in one object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the result of the ...GPlayerType spread for this object.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerType.marshaller())
        }
      }

      companion object {
        /**
         * A forFragment descriptor keyed on __typename, which the reader uses to decide whether to
         * read the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is built from the same reader, so GPlayerType reads its fields straight
          // from this object; the !! makes a missing fragment an error.
          val gPlayerType = reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerType(reader)
          }!!
          return Fragments(
              gPlayerType = gPlayerType
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is read from the same reader right after __typename, because the spread's fields
       * sit in this object rather than under their own key.
       */
      operator fun invoke(reader: ResponseReader): PlayerType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return PlayerType(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerType> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same wrapper pattern as PlayerType, carrying a GPlayer fragment.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the GPlayer fields flat into this player's object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayer: GPlayer
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayer.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads GPlayer from the current object; a null result fails at the !!.
          val gPlayer = reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) { reader ->
            GPlayer(reader)
          }!!
          return Fragments(
              gPlayer = gPlayer
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then builds Fragments from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Player(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same wrapper pattern, carrying a GPlayerRole fragment.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the GPlayerRole fields into the same object as __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerRole.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // GPlayerRole is constructed from this object's reader, and the !! rejects a missing
          // fragment.
          val gPlayerRole = reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerRole(reader)
          }!!
          return Fragments(
              gPlayerRole = gPlayerRole
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Builds Fragments from the same reader rather than from a child reader.
       */
      operator fun invoke(reader: ResponseReader): PlayerRole {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return PlayerRole(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerRole> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Artwork used for the team preview; src is required.
   */
  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src, and throws if either is absent.
       */
      operator fun invoke(reader: ResponseReader): TeamPreviewArtwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamPreviewArtwork(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<TeamPreviewArtwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Top-level field descriptors. The fourth argument is the optional flag: it is true only for
     * points, match, playerType and site, matching the nullable Kotlin properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forDouble("points", "points", null, true, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("match", "match", null, true, null),
        ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null),
        ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null),
        ResponseField.forList("playerType", "playerType", null, true, null),
        ResponseField.forList("players", "players", null, false, null),
        ResponseField.forList("playerRoles", "playerRoles", null, false, null),
        ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null),
        ResponseField.forString("site", "site", null, true, null)
    )

    /**
     * GraphQL text of this fragment. trimMargin strips the leading whitespace and | from each
     * line, leaving plain GraphQL that spreads GPlayerType, GPlayer and GPlayerRole.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment GUserTeam on UserTeam {
        |  __typename
        |  id
        |  name
        |  points
        |  totalPoints
        |  squads {
        |    __typename
        |    id
        |    name
        |    shortName
        |  }
        |  match {
        |    __typename
        |    startTime
        |    id
        |    status
        |    name
        |  }
        |  teamCardBackground {
        |    __typename
        |    src
        |  }
        |  newTeamCardBackground {
        |    __typename
        |    src
        |  }
        |  playerType {
        |    __typename
        |    ...GPlayerType
        |  }
        |  players {
        |    __typename
        |    ...GPlayer
        |  }
        |  playerRoles {
        |    __typename
        |    ...GPlayerRole
        |  }
        |  squads {
        |    __typename
        |    id
        |    name
        |    shortName
        |  }
        |  teamPreviewArtwork {
        |    __typename
        |    src
        |  }
        |  site
        |}
        """.trimMargin()

    /**
     * Builds a GUserTeam by reading every top-level field through its RESPONSE_FIELDS entry,
     * recursing into nested objects via child readers.
     */
    operator fun invoke(reader: ResponseReader): GUserTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // points is optional, so there is no !!; an absent or null value stays null.
      val points = reader.readDouble(RESPONSE_FIELDS[3])
      // totalPoints, unlike points, is required.
      val totalPoints = reader.readDouble(RESPONSE_FIELDS[4])!!
      // Each element is read as an object and handed to Squad. The !! rejects a null list and map
      // { it!! } rejects a null element, so squads: [{...}, null] throws rather than giving a
      // shorter list.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Squad> { reader ->
          Squad(reader)
        }
      }!!.map { it!! }
      // match is optional, so a null object in the response gives match = null with no error.
      val match = reader.readObject<Match>(RESPONSE_FIELDS[6]) { reader ->
        Match(reader)
      }
      // Same required-list pattern as squads: neither the list nor any element may be null.
      val teamCardBackground = reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<TeamCardBackground> { reader ->
          TeamCardBackground(reader)
        }
      }!!.map { it!! }
      val newTeamCardBackground = reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<NewTeamCardBackground> { reader ->
          NewTeamCardBackground(reader)
        }
      }!!.map { it!! }
      // Unlike the other lists, a null playerType list is kept via ?.map, but a null element
      // inside a present list still throws. For example, playerType: null yields playerType =
      // null, while players: null fails at the !! below.
      val playerType = reader.readList<PlayerType>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<PlayerType> { reader ->
          PlayerType(reader)
        }
      }?.map { it!! }
      // Each Player reads its own __typename and then its GPlayer fragment from the element's
      // reader.
      val players = reader.readList<Player>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Player> { reader ->
          Player(reader)
        }
      }!!.map { it!! }
      // Same required-list rule; each element decodes a GPlayerRole fragment through PlayerRole.
      val playerRoles = reader.readList<PlayerRole>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<PlayerRole> { reader ->
          PlayerRole(reader)
        }
      }!!.map { it!! }
      // Required list of preview artwork, with no null elements allowed.
      val teamPreviewArtwork = reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<TeamPreviewArtwork> { reader ->
          TeamPreviewArtwork(reader)
        }
      }!!.map { it!! }
      // site is optional and stays null when absent.
      val site = reader.readString(RESPONSE_FIELDS[13])
      // Every field has been read and checked for nullability before construction, so the object
      // is never built partly filled.
      return GUserTeam(
          __typename = __typename,
          id = id,
          name = name,
          points = points,
          totalPoints = totalPoints,
          squads = squads,
          match = match,
          teamCardBackground = teamCardBackground,
          newTeamCardBackground = newTeamCardBackground,
          playerType = playerType,
          players = players,
          playerRoles = playerRoles,
          teamPreviewArtwork = teamPreviewArtwork,
          site = site
      )
    }

    /**
     * Mapper form of invoke, the entry point for callers that take a ResponseFieldMapper to decode
     * this fragment.
     */
    fun Mapper(): ResponseFieldMapper<GUserTeam> = ResponseFieldMapper { invoke(it) }
  }
}
