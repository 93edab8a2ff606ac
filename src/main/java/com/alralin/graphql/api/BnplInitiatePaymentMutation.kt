/*
 * Models the GraphQL mutation bnplInitiatePayment for the Apollo client. The constructor arguments
 * become the operation's variables, exposed both as a plain map and as a marshaller that writes
 * typed values. The request body is built from the query text, the name and those variables. A
 * response goes through parse, then the field mapper, then Data(reader), which reads the nested
 * BnplInitiatePayment object of three required strings.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.BufferedSource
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
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * offerTags is the only optional argument and defaults to Input.absent(), so callers that do not
 * set it send no offerTags key at all. Every other argument is required, matching the non-null
 * types in QUERY_DOCUMENT.
 */
data class BnplInitiatePaymentMutation(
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
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
  /**
   * Built once per instance. It reads the enclosing properties through
   * this@BnplInitiatePaymentMutation, so the map and the marshaller always reflect the constructor
   * values.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", this@BnplInitiatePaymentMutation.merchantKey)
      put("accountKey", this@BnplInitiatePaymentMutation.accountKey)
      put("customer", this@BnplInitiatePaymentMutation.customer)
      put("bnplName", this@BnplInitiatePaymentMutation.bnplName)
      put("amount", this@BnplInitiatePaymentMutation.amount)
      put("orderNumber", this@BnplInitiatePaymentMutation.orderNumber)
      put("postPaymentUrl", this@BnplInitiatePaymentMutation.postPaymentUrl)
      // Absent and defined-but-null differ here. Input.absent() leaves the key out of the map,
      // while a defined Input holding null puts "offerTags" with a null value.
      if (offerTags.defined) {
        put("offerTags", this@BnplInitiatePaymentMutation.offerTags.value)
      }
      put("base64Request", this@BnplInitiatePaymentMutation.base64Request)
      put("checksum", this@BnplInitiatePaymentMutation.checksum)
    }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
       writer.writeString("merchantKey", this@BnplInitiatePaymentMutation.merchantKey)
       writer.writeString("accountKey", this@BnplInitiatePaymentMutation.accountKey)
       // Input objects are written through their own marshallers. The BNPL enum is sent as its
       // rawValue string, not its Kotlin name.
       writer.writeObject("customer", this@BnplInitiatePaymentMutation.customer.marshaller())
       writer.writeString("bnplName", this@BnplInitiatePaymentMutation.bnplName.rawValue)
       writer.writeDouble("amount", this@BnplInitiatePaymentMutation.amount)
       writer.writeString("orderNumber", this@BnplInitiatePaymentMutation.orderNumber)
       writer.writeObject("postPaymentUrl",
 this@BnplInitiatePaymentMutation.postPaymentUrl.marshaller())
      if (offerTags.defined) {
        // When the defined value is null, let yields null and writeList receives no list writer.
        // Otherwise each tag is written as one string item, in list order.
        writer.writeList("offerTags", this@BnplInitiatePaymentMutation.offerTags.value?.let {
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              it.forEach {
                listItemWriter.writeString(it)
              }
            }
          }
        })
      }
       writer.writeString("base64Request", this@BnplInitiatePaymentMutation.base64Request)
       writer.writeString("checksum", this@BnplInitiatePaymentMutation.checksum)
      }
    }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Used by the response parser to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { responseReader ->
       Data(responseReader)
      }

  /**
   * Each of the four parse overloads ends here. ByteString input is first copied into a Buffer,
   * and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and disables automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags to the composer unchanged, so the caller decides whether the query text and
   * persisted-query data go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class BnplInitiatePayment(
    val __typename: String,
    val dueDate: String,
    val txnRefNo: String
  ) {
    /**
     * The fields are written by index into RESPONSE_FIELDS, so that array's order must stay
     * __typename, dueDate, txnRefNo.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], dueDate)
          writer.writeString(RESPONSE_FIELDS[2], txnRefNo)
        }
    companion object {
      /**
       * In forString, the fourth argument false marks each field as non-optional, which matches
       * the !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("dueDate", "dueDate", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
        )

      /**
       * Any of the three strings coming back null makes !! throw a NullPointerException instead of
       * producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePayment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val dueDate = reader.readString(RESPONSE_FIELDS[1])!!
        val txnRefNo = reader.readString(RESPONSE_FIELDS[2])!!
        return BnplInitiatePayment(__typename, dueDate, txnRefNo)
      }
    }
  }

  /**
   * Wraps the single root field of the mutation result.
   */
  data class Data(val bnplInitiatePayment: BnplInitiatePayment) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment.marshaller())
        }
    companion object {
      /**
       * Each argument points at the variable of the same name rather than a literal, so its value
       * is resolved from variables() when the field is read. The key order here follows the
       * argument order in QUERY_DOCUMENT, not the constructor order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment",
 mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
 "merchantKey"),
          "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
          "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
          "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"),
          "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
          "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
 "base64Request"),
          "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"),
          "orderNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"),
          "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "postPaymentUrl"),
          "offerTags" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offerTags")),
 false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // readObject gives the lambda a nested reader positioned on the bnplInitiatePayment
        // object. A null object makes !! throw.
        val bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0])
        { reader -> BnplInitiatePayment(reader)}!!
        return Data(bnplInitiatePayment)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used by the composer when persisted queries are requested.
     */
    const val OPERATION_ID: String =
        "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"
    /**
     * The \$ escapes keep Kotlin from treating the GraphQL variables as string templates. The
     * minifier then strips the formatting whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplInitiatePayment(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!], \$base64Request: String!, \$checksum: String!) {\n  bnplInitiatePayment(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount, orderNumber: \$orderNumber, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags) {\n    __typename\n    dueDate\n    txnRefNo\n  }\n}")
    /**
     * Returned by name(), so it must match the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "bnplInitiatePayment"
    }
  }
}
