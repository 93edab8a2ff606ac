/*
 * Builds an Apollo GraphQL query that asks whether one user, identified by an integer id, is
 * banned from chat, and turns the reply into typed objects. The user id is supplied in two forms:
 * as a plain map, and through a marshaller that writes it as an Int. The request body composer
 * sends these values together with the minified query text. On the way back, a response parser
 * calls responseFieldMapper, which builds Data, and Data reads the nested IsUserBannedFromChat
 * object field by field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import kotlin.jvm.Transient

data class IsUserBannedFromChatQuery(
  val userId: Int,
) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call. The key must match the $userId variable name declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("userId", this@IsUserBannedFromChatQuery.userId)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("userId", this@IsUserBannedFromChatQuery.userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each ResponseReader is handed to the companion's invoke operator, which reads the root field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  // The raw bytes are copied into a buffer and parsed like any other source.
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true sends the full query text and does not request automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller pick both flags, for example sending only the operation id by
   * passing false for withQueryDocument.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returned unchanged because Data serves as both the raw and the wrapped type parameter of
   * Query.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val isUserBannedFromChat: IsUserBannedFromChat,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only entry in this companion's RESPONSE_FIELDS.
      it.writeObject(RESPONSE_FIELDS[0], this@Data.isUserBannedFromChat.marshaller())
    }

    companion object {
      // The field's userId argument is bound to the query's $userId variable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("isUserBannedFromChat", "isUserBannedFromChat", mapOf<String, Any>(
              "userId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "userId"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared non-optional (false above), so a null object from the server
        // throws NullPointerException here.
        val isUserBannedFromChat = readObject<IsUserBannedFromChat>(RESPONSE_FIELDS[0]) { reader ->
            IsUserBannedFromChat.invoke(reader) }!!
        Data(
          isUserBannedFromChat = isUserBannedFromChat
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class IsUserBannedFromChat(
    val __typename: String = "Response",
    val status: Boolean,
    val muteEndDate: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@IsUserBannedFromChat.__typename)
      it.writeBoolean(RESPONSE_FIELDS[1], this@IsUserBannedFromChat.status)
      it.writeString(RESPONSE_FIELDS[2], this@IsUserBannedFromChat.muteEndDate)
    }

    companion object {
      /**
       * Both marshaller and invoke address these entries by index, so the order must not change.
       * Only muteEndDate is marked optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forString("muteEndDate", "muteEndDate", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): IsUserBannedFromChat = reader.run {
        // A missing __typename or status throws NullPointerException, while a null muteEndDate is
        // kept as null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        val muteEndDate = readString(RESPONSE_FIELDS[2])
        IsUserBannedFromChat(
          __typename = __typename,
          status = status,
          muteEndDate = muteEndDate
        )
      }

      fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"

    /**
     * Minified once, when the companion is initialised. ${'$'} inserts a literal dollar sign so
     * Kotlin does not treat $userId as a string template, and trimMargin strips everything up to
     * each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query IsUserBannedFromChat(${'$'}userId: Int!) {
          |  isUserBannedFromChat(userId: ${'$'}userId) {
          |    __typename
          |    status
          |    muteEndDate
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IsUserBannedFromChat"
    }
  }
}
