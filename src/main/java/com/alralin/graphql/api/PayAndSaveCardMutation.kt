/*
 * Builds an Apollo GraphQL mutation that submits a card payment, with an option to store the card,
 * and turns the server's reply into typed Kotlin objects. The constructor values feed the
 * variables object, which gives them to Apollo both as a plain map and as a marshaller that writes
 * the request JSON. OperationRequestBodyComposer combines those variables with the minified query
 * document. When the reply arrives, SimpleOperationResponseParser calls responseFieldMapper, which
 * reads Data and then the nested PayAndSaveCard. The RESPONSE_FIELDS tables, the query text and
 * the readers must all name the same fields in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashCode come only from these fifteen constructor values. saveCard and consentType
 * default to Input.absent(), so callers may leave them out; the other thirteen are required,
 * matching the non-null types in QUERY_DOCUMENT.
 */
data class PayAndSaveCardMutation(
    val customer: Customer,
    val nameOnCard: String,
    val orderNumber: String,
    val amount: Double,
    val cvv: String,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
  val saveCard: Input<Boolean> = Input.absent(),
  val accountKey: String,
  val merchantKey: String,
  val cardNumber: String,
  val nickname: String,
  val expiry: CardExpiryInput,
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on every call, so it always reflects the current values. Example:
        // with both optional inputs absent the map has 13 keys; with saveCard =
        // Input.fromNullable(true) it has 14.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["customer"] = customer
            result["nameOnCard"] = nameOnCard
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["cvv"] = cvv
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            // Optional inputs are only sent when they were explicitly set
            if (saveCard.defined) {
                // A defined Input that carries null still adds the key, with a null value.
                result["saveCard"] = saveCard.value
            }
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["cardNumber"] = cardNumber
            result["nickname"] = nickname
            result["expiry"] = expiry
            if (consentType.defined) {
                result["consentType"] = consentType.value
            }
            return result
        }
        // Writes the same keys as valueMap, in the same order, but nested inputs go through their
        // own marshallers and are not put in as raw objects.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer -> 
                    writer.writeObject("customer", customer.marshaller())
                    writer.writeString("nameOnCard", nameOnCard)
                    writer.writeString("orderNumber", orderNumber)
                    // The Kotlin Double is sent for the Float! variable declared in the query.
                    writer.writeDouble("amount", amount)
                    writer.writeString("cvv", cvv)
                    writer.writeString("checksum", checksum)
                    writer.writeString("base64Request", base64Request)
                    writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                  if (saveCard.defined) {
                    writer.writeBoolean("saveCard", saveCard.value)
                  }
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("cardNumber", cardNumber)
                    writer.writeString("nickname", nickname)
                    writer.writeObject("expiry", expiry.marshaller())
                  if (consentType.defined) {
                    // The enum is sent by its rawValue string; the safe call lets a
                    // defined-but-null Input write null instead of throwing.
                    writer.writeString("consentType", consentType.value ?.rawValue)
                  }
                }
            }
        }
  /**
   * Returns the minified text that is built once in the companion object.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this with a reader positioned at the top-level data object; Data.invoke does the
   * actual reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does all the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT, because this operation
   * declares no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text is
   * always sent rather than only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose persisted-query behaviour and whether the
   * document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The data type and the wrapped type are the same class, so this returns its argument unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * dPOrderNumber is the Kotlin name for the response field DPOrderNumber; the mapping lives only
   * in RESPONSE_FIELDS[3].
   */
  data class PayAndSaveCard(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    /**
     * Writes the fields back in schema order, for example when Apollo stores the response in a
     * cache.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
        writer.writeDouble(RESPONSE_FIELDS[4], amount)
      }
    }

    companion object {
      /**
       * Every entry is marked non-nullable (the fourth argument is false) and has no conditions.
       * The array index is the only link between an entry and the property it fills, so reordering
       * it breaks both the reader and the marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Each !! throws if the server omits a field or sends it as null, so a partial response
       * fails here instead of yielding a half-filled object.
       */
      operator fun invoke(reader: ResponseReader): PayAndSaveCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!
        // readDouble accepts the GraphQL Float, and whole-number JSON values come back as Double
        // too.
        val amount = reader.readDouble(RESPONSE_FIELDS[4])!!

        return PayAndSaveCard(
          __typename = __typename,
          url = url,
          message = message,
          dPOrderNumber = dPOrderNumber,
          amount = amount
        )
      }
    }
  }

  /**
   * Holds the single root field of the mutation; the response has no other top-level data.
   */
  data class Data(
    val payAndSaveCard: PayAndSaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors the call in QUERY_DOCUMENT. Each Variable entry names a key in
       * valueMap, and "version" is the literal enum V2. Keep the two in step when arguments
       * change.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "payAndSaveCard",
          "payAndSaveCard",
          mapOf(
            "customer" to mapOf(
              "kind" to "Variable", 
              "variableName" to "customer"
            ),
            "nameOnCard" to mapOf(
              "kind" to "Variable", 
              "variableName" to "nameOnCard"
            ),
            "orderNumber" to mapOf(
              "kind" to "Variable", 
              "variableName" to "orderNumber"
            ),
            "amount" to mapOf(
              "kind" to "Variable", 
              "variableName" to "amount"
            ),
            "cvv" to mapOf(
              "kind" to "Variable", 
              "variableName" to "cvv"
            ),
            "checksum" to mapOf(
              "kind" to "Variable", 
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable", 
              "variableName" to "base64Request"
            ),
            "postPaymentUrl" to mapOf(
              "kind" to "Variable", 
              "variableName" to "postPaymentUrl"
            ),
            "saveCard" to mapOf(
              "kind" to "Variable", 
              "variableName" to "saveCard"
            ),
            "accountKey" to mapOf(
              "kind" to "Variable", 
              "variableName" to "accountKey"
            ),
            "merchantKey" to mapOf(
              "kind" to "Variable", 
              "variableName" to "merchantKey"
            ),
            "cardNumber" to mapOf(
              "kind" to "Variable", 
              "variableName" to "cardNumber"
            ),
            "nickname" to mapOf(
              "kind" to "Variable", 
              "variableName" to "nickname"
            ),
            "expiry" to mapOf(
              "kind" to "Variable", 
              "variableName" to "expiry"
            ),
            "consentType" to mapOf(
              "kind" to "Variable", 
              "variableName" to "consentType"
            ),
            "version" to "V2"
          ),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda's reader is scoped to the nested payAndSaveCard object; the !! fails if that
        // object is null.
        val payAndSaveCard = reader.readObject<PayAndSaveCard>(RESPONSE_FIELDS[0]) { reader ->
          PayAndSaveCard(reader)
        }!!

        return Data(
          payAndSaveCard = payAndSaveCard
        )
      }
    }
  }

  companion object {
    /**
     * Used as the persisted-query identifier when a request body is composed with
     * autoPersistQueries set.
     */
    const val OPERATION_ID: String =
        "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"

    /**
     * trimMargin removes the leading "|" characters and the minifier then collapses whitespace, so
     * the text sent to the server is compact. Each ${'$'} produces a literal dollar sign, which
     * Kotlin would otherwise read as string interpolation.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation payAndSaveCardMutation(${'$'}customer: Customer!, ${'$'}nameOnCard: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request : String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}saveCard: Boolean, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}cardNumber: String!, ${'$'}nickname: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}consentType:ConsentType) {
      |  payAndSaveCard(customer: ${'$'}customer, nameOnCard: ${'$'}nameOnCard, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request : ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, saveCard: ${'$'}saveCard, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, cardNumber: ${'$'}cardNumber, nickname: ${'$'}nickname, expiry: ${'$'}expiry, consentType:${'$'}consentType, version: V2) {
      |    __typename
      |    url
      |    message
      |    DPOrderNumber
      |    amount
      |  }
      |}
      """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name in QUERY_DOCUMENT, since Apollo sends it alongside the
      // document.
      override fun name(): String = "payAndSaveCardMutation"
    }
  }
}
