/*
 * Models one GraphQL mutation with the Apollo client API: nine constructor values become the
 * operation's variables, and the nested Data and CreateNetbankingOrder types turn the reply into
 * typed objects. To send it, composeRequestBody hands this object to OperationRequestBodyComposer,
 * which takes the query text, operation id and variables from the overrides. To read the reply,
 * every parse overload funnels into SimpleOperationResponseParser, and responseFieldMapper routes
 * the JSON through Data.invoke and then CreateNetbankingOrder.invoke. The variable names in
 * valueMap, in the marshaller and in the argument maps of Data's field must match the $-names in
 * QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString

/**
 * Immutable request value; equals, hashCode and toString are written out over the nine constructor
 * properties in declaration order, and the variables object takes no part in them.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
data class CreateNetbankingOrderMutation(
  val customer: Customer,
  val orderNumber: String,
  val token: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val accountKey: String,
  val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
  /**
   * Transient so JVM serialization skips this object; its methods read the constructor properties
   * on each call rather than holding copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on every call, so callers may change it without affecting this
      // operation.
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["orderNumber"] = orderNumber
      result["token"] = token
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      return result
    }

    // Writes the variables in the same order as the query's variable list; the two input-object
    // values delegate to their own marshaller() to write nested objects.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("orderNumber", orderNumber)
          writer.writeString("token", token)
          // Written as a double to match the Float! type declared for $amount.
          writer.writeDouble("amount", amount)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data already is the wrapped result type, so it passes through unchanged, null included.
   */
  override fun wrapData(data: CreateNetbankingOrderMutation.Data?): CreateNetbankingOrderMutation.Data? = data

  /**
   * The parser reaches Data.invoke through this mapper, so a change to the Data shape must keep
   * invoke in step.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateNetbankingOrderMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a fresh Buffer so it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CreateNetbankingOrderMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT and end in the first parse.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<CreateNetbankingOrderMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CreateNetbankingOrderMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true map to autoPersistQueries and withQueryDocument, as in the three-argument
   * overload below: the full query text is sent and automatic persisted queries are off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun toString(): String = "CreateNetbankingOrderMutation(customer=$customer, orderNumber=$orderNumber, token=$token, amount=$amount, checksum=$checksum, base64Request=$base64Request, postPaymentUrl=$postPaymentUrl, accountKey=$accountKey, merchantKey=$merchantKey)"

  /**
   * Folds each property's hash as 31 * running + next, so the order of the lines changes the
   * result.
   */
  override fun hashCode(): Int {
    var result = customer.hashCode()
    result = 31 * result + orderNumber.hashCode()
    result = 31 * result + token.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + checksum.hashCode()
    result = 31 * result + base64Request.hashCode()
    result = 31 * result + postPaymentUrl.hashCode()
    result = 31 * result + accountKey.hashCode()
    result = 31 * result + merchantKey.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateNetbankingOrderMutation) return false
    if (customer != other.customer) return false
    if (orderNumber != other.orderNumber) return false
    if (token != other.token) return false
    // compareTo on Double treats NaN as equal to NaN and 0.0 as unequal to -0.0, which stays
    // consistent with amount.hashCode() above.
    if (amount.compareTo(other.amount) != 0) return false
    if (checksum != other.checksum) return false
    if (base64Request != other.base64Request) return false
    if (postPaymentUrl != other.postPaymentUrl) return false
    if (accountKey != other.accountKey) return false
    if (merchantKey != other.merchantKey) return false
    return true
  }

  /**
   * Root of the reply, holding exactly one createNetbankingOrder object.
   */
  data class Data(
    val createNetbankingOrder: CreateNetbankingOrder
  ) : Operation.Data {
    /**
     * Writes the parsed object back out under the same field descriptor used for reading it.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
        }
      }
    }

    companion object {
      // Field arguments are bound to the operation's variables; version is fixed to V2
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createNetbankingOrder", "createNetbankingOrder", mapOf<String, Any?>("customer"
            to mapOf<String, Any?>("kind" to "Variable", "variableName" to "customer"), "orderNumber" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "orderNumber"), "token" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "token"), "amount" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "amount"), "checksum" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "base64Request"), "postPaymentUrl" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "postPaymentUrl"), "accountKey" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to
            mapOf<String, Any?>("kind" to "Variable", "variableName" to "merchantKey"), "version" to "V2"), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException if the reply carries null for this field, which the
        // descriptor marks as non-optional.
        return Data(createNetbankingOrder = reader.readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]) {
            reader -> CreateNetbankingOrder.invoke(reader)
        }!!)
      }
    }
  }

  /**
   * Payload of the mutation result: the GraphQL type name and a url string, both required.
   */
  data class CreateNetbankingOrder(
    val __typename: String,
    val url: String
  ) {
    /**
     * Writes the fields by index, so the order must match RESPONSE_FIELDS: 0 is __typename, 1 is
     * url.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      /**
       * Reads __typename and then url; a missing or null value for either makes the !! throw.
       */
      operator fun invoke(reader: ResponseReader): CreateNetbankingOrder {
        return CreateNetbankingOrder(__typename = reader.readString(RESPONSE_FIELDS[0])!!, url =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); the request composer sends it alongside, or instead of, the query
     * text.
     */
    const val OPERATION_ID: String = "2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

    /**
     * Minified once when the companion is first loaded; the $-variables and arguments named here
     * are the keys written by valueMap and the marshaller.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateNetbankingOrder(\$customer: Customer!, \$orderNumber: String!, \$token: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$accountKey:String!, \$merchantKey: String!) {\n  createNetbankingOrder(customer: \$customer, orderNumber: \$orderNumber, token: \$token, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    url\n  }\n}")

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateNetbankingOrder"
    }
  }
}
