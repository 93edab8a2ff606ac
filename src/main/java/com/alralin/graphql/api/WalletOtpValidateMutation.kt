/*
 * Builds the request for a GraphQL mutation that checks a wallet OTP and reads its typed result,
 * using the Apollo runtime. The constructor values become the operation variables, which the
 * variables object exposes both as a plain map and as a marshaller that writes them into the
 * request. Every parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper and then walks down the nested companion invoke readers. In each nested
 * class, the RESPONSE_FIELDS array, the invoke reader and the marshaller must use the same indexes
 * for the same fields, because all three address fields by position.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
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
import okio.ByteString

/**
 * The nine required values are always sent. The two Input fields default to absent, and an absent
 * Input is left out of both the value map and the written variables. An Input that is defined but
 * holds null is still passed on under its key.
 */
data class WalletOtpValidateMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $ variable names declared in QUERY_DOCUMENT. customer and walletName
    // go into this map as the objects themselves, while the marshaller below writes them in their
    // wire form.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["otp"] = otp
      result["validateToken"] = validateToken
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["deviceId"] = deviceId
      result["walletName"] = walletName
      // Testing defined, rather than testing for null, separates "not given" from "given as null".
      // With the default Input.absent() the key is missing from the map entirely.
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Each write call uses the GraphQL type of its variable: transactionAmount is declared
      // Float, so it goes through writeDouble, and walletVersionCode is declared Int, so it goes
      // through writeInt.
      return InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // Customer is an input object, so it is written as a nested object by its own marshaller.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("otp", otp)
        writer.writeString("validateToken", validateToken)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
        writer.writeString("deviceId", deviceId)
        // The Wallet enum is sent as its rawValue string, not as its Kotlin constant name.
        writer.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          writer.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data(it) receives a ResponseReader, so it resolves to the companion's invoke operator and not
   * to the constructor, which takes a WalletOtpValidate.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The data type and the wrapped type are both Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The defaults are autoPersistQueries false and withQueryDocument true, so the full
   * QUERY_DOCUMENT text goes into the body, along with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * This overload lets the caller choose both flags, for example to send the request without the
   * document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * All four parse overloads end in the last one. This one adds the default adapters, and the
   * ByteString form is then wrapped in a Buffer.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Writing the bytes into a new okio Buffer turns them into a BufferedSource, so only one parsing
   * path exists.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The parser uses this operation's responseFieldMapper to build Data from the response's data
   * object.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Top-level result of the operation. It holds the single walletOtpValidate field.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * The arguments map links each field argument to a variable of the same name, except
       * "version", which is the literal V2, as it is in the document. The false marks
       * walletOtpValidate as a field that must not be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletOtpValidate", "walletOtpValidate", mapOf<String, Any>(
          "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
          ),
          "customer" to mapOf(
              "kind" to "Variable",
              "variableName" to "customer"
          ),
          "otp" to mapOf(
              "kind" to "Variable",
              "variableName" to "otp"
          ),
          "validateToken" to mapOf(
              "kind" to "Variable",
              "variableName" to "validateToken"
          ),
          "deviceId" to mapOf(
              "kind" to "Variable",
              "variableName" to "deviceId"
          ),
          "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
          ),
          "walletName" to mapOf(
              "kind" to "Variable",
              "variableName" to "walletName"
          ),
          "transactionAmount" to mapOf(
              "kind" to "Variable",
              "variableName" to "transactionAmount"
          ),
          "walletVersionCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "walletVersionCode"
          ),
          "version" to "V2"
      ), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // The !! throws a NullPointerException if the response has no walletOtpValidate object
          // or holds null there, so a Data value always holds a result.
          val walletOtpValidate = readObject<WalletOtpValidate>(RESPONSE_FIELDS[0]) { reader ->
            WalletOtpValidate.invoke(reader)
          }!!
          Data(
            walletOtpValidate = walletOtpValidate
          )
        }
      }
    }
  }

  data class WalletOtpValidate(
    val __typename: String,
    /**
     * Whether wallet is linked or not
     */
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * A null paymentPartnerMeta passes null to writeObject, which matches the nullable flag on
     * index 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * Only __typename is marked non-null. isLinked, balance and paymentPartnerMeta may each be
       * null in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WalletOtpValidate {
        return reader.run {
          // __typename is required, so the !! throws if the server leaves it out. The other three
          // reads keep a null as it is.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val isLinked = readBoolean(RESPONSE_FIELDS[1])
          val balance = readDouble(RESPONSE_FIELDS[2])
          val paymentPartnerMeta = readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) { reader ->
            PaymentPartnerMeta.invoke(reader)
          }
          WalletOtpValidate(
            __typename = __typename,
            isLinked = isLinked,
            balance = balance,
            paymentPartnerMeta = paymentPartnerMeta
          )
        }
      }
    }
  }

  /**
   * Only one of asPhonePeMeta or asAlraLinWalletMeta is filled in, chosen by __typename. For any
   * other type name both are null, and only __typename is kept.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * At most one fragment is set, so the other writeFragment call receives null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries use __typename as their field name and differ only in their type
       * condition. The reader compares each condition with the object's __typename to decide
       * whether that fragment is read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )

      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        return reader.run {
          // __typename is read first and kept even when neither fragment condition matches.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The fragment reader runs on the same object, so AsPhonePeMeta.invoke reads __typename
          // again, along with its own fields.
          val asPhonePeMeta = readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) { reader ->
            AsPhonePeMeta.invoke(reader)
          }
          val asAlraLinWalletMeta = readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) { reader ->
            AsAlraLinWalletMeta.invoke(reader)
          }
          PaymentPartnerMeta(
            __typename = __typename,
            asPhonePeMeta = asPhonePeMeta,
            asAlraLinWalletMeta = asAlraLinWalletMeta
          )
        }
      }
    }
  }

  /**
   * Fields of paymentPartnerMeta when its __typename is PhonePeMeta. Apart from __typename, any of
   * them may be null.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    /**
     * Wallet messages to be displayed to users
     */
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val debitPossible = readBoolean(RESPONSE_FIELDS[1])
          val topupPossible = readBoolean(RESPONSE_FIELDS[2])
          val displayMessage = readString(RESPONSE_FIELDS[3])
          AsPhonePeMeta(
            __typename = __typename,
            debitPossible = debitPossible,
            topupPossible = topupPossible,
            displayMessage = displayMessage
          )
        }
      }
    }
  }

  /**
   * Fields of paymentPartnerMeta when its __typename is AlraLinWalletMeta. accountStatus and
   * startSignupFlow are required, while the two limits and the message may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    /**
     * Wallet messages to be displayed to users
     */
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The status is written back as its rawValue string, the reverse of the safeValueOf mapping
      // in invoke.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The string is mapped through AlraLinAccountStatus.safeValueOf, not valueOf. The value
          // must still be present, since the !! throws when it is null.
          val accountStatus = AlraLinAccountStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
          // startSignupFlow is declared non-null, so a missing or null value throws here. The
          // limits and the message below keep a null as it is.
          val startSignupFlow = readBoolean(RESPONSE_FIELDS[2])!!
          val creditLimitAvailable = readDouble(RESPONSE_FIELDS[3])
          val debitLimitAvailable = readDouble(RESPONSE_FIELDS[4])
          val displayMessage = readString(RESPONSE_FIELDS[5])
          AsAlraLinWalletMeta(
            __typename = __typename,
            accountStatus = accountStatus,
            startSignupFlow = startSignupFlow,
            creditLimitAvailable = creditLimitAvailable,
            debitLimitAvailable = debitLimitAvailable,
            displayMessage = displayMessage
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The composer can send it in place of, or alongside, the document
     * text.
     */
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * In a Kotlin raw string a bare $ would start a template, so ${"$"} puts a literal dollar
     * before each variable name. trimMargin removes everything up to each leading |, and the
     * minifier then compacts the text. The types marked ! are required. Float and Int have no !,
     * which matches the two Input parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation WalletOtpValidateMutation(${"$"}merchantKey: String!, ${"$"}accountKey: String!, ${"$"}customer: Customer!, ${"$"}otp: String!, ${"$"}validateToken: String!, ${"$"}base64Request: String!, ${"$"}checksum: String!, ${"$"}deviceId: String!, ${"$"}walletName: Wallet!, ${"$"}transactionAmount: Float, ${"$"}walletVersionCode: Int) {
    |  walletOtpValidate(merchantKey: ${"$"}merchantKey, accountKey: ${"$"}accountKey, customer: ${"$"}customer, otp: ${"$"}otp, validateToken: ${"$"}validateToken, deviceId: ${"$"}deviceId, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, walletName: ${"$"}walletName, transactionAmount: ${"$"}transactionAmount, walletVersionCode: ${"$"}walletVersionCode, version: V2) {
    |    __typename
    |    isLinked
    |    balance
    |    paymentPartnerMeta {
    |      __typename
    |      ... on PhonePeMeta {
    |        debitPossible
    |        topupPossible
    |        displayMessage
    |      }
    |      ... on AlraLinWalletMeta {
    |        accountStatus
    |        startSignupFlow
    |        creditLimitAvailable
    |        debitLimitAvailable
    |        displayMessage
    |      }
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returned by name(). It is a single fixed name for the operation, matching the name in the
     * document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }
}
