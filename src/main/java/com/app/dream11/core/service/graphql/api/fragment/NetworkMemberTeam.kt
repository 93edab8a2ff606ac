/*
 * Converts between Apollo response data and a team record that holds a name and a list of picture
 * sources. The companion invoke reads each field from a ResponseReader by its position in
 * RESPONSE_FIELDS and builds nested ProfilePic items through their own invoke. The marshaller
 * writes the same fields back through a writer in that order. Both directions index the same
 * array, so those positions must stay aligned.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    // Each item is written with its own marshaller, and a null item passes a null marshaller to
    // writeObject.
    writer.writeList(RESPONSE_FIELDS[2], profilePic) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

      /**
       * Both fields are declared non-nullable here, so a missing value makes the !! throw instead
       * of building the item.
       */
      operator fun invoke(reader: ResponseReader): ProfilePic = ProfilePic(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper {
              invoke(it)
            }
    }
  }

  companion object {
    /**
     * The boolean argument marks name and profilePic as nullable, which matches the constructor
     * types.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null)
      )

    /**
     * trimMargin strips everything up to each leading bar, which leaves plain fragment text.
     */
    private val FRAGMENT_DEFINITION: String = """
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
      """.trimMargin()

    fun getFRAGMENT_DEFINITION() = FRAGMENT_DEFINITION

    operator fun invoke(reader: ResponseReader): NetworkMemberTeam = NetworkMemberTeam(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]),
            reader.readList(RESPONSE_FIELDS[2]) {
                // Each list element is read as an object and mapped by the nested ProfilePic
                // invoke.
                it.readObject<ProfilePic> {
              ProfilePic(it)
            }
              }
          )

    fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper {
              invoke(it)
            }
  }
}
