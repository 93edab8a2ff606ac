/*
 * Defines a GraphQL query with no variables that fetches the current user's chat credentials: a
 * user id and a token nested under `me`. All request-body overloads funnel into
 * OperationRequestBodyComposer with this operation, and all parse overloads funnel into
 * SimpleOperationResponseParser. The parser builds Data through Data.Mapper, and Data's reader
 * then builds Me, which builds SendBirdToken from nested readers. Each nested class keeps a
 * RESPONSE_FIELDS array, and both its marshaller and its invoke reader index that array in the
 * same order, so the three must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no arguments, so the request carries the shared empty variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the actual
    // parsing.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Every field here is a plain String, so the default scalar adapters are enough.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true turns off automatic persisted queries and includes the full query text
   * in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(val me: Me) : Operation.Data {
    // Nests Me's marshaller under the `me` field, so serialising Data writes the whole tree.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-null, and `!!` turns a missing `me` into a
        // NullPointerException instead of a partial Data.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader -> Me(reader) }!!
        return Data(me)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The "User" default applies only when Me is built directly; invoke always passes the __typename
   * read from the response.
   */
  data class Me(
    val __typename: String = "User",
    val sendBirdToken: SendBirdToken
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Write order follows RESPONSE_FIELDS: index 0 is __typename and index 1 is sendBirdToken.
      writer.writeObject(RESPONSE_FIELDS[1], sendBirdToken.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null))

      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda's reader is scoped to the nested sendBirdToken object, not to `me`.
        val sendBirdToken = reader.readObject<SendBirdToken>(RESPONSE_FIELDS[1]) { reader ->
          SendBirdToken(reader)
        }!!
        return Me(__typename, sendBirdToken)
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper<Me> { responseReader ->
        Me(responseReader)
      }
    }
  }

  /**
   * Holds the chat credentials; all three fields are required strings, and any null in the
   * response fails at the `!!` reads.
   */
  data class SendBirdToken(
    val __typename: String = "SendBirdUserToken",
    val userId: String,
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userId)
      writer.writeString(RESPONSE_FIELDS[2], token)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userId", "userId", null, false, null),
          ResponseField.forString("token", "token", null, false, null))

      operator fun invoke(reader: ResponseReader): SendBirdToken {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userId = reader.readString(RESPONSE_FIELDS[1])!!
        // Reads by index, so adding or reordering a field means updating RESPONSE_FIELDS,
        // marshaller and invoke together.
        val token = reader.readString(RESPONSE_FIELDS[2])!!
        return SendBirdToken(__typename, userId, token)
      }

      fun Mapper(): ResponseFieldMapper<SendBirdToken> =
          ResponseFieldMapper<SendBirdToken> { responseReader ->
        SendBirdToken(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and identifies this exact query text, so it must stay in step with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

    /**
     * trimMargin first strips the leading `|` margins, then the minifier compacts the whitespace
     * before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ChatAuthParams {
        |  me {
        |    __typename
        |    sendBirdToken {
        |      __typename
        |      userId
        |      token
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "ChatAuthParams"
    }
  }
}
