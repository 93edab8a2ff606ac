/*
 * Describes a GraphQL query with one String variable whose result is a nullable Int. Apollo takes
 * the document, name, id and variables to build a request through composeRequestBody. It hands the
 * response bytes to parse, which goes through responseFieldMapper to Data.invoke to read the
 * single field. Data.marshaller writes that field back under the same ResponseField, so a Data can
 * be written in the same shape it was read.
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

/**
 * Reads how many messages of one chat group are unread. Written from its callers: the chat
 * feature reads channelUnreadMessageCount off the Data, and a missing count is an error there.
 */
data class FetchUnreadCountOfAGroupQuery(
  val groupId: String,
) : Query<FetchUnreadCountOfAGroupQuery.Data, FetchUnreadCountOfAGroupQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance. Both valueMap and marshaller read groupId through the outer
   * instance, and the key must match $groupId in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("groupId", this@FetchUnreadCountOfAGroupQuery.groupId)
    }

    // Writes the same value as valueMap, as a String, to fit the String! declaration in the
    // document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("groupId", this@FetchUnreadCountOfAGroupQuery.groupId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Every other parse overload ends here: ByteString input is copied into a Buffer, and the
   * default adapters are used when none are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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
   * The arguments false and true mean no automatic persisted query, and the full document text is
   * sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries true and withQueryDocument false, the request carries OPERATION_ID in
   * place of the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw type and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val channelUnreadMessageCount: Int?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeInt(RESPONSE_FIELDS[0], this@Data.channelUnreadMessageCount)
    }

    companion object {
      // The field's groupId argument is bound to the query's $groupId variable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("channelUnreadMessageCount", "channelUnreadMessageCount", mapOf<String, Any>(
              "groupId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "groupId"
              )
          ), true, null)
      )

      /**
       * The field is declared optional, so a null or absent count reads as null rather than
       * throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        channelUnreadMessageCount = reader.readInt(RESPONSE_FIELDS[0])
      )
    }
  }

  companion object {
    /**
     * SHA-256 of QUERY_DOCUMENT, as Apollo names an operation for persisted queries; it must be
     * computed again whenever the document changes.
     */
    const val OPERATION_ID: String =
        "e8eaec243997f0ce5917dc7833b1c07842022389b1713095727341bd6e0f4033"

    /**
     * ${'$'} puts a literal dollar sign into the raw string; the minifier collapses the whitespace
     * before the text is used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FetchUnreadCountOfAGroup(${'$'}groupId: String!) {
          |  channelUnreadMessageCount(groupId: ${'$'}groupId)
          |}
          """.trimMargin()
        )

    /**
     * Must equal the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchUnreadCountOfAGroup"
    }
  }
}
