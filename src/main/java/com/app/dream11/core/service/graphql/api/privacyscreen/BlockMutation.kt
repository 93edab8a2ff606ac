/*
 * Defines a GraphQL mutation that sends one integer user id as the variable secondUserId and reads
 * back a nullable blockV2 result holding a type name, a message and a connection status. Apollo
 * calls variables() and composeRequestBody() to build the request, and the parse overloads to read
 * the reply. On the reply side, responseFieldMapper() hands the reader to Data.invoke, which reads
 * blockV2 through BlockV2.invoke. Each nested type keeps a RESPONSE_FIELDS array, and its reader
 * and its marshaller both index into that array in the same order.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Because this is a data class with one constructor property, two instances with the same
 * secondUserId are equal and hash alike.
 */
data class BlockMutation(
    val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, with secondUserId as its only entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["secondUserId"] = secondUserId
      return result
    }

    // Writes the id as an Int, matching the Int! type declared for $secondUserId in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("secondUserId", secondUserId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call, and every one of them delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser reads the response with this operation's responseFieldMapper(), so the reply is
   * decoded into Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
    ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
    ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are passed as sendQueryDocument = false and sendOperationId = true, so the default
   * body carries OPERATION_ID rather than the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendOperationId: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Response data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val blockV2: BlockV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blockV2?.marshaller())
    }

    companion object {
      /**
       * The blockV2 field gets its secondUserId argument from the operation variable of that name,
       * and the true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("blockV2", "blockV2",
          mapOf<String, Any>("secondUserId" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "secondUserId")), true, null)
      )

      /**
       * readObject runs BlockV2.invoke only when blockV2 is present, so Data.blockV2 is null when
       * the response holds no object.
       */
      operator fun invoke(reader: ResponseReader): BlockMutation.Data = reader.run {
        Data(
          blockV2 = readObject<BlockV2>(RESPONSE_FIELDS[0]) { reader ->
            BlockV2.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class BlockV2(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      // The enum is sent as its raw string, the same form that invoke reads back.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Each !! throws a NullPointerException when a field is missing or null, which matches the
       * false nullability flags in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): BlockV2 = reader.run {
        BlockV2(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          message = readString(RESPONSE_FIELDS[1])!!,
          status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockV2> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and the request bodies built above send it when
     * sendOperationId is true.
     */
    const val OPERATION_ID: String = "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

    /**
     * The query text is minified once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation BlockMutation(\$secondUserId: Int!) {\n  blockV2(secondUserId:\$secondUserId) {\n    __typename\n    message\n    status\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlockMutation"
    }
  }
}
