/*
 * Defines the GraphQL mutation bnplPayWithOtp for the Apollo client and reads its response into
 * typed Kotlin objects. The constructor properties become the operation's variables, and the class
 * supplies the query document, id and name the runtime needs to build a request body. Responses
 * flow through parse into Data's companion invoke, which builds BnplPayWithOtp and then
 * PaymentResult. Each of these reads its fields by index from its own RESPONSE_FIELDS array. The
 * marshallers write the same indices back out, so the arrays, readers and marshallers must stay
 * index-aligned with the selection set in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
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
import okio.ByteString

/**
 * Immutable bundle of the mutation's inputs. As a data class, two instances built from equal
 * inputs compare equal and share a hashCode.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on every call. Customer and bnplName are stored as the objects
      // themselves, not in their wire form.
      override fun valueMap(): Map<String, Any> {
          val result = mutableMapOf<String, Any>()
          result["merchantKey"] = merchantKey
          result["accountKey"] = accountKey
          result["customer"] = customer
          result["bnplName"] = bnplName
          result["txnRefNo"] = txnRefNo
          result["otp"] = otp
          result["base64Request"] = base64Request
          result["checksum"] = checksum
          return result
      }

      // Writes the variables JSON in declaration order. Customer marshals itself as a nested
      // object, and the enum is sent by rawValue, so renaming a Kotlin constant does not change
      // what goes over the wire.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("bnplName", bnplName.rawValue)
        writer.writeString("txnRefNo", txnRefNo)
        writer.writeString("otp", otp)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
      }
  }

  /**
   * Returns the constant unchanged. It must be updated together with QUERY_DOCUMENT whenever the
   * document changes.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point the parser uses for the root object. Data(it) resolves to the companion's invoke,
   * not the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            Data(it)
        }

  /**
   * Identity, because this operation declares Data as both its data type and its wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Both the ByteString and default-adapter overloads end here, with this operation providing
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Converts the bytes into a BufferedSource and delegates, so both entry points share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings are registered for this parse.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and never requests persisted-query handling. The
   * three-argument overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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

  /**
   * Root of the response. Its single field is non-null, and invoke enforces this.
   */
  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
    }

    // The argument keys follow their order in the QUERY_DOCUMENT call, so checksum comes before
    // base64Request, unlike the constructor order.
    companion object {
      // Each field argument is bound to the operation variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplPayWithOtp", "bnplPayWithOtp", mapOf(
                "merchantKey" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "merchantKey"), 
                "accountKey" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "accountKey"), 
                "customer" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "customer"), 
                "bnplName" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "bnplName"), 
                "checksum" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "checksum"), 
                "base64Request" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "base64Request"), 
                "txnRefNo" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "txnRefNo"), 
                "otp" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "otp")), false, null)
        )

      /**
       * Reads the root object through BnplPayWithOtp's invoke. If the response carries null or
       * omits the field, the !! throws NullPointerException and parsing fails instead of producing
       * a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val bnplPayWithOtp = reader.readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0]) { reader ->
            BnplPayWithOtp(reader)
        }!!

        return Data(
          bnplPayWithOtp = bnplPayWithOtp
        )
      }
    }
  }

  /**
   * Wrapper returned by the mutation. paymentResult may be null while __typename may not.
   */
  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is a required string and index 1 is a nullable object. The marshaller and invoke
       * below rely on exactly these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): BnplPayWithOtp {
        // A missing __typename throws here via !!. A null paymentResult is accepted and passed
        // through as null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
            PaymentResult(reader)
        }

        return BnplPayWithOtp(
          __typename = __typename, 
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Result details of the payment. Every field except __typename is nullable, so callers must
   * handle each one being absent.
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
     * The writer methods accept nullable values, so null fields are written without a check. The
     * index order matches RESPONSE_FIELDS and invoke.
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
       * Each entry's position fixes which reader call uses it. For example, index 4 is the Double
       * field amount, read with readDouble. Swapping it with index 3 would make readDouble receive
       * the String field orderId.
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

      /**
       * Reads fields strictly by index. Only __typename is forced non-null; any other field absent
       * from the JSON becomes null in the result.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])

        return PaymentResult(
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

  companion object {
    /**
     * Returned as-is by operationId(). It is kept as a constant so it can be paired with
     * QUERY_DOCUMENT without computing anything at runtime.
     */
    const val OPERATION_ID: String =
		"c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

    /**
     * Escaping each $ keeps Kotlin from interpolating the GraphQL variable names. minify runs once
     * when the companion initializes and compacts the whitespace of the embedded document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplPayWithOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$otp: String!, \$base64Request: String!, \$checksum: String!) {\n  bnplPayWithOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo, otp: \$otp) {\n    __typename\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * Returns the same name the document declares after the mutation keyword. Change both
     * together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }
}
