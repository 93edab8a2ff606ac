/*
 * Builds a GraphQL mutation that passes seven caller-supplied values to the walletOtpSend field
 * and reads back its __typename, status and validateToken strings. When a request body is
 * composed, the variables marshaller writes those constructor values next to QUERY_DOCUMENT. A
 * response goes through SimpleOperationResponseParser, which calls responseFieldMapper; that
 * builds Data, and Data builds WalletOtpSend from the same reader. Every value is a val set once,
 * so an instance can be reused for repeated requests.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString

/**
 * As a data class, equality and hashCode cover all seven inputs, so two mutations with the same
 * values compare equal.
 */
data class WalletSendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it; the anonymous object reads the enclosing
   * instance's properties each time it is called rather than copying them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the raw objects, so customer stays a Customer and walletName stays a Wallet, unlike
    // the marshaller below, which converts both.
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "base64Request" to base64Request,
        "checksum" to checksum,
        "deviceId" to deviceId,
        "walletName" to walletName
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // The Customer input is written through its own marshaller as a nested object, not as a
      // string.
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("deviceId", deviceId)
      // The Wallet enum is sent as its rawValue string, which must match a value of the Wallet!
      // enum in the query.
      writer.writeString("walletName", walletName.rawValue)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * Uses the default adapters and the three-argument overload with auto-persist off and the query
   * text included.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so parsing runs through the single BufferedSource path
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val walletOtpSend: WalletOtpSend
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
    }

    companion object {
      /**
       * Each argument of kind Variable is resolved by name from variables(); "version" is a
       * literal, not a variable. The false marks the field as non-optional, and null means no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletOtpSend", "walletOtpSend", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "deviceId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "deviceId"
              ),
              "checksum" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "walletName" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "walletName"
              ),
              "version" to "V2"
          ), false, null)
      )

      /**
       * readObject gives null for a missing or null field, so !! throws a NullPointerException
       * instead of building a Data with no walletOtpSend.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          walletOtpSend = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            WalletOtpSend(reader)
          }!!
      )
    }
  }

  data class WalletOtpSend(
    val __typename: String,
    val status: String,
    val validateToken: String
  ) {
    /**
     * Writes the fields by index in the same order as RESPONSE_FIELDS, so both arrays must stay
     * aligned.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], validateToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("validateToken", "validateToken", null, false, null)
      )

      /**
       * Each !! throws if the server omits the string or sends null, because all three are
       * declared non-null (String!) in the query.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpSend = WalletOtpSend(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!,
          validateToken = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); it is a constant and is not computed from
     * QUERY_DOCUMENT at runtime.
     */
    const val OPERATION_ID: String =
        "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * The \$ escapes stop Kotlin string templates, so $merchantKey and the other variables reach
     * the query text literally; minify then compacts the multi-line text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier
        .minify("mutation WalletSendOtpMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$deviceId: String!, \$walletName: Wallet!) {\n" +
            "  walletOtpSend(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n"
            +
            "    __typename\n" +
            "    status\n" +
            "    validateToken\n" +
            "  }\n" +
            "}")

    /**
     * The returned name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
