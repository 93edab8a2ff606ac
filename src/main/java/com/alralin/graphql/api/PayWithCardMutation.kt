/*
 * Defines an Apollo GraphQL mutation that submits card-token payment details and reads back a url,
 * message, order number and amount. The constructor properties are exposed twice: as a plain map
 * through valueMap() and as typed JSON through the variables marshaller.
 * OperationRequestBodyComposer combines those variables with QUERY_DOCUMENT or OPERATION_ID to
 * build the request body. Each parse overload ends in SimpleOperationResponseParser, which goes
 * through responseFieldMapper() to Data.invoke and then PayWithCardToken.invoke. The consent type
 * is optional and is sent only when it has been explicitly set.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException

/**
 * consentType defaults to Input.absent(), so both valueMap() and the marshaller leave it out
 * entirely unless a caller supplies an Input that is defined.
 */
data class PayWithCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val orderNumber: String,
    val cardToken: String,
    val amount: Double,
    val cvv: String,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the variables object built once per instance, so repeated calls share it.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
  }

  data class Data(
    val payWithCardToken: PayWithCardToken
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // The nested object is written under the single field at index 0, which is the same
            // field Data.invoke reads.
            writer.writeObject(RESPONSE_FIELDS[0], payWithCardToken.marshaller())
          }
        }

    companion object {
      /**
       * Each "Variable" entry binds a server argument to one of this operation's variable names.
       * The token argument is bound to the cardToken variable, and version is a fixed enum literal
       * rather than a variable. The false marks the field as non-optional.
       */
      val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
          ResponseField.forObject("payWithCardToken", "payWithCardToken", mapOf(
          "customer" to
          mapOf("kind" to "Variable", "variableName" to "customer"),
          "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
          "token" to mapOf("kind" to "Variable", "variableName" to "cardToken"), "amount" to
          mapOf("kind" to "Variable", "variableName" to "amount"),
          "cvv" to mapOf("kind" to "Variable", "variableName" to "cvv"), "checksum" to
          mapOf("kind" to "Variable", "variableName" to "checksum"),
          "base64Request" to
          mapOf("kind" to "Variable", "variableName" to
          "base64Request"), "postPaymentUrl" to
          mapOf("kind" to "Variable", "variableName" to
          "postPaymentUrl"), "accountKey" to
          mapOf("kind" to "Variable", "variableName" to "accountKey"),
          "merchantKey" to
          mapOf("kind" to "Variable", "variableName" to
          "merchantKey"), "consentType" to
          mapOf("kind" to "Variable", "variableName" to
          "consentType"), "version" to "V2"), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException if the response carries a null payWithCardToken, so
        // a missing result fails here rather than later.
        val payWithCardToken = reader.readObject<PayWithCardToken>(RESPONSE_FIELDS[0]) { reader ->
            PayWithCardToken.Companion.invoke(reader)
        }!!
        return Data(
          payWithCardToken = payWithCardToken
        )
      }
    }
  }

  data class PayWithCardToken(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * Fields are written by array index, so this order must match RESPONSE_FIELDS and invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
      }
    }

    companion object {
      /**
       * The response name "DPOrderNumber" begins with a capital, while the property is
       * dPOrderNumber. They are linked only by index 3.
       */
      val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null))

      operator fun invoke(reader: ResponseReader): PayWithCardToken {
        // Every field is declared non-optional, and each !! throws on the first null read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
        return PayWithCardToken(
          __typename = __typename,
          url = url,
          message = message,
          dPOrderNumber = dPOrderNumber,
          amount = amount
        )
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so the full query text is sent
   * instead of only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  /**
   * Same as the overload above, but uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  /**
   * Forwards both flags unchanged, so the caller chooses whether the body carries the document,
   * the persisted-query id, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without scalarTypeAdapters fall back to the default ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default adapters, as the BufferedSource overload does.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // Builds a new map on every call. Keys must match the $-names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("merchantKey", merchantKey)
          put("accountKey", accountKey)
          put("customer", customer)
          put("orderNumber", orderNumber)
          put("cardToken", cardToken)
          put("amount", amount)
          put("cvv", cvv)
          put("checksum", checksum)
          put("base64Request", base64Request)
          put("postPaymentUrl", postPaymentUrl)
          // The consent type is only sent when it was explicitly given
          if (consentType.defined) {
            // A defined Input may still hold null, and in that case the key is present with a null
            // value.
            put("consentType", consentType.value)
          }
        }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
          // customer and postPaymentUrl are written through their own marshallers as nested
          // objects, and amount is written as a JSON number.
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("orderNumber", orderNumber)
          writer.writeString("cardToken", cardToken)
          writer.writeDouble("amount", amount)
          writer.writeString("cvv", cvv)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
          if (consentType.defined) {
            // rawValue sends the enum's wire name. If the Input is defined with a null value, null
            // is passed to the writer instead of the key being skipped.
            writer.writeString("consentType", consentType.value?.rawValue)
          }
        }
    }
  }

  companion object {
    /**
     * This fixed id is what operationId() returns and identifies the operation when the body is
     * composed without the query text.
     */
    const val OPERATION_ID: String =
        "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

    /**
     * The text is minified once, when the companion is initialized. The \$ escapes stop Kotlin
     * string templating. $consentType has no "!" so it may be omitted, while every other variable
     * is required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PayWithCardMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$orderNumber: String!, \$cardToken: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$consentType:ConsentType) {\n"
        + "  payWithCardToken(customer: \$customer, orderNumber: \$orderNumber, token: \$cardToken, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, consentType:\$consentType, version: V2) {\n"
        + "    __typename\n"
        + "    url\n"
        + "    message\n"
        + "    DPOrderNumber\n"
        + "    amount\n"
        + "  }\n"
        + "}")

    /**
     * The name the operation reports through name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PayWithCardMutation"
    }
  }
}
