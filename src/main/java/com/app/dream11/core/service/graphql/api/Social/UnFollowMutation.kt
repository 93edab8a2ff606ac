package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class UnFollowMutation(val guuid: String) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Human readable query operation name
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is returned unchanged, so the parsed and wrapped result types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parse GraphQL Json http response and read it into {@link Operation#wrapData(Data)} instance.
   *
   * @param source Json http response
   * @param scalarTypeAdapters - custom scalar adapters
   * @return wrapped response
   * @throws IOException if failed to parse response
   * @see Operation#wrapData(Data)
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parse GraphQL Json http response and read it into {@link Operation#wrapData(Data)} instance.
   *
   * @param byteString Json http response
   * @param scalarTypeAdapters - custom scalar adapters
   * @return wrapped response
   * @throws IOException if failed to parse response
   * @see Operation#wrapData(Data)
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parse GraphQL Json http response and read it into {@link Operation#wrapData(Data)} instance.
   *
   * @param source Json http response
   * @throws IOException if failed to parse response
   * @see Operation#wrapData(Data)
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parse GraphQL Json http response and read it into {@link Operation#wrapData(Data)} instance.
   *
   * @param byteString Json http response
   * @throws IOException if failed to parse response
   * @see Operation#wrapData(Data)
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Compose HTTP request to query data from the server with default request body composer.
   * @return http request
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Compose HTTP request to query data from the server with provided custom scalar adapters
   *
   * @param scalarTypeAdapters - custom scalar adapters
   * @return http request
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  /**
   * GraphQL operation variables
   */
  override fun variables(): Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Marked transient so the anonymous Variables object, which captures this mutation, is left out
   * of serialization and is not part of equality.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    // The key must match the $guuid variable in QUERY_DOCUMENT, or the server receives no value
    // for the required String! argument.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["guuid"] = this@UnFollowMutation.guuid
    }

    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer ->
        writer.writeString("guuid", guuid)
      }
  }

  data class Data(
    val unFollow: UnFollow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unFollow.marshaller())
    }

    companion object {
      /**
       * The argument map sends the operation variable guuid as the server argument userGuid; the
       * names differ, so renaming either side alone breaks the request.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("unFollow",
          "unFollow",
          mapOf(
                "userGuid" to
                mapOf("kind" to "Variable",
           "variableName" to "guuid")
           ), false, null)
     )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // unFollow is declared non-null in RESPONSE_FIELDS, so a null object from the server
        // throws here instead of producing Data with no result.
        val unFollow = readObject<UnFollow>(RESPONSE_FIELDS[0]) { reader ->
          UnFollow(reader)
        }!!

        Data(unFollow)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class UnFollow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written by its rawValue, the same string readString gives back, so marshalling
      // and parsing round-trip.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("responseMessage", "responseMessage", null, false, null)
     )

      operator fun invoke(reader: ResponseReader): UnFollow = reader.run {
        // Every field is declared non-null, so a missing or null value throws at the !! and the
        // whole response fails to parse rather than yielding a partial UnFollow.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // An enum value the client does not know is not rejected here; safeValueOf maps it, so a
        // new server status does not fail the whole parse.
        val status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val responseMessage = readString(RESPONSE_FIELDS[2])!!

        UnFollow(__typename, status, responseMessage)
      }

      fun Mapper(): ResponseFieldMapper<UnFollow> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Sent as the persisted-query id; it must change together with QUERY_DOCUMENT, or the server
     * may run a different document than this class parses.
     */
    const val OPERATION_ID: String = "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"

    /**
     * Minified once per class load; the field order here must match RESPONSE_FIELDS in UnFollow,
     * which reads __typename, status and responseMessage in that order.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation unFollowMutation(\$guuid: String!) {\n" +
        "  unFollow(userGuid: \$guuid) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    responseMessage\n" +
        "  }\n" +
        "}")

    /**
     * Human readable operation name, that clients can set, to identify this specific operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "unFollowMutation"
    }
  }
}
