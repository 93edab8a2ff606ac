/*
 * Defines one GraphQL mutation call as an Apollo operation: it validates a one-time password
 * together with KYC data for a chosen wallet. The constructor values become request variables
 * through the `variables` object, which composeRequestBody sends alongside QUERY_DOCUMENT. A reply
 * goes through parse and responseFieldMapper into Data, then WalletValidateOtpWithKyc, then
 * PaymentPartnerMeta, and then at most one of the two fragment classes. Each nested class keeps a
 * private RESPONSE_FIELDS array. Its invoke reads by index from that array and its marshaller
 * writes by the same index, so the array order, the reads and the writes must stay aligned.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Plain-typed parameters are required variables and are always sent; the three Input-wrapped ones
 * default to Input.absent() and are sent only when the caller defines them.
 */
data class WalletValidateOtpWithKycMutation(
  val accountKey: String,
  val merchantKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent(),
  val kycInfo: KYCInfo,
  val meta: Input<Any> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data,
    Operation.Variables> {
  /**
   * Apollo uses this fixed id to identify the operation, for example when a request body is
   * composed with autoPersistQueries set, so it must change whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Marked transient so Java serialization skips it; it reads the enclosing instance's vals, and
   * because those are immutable it always reflects the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map for the request by adding the nine required keys unconditionally and
    // each optional key only when its Input is defined; a defined Input whose value is null still
    // adds the key with null, while Input.absent() leaves the key out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      result["accountKey"] = this@WalletValidateOtpWithKycMutation.accountKey
      result["merchantKey"] = this@WalletValidateOtpWithKycMutation.merchantKey
      result["customer"] = this@WalletValidateOtpWithKycMutation.customer
      result["otp"] = this@WalletValidateOtpWithKycMutation.otp
      result["validateToken"] = this@WalletValidateOtpWithKycMutation.validateToken
      result["deviceId"] = this@WalletValidateOtpWithKycMutation.deviceId
      result["checksum"] = this@WalletValidateOtpWithKycMutation.checksum
      result["base64Request"] = this@WalletValidateOtpWithKycMutation.base64Request
      result["walletName"] = this@WalletValidateOtpWithKycMutation.walletName
      // Example: transactionAmount = Input.absent() adds no "transactionAmount" key, while
      // Input.optional(250.0) adds "transactionAmount" to 250.0.
      if (this@WalletValidateOtpWithKycMutation.transactionAmount.defined) {
        result["transactionAmount"] = this@WalletValidateOtpWithKycMutation.transactionAmount.value
      }
      if (this@WalletValidateOtpWithKycMutation.walletVersionCode.defined) {
        result["walletVersionCode"] = this@WalletValidateOtpWithKycMutation.walletVersionCode.value
      }
      result["kycInfo"] = this@WalletValidateOtpWithKycMutation.kycInfo
      if (this@WalletValidateOtpWithKycMutation.meta.defined) {
        result["meta"] = this@WalletValidateOtpWithKycMutation.meta.value
      }
      return result
    }

    // Serialises the same variables into the request JSON, following the order of the variable
    // list in QUERY_DOCUMENT, with optional fields gated on `defined` exactly as in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      // Input objects such as Customer and KYCInfo write their own nested fields through their own
      // marshaller.
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("otp", otp)
      writer.writeString("validateToken", validateToken)
      writer.writeString("deviceId", deviceId)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      // Sends the enum's rawValue, the GraphQL enum name, rather than the Kotlin constant name.
      writer.writeString("walletName", walletName.rawValue)
      if (transactionAmount.defined) {
        writer.writeDouble("transactionAmount", transactionAmount.value)
      }
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", walletVersionCode.value)
      }
      writer.writeObject("kycInfo", kycInfo.marshaller())
      if (meta.defined) {
        // meta is a custom scalar, so its JSON form comes from the adapter that the
        // ScalarTypeAdapters used during composition registers for CustomType.JSONOBJECT.
        writer.writeCustom("meta", CustomType.JSONOBJECT, meta.value)
      }
    }
  }

  /**
   * Returns the one variables instance built at construction, so repeated calls agree.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the parsed and the exposed data type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands each response reader to Data's companion invoke, which starts the chain of nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * SimpleOperationResponseParser reads the response JSON and maps its data section through
   * responseFieldMapper, using the given adapters for custom scalars such as meta.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that parsing goes through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no application-registered adapter is used for the
   * JsonObject meta field.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true composes a body that carries the full query text and no persisted-query
   * data.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose; for example, autoPersistQueries = true with withQueryDocument = false
   * sends only the OPERATION_ID reference and omits the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response; its single field is non-null, so a successful parse always yields a
   * WalletValidateOtpWithKyc.
   */
  data class Data(
    val walletValidateOtpWithKyc: WalletValidateOtpWithKyc
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletValidateOtpWithKyc.marshaller())
    }

    companion object {
      /**
       * Describes the root field together with its arguments: each argument maps either to a
       * variable reference resolved from valueMap or to a literal. "version" is the fixed literal
       * "V2", and the argument named "KYCInfo" is bound to the variable "kycInfo", so the argument
       * name and the variable name differ.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf<String,
              Any>("accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "merchantKey"), "customer" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "customer"), "otp" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "otp"), "validateToken" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "validateToken"), "deviceId" to mapOf<String,
              Any>("kind" to "Variable", "variableName" to "deviceId"), "checksum" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
              "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "base64Request"), "walletName" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "walletName"), "transactionAmount" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "transactionAmount"), "walletVersionCode" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "walletVersionCode"),
              "version" to "V2", "KYCInfo" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "kycInfo"), "meta" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "meta")), false, null)
      )

      /**
       * The `!!` makes a null or missing walletValidateOtpWithKyc in the reply throw a
       * NullPointerException instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          walletValidateOtpWithKyc = reader.readObject<WalletValidateOtpWithKyc>(RESPONSE_FIELDS[0]) { reader ->
        WalletValidateOtpWithKyc(reader)
      }!!
      )
    }
  }

  /**
   * Every field except __typename is nullable, matching the `true` optional flags in its
   * RESPONSE_FIELDS.
   */
  data class WalletValidateOtpWithKyc(
    val __typename: String,
    val isLinked: Boolean?,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS index order; for example, index 5 is balance, as a
     * Double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeBoolean(RESPONSE_FIELDS[2], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[3], topupPossible)
      writer.writeString(RESPONSE_FIELDS[4], displayMessage)
      writer.writeDouble(RESPONSE_FIELDS[5], balance)
      // A null paymentPartnerMeta is written as a null object, with no nested marshaller call.
      writer.writeObject(RESPONSE_FIELDS[6], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * Only __typename is asserted non-null; every other field stays null when the reply omits it
       * or sends null.
       */
      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc =
          WalletValidateOtpWithKyc(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[3]),
          displayMessage = reader.readString(RESPONSE_FIELDS[4]),
          balance = reader.readDouble(RESPONSE_FIELDS[5]),
          paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[6]) { reader ->
            PaymentPartnerMeta(reader)
          }
      )
    }
  }

  /**
   * Holds the polymorphic partner metadata, with the concrete type named by __typename and the
   * type-specific fields held in the fragment properties.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?,
    val asPhonePeMeta: AsPhonePeMeta?
  ) {
    /**
     * Writes __typename first, then merges the fields of whichever fragment is present into the
     * same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
      writer.writeFragment(asPhonePeMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries use "__typename" as their key; which one applies is decided by the
       * type condition, so at most one of asAlraLinWalletMeta and asPhonePeMeta is non-null for a
       * given response, and both are null for any other concrete type.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))
          ))
      )

      /**
       * Each readFragment call gets the same reader as __typename, so the fragment fields are read
       * from the same JSON object. For example, __typename "PhonePeMeta" fills asPhonePeMeta with
       * debitPossible, topupPossible and displayMessage.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta =
          PaymentPartnerMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[1]) { reader ->
            AsAlraLinWalletMeta(reader)
          },
          asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[2]) { reader ->
            AsPhonePeMeta(reader)
          }
      )
    }
  }

  /**
   * accountStatus and startSignupFlow are required here, while the limits, the message and meta
   * may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?,
    val meta: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum's rawValue, the reverse of the string read in invoke.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      // The cast is needed because the array is typed as plain ResponseField, while writeCustom
      // requires the CustomTypeField that forCustomType produced at index 6.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
      )

      /**
       * accountStatus and startSignupFlow are asserted non-null, so a missing value throws here;
       * for accountStatus this happens before the string reaches AlraLinAccountStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta =
          AsAlraLinWalletMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accountStatus =
              AlraLinAccountStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
          debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
          displayMessage = reader.readString(RESPONSE_FIELDS[5]),
          meta = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      )
    }
  }

  /**
   * Fields selected only when __typename is PhonePeMeta; all three are nullable, and
   * displayMessage here is separate from the parent's displayMessage.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Reads the four fields in RESPONSE_FIELDS order, and only __typename must be present.
       */
      operator fun invoke(reader: ResponseReader): AsPhonePeMeta = AsPhonePeMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          displayMessage = reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    /**
     * Constant id returned by operationId(); it is tied to the exact text of QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "d0808d09c4119ae7c078818c43cfc06c1d4ced5e4dab15a555d8797e670254d3"

    /**
     * Minified once, when the companion initialises. Variables marked "!" correspond to the plain
     * constructor parameters, and Float, Int and JsonObject without "!" correspond to the
     * Input-wrapped ones. "version: V2" is written into the text, so callers cannot change it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation WalletValidateOtpWithKyc(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int, ${'$'}kycInfo: KYCInfo!, ${'$'}meta: JsonObject) {
          |  walletValidateOtpWithKyc(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2, KYCInfo: ${'$'}kycInfo, meta: ${'$'}meta) {
          |    __typename
          |    isLinked
          |    debitPossible
          |    topupPossible
          |    displayMessage
          |    balance
          |    paymentPartnerMeta {
          |      __typename
          |      ... on AlraLinWalletMeta {
          |        accountStatus
          |        startSignupFlow
          |        creditLimitAvailable
          |        debitLimitAvailable
          |        displayMessage
          |        meta
          |      }
          |      ... on PhonePeMeta {
          |        debitPossible
          |        topupPossible
          |        displayMessage
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must match the mutation name inside QUERY_DOCUMENT, because it is sent as the operation name
     * in the request body.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletValidateOtpWithKyc"
    }
  }
}
