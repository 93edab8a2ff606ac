/*
 * Maps the PlayerLineupStatus GraphQL fragment between Apollo response readers and writers and
 * Kotlin data objects. Reading goes through the companion invoke or Mapper: it reads __typename,
 * then the optional lineupStatus object, which it hands to LineupStatus's own invoke. Writing goes
 * through marshaller, which follows the same field order. Each class has its own RESPONSE_FIELDS
 * array, and its indices must match the order used for both reading and writing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class PlayerLineupStatus(
  val __typename: String = "Player",
  val lineupStatus: LineupStatus?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null lineupStatus is written as null, which is allowed because this field is declared
    // nullable in RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
    )

    /**
     * This is the fragment text sent with the query, and its field names must match the
     * RESPONSE_FIELDS entries of both classes.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment PlayerLineupStatus on Player {\n  __typename\n  lineupStatus {\n    __typename\n    text\n    color\n    status\n  }\n}"

    operator fun invoke(reader: ResponseReader): PlayerLineupStatus = reader.run {
      // The !! throws if the response has no __typename, which the field declares non-null.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val lineupStatus = readObject<LineupStatus>(RESPONSE_FIELDS[1]) { reader ->
        LineupStatus(reader)
      }
      PlayerLineupStatus(
        __typename = __typename,
        lineupStatus = lineupStatus
      )
    }

    fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> = ResponseFieldMapper { reader ->
      PlayerLineupStatus(reader)
    }
  }

  data class LineupStatus(
    val __typename: String = "LineupStatusTag",
    val text: String,
    val color: String,
    val status: LineupStatusEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
      // The enum is written as its raw string, the same form that invoke parses back with
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LineupStatus = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])!!
        // Status arrives as a string and is converted with safeValueOf, so LineupStatusEnum
        // decides how unknown values are handled.
        val status = LineupStatusEnum.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        LineupStatus(
          __typename = __typename,
          text = text,
          color = color,
          status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<LineupStatus> = ResponseFieldMapper { reader ->
        LineupStatus(reader)
      }
    }
  }
}
