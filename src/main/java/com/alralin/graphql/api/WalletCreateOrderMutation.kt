/*
 * Models one GraphQL mutation that creates a wallet order: the constructor holds its typed
 * arguments, the variables object turns them into the request's variable values, and the companion
 * holds the query text, id and name. A request body is composed from the query document plus those
 * variables, and a response is parsed back through Data, WalletCreateOrder and PaymentResult. Each
 * of these three reads fields with readers keyed by its own RESPONSE_FIELDS array and writes them
 * back in the same index order with a marshaller, so the array order, the selection set in
 * QUERY_DOCUMENT and both methods must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * walletVersionCode is the only argument with a default, but orderType follows it, so a caller
 * that leaves out the version code has to pass orderType by name.
 */
data class WalletCreateOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val customer: Customer,
    val deviceId: String,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val walletName: Wallet,
    val walletVersionCode: Input<Int> = Input.absent(),
    val orderType: OrderTypeEnum
) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {

    /**
     * Built once when the instance is created and kept out of Java serialization; being outside
     * the constructor, it also plays no part in the data class's equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, inserting keys in the same order as the query's
        // variable list; the customer, callback and enum arguments go in as the objects
        // themselves, not as their raw strings.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["customer"] = customer
            result["deviceId"] = deviceId
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            result["walletName"] = walletName
            // The optional version code is only sent when it was given
            if (walletVersionCode.defined) {
                // Only a defined Input puts the key in the map at all, so an absent version code
                // is omitted from the variables rather than sent as null, and the server's
                // nullable Int sees no value.
                result["walletVersionCode"] = walletVersionCode.value
            }
            result["orderType"] = orderType

            return result
        }

        // Writes the same variables as valueMap, but in their wire form: nested input objects
        // through their own marshallers and enums as raw strings.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                writer.writeDouble("amount", amount)
                // customer and postPaymentUrl are written as nested objects, so their own
                // marshallers decide which of their fields are sent.
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("deviceId", deviceId)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                // Enums are sent by rawValue, the string the server schema knows, not by the
                // Kotlin constant name.
                writer.writeString("walletName", walletName.rawValue)
                // A defined Input whose value is null still reaches writeInt with that null, so
                // the key is written as an explicit null, while an absent Input writes no key at
                // all.
                if (walletVersionCode.defined) {
                    writer.writeInt("walletVersionCode", walletVersionCode.value)
                }
                writer.writeString("orderType", orderType.rawValue)
            }
        }
    }

    /**
     * The id is a fixed constant, so it is the same for every instance whatever its variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is used as both the raw and the wrapped data type, so nothing needs converting here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each reader passed in is turned into a Data through the companion's invoke operator,
        // which starts the nested read of the whole response.
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The operation itself is handed to the parser so that the parsed fields are mapped
        // through this class's responseFieldMapper and its Data types.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a BufferedSource and reuses the source-based parser, so both paths
        // share one parsing route.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses ScalarTypeAdapters.DEFAULT, which covers only the built-in scalars; custom scalars need
        // the two-argument overload.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query text (withQueryDocument true) without automatic persisted queries
        // (autoPersistQueries false).
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Same as the overload above with ScalarTypeAdapters.DEFAULT, for callers that register no
        // custom scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Leaves both flags to the caller, for example sending the hash only by passing
        // autoPersistQueries true and withQueryDocument false.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID = "3512e9243b645ff95cf1ebbe9645a891bc4366a8fbba046eed38d93dde089b96"
        /**
         * Minified once, when the companion is initialised. Every variable except
         * walletVersionCode is declared non-null, and version is a literal V2 in the text rather
         * than a variable; the Data field arguments repeat that literal, so a change must be made
         * in both places.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation WalletCreateOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, " +
                    "\$amount: Float!, \$customer: Customer!, \$deviceId: String!, \$checksum: String!, " +
                    "\$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$walletName: Wallet!, " +
                    "\$walletVersionCode: Int, \$orderType: OrderTypeEnum!) {\n" +
                    "  walletCreateOrder(accountKey: \$accountKey, merchantKey: \$merchantKey, orderNumber: \$orderNumber, " +
                    "amount: \$amount, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, " +
                    "base64Request: \$base64Request, walletName: \$walletName, postPaymentUrl: \$postPaymentUrl, " +
                    "walletVersionCode: \$walletVersionCode, version: V2, orderType: \$orderType) {\n" +
                    "    __typename\n" +
                    "    status\n" +
                    "    message\n" +
                    "    redirect\n" +
                    "    txnRefNo\n" +
                    "    chargeUrl\n" +
                    "    paymentResult {\n" +
                    "      __typename\n" +
                    "      status\n" +
                    "      statusName\n" +
                    "      orderId\n" +
                    "      amount\n" +
                    "      transactionId\n" +
                    "      subStatus\n" +
                    "      subStatusName\n" +
                    "      paymentMode\n" +
                    "      currency\n" +
                    "      device\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "WalletCreateOrder"
        }
    }

    /**
     * Root of the parsed response, with one non-null field holding the mutation's result object.
     */
    data class Data(
        val walletCreateOrder: WalletCreateOrder
    ) : Operation.Data {

        /**
         * Writes the result back under the same field definition the reader used, delegating the
         * nested fields to WalletCreateOrder's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
            }
        }

        companion object {

            /**
             * Records the field's arguments as they appear in the query: each entry of kind
             * Variable names the variable whose value fills it, while version is stored as the
             * fixed string V2. The false marks the field as non-nullable and the trailing null
             * means no conditions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "walletCreateOrder",
                    "walletCreateOrder",
                    mutableMapOf<String, Any>(
                        "accountKey" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "orderNumber" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "amount" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "amount"
                        ),
                        "customer" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "deviceId" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "deviceId"
                        ),
                        "checksum" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "walletName" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "walletName"
                        ),
                        "postPaymentUrl" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "walletVersionCode" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "walletVersionCode"
                        ),
                        "version" to "V2",
                        "orderType" to mutableMapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderType"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * readObject yields null when the response has no walletCreateOrder object, and the !!
             * then throws a NullPointerException, as the field is declared non-nullable above.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0]) { reader ->
                        WalletCreateOrder(
                            reader
                        )
                    }!!
                )
            }
        }
    }

    /**
     * The mutation's result: five strings the schema marks as required and two values that may be
     * missing, the charge URL and the nested payment result.
     */
    data class WalletCreateOrder(
        val __typename: String,
        val status: String,
        val message: String,
        val redirect: String,
        val txnRefNo: String,
        val chargeUrl: String?,
        val paymentResult: PaymentResult?
    ) {

        /**
         * The index used for each write matches the index its reader uses in invoke; chargeUrl is
         * passed as null when missing, and paymentResult?.marshaller() writes a null object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status)
                writer.writeString(RESPONSE_FIELDS[2], message)
                writer.writeString(RESPONSE_FIELDS[3], redirect)
                writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
                writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
                writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
            }
        }

        companion object {

            /**
             * Order here sets the index each field is read and written at; inserting an entry in
             * the middle shifts every later index used in marshaller and invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("redirect", "redirect", null, false, null),
                ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
                ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * Every field built with nullable false is read with !!, so a null status, for
             * example, throws here instead of producing a half-filled object; chargeUrl and
             * paymentResult are taken as they come.
             */
            operator fun invoke(reader: ResponseReader): WalletCreateOrder {
                return WalletCreateOrder(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readString(RESPONSE_FIELDS[1])!!,
                    message = reader.readString(RESPONSE_FIELDS[2])!!,
                    redirect = reader.readString(RESPONSE_FIELDS[3])!!,
                    txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!,
                    chargeUrl = reader.readString(RESPONSE_FIELDS[5]),
                    paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) { reader -> PaymentResult(reader) }
                )
            }
        }
    }

    /**
     * Detailed payment outcome; only __typename is required, so any other value may be null when
     * the server leaves it out.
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
        val currency: String?,
        val device: String?
    ) {

        /**
         * Numeric fields go through writeInt and writeDouble to keep their JSON number types, and
         * nulls are passed on as they are.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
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
                writer.writeString(RESPONSE_FIELDS[10], device)
            }
        }

        companion object {

            /**
             * status and subStatus are read as Int and amount as Double; every entry except
             * __typename is declared nullable, which is why invoke uses !! only on index 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("statusName", "statusName", null, true, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("transactionId", "transactionId", null, true, null),
                ResponseField.forInt("subStatus", "subStatus", null, true, null),
                ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("device", "device", null, true, null)
            )

            /**
             * Reads each field by the same index its marshaller writes it at, applying !! only to
             * __typename, so a missing payment status leaves status null rather than failing the
             * parse.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult {
                return PaymentResult(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readInt(RESPONSE_FIELDS[1]),
                    statusName = reader.readString(RESPONSE_FIELDS[2]),
                    orderId = reader.readString(RESPONSE_FIELDS[3]),
                    amount = reader.readDouble(RESPONSE_FIELDS[4]),
                    transactionId = reader.readString(RESPONSE_FIELDS[5]),
                    subStatus = reader.readInt(RESPONSE_FIELDS[6]),
                    subStatusName = reader.readString(RESPONSE_FIELDS[7]),
                    paymentMode = reader.readString(RESPONSE_FIELDS[8]),
                    currency = reader.readString(RESPONSE_FIELDS[9]),
                    device = reader.readString(RESPONSE_FIELDS[10])
                )
            }
        }
    }
}
