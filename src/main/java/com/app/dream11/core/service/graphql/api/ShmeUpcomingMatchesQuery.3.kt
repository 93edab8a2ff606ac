package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import vendor.Operation
import vendor.OperationName
import vendor.ResponseFieldMapper
import vendor.ResponseReader

/**
 * Query whose data type and wrapped data type are both Data. No variables are declared, so every
 * request for it is the same.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): Marshaller {
          return Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
            // Writes fields in the same index order the reader uses, so marshalling and then
            // reading back gives an equal Artwork2.
            writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
          }
        }

    companion object {
      /**
       * The index order here is a contract: invoke and marshaller both address fields by position,
       * so reordering this array silently swaps values. The false flags mark every field as
       * non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork2 {
              // A missing or null field throws a NullPointerException here rather than producing a
              // partial object. The declared defaults never apply when reading.
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val src = reader.readString(RESPONSE_FIELDS[1])!!
              return Artwork2(__typename, src)
            }

      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * ContestSummary, ContestSummary1 and ContestSummary2 are structurally identical but separate
   * types. Instances of different ones are never equal, even with the same field values.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): Marshaller {
          return Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
          }
        }

    companion object {
      /**
       * Same layout as in Artwork2. Index 0 is __typename, 1 is tag and 2 is amountInWords, and
       * the reader and writer depend on exactly this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      /**
       * Reads in array order and fails with a NullPointerException on the first absent field. For
       * example, a response lacking amountInWords throws after tag has been read.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary(__typename, tag, amountInWords)
            }

      /**
       * Returns a new mapper on each call. Each one only delegates to invoke and holds no state.
       */
      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): Marshaller {
          return Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      operator fun invoke(reader: ResponseReader): ContestSummary1 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary1(__typename, tag, amountInWords)
            }

      fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class ContestSummary2(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): Marshaller {
          return Marshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary2.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary2.tag)
            writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary2.amountInWords)
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null))

      operator fun invoke(reader: ResponseReader): ContestSummary2 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val tag = reader.readString(RESPONSE_FIELDS[1])!!
              val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
              return ContestSummary2(__typename, tag, amountInWords)
            }

      fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { invoke(it) }
    }
  }
}
