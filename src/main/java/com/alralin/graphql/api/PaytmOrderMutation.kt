/*
 * Describes one GraphQL mutation for the Apollo client. The constructor values become the
 * operation's variables, QUERY_DOCUMENT refers to them by name, and composeRequestBody packs the
 * query text and variables into a request body. A reply is read back through parse, which hands it
 * to SimpleOperationResponseParser together with this operation. That parser uses
 * responseFieldMapper to build Data, and Data builds the nested result object from six required
 * fields. Variable and field names, and their order, must agree across the constructor, the
 * variables object, the query text and both RESPONSE_FIELDS arrays, or values are sent or read
 * under the wrong key.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.ByteString

/**
 * Every parameter except offerTags is required, matching the non-null types in the query text.
 * offerTags defaults to Input.absent(), so by default it is left out of the request rather than
 * sent as null.
 */
data class PaytmOrderMutation(
        val accountKey: String,
        val merchantKey: String,
        val orderNumber: String,
        val amount: Double,
        val checksum: String,
        val base64Request: String,
        val customer: Customer,
        val postPaymentUrl: PaymentCallbackInput,
        val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {

  override fun queryDocument() : String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this with a reader over the response data, and the lambda forwards to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * The parsed data and the type handed to callers are the same Data class, so it is returned as
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * With ScalarTypeAdapters.DEFAULT, no custom scalar mappings are applied.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Like the no-argument overload, this always includes the full query text and never asks for
   * persisted queries; only the three-argument overload lets a caller change either.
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

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      // offerTags is only sent when it was set
      if (offerTags.defined) {
        // A defined Input holding null still puts the key in the map with a null value, which
        // differs from leaving the key out.
        result["offerTags"] = offerTags.value
      }
      return result
    }

    // Writes the same variables as valueMap, in the same order, but as typed values. customer and
    // postPaymentUrl delegate to their own marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("accountKey", accountKey)
      it.writeString("merchantKey", merchantKey)
      it.writeString("orderNumber", orderNumber)
      it.writeDouble("amount", amount)
      it.writeString("checksum", checksum)
      it.writeString("base64Request", base64Request)
      val customerObj = customer.marshaller()
      it.writeObject("customer", customerObj)
      val postPaymentUrlObj = postPaymentUrl.marshaller()
      it.writeObject("postPaymentUrl", postPaymentUrlObj)
      if (offerTags.defined) {
        // There are three cases: an absent Input writes nothing, a defined null writes an explicit
        // null list, and a defined list writes each string. For example, a defined list of the two
        // tags "a" and "b" is written as a two-element array.
        it.writeList("offerTags", if (offerTags.value != null) InputFieldWriter.ListWriter {
            // The null check just above means value is non-null here. A property read gets no
            // smart cast, so !! is used.
            for (item in offerTags.value!!)
            {
              it.writeString(item)
            }
          }
        else null)
      }
    }
  }

  /**
   * The root of the reply, holding exactly one required object.
   */
  data class Data(
          val createPaytmOrder: CreatePaytmOrder
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], createPaytmOrder.marshaller())
    }

    companion object {
      /**
       * Each argument mirrors the query text as a Variable reference by name, while version is the
       * fixed literal "V2". The false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("createPaytmOrder", "createPaytmOrder",
                      mapOf<String, Any>("orderNumber" to mapOf<String, Any>("kind" to "Variable",
                              "variableName" to "orderNumber"), "amount" to mapOf<String, Any>(
                              "kind" to "Variable", "variableName" to "amount"), "checksum" to
                              mapOf<String, Any>("kind" to "Variable", "variableName" to
                              "checksum"), "base64Request" to mapOf<String, Any>("kind" to
                              "Variable", "variableName" to "base64Request"), "accountKey" to
                              mapOf<String, Any>("kind" to "Variable", "variableName" to
                              "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to
                              "Variable", "variableName" to "merchantKey"), "customer" to
                              mapOf<String, Any>("kind" to "Variable", "variableName" to
                              "customer"), "postPaymentUrl" to mapOf<String, Any>("kind" to
                              "Variable", "variableName" to "postPaymentUrl"), "offerTags" to
                              mapOf<String, Any>("kind" to "Variable", "variableName" to
                              "offerTags"), "version" to "V2"), false, null)
      )

      /**
       * If the object is missing or null, !! throws a NullPointerException while parse is running.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
              createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) { reader ->
                CreatePaytmOrder(reader)
              }!!
      )
    }
  }

  data class CreatePaytmOrder(
          val __typename: String,
          val transactionRefNumber: String,
          val merchantId: String,
          val txnToken: String,
          val amount: Double,
          val callbackUrl: String
  ) {
    /**
     * Writes the six fields in the same order and at the same indices that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      it.writeString(RESPONSE_FIELDS[2], merchantId)
      it.writeString(RESPONSE_FIELDS[3], txnToken)
      it.writeDouble(RESPONSE_FIELDS[4], amount)
      it.writeString(RESPONSE_FIELDS[5], callbackUrl)
    }

    companion object {
      /**
       * marshaller and invoke share these index positions, so adding or removing a field means
       * shifting every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false,
                      null),
              ResponseField.forString("merchantId", "merchantId", null, false, null),
              ResponseField.forString("txnToken", "txnToken", null, false, null),
              ResponseField.forDouble("amount", "amount", null, false, null),
              ResponseField.forString("callbackUrl", "callbackUrl", null, false, null)
      )

      /**
       * All six fields are declared non-optional and each read ends in !!. A reply missing any one
       * of them therefore fails the whole Data construction.
       */
      operator fun invoke(reader: ResponseReader): CreatePaytmOrder = CreatePaytmOrder(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
              merchantId = reader.readString(RESPONSE_FIELDS[2])!!,
              txnToken = reader.readString(RESPONSE_FIELDS[3])!!,
              amount = reader.readDouble(RESPONSE_FIELDS[4])!!,
              callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  companion object {
    /**
     * This is the fixed value returned by operationId().
     */
    const val OPERATION_ID: String = "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"

    /**
     * The text is minified once, when the companion object is initialized. The \$ escapes stop
     * Kotlin from treating the variable names as string templates. offerTags is the only variable
     * without a trailing !, which matches its Input type, and version: V2 is an inline literal
     * rather than a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation PaytmOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, " +
          "\$amount: Float!, \$checksum: String!, \$base64Request: String!, " +
          "\$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!" +
          ", \$offerTags: [String!]) {\n" +
          "  createPaytmOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, " +
          "base64Request: \$base64Request, accountKey: \$accountKey, " +
          "merchantKey: \$merchantKey, customer: \$customer, " +
          "postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, " +
          "version: V2) {\n"+
          "    __typename\n" +
          "    transactionRefNumber\n" +
          "    merchantId\n" +
          "    txnToken\n" +
          "    amount\n" +
          "    callbackUrl\n" +
          "  }\n" +
          "}"
    )

    /**
     * The name must match the "mutation PaytmOrder" header in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaytmOrder"
    }
  }
}
