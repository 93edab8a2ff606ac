/*
 * Describes a GraphQL query that sends a site string and a tour id and gets back each matching
 * tour with the id of its next active match. Parsing starts in the parse overloads and goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper. That mapper builds Data,
 * and each level's invoke builds the next level down. Each level keeps a RESPONSE_FIELDS array
 * that its reader and its marshaller index the same way. The marshallers write a parsed tree back
 * out in that field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.ArgumentPairs
import o.Arguments
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

data class FetchMatchInfoFromTourIdQuery(
  public val site: String,
  public val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it. The values come from site and id, and this
   * property is not part of the data-class equality, which uses only constructor parameters.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["site"] = site
      // The key is "id", not "tourId". Data's RESPONSE_FIELDS binds the tours argument tourId to
      // variableName "id", so the two names must change together.
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * The names written here must match the $site and $id declarations in QUERY_DOCUMENT, or
         * the server will see undeclared or missing variables.
         */
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("site", this@FetchMatchInfoFromTourIdQuery.site)
          writer.writeInt("id", this@FetchMatchInfoFromTourIdQuery.id)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    // Hands the reader to Data's companion invoke, which walks the whole tree.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so this overload can reuse the BufferedSource path.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Same as the two-argument form, but uses ScalarTypeAdapters.DEFAULT because the query has no
   * custom scalars to convert.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and never uses automatic persisted queries.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Callers choose whether the body carries the query text and whether automatic persisted queries
   * are used. In that mode, OPERATION_ID is the identifier that stands in for the text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, so Data serves as both the raw and the wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val tours: List<Tour>
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Each Tour writes itself through its own marshaller. A null entry gives a null
        // marshaller.
        writer.writeList(RESPONSE_FIELDS[0], tours) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    public companion object {
      // list field "tours", with its site and tourId arguments bound to the query variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "tours", 
          "tours", 
          Arguments.mapOf(
            ArgumentPairs.entry("site", Arguments.mapOf(
              ArgumentPairs.entry("kind", "Variable"),
              ArgumentPairs.entry("variableName", "site")
            )),
            ArgumentPairs.entry("tourId", Arguments.mapOf(
              ArgumentPairs.entry("kind", "Variable"),
              ArgumentPairs.entry("variableName", "id")
            ))
          ), 
          false, 
          null
        )
      )

      /**
       * Returns a ResponseFieldMapper for callers that need a mapper rather than a direct call.
       * Data(responseReader) resolves to the companion invoke below.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          return Data(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): Data {
        // The tours list and each of its entries are required. A null list or a null element makes
        // !! throw NullPointerException.
        return Data(tours = reader.readList(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Tour> { 
            Tour(it)
          }
        }!!.map { it!! })
      }
    }
  }

  /**
   * The "Tour" default applies only when a Tour is built in code. invoke always takes __typename
   * from the response.
   */
  public data class Tour(
    public val __typename: String = "Tour",
    public val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], nextActiveMatchDetails?.marshaller())
      }
    }

    public companion object {
      /**
       * Index 0 is __typename and index 1 is the nested object. The response name
       * "NextActiveMatchDetails" must match the capitalised field in QUERY_DOCUMENT exactly, and
       * the true flag marks it as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("NextActiveMatchDetails", "NextActiveMatchDetails", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Tour> = object : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader): Tour {
          return Tour(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): Tour {
        // nextActiveMatchDetails has no !!, so a tour without a next active match yields null
        // instead of failing.
        return Tour(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nextActiveMatchDetails =
            reader.readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[1]) { reader ->
          NextActiveMatchDetails(reader)
        })
      }
    }
  }

  public data class NextActiveMatchDetails(
    public val __typename: String = "Match",
    public val id: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeInt writes id exactly as RESPONSE_FIELDS[1] declares it, so a round trip through
        // invoke gives the same value back.
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> = object : ResponseFieldMapper<NextActiveMatchDetails> {
        override fun map(responseReader: ResponseReader): NextActiveMatchDetails {
          return NextActiveMatchDetails(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): NextActiveMatchDetails {
        // Both fields are required. For example, a response object with a null id makes readInt
        // return null, and !! then throws.
        return NextActiveMatchDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
            reader.readInt(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  public companion object {
    /**
     * Returned unchanged by operationId() as this operation's identifier.
     */
    public const val OPERATION_ID: String =
        "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin removes the leading pipes, and minify then strips the formatting
     * whitespace.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query FetchMatchInfoFromTourIdQuery(${'$'}site: String!, ${'$'}id: Int!) {
    |  tours(site: ${'$'}site, tourId: ${'$'}id) {
    |    __typename
    |    NextActiveMatchDetails {
    |      __typename
    |      id
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returned by name() and kept as a single shared instance, so every query of this type reports
     * the same name.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
