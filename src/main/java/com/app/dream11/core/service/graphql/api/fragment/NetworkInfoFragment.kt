/*
 * Converts the GraphQL fragment on MyNetworkInfo between Apollo response readers and writers.
 * Reading starts at the companion invoke, which reads __typename, the member-team list and
 * totalCount. Each list item goes through NetworkMemberTeam.invoke, which reads its own __typename
 * and then hands the same reader to Fragments to read the spread NetworkMemberTeam fragment.
 * Writing follows the same path through the marshaller methods. Each companion's RESPONSE_FIELDS
 * array fixes the indices that both directions use.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkInfoFragment(
  val __typename: String = "MyNetworkInfo",
  val networkMemberTeams: List<NetworkMemberTeam?>?,
  val totalCount: Int?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Each element's marshaller result is passed to writeObject, and a null element passes null,
      // so list positions match the items that were read.
      writer.writeList(RESPONSE_FIELDS[1], this.networkMemberTeams) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], this.totalCount)
    }
  }

  data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The fragment writes into this same writer rather than a nested object, so its fields sit
        // beside __typename in one team object.
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(networkMemberTeam.marshaller())
        }
      }

      companion object {
        /**
         * The single __typename entry serves as the key passed to readFragment for the spread.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            // reads the top-level NetworkMemberTeam fragment spread into this object
            networkMemberTeam = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) { reader ->
              com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper<Fragments> { responseReader ->
            Fragments.invoke(responseReader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
        return NetworkMemberTeam(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> {
        return ResponseFieldMapper<NetworkMemberTeam> { responseReader ->
          NetworkMemberTeam.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment; the ...NetworkMemberTeam spread is what the nested Fragments
     * class reads and writes.
     */
    val FRAGMENT_DEFINITION: String = "fragment NetworkInfoFragment on MyNetworkInfo {\n" +
        "  __typename\n" +
        "  networkMemberTeams {\n" +
        "    __typename\n" +
        "    ...NetworkMemberTeam\n" +
        "  }\n" +
        "  totalCount\n" +
        "}"
    /**
     * Indices 0 to 2 are used by both invoke and marshaller; the boolean marks optional fields, so
     * only __typename is required here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true, null),
      ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
      // Reads run in RESPONSE_FIELDS order; a null list or count is kept as null, but a missing
      // __typename throws.
      val field0 = reader.readString(RESPONSE_FIELDS[0])!!
      val field1 = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.readObject { reader ->
          NetworkMemberTeam(reader)
        }
      }
      val field2 = reader.readInt(RESPONSE_FIELDS[2])
      return NetworkInfoFragment(field0, field1, field2)
    }

    fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> {
      // Wraps invoke for Apollo calls that take a ResponseFieldMapper.
      return ResponseFieldMapper<NetworkInfoFragment> { responseReader ->
        NetworkInfoFragment.invoke(responseReader)
      }
    }
  }
}
