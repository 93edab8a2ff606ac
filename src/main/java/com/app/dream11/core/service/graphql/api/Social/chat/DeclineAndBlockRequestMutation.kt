/*
 * Sends the declineAndBlockV2 GraphQL mutation for one channel URL and one user guid, and turns
 * the server reply into typed Kotlin objects. The two constructor values become the operation
 * variables, and composeRequestBody builds the request from them plus the minified QUERY_DOCUMENT.
 * On the way back, every parse overload ends in SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to build Data, which reads the nested DeclineAndBlockV2 through each class's
 * RESPONSE_FIELDS. The marshallers do the reverse, writing the same fields in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the $channelUrl and $guid names in QUERY_DOCUMENT and the variableName
    // entries in Data.RESPONSE_FIELDS, or the variables will not bind.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Both values are non-null Strings, which matches the String! declarations in the query.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader: ResponseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so that it goes through the BufferedSource
   * overload above; the two overloads below add ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full query text is placed in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped data type is Data itself, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val declineAndBlockV2: DeclineAndBlockV2?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
    }

    companion object {
      /**
       * A null object in the response gives Data(null) instead of an error, because the field is
       * declared optional.
       */
      operator fun invoke(responseReader: ResponseReader) = Data(
          responseReader.readObject<DeclineAndBlockV2> (RESPONSE_FIELDS[0]) { reader ->
            DeclineAndBlockV2(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }

      /**
       * The argument map links the field argument userGuid to the operation variable guid, and
       * links channelUrl to the variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "declineAndBlockV2",
              fieldName = "declineAndBlockV2",
              arguments = mapOf(Pair("channelUrl", mapOf(Pair("kind", "Variable"), Pair("variableName", "channelUrl"))), Pair("userGuid", mapOf(Pair("kind", "Variable"), Pair("variableName", "guid")))),
              optional = true,
              conditions = null
          )
      )
    }
  }

  data class DeclineAndBlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      // The status is written back as its rawValue string, the reverse of the conversion in invoke
      // below.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      /**
       * Fields are read by index in RESPONSE_FIELDS order. Each !! throws a NullPointerException
       * if the server sends null for that field, because all three are declared non-optional.
       */
      operator fun invoke(reader: ResponseReader) = DeclineAndBlockV2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!.let { MyConnectionStatus.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<DeclineAndBlockV2> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )
    }
  }

  companion object {
    /**
     * operationId() returns this constant value.
     */
    const val OPERATION_ID: String = "066d931a1659efab6fa0173d694490974a070072758b355a1bc25f43df52efd6"

    /**
     * The query is minified once, when the companion object is initialized. The ${'$'} escapes
     * keep the literal $ of GraphQL variables inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation DeclineAndBlockRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
        |  declineAndBlockV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This is the operation name declared in QUERY_DOCUMENT, and name() returns it.
      override fun name(): String = "DeclineAndBlockRequest"
    }
  }
}
