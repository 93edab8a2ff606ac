/*
 * Builds the FetchWalletBalance GraphQL query for an Apollo client and reads its reply into typed
 * Kotlin objects. The caller fills the constructor; Apollo then takes the query document from
 * queryDocument(), the arguments from variables(), and a request body from composeRequestBody().
 * Parsing goes from parse() through responseFieldMapper() to Data.invoke, which reads
 * walletFetchBalance, then its paymentPartnerMeta, then whichever type fragment matches. Each
 * nested class keeps a RESPONSE_FIELDS array whose indices its invoke reader and its marshaller
 * writer must share, so fields read in and written back out line up.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The five String parameters and walletName are required arguments. The three Input parameters
 * default to Input.absent(), so they are left out of the variables unless the caller sets them.
 */
data class FetchWalletBalanceQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String,
  val deviceId: Input<String?> = Input.absent(),
  val walletName: Wallet,
  val transactionAmount: Input<Double?> = Input.absent(),
  val walletVersionCode: Input<Int?> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
  /**
   * Java serialization skips this anonymous object. It reads the constructor properties each time
   * it is called, and because they are all vals, valueMap and marshaller stay consistent with each
   * other.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An optional key is added only when its Input is defined. With deviceId left as
    // Input.absent(), the map has no "deviceId" key at all, but a defined Input that holds null
    // still adds the key with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (deviceId.defined) {
        result["deviceId"] = deviceId.value
      }
      // The map holds the Wallet enum object itself, while the marshaller below writes its
      // rawValue string.
      result["walletName"] = walletName
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // The fields are written under the same rule as valueMap: the required ones always, and the
    // optional ones only when defined.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("merchantKey", merchantKey)
        it.writeString("accountKey", accountKey)
        it.writeString("customerId", customerId)
        it.writeString("checksum", checksum)
        it.writeString("base64Request", base64Request)
        if (deviceId.defined) {
          it.writeString("deviceId", deviceId.value)
        }
        // The enum goes out as its rawValue string, which must match a value of the schema's
        // Wallet enum.
        it.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          it.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          it.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing enters the nested readers here. Data.invoke receives the ResponseReader positioned at
   * the top-level data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(
      it) }

  /**
   * The other three parse overloads all end up here. The ByteString forms wrap the bytes in an
   * okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false for persisted queries and true for the document means the full query text is
   * always included in this body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller choose whether to send the operation ID for persisted queries
   * and whether to include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * No extra wrapping is needed, because the query's data type and its wrapped type are the same
   * Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  public companion object {
    /**
     * operationId() returns this fixed string. It has to stay paired with QUERY_DOCUMENT, so
     * changing the query text means changing this value too.
     */
    public const val OPERATION_ID: String =
        "342b2423318c5c159a405134e35c375393c95be2c939886ddd8696f4dfc7a777"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign for each GraphQL variable.
     * trimMargin removes the leading '|' margins, and minify then shortens the whitespace. The
     * version argument is the fixed literal V2 rather than a variable.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchWalletBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}deviceId: String, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, deviceId: ${'$'}deviceId, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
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
        """.trimMargin()
    )

    /**
     * name() returns this constant, so the operation name stays the same for every instance.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchWalletBalance"
    }
  }

  /**
   * Data is the root of the parsed reply. Its single field has to be present, or reading fails.
   */
  public data class Data(
    public val walletFetchBalance: WalletFetchBalance
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
      }
    }

    public companion object {
      /**
       * These argument entries mirror the walletFetchBalance call in QUERY_DOCUMENT. Each
       * "Variable" entry points at an operation variable by name, and "version" is the plain value
       * V2, so an edit to the query's arguments must be copied here. The false flag marks the
       * field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletFetchBalance", "walletFetchBalance", mapOf(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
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
          "deviceId" to mapOf(
            "kind" to "Variable",
            "variableName" to "deviceId"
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
        ), false, null)
      )

      /**
       * The !! throws a NullPointerException when the reply has no walletFetchBalance object or it
       * is null, which matches the field being declared non-optional.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val walletFetchBalance = readObject<WalletFetchBalance>(RESPONSE_FIELDS[0]) {
          WalletFetchBalance.invoke(it)
        }!!

        Data(
          walletFetchBalance = walletFetchBalance
        )
      }
    }
  }

  /**
   * Apart from __typename, every field is nullable, so a reply may leave out isLinked, balance or
   * paymentPartnerMeta.
   */
  public data class WalletFetchBalance(
    public val __typename: String,
    public val isLinked: Boolean?,
    public val balance: Double?,
    public val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Index i in RESPONSE_FIELDS pairs with the i-th value written here and read in invoke, so the
     * three must be reordered together.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
        writer.writeDouble(RESPONSE_FIELDS[2], balance)
        writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
      }
    }

    public companion object {
      /**
       * Only __typename is non-optional (false). The other fields pass true because their Kotlin
       * properties accept null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * Only __typename is forced with !!. A missing balance or paymentPartnerMeta simply gives
       * null.
       */
      public operator fun invoke(reader: ResponseReader): WalletFetchBalance = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isLinked = readBoolean(RESPONSE_FIELDS[1])
        val balance = readDouble(RESPONSE_FIELDS[2])
        val paymentPartnerMeta = readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) {
          PaymentPartnerMeta.invoke(it)
        }

        WalletFetchBalance(
          __typename = __typename,
          isLinked = isLinked,
          balance = balance,
          paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * PaymentPartnerMeta models a union or interface. Its type-specific fields sit in the as*
   * fragments rather than on the class itself.
   */
  public data class PaymentPartnerMeta(
    public val __typename: String,
    public val asPhonePeMeta: AsPhonePeMeta?,
    public val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * Both fragments write into the same object as __typename. A null fragment passes a null
     * marshaller, so only the one that was parsed adds fields.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asPhonePeMeta?.marshaller())
        writer.writeFragment(asAlraLinWalletMeta?.marshaller())
      }
    }

    public companion object {
      /**
       * The two fragment entries share the "__typename" key and differ only in their type
       * condition. That condition is what decides which invoke below fills a value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))
        ))
      )

      /**
       * At most one of asPhonePeMeta and asAlraLinWalletMeta is set, because each applies only
       * when __typename matches its type condition. For any other concrete type both stay null and
       * only __typename is filled.
       */
      public operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asPhonePeMeta = readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) {
          AsPhonePeMeta.invoke(it)
        }

        val asAlraLinWalletMeta = readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) {
          AsAlraLinWalletMeta.invoke(it)
        }

        PaymentPartnerMeta(
          __typename = __typename,
          asPhonePeMeta = asPhonePeMeta,
          asAlraLinWalletMeta = asAlraLinWalletMeta
        )
      }
    }
  }

  /**
   * The three fields after __typename are nullable, matching the optional flags in
   * RESPONSE_FIELDS.
   */
  public data class AsPhonePeMeta(
    public val __typename: String,
    public val debitPossible: Boolean?,
    public val topupPossible: Boolean?,
    public val displayMessage: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
        writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
        writer.writeString(RESPONSE_FIELDS[3], displayMessage)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
        ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Only __typename is required. The PhonePe flags and the message may each come back null.
       */
      public operator fun invoke(reader: ResponseReader): AsPhonePeMeta = reader.run {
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

  /**
   * Unlike AsPhonePeMeta, accountStatus and startSignupFlow are non-null here. Their
   * RESPONSE_FIELDS entries are non-optional, and the reader enforces this with !!.
   */
  public data class AsAlraLinWalletMeta(
    public val __typename: String,
    public val accountStatus: AlraLinAccountStatus,
    public val startSignupFlow: Boolean,
    public val creditLimitAvailable: Double?,
    public val debitLimitAvailable: Double?,
    public val displayMessage: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written back as its rawValue, which is the form readString gives to
        // safeValueOf when reading.
        writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
        writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
        writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
        writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! throws if accountStatus is null. Otherwise the string is turned into an
        // AlraLinAccountStatus through safeValueOf.
        val accountStatus = AlraLinAccountStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        // The !! means a null or missing startSignupFlow makes parsing fail instead of defaulting
        // to false.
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
