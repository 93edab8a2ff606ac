/*
 * Sends the GraphQL mutation that updates a user's status in a chat channel and reads back whether
 * it worked. The constructor properties become the request variables through the private variables
 * object, and composeRequestBody pairs them with QUERY_DOCUMENT and OPERATION_ID. Replies come in
 * through the parse overloads, which hand a ResponseReader to Data.invoke; that in turn reads the
 * nested UpdateUserStatus object. Each nested type has a marshaller whose field order matches its
 * reader, so data read in can be written back out the same way.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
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

/**
 * secondUserId defaults to Input.absent(), so callers that leave it out never send the variable at
 * all.
 */
data class UpdateUserStatusMutation(
  val channelUrl: String,
  val statusType: StatusType,
  val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

  /**
   * The ByteString and default-adapter overloads all end up here, so this is the one place where
   * response parsing happens.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * It is built from the constructor properties and marked transient, so Java serialization skips
   * this field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      // The map holds the StatusType value itself, while the marshaller below writes its rawValue
      // string.
      result["statusType"] = statusType
      // secondUserId is optional and only sent when it was given
      if (secondUserId.defined) {
        result["secondUserId"] = secondUserId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("statusType", statusType.rawValue)
        if (secondUserId.defined) {
          // A defined Input that holds null still gets here, so the request carries an explicit
          // null rather than leaving the field out.
          writer.writeInt("secondUserId", secondUserId.value as Int?)
        }
      }
    }
  }

  /**
   * updateUserStatus is nullable because its response field is declared optional, so a null object
   * in the reply gives null here instead of an error.
   */
  data class Data(
    val updateUserStatus: UpdateUserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateUserStatus?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to the mutation variable of the same name, which
       * keeps it matching the $ variables in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateUserStatus", "updateUserStatus", mapOf("channelUrl" to
              mapOf("kind" to "Variable", "variableName" to "channelUrl"), "statusType" to mapOf("kind"
              to "Variable", "variableName" to "statusType"), "secondUserId" to mapOf("kind" to "Variable",
              "variableName" to "secondUserId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val updateUserStatus = readObject<UpdateUserStatus>(RESPONSE_FIELDS[0]) { reader ->
          UpdateUserStatus.invoke(reader)
        }
        Data(
            updateUserStatus = updateUserStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class UpdateUserStatus(
    val __typename: String = "updateUserResponse",
    val success: Boolean,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * Index 0, 1 and 2 are used in this same order by both marshaller and invoke, so adding or
       * reordering a field means changing all three.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateUserStatus = reader.run {
        // All three fields are declared non-null, so a missing value fails with
        // NullPointerException on !! rather than building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val success = readBoolean(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        UpdateUserStatus(
            __typename = __typename,
            success = success,
            message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateUserStatus> = object :
          ResponseFieldMapper<UpdateUserStatus> {
        override fun map(responseReader: ResponseReader): UpdateUserStatus =
            UpdateUserStatus.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value, so it has to stay matched to the query text whenever
     * the document changes.
     */
    const val OPERATION_ID: String =
        "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

    /**
     * The readable query is minified once, when the companion loads, and its variable names must
     * match the keys used in valueMap and marshal.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation UpdateUserStatusMutation(\$channelUrl: String!, \$statusType: StatusType!, \$secondUserId: Int) {\n  updateUserStatus(channelUrl: \$channelUrl, statusType: \$statusType, secondUserId: \$secondUserId) {\n    __typename\n    success\n    message\n  }\n}"
      )

    /**
     * The name here must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateUserStatusMutation"
    }
  }
}
