/*
 * Defines a GraphQL query with no variables that fetches a list of reactions, each with an integer
 * id, a display name and a list of artwork sources, and converts between the JSON response and
 * Kotlin data classes. When a response is parsed, SimpleOperationResponseParser calls
 * responseFieldMapper to build Data, which reads each FetchReaction, which reads each Artwork; the
 * marshallers walk the same tree the other way to write objects back. Each class pairs its own
 * RESPONSE_FIELDS array with reader and writer calls by index, so array order and the indexes used
 * in invoke and marshal must stay in step. Request bodies carry the minified query text and empty
 * variables.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.ByteString

/**
 * Data is both the raw and the wrapped result type, so wrapData returns the parsed value
 * unchanged.
 */
class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {

    /**
     * Writes fields in RESPONSE_FIELDS order: index 0 is the type name and index 1 the source
     * string.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null,
            false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are declared non-null, so a missing value fails with a NullPointerException at
       * the !! instead of yielding a partly built Artwork.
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
       * Wraps invoke so Apollo can call it through the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper {
        Artwork(it)
      }
    }
  }

  data class FetchReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork>
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@FetchReaction.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@FetchReaction.id)
        writer.writeString(RESPONSE_FIELDS[2], this@FetchReaction.displayName)
        // Each artwork item is written as a nested object through its own marshaller; a null list
        // writes no items.
        writer.writeList(RESPONSE_FIELDS[3], this@FetchReaction.artwork, { list,
            listItemWriter ->
          list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        })
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null,
            false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false,
            null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FetchReaction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        // Each array element is passed to Artwork's invoke. The !! on the list fails on a missing
        // array, and the !! inside map fails on any null element, so the result is a non-null
        // List<Artwork>. For example, a JSON array of two objects yields two Artwork values in the
        // same order.
        val artwork = reader.readList(RESPONSE_FIELDS[3], {
          it.readObject {
            Artwork(it)
          }
        })!!.map { it!! }
        return FetchReaction(
            __typename = __typename,
            id = id.toInt(),
            displayName = displayName,
            artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<FetchReaction> = ResponseFieldMapper {
        FetchReaction(it)
      }
    }
  }

  /**
   * Root of the response tree: its one field holds the top-level list of reactions.
   */
  data class Data(
    val fetchReactions: List<FetchReaction>
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeList(RESPONSE_FIELDS[0], this@Data.fetchReactions, { list, listItemWriter ->
          list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        })
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("fetchReactions", "fetchReactions", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Same pattern as the artwork list: a missing array or a null element throws instead of
        // being dropped.
        val fetchReactions = reader.readList(RESPONSE_FIELDS[0], {
          it.readObject {
            FetchReaction(it)
          }
        })!!.map { it!! }
        return Data(
            fetchReactions = fetchReactions
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  override fun variables(): Operation.Variables =
      Operation.EMPTY_VARIABLES

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload and its parser do the
   * actual work.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ) =
      parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * Default request body: query text included and automatic persisted queries off.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
  = OperationRequestBodyComposer.compose(
      this, autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters =
      scalarTypeAdapters
  )

  /**
   * Passes both flags to the composer, so callers can turn on automatic persisted queries or leave
   * out the query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          autoPersistQueries, withQueryDocument, scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  companion object {
    /**
     * Returned by operationId to identify this operation to the server.
     */
    const val OPERATION_ID: String =
        "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"

    /**
     * Built once when the companion is initialised; trimMargin strips the bar prefixes before
     * minifying. The field names selected here must match the names in the RESPONSE_FIELDS arrays,
     * because the readers look up response fields by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchReactions {
        |  fetchReactions {
        |    __typename
        |    id
        |    displayName
        |    artwork {
        |      __typename
        |      src
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); it matches the operation name declared in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchReactions"
    }
  }
}
