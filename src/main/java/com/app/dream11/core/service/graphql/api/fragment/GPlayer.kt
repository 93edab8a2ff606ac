/*
 * Converts a GraphQL player fragment between Apollo response readers and writers and a tree of
 * immutable Kotlin data classes. Each class pairs a companion invoke, which reads fields by
 * position from its own RESPONSE_FIELDS array, with a marshaller that writes the same fields back
 * at the same positions, so reading and writing mirror each other. GPlayer's reader descends into
 * nested objects (artwork list, squad, optional role with its own artwork list, type) by handing
 * sub-readers to each nested class's invoke. It then reads the PlayerLineupStatus fragment from
 * the player's own reader. Required values are unwrapped with !!, so a null required value throws
 * and parsing fails; only role and the entries of role's artwork list are nullable types.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * One player built from a response; __typename has a default, but invoke always passes the value
 * read from the response.
 */
data class GPlayer(
  val __typename: String = "Player",
  val id: Int,
  val name: String,
  val nameInitial: String,
  val playerProfileDisplay: String,
  val points: Double,
  val credits: Double,
  val artwork: List<Artwork>,
  val squad: Squad,
  val isSelected: Boolean,
  val role: Role?,
  val type: Type,
  val fragments: Fragments
) {
  /**
   * The returned object captures this instance and writes each field at the same index invoke
   * reads it from, so reordering RESPONSE_FIELDS or these calls would desynchronise reading and
   * writing.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@GPlayer.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@GPlayer.id)
      writer.writeString(RESPONSE_FIELDS[2], this@GPlayer.name)
      writer.writeString(RESPONSE_FIELDS[3], this@GPlayer.nameInitial)
      writer.writeString(RESPONSE_FIELDS[4], this@GPlayer.playerProfileDisplay)
      writer.writeDouble(RESPONSE_FIELDS[5], this@GPlayer.points)
      writer.writeDouble(RESPONSE_FIELDS[6], this@GPlayer.credits)
      // Each Artwork is written as a nested object through its own marshaller; an empty list
      // produces an empty list in the output.
      writer.writeList(RESPONSE_FIELDS[7], this@GPlayer.artwork) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[8], this@GPlayer.squad.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[9], this@GPlayer.isSelected)
      // Role is the only nullable top-level object, so a null role passes a null marshaller, in
      // line with the optional flag true on RESPONSE_FIELDS[10].
      writer.writeObject(RESPONSE_FIELDS[10], this@GPlayer.role?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@GPlayer.type.marshaller())
      // Fragment values go into this same writer, not under a named field, so PlayerLineupStatus's
      // fields sit beside the player's own, mirroring how Fragments.invoke reads them from the
      // player's reader.
      this@GPlayer.fragments.marshaller().marshal(writer)
    }
  }

  /**
   * Image entry of the player's top-level artwork list, whose items are non-null; same shape as
   * Artwork1, which serves role artwork.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }

    companion object {
      /**
       * Reads __typename then src, both non-optional; !! throws NullPointerException when the
       * reader yields null. Not an operator, so callers write Artwork.invoke(reader).
       */
      fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper; each call builds a new mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * Runs on first access to the companion; positions 0 and 1 are the indices marshal and
       * invoke rely on.
       */
      init {
        RESPONSE_FIELDS =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))
      }
    }
  }

  /**
   * Squad of the player; id, name and shortName are all required.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Squad.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Squad.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad.shortName)
      }
    }

    companion object {
      /**
       * Reads the four fields in array order; a null at any of them throws, so a partial squad
       * never gets built.
       */
      fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(__typename, id, name, shortName)
      }

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null))
      }
    }
  }

  /**
   * Role of the player, nullable on GPlayer; pointMultiplier is taken as read, and its artwork
   * list may hold null entries.
   */
  data class Role(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val name: String,
    val shortName: String,
    val artwork: List<Artwork1?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Role.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Role.id)
        writer.writeDouble(RESPONSE_FIELDS[2], this@Role.pointMultiplier)
        writer.writeString(RESPONSE_FIELDS[3], this@Role.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Role.shortName)
        // item?.marshaller() passes null for a null entry, so the written list keeps its length
        // and positions.
        writer.writeList(RESPONSE_FIELDS[5], this@Role.artwork) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      fun invoke(reader: ResponseReader): Role {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // Each item is read as an object via Artwork1.invoke; !! requires the list itself, while
        // its entries stay nullable as List<Artwork1?>.
        val artwork = reader.readList(RESPONSE_FIELDS[5]) {
          it.readObject {
            Artwork1.invoke(it)
          }
        }!!
        return Role(__typename, id, pointMultiplier, name, shortName, artwork)
      }

      fun Mapper(): ResponseFieldMapper<Role> = object : ResponseFieldMapper<Role> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null))
      }
    }
  }

  /**
   * Type of the player, required on GPlayer, with the same four required fields as Squad.
   */
  data class Type(
    val __typename: String = "PlayerType",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Type.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Type.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Type.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Type.shortName)
      }
    }

    companion object {
      fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Type(__typename, id, name, shortName)
      }

      fun Mapper(): ResponseFieldMapper<Type> = object : ResponseFieldMapper<Type> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null))
      }
    }
  }

  /**
   * Image entry under role; its container list admits null entries, unlike the player's Artwork
   * list.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      }
    }

    companion object {
      fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Artwork1> = object : ResponseFieldMapper<Artwork1> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))
      }
    }
  }

  /**
   * Holds the PlayerLineupStatus fragment data, which shares the player's response object, not a
   * nested one.
   */
  data class Fragments(
    val playerLineupStatus: PlayerLineupStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // writeFragment merges the fragment's fields into the object currently being written
        // instead of nesting them.
        writer.writeFragment(playerLineupStatus.marshaller())
      }
    }

    companion object {
      /**
       * readFragment uses the single __typename entry below as its key and builds
       * PlayerLineupStatus from the reader; !! makes the fragment required, so a null result
       * throws.
       */
      fun invoke(reader: ResponseReader): Fragments {
        val playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) {
          PlayerLineupStatus.invoke(it)
        }!!
        return Fragments(playerLineupStatus)
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
        override fun map(responseReader: ResponseReader) = invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField>

      init {
        // The single entry, keyed on __typename, is only the lookup key passed to readFragment.
        RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }
    }
  }

  companion object {
    /**
     * operator, so GPlayer(reader) builds a player. Fields are read at indices 0 through 11, then
     * the fragment. Example: a response with role null yields role = null, while squad null throws
     * at its !!.
     */
    operator fun invoke(reader: ResponseReader): GPlayer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val nameInitial = reader.readString(RESPONSE_FIELDS[3])!!
      val playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!
      val points = reader.readDouble(RESPONSE_FIELDS[5])!!
      val credits = reader.readDouble(RESPONSE_FIELDS[6])!!
      // !! requires the list, and map { it!! } requires every entry, so [a, null] throws rather
      // than producing a list with a null, giving List<Artwork>.
      val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) {
        it.readObject<Artwork> {
          Artwork.invoke(it)
        }
      }!!.map { it!! }
      val squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) {
        Squad.invoke(it)
      }!!
      val isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!
      // No !! here: role is the one optional object, matching its RESPONSE_FIELDS entry.
      val role = reader.readObject<Role>(RESPONSE_FIELDS[10]) {
        Role.invoke(it)
      }
      val type = reader.readObject<Type>(RESPONSE_FIELDS[11]) {
        Type.invoke(it)
      }!!
      // Read last from the same reader with no field lookup at the player level, since the
      // fragment's fields are flattened into the player object.
      val fragments = Fragments.invoke(reader)
      return GPlayer(__typename, id, name, nameInitial, playerProfileDisplay, points, credits,
          artwork, squad, isSelected, role, type, fragments)
    }

    /**
     * Adapts the operator invoke to a ResponseFieldMapper for callers that expect a mapper object.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> = object : ResponseFieldMapper<GPlayer> {
      override fun map(responseReader: ResponseReader) = invoke(responseReader)
    }

    private val RESPONSE_FIELDS: Array<ResponseField>

    /**
     * GraphQL text of the fragment this class models; its selection covers the fields read above
     * plus the ...PlayerLineupStatus spread handled by Fragments.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GPlayer on Player {\n  __typename\n  id\n  name\n  nameInitial\n  playerProfileDisplay\n  points\n  credits\n  artwork {\n    __typename\n    src\n  }\n  squad {\n    __typename\n    id\n    name\n    shortName\n  }\n  isSelected\n  role {\n    __typename\n    id\n    pointMultiplier\n    name\n    shortName\n    artwork {\n      __typename\n      src\n    }\n  }\n  ...PlayerLineupStatus\n  type {\n    __typename\n    id\n    name\n    shortName\n  }\n}"

    init {
      // Array order is the index order invoke and marshal use; the fourth argument marks optional
      // fields, true only for role.
      RESPONSE_FIELDS =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("id", "id", null, false, null),
              ResponseField.forString("name", "name", null, false, null),
              ResponseField.forString("nameInitial", "nameInitial", null, false, null),
              ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false,
                  null),
              ResponseField.forDouble("points", "points", null, false, null),
              ResponseField.forDouble("credits", "credits", null, false, null),
              ResponseField.forList("artwork", "artwork", null, false, null),
              ResponseField.forObject("squad", "squad", null, false, null),
              ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
              ResponseField.forObject("role", "role", null, true, null),
              ResponseField.forObject("type", "type", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }
}
