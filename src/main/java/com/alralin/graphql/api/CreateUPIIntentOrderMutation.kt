/*
 * Describes one GraphQL mutation that asks the server to create a UPI intent order and reads back
 * a transaction reference and an optional intent URL. The constructor arguments become operation
 * variables, which the variables marshaller writes into the request body built by
 * OperationRequestBodyComposer together with the minified query text. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data's reader
 * in turn builds the nested CreateUPIIntentOrder. In each nested class, the reader and the
 * marshaller both reach fields by index into the same RESPONSE_FIELDS array, so the order of that
 * array must stay fixed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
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
import okio.Buffer
import okio.ByteString

/**
 * Every argument except pspName is required. pspName defaults to absent, and an absent Input is
 * left out of both the value map and the written variables.
 */
data class CreateUPIIntentOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val pspName: Input<String> = Input.absent()
) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, keyed by the variable names declared in QUERY_DOCUMENT. The
    // customer and postPaymentUrl inputs are stored as whole objects, not flattened.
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
      // The key is added only when pspName is defined, so "not sent" stays distinct from "sent as
      // null", because a defined Input holding null still adds the key.
      if (pspName.defined) {
        result["pspName"] = pspName.value
      }
      return result
    }

    // Writes the same variables as valueMap, while customer and postPaymentUrl write themselves
    // through their own marshallers.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("orderNumber", orderNumber)
        // The amount is written as a double to match the Float! type that the query declares for
        // $amount.
        writer.writeDouble("amount", amount)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("customer", customer.marshaller())
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        // The same defined check as in valueMap applies here, so the written variables and the
        // value map always agree on whether pspName is present.
        if (pspName.defined) {
          writer.writeString("pspName", pspName.value)
        }
      }
    }
  }

  override fun queryDocument() : String = QUERY_DOCUMENT

  override fun variables() : Operation.Variables = variables

  override fun name() : OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader over the "data" object, so Data.invoke does the
   * actual field reading.
   */
  override fun responseFieldMapper() : ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a buffered source and delegates, so every parse overload ends in
   * SimpleOperationResponseParser.parse.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next fall back to ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  override fun parse(source: BufferedSource) : Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) : Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text and turn off automatic persisted queries. Only
   * the three-argument overload lets the caller change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) : ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

  override fun composeRequestBody() : ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
      ScalarTypeAdapters) : ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

  override fun operationId() : String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?) : Data? = data

  /**
   * Holds the mutation's result. __typename and transactionRefNumber are non-null, and intentURL
   * may be null.
   */
  class CreateUPIIntentOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val intentURL: String?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, and a null intentURL is written as null.
     */
    fun marshaller() : ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], intentURL)
    }

    override fun equals(other: Any?) : Boolean {
      if (this === other) {
        return true
      }
      if (other !is CreateUPIIntentOrder) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (transactionRefNumber != other.transactionRefNumber) {
        return false
      }
      if (intentURL != other.intentURL) {
        return false
      }
      return true
    }

    /**
     * Folds the fields with a multiplier of 31. A null intentURL adds 0, because Kotlin's hashCode
     * on a nullable value returns 0 for null, so two payloads without a URL still hash equally.
     */
    override fun hashCode() : Int {
      var result = __typename.hashCode()
      result = 31 * result + transactionRefNumber.hashCode()
      result = 31 * result + intentURL.hashCode()
      return result
    }

    override fun toString() : String {
      return "CreateUPIIntentOrder(__typename=$__typename, transactionRefNumber=$transactionRefNumber, intentURL=$intentURL)"
    }

    companion object {
      /**
       * The fourth argument marks a field as optional. It is false for __typename and
       * transactionRefNumber and true only for intentURL, which matches the nullability of the
       * constructor.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("intentURL", "intentURL", null, true, null)
        )

      /**
       * The !! on fields 0 and 1 throws a NullPointerException if the reply lacks a value for
       * either field. Field 2 is passed through as it is, even when null.
       */
      operator fun invoke(reader: ResponseReader) : CreateUPIIntentOrder {        
        return CreateUPIIntentOrder(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
        		reader.readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * The root of the response, with exactly one non-null field.
   */
  class Data(
    val createUPIIntentOrder: CreateUPIIntentOrder
  ) : Operation.Data {
    /**
     * Writes the nested payload as an object, delegating to the payload's own marshaller.
     */
    override fun marshaller() : ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
    }

    override fun equals(other: Any?) : Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (createUPIIntentOrder != other.createUPIIntentOrder) {
        return false
      }
      return true
    }

    override fun hashCode() : Int {
      // The hash depends only on the payload's own hashCode, which matches equals comparing only
      // that field.
      var result = createUPIIntentOrder.hashCode()
      return result
    }

    override fun toString() : String {
      return "Data(createUPIIntentOrder=$createUPIIntentOrder)"
    }

    companion object {
      /**
       * Records each argument of the field as a reference to the variable of the same name, plus
       * the literal version V2, in the same way as the call in QUERY_DOCUMENT. The false argument
       * marks the field as required.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder", mapOf(
                "orderNumber" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "orderNumber"
                ),
                "amount" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "amount"
                ),
                "checksum" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                ),
                "base64Request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                ),
                "accountKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                ),
                "merchantKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                ),
                "customer" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "customer"
                ),
                "postPaymentUrl" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "postPaymentUrl"
                ),
                "pspName" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "pspName"
                ),
                "version" to "V2"
        ), false, null)
        )

      /**
       * readObject gives the lambda a reader scoped to the nested object. The !! throws if the
       * server returns null for createUPIIntentOrder.
       */
      operator fun invoke(reader: ResponseReader) : Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { CreateUPIIntentOrder.invoke(it) }!!)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(), kept as it is and not derived at runtime here.
     */
    const val OPERATION_ID : String = "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

    /**
     * The query is minified once, when the companion object loads. $pspName is the only nullable
     * variable, and version is written into the text as V2 rather than passed as a variable.
     */
    private val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
        "mutation createUPIIntentOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$pspName: String) {\n  createUPIIntentOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, pspName: \$pspName, version: V2) {\n    __typename\n    transactionRefNumber\n    intentURL\n  }\n}"
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME : OperationName = object : OperationName {
      override fun name()  : String {
        return "createUPIIntentOrder"
      }
    }

  }
}
