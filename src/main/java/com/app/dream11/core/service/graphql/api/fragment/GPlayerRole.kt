/*
 * Converts a GraphQL PlayerRole fragment between Apollo response readers and writers and an
 * immutable Kotlin value. Reading goes through the companion invoke, or through Mapper, which
 * wraps it. Invoke pulls each field by its index in RESPONSE_FIELDS and fails on any null. The
 * marshaller writes the same fields back in that same index order. The nested Artwork type follows
 * the same pattern for each element of the artwork list.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerRole(
  val __typename: kotlin.String = "PlayerRole",
  val id: kotlin.Int,
  val pointMultiplier: kotlin.Double,
  val shortName: kotlin.String,
  val name: kotlin.String,
  val artwork: List<Artwork>,
  val color: kotlin.String
) {
  /**
   * Each write uses the RESPONSE_FIELDS entry at the matching index, so the indices here and in
   * invoke must stay aligned with that array.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@GPlayerRole.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this@GPlayerRole.id)
    writer.writeDouble(RESPONSE_FIELDS[2], this@GPlayerRole.pointMultiplier)
    writer.writeString(RESPONSE_FIELDS[3], this@GPlayerRole.shortName)
    writer.writeString(RESPONSE_FIELDS[4], this@GPlayerRole.name)
    // Each artwork is written as a nested object through its own marshaller, and a null list
    // writes no items.
    writer.writeList(RESPONSE_FIELDS[5], this@GPlayerRole.artwork) { value, listItemWriter ->
            if(value != null) {
              for(artwork in value) {
                listItemWriter.writeObject(artwork?.marshaller())
              }
            }
          }
    writer.writeString(RESPONSE_FIELDS[6], this@GPlayerRole.color)
  }

  data class Artwork(
    val __typename: kotlin.String = "Artwork",
    val src: kotlin.String
  ) {
    /**
     * Writes the two artwork fields in the order of this class's own RESPONSE_FIELDS array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads one artwork object from the reader, and the !! makes a null __typename or src throw.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Exposes invoke as a ResponseFieldMapper for Apollo to call when it reads an Artwork.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { responseReader ->
        Artwork.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Array position sets the index that marshaller and invoke use for each field, and the false
     * argument marks every field as non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("artwork",
      "artwork", null, false, null),
      ResponseField.forString("color", "color", null, false, null)
    )

    /**
     * Query text for this fragment, whose selections match RESPONSE_FIELDS and Artwork's fields.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GPlayerRole on PlayerRole {\n  __typename\n  id\n  pointMultiplier\n  shortName\n  name\n  artwork {\n    __typename\n    src\n  }\n  color\n}"

    operator fun invoke(reader: ResponseReader): GPlayerRole {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
      val shortName = reader.readString(RESPONSE_FIELDS[3])!!
      val name = reader.readString(RESPONSE_FIELDS[4])!!
      // Each list element is read as an object via Artwork(reader), so two artwork objects in the
      // response give a two-item list in the same order. A null list or null element throws.
      val artwork = reader.readList(RESPONSE_FIELDS[5]) { _reader ->
          _reader.readObject { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
      val color = reader.readString(RESPONSE_FIELDS[6])!!

      return GPlayerRole(
        __typename = __typename,
        id = id,
        pointMultiplier = pointMultiplier,
        shortName = shortName,
        name = name,
        artwork = artwork,
        color = color
      )
    }

    /**
     * Exposes invoke as a ResponseFieldMapper for reading a whole GPlayerRole.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerRole> = ResponseFieldMapper { responseReader ->
      GPlayerRole.invoke(responseReader)
    }
  }
}
