/*
 * Defines the Apollo GraphQL mutation that sends a wallet add-money request and reads back a
 * redirect URL and params string. The constructor values become the request variables in two
 * forms: valueMap() gives a plain map, and marshaller() writes typed JSON fields. The
 * composeRequestBody overloads pair those variables with the minified QUERY_DOCUMENT. On the way
 * back, the parse overloads hand the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper() to build Data and its nested WalletAddMoney. Each object is immutable once
 * built, so it can be sent and parsed repeatedly.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only walletVersionCode and orderNumber are optional; as Input.absent() they are left out of the
 * variables rather than sent as null. Equality and hashCode cover only these constructor values.
 */
data class WalletAddMoneyMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val amount: Double,
  val redirectUrl: String,
  val walletVersionCode: Input<Int> = Input.absent(),
  val orderNumber: Input<String> = Input.absent()
) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous variables object is skipped when the mutation is
   * Java-serialized; it reads the outer properties each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. A defined Input that holds null still adds its key with a
    // null value; only an absent Input leaves the key out entirely.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      // The raw Customer and Wallet objects are stored here, whereas marshaller() writes
      // Customer's own marshaller and Wallet's rawValue.
      result["customer"] = customer
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["walletName"] = walletName
      result["amount"] = amount
      result["redirectUrl"] = redirectUrl
        if (walletVersionCode.defined) {
          result["walletVersionCode"] = walletVersionCode.value
        }
        if (orderNumber.defined) {
          result["orderNumber"] = orderNumber.value
        }
      return result
    }

    // Used when the request JSON is composed; it writes the same keys as valueMap(), with
    // GraphQL-typed writers.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // The Customer input is nested through its own marshaller instead of being written as a
        // string.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeString("walletName", walletName.rawValue)
        writer.writeDouble("amount", amount)
        writer.writeString("redirectUrl", redirectUrl)
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
        if (orderNumber.defined) {
          writer.writeString("orderNumber", orderNumber.value)
        }
      }
    }
  }

  /**
   * Identifies the operation by the constant hash below, not by anything computed from the current
   * variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data and the wrapped type are the same class, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this once with a reader placed on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing; the two
   * overloads below only add ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Never uses persisted queries and always includes the full document; the next overload does the
   * same with the default adapters.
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
   * The only overload where the caller chooses whether to persist queries and whether to send the
   * document text.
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

  data class Data(
    val walletAddMoney: WalletAddMoney
  ) : Operation.Data {
    // Writes the data back out through RESPONSE_FIELDS[0], the same descriptor the reader uses.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
    }

    companion object {
      /**
       * Each argument entry points at a variable by name, while version is the fixed enum V2,
       * matching the query text. The false marks walletAddMoney as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("walletAddMoney", "walletAddMoney",
        mapOf<String, Any?>(
          "merchantKey" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "merchantKey"), 
          "accountKey" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "accountKey"), 
          "customer" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "customer"), 
          "checksum" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "checksum"), 
          "amount" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "amount"), 
          "base64Request" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "base64Request"), 
          "walletName" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "walletName"), 
          "walletVersionCode" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "walletVersionCode"), 
          "redirectUrl" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "redirectUrl"), 
          "orderNumber" to mapOf<String, Any?>(
            "kind" to "Variable", 
            "variableName" to "orderNumber"), 
          "version" to "V2"), 
        false, 
        null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a null walletAddMoney throw NullPointerException instead of producing Data.
        val walletAddMoney = reader.readObject<WalletAddMoney>(RESPONSE_FIELDS[0]) { reader2 ->
          WalletAddMoney(reader2)
        }!!
        return Data(walletAddMoney)
      }
    }
  }

  /**
   * All three fields are declared non-null, so every response must include each of them.
   */
  data class WalletAddMoney(
    val __typename: String,
    val redirectUrl: String,
    val params: String
  ) {
    /**
     * The marshaller writes fields with the same indexes the reader uses, so both sides agree on
     * the order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], redirectUrl)
      it.writeString(RESPONSE_FIELDS[2], params)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("redirectUrl", "redirectUrl", null, false, null), 
        ResponseField.forString("params", "params", null, false, null)
      )

      /**
       * Each !! throws if the server returns null for that field, even though the descriptors
       * declare it non-null.
       */
      operator fun invoke(reader: ResponseReader): WalletAddMoney {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!
        val params = reader.readString(RESPONSE_FIELDS[2])!!
        return WalletAddMoney(__typename, redirectUrl, params)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this document's fixed identifier; any change to QUERY_DOCUMENT
     * would need a matching new value.
     */
    const val OPERATION_ID: String =
        "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"

    /**
     * Minified once when the companion is initialised. The \$ escapes keep Kotlin from reading the
     * GraphQL variable names as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation WalletAddMoney(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$checksum: String!, \$base64Request: String!, \$walletName: Wallet!, \$amount: Float!, \$redirectUrl: String!, \$walletVersionCode: Int, \$orderNumber: String) {\n  walletAddMoney(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, amount: \$amount, base64Request: \$base64Request, walletName: \$walletName, walletVersionCode: \$walletVersionCode, redirectUrl: \$redirectUrl, orderNumber: \$orderNumber, version: V2) {\n    __typename\n    redirectUrl\n    params\n  }\n}"
        )

    /**
     * Returns the operation name exactly as it is written in the mutation header of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAddMoney"
    }
  }
}
