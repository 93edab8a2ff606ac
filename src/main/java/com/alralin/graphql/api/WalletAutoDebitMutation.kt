/*
 * Builds the wallet auto-debit GraphQL mutation request and turns the JSON reply into typed Kotlin
 * objects. The constructor values become the operation's variables: the marshaller writes them
 * into the request body, and valueMap exposes them as a map. Optional Input values are sent only
 * when defined. composeRequestBody combines QUERY_DOCUMENT, the operation name and those variables
 * into bytes. Each parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to read the reply top-down through Data, WalletAutoDebit and PaymentResult,
 * where each class keeps its RESPONSE_FIELDS array, marshaller writes and invoke reads in the same
 * index order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

/**
 * GraphQL mutation for walletAutoDebit.
 */
data class WalletAutoDebitMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val walletName: Wallet,
    val orderNumber: String,
    val amount: Double,
    val postPaymentUrl: PaymentCallbackInput,
    val deviceId: Input<String> = Input.absent(),
    val offerTags: Input<List<String>> = Input.absent(),
    val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {

    /**
     * Returns the minified text built once in the companion object, so every instance shares the
     * same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes each variable under the exact name declared in QUERY_DOCUMENT, so a renamed key
        // would leave that server variable unset. The nine required values are always written. The
        // three Input values are written only when defined.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("merchantKey", this@WalletAutoDebitMutation.merchantKey)
                writer.writeString("accountKey", this@WalletAutoDebitMutation.accountKey)
                // customer and postPaymentUrl are input objects, so each supplies its own
                // marshaller and is written as a nested object.
                writer.writeObject("customer", this@WalletAutoDebitMutation.customer.marshaller())
                writer.writeString("base64Request", this@WalletAutoDebitMutation.base64Request)
                writer.writeString("checksum", this@WalletAutoDebitMutation.checksum)
                // The Wallet value is sent as its rawValue string, not as the Kotlin object.
                writer.writeString("walletName", this@WalletAutoDebitMutation.walletName.rawValue)
                writer.writeString("orderNumber", this@WalletAutoDebitMutation.orderNumber)
                // amount fills the GraphQL Float! variable and is written as a double with no
                // rounding or formatting here.
                writer.writeDouble("amount", this@WalletAutoDebitMutation.amount)
                writer.writeObject("postPaymentUrl", this@WalletAutoDebitMutation.postPaymentUrl.marshaller())
                // An Input that is defined but holds null still writes the key with a null value.
                // An absent Input writes no key at all.
                if (this@WalletAutoDebitMutation.deviceId.defined) {
                    writer.writeString("deviceId", this@WalletAutoDebitMutation.deviceId.value)
                }
                if (this@WalletAutoDebitMutation.offerTags.defined) {
                    val value = this@WalletAutoDebitMutation.offerTags.value
                    // A defined offerTags that holds null writes an explicit null list. Otherwise
                    // each tag is written in list order, so a value of listOf("a", "b") produces a
                    // two-item string list.
                    writer.writeList("offerTags", if (value == null) null else InputFieldWriter.ListWriter { listItemWriter ->
                                value.forEach { e: String ->
                                    listItemWriter.writeString(
                                        e
                                    )
                                }    })
                }
                // walletVersionCode fills the GraphQL Int variable and follows the same defined
                // check as the other optional inputs.
                if (this@WalletAutoDebitMutation.walletVersionCode.defined) {
                    writer.writeInt("walletVersionCode", this@WalletAutoDebitMutation.walletVersionCode.value)
                }
            }
        }

        // Returns the same variables as a name-to-value map. LinkedHashMap keeps insertion order,
        // so keys come out in the order they are set below. Unlike the marshaller, this map stores
        // customer, walletName and postPaymentUrl as their Kotlin objects, not as rawValue or
        // marshalled form.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["merchantKey"] = this@WalletAutoDebitMutation.merchantKey
            this["accountKey"] = this@WalletAutoDebitMutation.accountKey
            this["customer"] = this@WalletAutoDebitMutation.customer
            this["base64Request"] = this@WalletAutoDebitMutation.base64Request
            this["checksum"] = this@WalletAutoDebitMutation.checksum
            this["walletName"] = this@WalletAutoDebitMutation.walletName
            this["orderNumber"] = this@WalletAutoDebitMutation.orderNumber
            this["amount"] = this@WalletAutoDebitMutation.amount
            this["postPaymentUrl"] = this@WalletAutoDebitMutation.postPaymentUrl
            // Optional inputs are only sent when explicitly defined
            if (this@WalletAutoDebitMutation.deviceId.defined) {
                this["deviceId"] = this@WalletAutoDebitMutation.deviceId.value
            }
            if (this@WalletAutoDebitMutation.offerTags.defined) {
                this["offerTags"] = this@WalletAutoDebitMutation.offerTags.value
            }
            if (this@WalletAutoDebitMutation.walletVersionCode.defined) {
                this["walletVersionCode"] = this@WalletAutoDebitMutation.walletVersionCode.value
            }
        }
    }

    /**
     * Returns the single variables object created with this instance, so repeated calls share it.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the fixed OPERATION_ID constant. It does not depend on the variable values.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both result type parameters, so the value passes through unchanged, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Provides the entry point the response parser uses. Each map call builds a Data through
     * Data.invoke from the given reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Every other parse overload ends here. The parser decodes the reply with this operation's
     * responseFieldMapper and the given adapters, and I/O failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so that the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes through the ByteString overload and then the Buffer path, with default adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads fix optimized to false and includeNulls to true. Only the
     * three-argument form lets a caller change these options.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes all three options straight to the composer without adjusting them.
     */
    override fun composeRequestBody(
        optimized: Boolean,
        includeNulls: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, optimized, includeNulls, scalarTypeAdapters)

    /**
     * Root of the reply. walletAutoDebit is non-null, so a reply without it fails inside invoke
     * rather than producing an empty Data.
     */
    data class Data(val walletAutoDebit: WalletAutoDebit) : Operation.Data {
        // Writes the nested object back under the same field description used to read it.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
        }

        companion object {
            /**
             * Holds the single root field. Its argument map pairs each query argument with the
             * variable it draws from, in the order the query lists them. It also adds version as
             * the fixed value V2, not as a variable. The false flag marks the field as
             * non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String, Any>(
                "merchantKey" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                            ),
                "accountKey" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                            ),
                "customer" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "customer"
                            ),
                "checksum" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "checksum"
                            ),
                "base64Request" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                            ),
                "walletName" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "walletName"
                            ),
                "orderNumber" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                            ),
                "amount" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "amount"
                            ),
                "deviceId" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "deviceId"
                            ),
                "postPaymentUrl" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                            ),
                "offerTags" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "offerTags"
                            ),
                "walletVersionCode" to mapOf<String, Any>(
                              
                            "kind" to "Variable",
                            "variableName" to "walletVersionCode"
                            ),
                "version" to "V2"
            ), false, null)
            )

            /**
             * Reads the root object and builds WalletAutoDebit from a reader scoped to that
             * object. The !! throws NullPointerException when the field comes back null.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(walletAutoDebit = reader.readObject<WalletAutoDebit>(
                RESPONSE_FIELDS[0]
            ) {
                    WalletAutoDebit(it)
                }!!)
        }
    }

    /**
     * Result of the mutation. The five plain strings are required, while chargeUrl and
     * paymentResult may be null.
     */
    data class WalletAutoDebit(
        val __typename: String,
        val status: String,
        val message: String,
        val redirect: String,
        val txnRefNo: String,
        val chargeUrl: String?,
        val paymentResult: PaymentResult?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order. A null paymentResult is written as a null
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeString(RESPONSE_FIELDS[3], redirect)
            writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
            writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
            writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
        }

        companion object {
            /**
             * The boolean in each entry is the nullable flag. It is false for the five fields that
             * invoke reads with !! and true for chargeUrl and paymentResult. Indexes 0 to 6 are
             * shared with marshaller and invoke, so moving an entry means updating both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("redirect", "redirect", null, false, null),
                ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
                ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * Each required string uses !!, so a missing value throws NullPointerException during
             * parsing. chargeUrl keeps null. The nested PaymentResult is built only from a present
             * object and stays null otherwise.
             */
            operator fun invoke(reader: ResponseReader): WalletAutoDebit =
                WalletAutoDebit(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readString(RESPONSE_FIELDS[1])!!,
                    message = reader.readString(RESPONSE_FIELDS[2])!!,
                    redirect = reader.readString(RESPONSE_FIELDS[3])!!,
                    txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!,
                    chargeUrl = reader.readString(RESPONSE_FIELDS[5]),
                    paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
                        PaymentResult(it)
                    }
                )
        }
    }

    /**
     * Payment details nested in the result. Only __typename is required, and every other field may
     * be null.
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
         * Ints go through writeInt and amount through writeDouble, matching the forInt and
         * forDouble entries at the same indexes.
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
             * Ten entries, of which only index 0 is non-nullable. Order must match the marshaller
             * writes and the invoke reads.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
             * Only __typename uses !!. All other fields stay null when the server omits them, so
             * callers must handle a null status, amount or currency.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult =
                PaymentResult(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readInt(RESPONSE_FIELDS[1]),
                    statusName = reader.readString(RESPONSE_FIELDS[2]),
                    orderId = reader.readString(RESPONSE_FIELDS[3]),
                    amount = reader.readDouble(RESPONSE_FIELDS[4]),
                    transactionId = reader.readString(RESPONSE_FIELDS[5]),
                    subStatus = reader.readInt(RESPONSE_FIELDS[6]),
                    subStatusName = reader.readString(RESPONSE_FIELDS[7]),
                    paymentMode = reader.readString(RESPONSE_FIELDS[8]),
                    currency = reader.readString(RESPONSE_FIELDS[9])
                )
        }
    }

    companion object {
        /**
         * Returned by operationId(). As a constant it is the same for every instance.
         */
        const val OPERATION_ID: String =
            "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

        /**
         * Minified once, when the companion object is initialised. The text declares twelve
         * variables, nine marked ! and three optional, which match the nine plain and three Input
         * constructor parameters. It also selects every field that the nested classes read.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation WalletAutoDebitMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!, \$orderNumber: String!, \$amount: Float!, \$postPaymentUrl: PaymentCallbackInput!, \$deviceId: String, \$offerTags: [String!], \$walletVersionCode: Int) {\n  walletAutoDebit(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, orderNumber: \$orderNumber, amount: \$amount, deviceId: \$deviceId, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, walletVersionCode: \$walletVersionCode, version: V2) {\n    __typename\n    status\n    message\n    redirect\n    txnRefNo\n    chargeUrl\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}"
        )

        /**
         * Returned by name(). The string matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAutoDebitMutation"
        }
    }
}
