/*
 * Builds the createAmazonpayOrder GraphQL mutation and reads its result through the Apollo
 * runtime. The outer data class holds the input values. Its variables object turns them into both
 * a plain map and a marshaller, and OperationRequestBodyComposer combines those with
 * QUERY_DOCUMENT and OPERATION_NAME into a request body. Responses go back through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then
 * CreateAmazonpayOrder, then the optional PaymentResult. Each class reads fields by position from
 * its own RESPONSE_FIELDS array, and its marshaller writes back through the same array, so reading
 * and writing stay symmetric.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Every constructor value except offerTags is required by a non-null variable type in
 * QUERY_DOCUMENT. offerTags defaults to absent, so callers that never set it send no offerTags key
 * at all.
 */
data class AmazonpayOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call from the outer class's properties, so the result mirrors the
    // constructor values.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>() 
      
      map["accountKey"] = accountKey
      map["merchantKey"] = merchantKey
      map["orderNumber"] = orderNumber
      // amount goes in as a Double, matching the Float! type of the amount variable in
      // QUERY_DOCUMENT.
      map["amount"] = amount
      map["checksum"] = checksum
      map["base64Request"] = base64Request
      // customer and postPaymentUrl go into the map as the objects themselves, while the
      // marshaller below writes them through each type's own marshaller.
      map["customer"] = customer
      map["postPaymentUrl"] = postPaymentUrl
      // offerTags is only sent when it was explicitly set
      if (offerTags.defined) {
        // An offerTags that is defined but holds null still adds the key, with a null value,
        // unlike the absent case where the key is missing.
        map["offerTags"] = offerTags.value
      }
    
      return map
    }

    // Writes the same variables as valueMap in the form used for the request body. The two must
    // stay in step, so any new variable needs an entry in both.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("orderNumber", orderNumber)
        writer.writeDouble("amount", amount)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        // Nested input objects delegate to their own marshaller, so their field layout is set by
        // Customer and PaymentCallbackInput, not here.
        writer.writeObject("customer", customer.marshaller())
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (offerTags.defined) {
          // If offerTags is defined with a null value, the let yields null and writeList receives
          // null. Otherwise each string is written in list order, so ["a","b"] becomes a two-item
          // list with "a" first.
          writer.writeList("offerTags", offerTags.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { value ->
                  listItemWriter.writeString(value)
              }
            }
          })
        }
      }
    }
  }

  /**
   * Returns the text minified once in the companion, not re-minified on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this to turn the reader positioned at the data object into Data
   * through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }
  }

  /**
   * Every parse overload ends here. The forms without adapters pass ScalarTypeAdapters.DEFAULT,
   * and every scalar in the response selection is a built-in String, Int, Float or Boolean.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source = source, operation = this, scalarTypeAdapters = scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a new okio Buffer so the ByteString path reuses the BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body sets autoPersistQueries to false and withQueryDocument to true, so the full
   * query text is always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example autoPersistQueries true with withQueryDocument
   * false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the parsed and the wrapped type, so no conversion is needed and null passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Wraps the single top-level field of the response.
   */
  data class Data(
    val createAmazonpayOrder: CreateAmazonpayOrder
  ) : Operation.Data {
    /**
     * Writes createAmazonpayOrder back through the same RESPONSE_FIELDS entry that Data.invoke
     * reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the arguments in QUERY_DOCUMENT. Each entry whose kind is
       * Variable names the variable to resolve from variables(), and version carries the literal
       * V2. The false flag marks the field as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("createAmazonpayOrder", "createAmazonpayOrder", mapOf<String, Any>(
              "orderNumber" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "orderNumber"
                  ),
              "amount" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "amount"
                  ),
              "checksum" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "checksum"
                  ),
              "base64Request" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
                  ),
              "accountKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
                  ),
              "merchantKey" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
                  ),
              "customer" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "customer"
                  ),
              "postPaymentUrl" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "postPaymentUrl"
                  ),
              "offerTags" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "offerTags"
                  ),
              "version" to "V2"
              ), false, null)
      )

      /**
       * The non-null assertion makes a null or missing createAmazonpayOrder throw a
       * NullPointerException instead of yielding a Data with a null field. The lambda's reader is
       * the nested object's reader and shadows the outer one.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        createAmazonpayOrder = reader.readObject<CreateAmazonpayOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateAmazonpayOrder(reader)
        }!!
      )
    }
  }

  /**
   * Only __typename, transactionId and success are non-null, matching the false flags in
   * RESPONSE_FIELDS. message, chargeUrl and paymentResult may be null.
   */
  data class CreateAmazonpayOrder(
    val __typename: String,
    val transactionId: String,
    val success: Boolean,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Positions 0 to 5 must follow the same order as RESPONSE_FIELDS and invoke. A null
     * paymentResult writes a null object through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionId)
      writer.writeBoolean(RESPONSE_FIELDS[2], success)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionId", "transactionId", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Each required field is asserted with !!, so a response missing __typename, transactionId
       * or success fails here. Optional fields pass through as null.
       */
      operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder = CreateAmazonpayOrder(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        transactionId = reader.readString(RESPONSE_FIELDS[1])!!,
        success = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        message = reader.readString(RESPONSE_FIELDS[3]),
        chargeUrl = reader.readString(RESPONSE_FIELDS[4]),
        paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[5]) { reader ->
          PaymentResult(reader)
        }
      )
    }
  }

  /**
   * Every field but __typename is nullable, so a partly filled payment result still parses.
   */
  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
  ) {
    /**
     * Writes fields in array order. Nullable Int and Double values go straight to the writer,
     * which receives null for any field that is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Index order is the contract shared with marshaller and invoke. status at position 1 and
       * subStatus at 6 are read as Int, and amount at 4 is read as Double.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("status", "status", null, true, null),
          ResponseField.forString("statusName", "statusName", null, true, null),
          ResponseField.forString("orderId", "orderId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("transactionId", "transactionId", null, true, null),
          ResponseField.forInt("subStatus", "subStatus", null, true, null),
          ResponseField.forString("subStatusName", "subStatusName", null, true, null),
          ResponseField.forString("paymentMode", "paymentMode", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
      )

      /**
       * Only __typename is asserted non-null. For example, a result with only __typename and
       * status set gives a PaymentResult whose other eight fields are null.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readInt(RESPONSE_FIELDS[1]),
        statusName = reader.readString(RESPONSE_FIELDS[2]),
        orderId = reader.readString(RESPONSE_FIELDS[3]),
        amount = reader.readDouble(RESPONSE_FIELDS[4]),
        transactionId = reader.readString(RESPONSE_FIELDS[5]),
        subStatus = reader.readInt(RESPONSE_FIELDS[6]),
        subStatusName = reader.readString(RESPONSE_FIELDS[7]),
        paymentMode = reader.readString(RESPONSE_FIELDS[8]),
        currency = reader.readString(RESPONSE_FIELDS[9])
      )
    }
  }

  companion object {
    /**
     * operationId() returns this constant, and OperationRequestBodyComposer reads it through this
     * operation.
     */
    const val OPERATION_ID: String =
        "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

    /**
     * Each ${'$'} template puts a literal dollar sign into the raw string, so the text reads
     * $accountKey and so on. minify then compacts the whitespace once, when the companion is
     * initialized. The selection set must list the same fields, in the same nesting, as the
     * RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          mutation AmazonpayOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
            createAmazonpayOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
              __typename
              transactionId
              success
              message
              chargeUrl
              paymentResult {
                __typename
                status
                statusName
                orderId
                amount
                transactionId
                subStatus
                subStatusName
                paymentMode
                currency
              }
            }
          }
        """.trimIndent()
    )

    /**
     * The name matches the one after the mutation keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AmazonpayOrder"
    }
  }
}
