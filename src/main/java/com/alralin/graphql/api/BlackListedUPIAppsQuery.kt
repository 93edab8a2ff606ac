/*
 * Builds an Apollo GraphQL query that sends five string variables and reads back a nullable list
 * of strings. The query object supplies the minified document, a fixed operation id and name, and
 * a variables object whose map and marshaller both read the constructor properties. Request bodies
 * come from OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, and responseFieldMapper turns each ResponseReader into Data
 * through Data.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.ByteString
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Query for the UPI apps that are black listed for a merchant account
 */
data class BlackListedUPIAppsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Operation.Variables> {
  /**
   * Declared in the body rather than the constructor, so the data class's equals, hashCode,
   * toString and copy ignore it, and it is kept out of Java serialization; a copy gets its own
   * object reading the copied values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // mutableMapOf keeps insertion order, so entries come out in declaration order; each key must
    // match a dollar-prefixed variable name in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      return result
    }

    // Writes the same five values as valueMap, so a new variable has to be added here, in
    // valueMap, in the document and in RESPONSE_FIELDS together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("customerId", customerId)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call hands the reader to the companion invoke, which reads only the single field in
   * RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory buffer so both overloads share the BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so
   * composeRequestBody() equals composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
   */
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
   * The list is null when the server returns null for the field; an empty result is an empty list.
   */
  data class Data(
    val blackListedUPIApps: List<String>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], blackListedUPIApps) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
    }

    companion object {
      /**
       * Arguments marked Variable are resolved from the operation variables by name, while version
       * is the literal V2 that the document also sends; the true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("blackListedUPIApps", "blackListedUPIApps", mapOf(
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
            "version" to "V2"), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readList yields null for a null field, and the non-null assertion makes any null element
        // fail with a NullPointerException instead of entering the list.
        val blackListedUPIApps = reader.readList(RESPONSE_FIELDS[0]) { reader ->
          reader.readString()
        }?.map { it!! }

        return Data(blackListedUPIApps = blackListedUPIApps)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"

    /**
     * Minified once when the companion is initialized; trimMargin strips everything up to each
     * bar, and ${'$'} emits a literal dollar sign that Kotlin would otherwise treat as
     * interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query blackListedUPIApps(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  blackListedUPIApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, version: V2)
        |}
        """.trimMargin()
     )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "blackListedUPIApps"
    }
  }
}
