/*
 * Maps the GraphQL UserReaction fragment on Reactions between Apollo response readers and writers
 * and a Kotlin data class, including its nested list of artwork objects. Reading goes through the
 * companion invoke or Mapper, which pulls each field by position from RESPONSE_FIELDS. Writing
 * goes through marshaller, which emits the fields in the same positions. Artwork has its own
 * RESPONSE_FIELDS array, so each index refers to the array of the class it appears in.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class UserReaction(
  val __typename: String = "Reactions",
  val id: Int,
  val displayName: String,
  val artwork: List<Artwork>
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      // Each artwork item is written as a nested object through Artwork.marshaller, matching the
      // nested readObject calls on the read side.
      writer.writeList(RESPONSE_FIELDS[3], artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }
  }

  data class Artwork(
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
      /**
       * Both fields are declared non-null, so a missing value throws at the !! instead of
       * producing a partial Artwork.
       */
      operator fun invoke(reader: ResponseReader): Artwork =
          Artwork(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }

      /**
       * Positions must match the reader and marshaller indexes: 0 is __typename and 1 is src.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The selection in this query text matches RESPONSE_FIELDS, so the response carries every
     * field the reader asks for.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment UserReaction on Reactions {\n" +
        "  __typename\n" +
        "  id\n" +
        "  displayName\n" +
        "  artwork {\n" +
        "    __typename\n" +
        "    src\n" +
        "  }\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): UserReaction =
        UserReaction(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readNumber(RESPONSE_FIELDS[1])!!.toInt(),
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readList<Artwork>(RESPONSE_FIELDS[3]) { listItemReader ->
                listItemReader.readObject<Artwork> { objectReader -> Artwork.invoke(objectReader) }
              }!!.map { it!! }
          )

    fun Mapper(): ResponseFieldMapper<UserReaction> = ResponseFieldMapper { invoke(it) }
  }
}
