/*
 * Defines a GraphQL mutation that sends nine payment values to the createUPIOrder field and turns
 * the reply into Data and CreateUPIOrder objects. Requests flow out through variables(), whose
 * marshaller writes the values and is used by composeRequestBody. Replies flow back through parse,
 * which hands the bytes to SimpleOperationResponseParser. That parser then calls
 * responseFieldMapper, which builds Data, which in turn builds CreateUPIOrder from the same
 * reader. The companion objects hold the fixed query text, operation id and name that every
 * instance shares.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import okio.Buffer
import okio.ByteString

/**
 * The constructor properties are the operation's variables, so two mutations with equal inputs
 * compare equal as data classes.
 */
@Suppress("DEPRECATION")
data class UPIMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val paymentInstrument: PaymentInstrument
) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Each key must match a $ variable name in QUERY_DOCUMENT, or the server will not bind the
      // value. A new map is built on every call.
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      result["paymentInstrument"] = paymentInstrument
      return result
    }

    // Writes the same nine values that valueMap lists. customer and postPaymentUrl are nested
    // through their own marshallers, so changes to those input types carry over here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // The enum is sent as its rawValue string, the form declared for PaymentInstrument in the
      // query document.
      writer.writeString("paymentInstrument", paymentInstrument.rawValue)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used both as the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is where response parsing enters the model: every ResponseReader the parser gives is
   * passed to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun operationId(): String = OPERATION_ID

  /**
   * The four parse overloads form one chain. ByteString input is copied into a Buffer, and a
   * missing adapter argument falls back to ScalarTypeAdapters.DEFAULT. Every path ends in
   * SimpleOperationResponseParser.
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

  /**
   * The flags pass false for autoPersistQueries and true for withQueryDocument, so the body
   * carries the full query text rather than relying on the id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val createUPIOrder: CreateUPIOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPIOrder.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a request variable by name, except version, which is the fixed
       * literal "V2", matching the query text. marshaller and invoke both read this field as index
       * 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPIOrder", "createUPIOrder", mapOf<String, Any?>("orderNumber"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "orderNumber"), "amount"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "amount"), "checksum"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "checksum"), "base64Request"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "base64Request"), "accountKey"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "merchantKey"), "customer"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "postPaymentUrl"), "paymentInstrument"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "paymentInstrument"), "version"
            to "V2"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, and the !! throws a NullPointerException if the
        // reply's createUPIOrder is null or missing.
        val createUPIOrder = reader.readObject<CreateUPIOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPIOrder(reader)
        }!!
        return Data(createUPIOrder)
      }
    }
  }

  data class CreateUPIOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val requestJsonString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], requestJsonString)
    }

    companion object {
      /**
       * The array order defines indexes 0 to 2, which marshaller and invoke use. Only
       * requestJsonString is marked optional, matching its nullable Kotlin type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("requestJsonString", "requestJsonString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateUPIOrder {
        // __typename and transactionRefNumber must be present. A null from the reader throws here,
        // while requestJsonString may stay null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val requestJsonString = reader.readString(RESPONSE_FIELDS[2])
        return CreateUPIOrder(__typename, transactionRefNumber, requestJsonString)
      }
    }
  }

  companion object {
    /**
     * Sent as the operation's id, for example when a body is composed with autoPersistQueries set
     * to true.
     */
    const val OPERATION_ID: String =
        "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"

    /**
     * minify removes the formatting whitespace from the text. The \$ escapes keep Kotlin from
     * treating the GraphQL variables as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UPI(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$paymentInstrument: PaymentInstrument!) {\n  createUPIOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, paymentInstrument: \$paymentInstrument, version: V2) {\n    __typename\n    transactionRefNumber\n    requestJsonString\n  }\n}")

    /**
     * The name "UPI" matches the mutation name declared at the start of QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UPI"
    }
  }
}
