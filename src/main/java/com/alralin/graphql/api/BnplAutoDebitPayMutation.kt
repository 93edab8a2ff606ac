/*
 * Defines an Apollo GraphQL mutation that sends ten arguments to bnplAutoDebitPay and reads back
 * an optional payment result. Constructor properties feed the variables object, whose valueMap and
 * marshaller emit them under the names declared in QUERY_DOCUMENT. composeRequestBody hands the
 * operation to OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * BnplAutoDebitPay, then PaymentResult. Each of these reads and writes its fields by position in
 * its own RESPONSE_FIELDS array, so a change to the query, an array or a reader must be matched in
 * the other two.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Each property except offerTags has a non-null GraphQL type in the query document, so it must be
 * supplied. offerTags defaults to Input.absent() so callers may leave it out. Only these ten
 * constructor properties take part in the generated equals and hashCode, not the variables object
 * declared in the body.
 */
data class BnplAutoDebitPayMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object created with this instance. Its functions read the val
   * properties at call time, so repeated calls give the same values.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands each reader to Data's companion invoke, which starts the nested read of the response
   * tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The mutation's data type and its wrapped type are both Data, so no conversion is needed.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes as a source and delegates, so all parse overloads end in SimpleOperationResponseParser with
   * this operation's field mapper.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters are not applied on this path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and turns auto-persisted queries off. Only the adapters are
   * chosen by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose persisted-query and query-text behaviour, for example sending only the
   * id when autoPersistQueries is on and withQueryDocument is false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class BnplAutoDebitPay(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    // A null paymentResult writes a null object for index 1, so the nullable field round-trips
    // without error.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is __typename and is not optional (false). Index 1 is the nullable paymentResult
       * object. invoke and marshaller both depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplAutoDebitPay = reader.run {
        // The !! throws if __typename comes back null, in line with the non-optional flag on index
        // 0.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readObject yields null for a null field, and the lambda runs only when an object is
        // present.
        val paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
          PaymentResult(reader)
        }
        BnplAutoDebitPay(
          __typename = __typename,
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a partial or empty paymentResult still parses.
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
       * Array order matches the selection order in QUERY_DOCUMENT and the read order in invoke.
       * For example, index 4 is amount, read with readDouble.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readInt(RESPONSE_FIELDS[1])
        val statusName = readString(RESPONSE_FIELDS[2])
        val orderId = readString(RESPONSE_FIELDS[3])
        val amount = readDouble(RESPONSE_FIELDS[4])
        val transactionId = readString(RESPONSE_FIELDS[5])
        val subStatus = readInt(RESPONSE_FIELDS[6])
        val subStatusName = readString(RESPONSE_FIELDS[7])
        val paymentMode = readString(RESPONSE_FIELDS[8])
        val currency = readString(RESPONSE_FIELDS[9])
        PaymentResult(
          __typename = __typename,
          status = status,
          statusName = statusName,
          orderId = orderId,
          amount = amount,
          transactionId = transactionId,
          subStatus = subStatus,
          subStatusName = subStatusName,
          paymentMode = paymentMode,
          currency = currency
        )
      }
    }
  }

  /**
   * Root of the response. Its single field is required, so a response whose bnplAutoDebitPay is
   * null cannot be turned into Data.
   */
  data class Data(
    val bnplAutoDebitPay: BnplAutoDebitPay
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
    }

    companion object {
      /**
       * Each argument is described as kind Variable with the same variable name, so Apollo
       * resolves the field's arguments from this operation's variable values rather than from
       * literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplAutoDebitPay", "bnplAutoDebitPay", mapOf<String, Any>(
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
            "bnplName" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "bnplName"
            ),
            "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "amount" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "amount"
            ),
            "orderNumber" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "orderNumber"
            ),
            "postPaymentUrl" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "postPaymentUrl"
            ),
            "offerTags" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "offerTags"
            )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws when the mutation field is null, in line with the false optional flag at
        // index 0.
        val bnplAutoDebitPay = readObject<BnplAutoDebitPay>(RESPONSE_FIELDS[0]) { reader ->
          BnplAutoDebitPay(reader)
        }!!
        Data(
          bnplAutoDebitPay = bnplAutoDebitPay
        )
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Keys are inserted in declaration order. A required value is always present, while
      // offerTags may be missing entirely.
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["amount"] = amount
      result["orderNumber"] = orderNumber
      result["postPaymentUrl"] = postPaymentUrl
      // offerTags is optional and only sent when it was explicitly set
      if (offerTags.defined) {
        // Input.optional(null) puts offerTags in the map with a null value. Input.absent() leaves
        // the key out, so null and not-sent stay distinct.
        result["offerTags"] = offerTags.value
      }
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      // Sends the enum as its rawValue string, the form the BNPL input type takes in the request.
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeDouble("amount", amount)
      writer.writeString("orderNumber", orderNumber)
      // Nested input objects supply their own marshallers, which write their fields inside this
      // object.
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (offerTags.defined) {
        // If offerTags was set to null, a null list is written. Otherwise each string is written
        // in order, so ["a","b"] becomes a two-item list.
        writer.writeList("offerTags", offerTags.value?.let { list ->
          InputFieldWriter.ListWriter { listItemWriter ->
            list.forEach(listItemWriter::writeString)
          }
        })
      }
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's fixed identifier. It is not sent when
     * withQueryDocument is true and persisted queries are off.
     */
    const val OPERATION_ID: String =
        "b1b5e7aa3f27264b2b44c45fc66d09a1763363c3c4a77bef228fbd71c6f37415"

    /**
     * Minified once, when the companion is initialised. Each \$ keeps a literal dollar sign for
     * the GraphQL variable names rather than starting Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplAutoDebitPay(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!], \$base64Request: String!, \$checksum: String!) {\n  bnplAutoDebitPay(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount, orderNumber: \$orderNumber, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags) {\n    __typename\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplAutoDebitPay"
    }
  }
}
