/*
 * Holds one PlayerType GraphQL fragment as a data class and converts it to and from Apollo
 * responses. Mapper hands a ResponseReader to invoke, which reads six fields by their position in
 * RESPONSE_FIELDS. marshaller writes the same six fields back through a ResponseWriter in the same
 * order. Both directions share RESPONSE_FIELDS, so its indices tie each property to its field.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField

@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class GPlayerType(
  val __typename: String = "PlayerType",
  val id: Int,
  val shortName: String,
  val name: String,
  val minPerTeam: Int,
  val maxPerTeam: Int
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], shortName)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeInt(RESPONSE_FIELDS[4], minPerTeam)
    writer.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment GPlayerType on PlayerType {\n" +
        "  __typename\n" +
        "  id\n" +
        "  shortName\n" +
        "  name\n" +
        "  minPerTeam\n" +
        "  maxPerTeam\n" +
        "  shortName\n" +
        "}"

    /**
     * marshaller and invoke both depend on this index order: 0 is __typename, 1 is id, and so on
     * through 5 for maxPerTeam. Each field is declared non-null, with no arguments or conditions.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("shortName", "shortName", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null), ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null))

    operator fun invoke(reader: ResponseReader): GPlayerType {
      // Every field is required, so each !! throws NullPointerException on a missing or null value
      // rather than building a partial object.
      val _fieldValue0 = reader.readString(RESPONSE_FIELDS[0])!!
      val _fieldValue1 = reader.readInt(RESPONSE_FIELDS[1])!!
      val _fieldValue2 = reader.readString(RESPONSE_FIELDS[2])!!
      val _fieldValue3 = reader.readString(RESPONSE_FIELDS[3])!!
      val _fieldValue4 = reader.readInt(RESPONSE_FIELDS[4])!!
      val _fieldValue5 = reader.readInt(RESPONSE_FIELDS[5])!!
      return GPlayerType(
        __typename = _fieldValue0,
        id = _fieldValue1,
        shortName = _fieldValue2,
        name = _fieldValue3,
        minPerTeam = _fieldValue4,
        maxPerTeam = _fieldValue5
      )
    }

    /**
     * Wraps invoke so Apollo can build this fragment from a reader it supplies.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper { reader ->
      GPlayerType(reader)
    }
  }
}
