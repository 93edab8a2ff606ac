/*
 * Declares a GraphQL query that sends five string variables and asks for a netBankingConfig pinned
 * to version V2, then turns the JSON reply into typed Kotlin objects. On the way out, the
 * composeRequestBody overloads pass this object to OperationRequestBodyComposer, which uses the
 * query document, the operation name and the variables' marshaller. On the way in, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to build Data.
 * Data then reads NetBankingConfig, which reads each NetBankingPaymentPage. Each nested class
 * keeps a private RESPONSE_FIELDS array, and its index order must agree with both that class's
 * reader (invoke) and its writer (marshaller).
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.ByteString
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The five constructor values are the query's arguments, and all are non-null to match the String!
 * declarations in QUERY_DOCUMENT. Only these five take part in the data-class equals and hashCode,
 * because the variables field is declared in the body rather than in the constructor.
 */
data class GetNetBankingConfigQuery(
        val customerId : String,
        val checksum : String,
        val accountKey : String,
        val merchantKey : String,
        val base64Request : String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {
    /**
     * The JVM field is transient, so Java serialization skips it. The anonymous object reads the
     * enclosing query's current properties each time it is asked, so it never holds a separate
     * copy of them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Its keys must match the $ names in QUERY_DOCUMENT, so
        // customerId = "c1" becomes the entry "customerId" -> "c1".
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["customerId"] = customerId
            result["checksum"] = checksum
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["base64Request"] = base64Request
            return result
        }

        // Writes the same five values as strings, under the same keys as valueMap. Renaming a key
        // here without also renaming it in valueMap and QUERY_DOCUMENT would leave a declared
        // variable without a value.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { with(it) {
                writeString("customerId", customerId)
                writeString("checksum", checksum)
                writeString("accountKey", accountKey)
                writeString("merchantKey", merchantKey)
                writeString("base64Request", base64Request)
            } }
        }
    }

    /**
     * Returns the same constant for every instance of this query. The composer only uses it when
     * auto-persisted queries are requested.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * The parser calls this with a reader for the response's data object. Data(it) then drives the
     * whole nested read through NetBankingConfig and NetBankingPaymentPage.
     */
    override fun responseFieldMapper() = ResponseFieldMapper.invoke { Data(it) }

    /**
     * The query's raw data type and its wrapped type are both Data, so the parsed value is
     * returned unchanged, including null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Reads the response from the stream, using the given adapters for scalars. The stream's
     * IOException is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer, so byte input follows the same path as stream input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Every field in this query is a String, Boolean or Int, so the default adapters are enough
     * and no custom scalar mapping is involved.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query text and never asks for a persisted query, whatever adapters
     * are passed.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Same as the overload above, but with the default adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
                    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags. For example, autoPersistQueries = true with
     * withQueryDocument = false asks the composer to send the operation id without the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

    companion object {
        // This is a fixed identifier, only sent when auto-persisted queries are requested. Editing
        // QUERY_DOCUMENT while leaving this unchanged would send the old identifier alongside the
        // new text.
        const val OPERATION_ID: String =
                "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

        // Minified once, when the companion is first loaded. The selected field names must stay in
        // step with the RESPONSE_FIELDS arrays, because a field the reader expects but the server
        // was never asked for comes back missing and fails the non-null checks. version: V2 is
        // written into the text as a literal rather than passed as a variable. Arguments are
        // matched by name, so listing them in a different order from the variable declarations has
        // no effect.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getNetBankingConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n  netBankingConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    loginAssist\n    autoReadOTP\n    autoSubmitOTP\n    otpSubmitTimeInSeconds\n    netBankingPaymentPages {\n      __typename\n      bankName\n      otpUrlRegex\n      otpInputField\n      otpSubmitButton\n      otpResendLink\n      otpSenderRegex\n      messageBodyRegex\n      otpRegex\n      showResendButton\n      timer\n      disableURLScan\n      resendLimit\n      loginButton\n      customerIdInputField\n      passwordInputField\n      loginPageUrlRegex\n      checkpointPageUrlRegex\n    }\n  }\n}")

        // The name returned here must match the operation name written after "query" in
        // QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getNetBankingConfig"
        }
    }

    /**
     * The single object under data. Its four scalars are required, while the page list may be null
     * when the server sends none.
     */
    data class NetBankingConfig(
            val __typename: String,
            val loginAssist: Boolean,
            val autoReadOTP: Boolean,
            val autoSubmitOTP: Boolean,
            val otpSubmitTimeInSeconds: Int,
            val netBankingPaymentPages: List<NetBankingPaymentPage>?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. Each page is delegated to its own
         * marshaller, so nested objects are written by the class that read them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this.loginAssist)
                writer.writeBoolean(RESPONSE_FIELDS[2], this.autoReadOTP)
                writer.writeBoolean(RESPONSE_FIELDS[3], this.autoSubmitOTP)
                writer.writeNumber(RESPONSE_FIELDS[4], this.otpSubmitTimeInSeconds)
                // If the list is null, value is null and the forEach is skipped, so no items are
                // written. If the list is empty, no items are written either.
                writer.writeList(RESPONSE_FIELDS[5], this.netBankingPaymentPages) {
                    value, listItemWriter ->
                    value?.forEach { item : NetBankingPaymentPage ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
        }

        /**
         * Compares all six properties. The page lists are compared element by element, in order,
         * using NetBankingPaymentPage.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetBankingConfig) return false

            if (__typename != other.__typename) return false
            if (loginAssist != other.loginAssist) return false
            if (autoReadOTP != other.autoReadOTP) return false
            if (autoSubmitOTP != other.autoSubmitOTP) return false
            if (otpSubmitTimeInSeconds != other.otpSubmitTimeInSeconds) return false
            if (netBankingPaymentPages != other.netBankingPaymentPages) return false

            return true
        }

        // Booleans contribute 1 or 0 to the hash.
        override fun hashCode(): Int {
            // Each later step multiplies the running value by 31 before adding the next field. For
            // example, starting from a type-name hash h, loginAssist = true gives 31*h + 1.
            var result = __typename.hashCode()
            result = 31 * result + (if (loginAssist) 1 else 0)
            result = 31 * result + (if (autoReadOTP) 1 else 0)
            result = 31 * result + (if (autoSubmitOTP) 1 else 0)
            // The seconds value is added as it is. Overflow in the Int arithmetic simply wraps,
            // which does no harm to a hash.
            result = 31 * result + otpSubmitTimeInSeconds
            // A null list adds 0, while an empty list adds its List hashCode of 1, so null and
            // empty lists hash differently. This matches equals, which also treats them as
            // different.
            result = 31 * result + (netBankingPaymentPages?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NetBankingConfig(__typename=$__typename, loginAssist=$loginAssist, autoReadOTP=$autoReadOTP, autoSubmitOTP=$autoSubmitOTP, otpSubmitTimeInSeconds=$otpSubmitTimeInSeconds, netBankingPaymentPages=$netBankingPaymentPages)"
        }

        companion object {
            /**
             * The array index is the field position shared by marshaller and invoke. The third
             * argument (null) means the field takes no arguments. The fourth is the optional flag:
             * false for indices 0 to 4, true only for the page list at index 5.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forBoolean("loginAssist", "loginAssist", null, false,
                            null),
                    ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false,
                            null),
                    ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false,
                            null),
                    ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null,
                            false, null),
                    ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null,
                            true, null)
            )

            /**
             * Fields are read in index order. The !! on the required fields throws
             * NullPointerException if the server sends null or leaves the field out. The seconds
             * value is turned into an Int with toInt().
             */
            operator fun invoke(reader: ResponseReader): NetBankingConfig = reader.run {
                val __typename = readString(NetBankingConfig.RESPONSE_FIELDS[0])!!
                val loginAssist = readBoolean(NetBankingConfig.RESPONSE_FIELDS[1])!!
                val autoReadOTP = readBoolean(NetBankingConfig.RESPONSE_FIELDS[2])!!
                val autoSubmitOTP = readBoolean(NetBankingConfig.RESPONSE_FIELDS[3])!!
                val otpSubmitTimeInSeconds = readNumber(NetBankingConfig.RESPONSE_FIELDS[4])!!.toInt()
                // Each list element is read as a nested object through NetBankingPaymentPage's
                // reader. The map with !! rejects a null element with NullPointerException, while
                // a null list stays null.
                val netBankingPaymentPages = readList(NetBankingConfig.RESPONSE_FIELDS[5]) {
                    reader->
                    reader.readObject {
                        NetBankingPaymentPage(it)
                    }
                }?.map { it!! }
                NetBankingConfig(__typename, loginAssist, autoReadOTP, autoSubmitOTP,
                        otpSubmitTimeInSeconds, netBankingPaymentPages)
            }
        }
    }

    /**
     * Settings for one entry of netBankingPaymentPages. Only __typename, showResendButton and
     * disableURLScan are required; the other 15 properties may be null.
     */
    data class NetBankingPaymentPage(
            val __typename: String,
            val bankName: String?,
            val otpUrlRegex: String?,
            val otpInputField: String?,
            val otpSubmitButton: String?,
            val otpResendLink: String?,
            val otpSenderRegex: String?,
            val messageBodyRegex: String?,
            val otpRegex: String?,
            val showResendButton: Boolean,
            val timer: Int?,
            val disableURLScan: Boolean,
            val resendLimit: Int?,
            val loginButton: String?,
            val customerIdInputField: String?,
            val passwordInputField: String?,
            val loginPageUrlRegex: String?,
            val checkpointPageUrlRegex: String?
    ) {
        /**
         * Writes all 18 fields in RESPONSE_FIELDS order. Nullable values are handed to the writer
         * as null rather than skipped, so the output keeps the same set of keys that was read.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.bankName)
                writer.writeString(RESPONSE_FIELDS[2], this.otpUrlRegex)
                writer.writeString(RESPONSE_FIELDS[3], this.otpInputField)
                writer.writeString(RESPONSE_FIELDS[4], this.otpSubmitButton)
                writer.writeString(RESPONSE_FIELDS[5], this.otpResendLink)
                writer.writeString(RESPONSE_FIELDS[6], this.otpSenderRegex)
                writer.writeString(RESPONSE_FIELDS[7], this.messageBodyRegex)
                writer.writeString(RESPONSE_FIELDS[8], this.otpRegex)
                writer.writeBoolean(RESPONSE_FIELDS[9], this.showResendButton)
                // The two nullable Int fields, timer and resendLimit, go through writeNumber, with
                // null passed on as null.
                writer.writeNumber(RESPONSE_FIELDS[10], this.timer)
                writer.writeBoolean(RESPONSE_FIELDS[11], this.disableURLScan)
                writer.writeNumber(RESPONSE_FIELDS[12], this.resendLimit)
                writer.writeString(RESPONSE_FIELDS[13], this.loginButton)
                writer.writeString(RESPONSE_FIELDS[14], this.customerIdInputField)
                writer.writeString(RESPONSE_FIELDS[15], this.passwordInputField)
                writer.writeString(RESPONSE_FIELDS[16], this.loginPageUrlRegex)
                writer.writeString(RESPONSE_FIELDS[17], this.checkpointPageUrlRegex)
        }

        /**
         * Compares all 18 properties one by one and returns false at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetBankingPaymentPage) return false

            if (__typename != other.__typename) return false
            if (bankName != other.bankName) return false
            if (otpUrlRegex != other.otpUrlRegex) return false
            if (otpInputField != other.otpInputField) return false
            if (otpSubmitButton != other.otpSubmitButton) return false
            if (otpResendLink != other.otpResendLink) return false
            if (otpSenderRegex != other.otpSenderRegex) return false
            if (messageBodyRegex != other.messageBodyRegex) return false
            if (otpRegex != other.otpRegex) return false
            if (showResendButton != other.showResendButton) return false
            if (timer != other.timer) return false
            if (disableURLScan != other.disableURLScan) return false
            if (resendLimit != other.resendLimit) return false
            if (loginButton != other.loginButton) return false
            if (customerIdInputField != other.customerIdInputField) return false
            if (passwordInputField != other.passwordInputField) return false
            if (loginPageUrlRegex != other.loginPageUrlRegex) return false
            if (checkpointPageUrlRegex != other.checkpointPageUrlRegex) return false

            return true
        }

        // Booleans contribute 1 or 0 to the hash.
        override fun hashCode(): Int {
            // A nullable field that is null adds 0 at its step. For example, a page with every
            // nullable field null and both booleans false hashes to h*31^17 (wrapping in Int),
            // where h is the type-name hash.
            var result = __typename.hashCode()
            result = 31 * result + (bankName?.hashCode() ?: 0)
            result = 31 * result + (otpUrlRegex?.hashCode() ?: 0)
            result = 31 * result + (otpInputField?.hashCode() ?: 0)
            result = 31 * result + (otpSubmitButton?.hashCode() ?: 0)
            result = 31 * result + (otpResendLink?.hashCode() ?: 0)
            result = 31 * result + (otpSenderRegex?.hashCode() ?: 0)
            result = 31 * result + (messageBodyRegex?.hashCode() ?: 0)
            result = 31 * result + (otpRegex?.hashCode() ?: 0)
            result = 31 * result + (if (showResendButton) 1 else 0)
            // A null timer and a timer of 0 add the same amount here, so they hash alike, but
            // equals still tells them apart. The same holds for resendLimit below.
            result = 31 * result + (timer ?: 0)
            result = 31 * result + (if (disableURLScan) 1 else 0)
            result = 31 * result + (resendLimit ?: 0)
            result = 31 * result + (loginButton?.hashCode() ?: 0)
            result = 31 * result + (customerIdInputField?.hashCode() ?: 0)
            result = 31 * result + (passwordInputField?.hashCode() ?: 0)
            result = 31 * result + (loginPageUrlRegex?.hashCode() ?: 0)
            result = 31 * result + (checkpointPageUrlRegex?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NetBankingPaymentPage(__typename=$__typename, bankName=$bankName, otpUrlRegex=$otpUrlRegex, otpInputField=$otpInputField, otpSubmitButton=$otpSubmitButton, otpResendLink=$otpResendLink, otpSenderRegex=$otpSenderRegex, messageBodyRegex=$messageBodyRegex, otpRegex=$otpRegex, showResendButton=$showResendButton, timer=$timer, disableURLScan=$disableURLScan, resendLimit=$resendLimit, loginButton=$loginButton, customerIdInputField=$customerIdInputField, passwordInputField=$passwordInputField, loginPageUrlRegex=$loginPageUrlRegex, checkpointPageUrlRegex=$checkpointPageUrlRegex)"
        }

        companion object {
            /**
             * The index order here must match both marshaller and invoke. Only indices 0, 9 and 11
             * are marked non-optional (false); all others are optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("bankName", "bankName", null, true, null),
                    ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
                    ResponseField.forString("otpInputField", "otpInputField", null, true, null),
                    ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
                    ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
                    ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
                    ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true,
                            null),
                    ResponseField.forString("otpRegex", "otpRegex", null, true, null),
                    ResponseField.forBoolean("showResendButton", "showResendButton", null, false,
                            null),
                    ResponseField.forInt("timer", "timer", null, true, null),
                    ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
                    ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
                    ResponseField.forString("loginButton", "loginButton", null, true, null),
                    ResponseField.forString("customerIdInputField", "customerIdInputField", null,
                            true, null),
                    ResponseField.forString("passwordInputField", "passwordInputField", null, true,
                            null),
                    ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true,
                            null),
                    ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex",
                            null, true, null)
            )

            /**
             * Reads all 18 fields by index. The !! checks apply only to indices 0, 9 and 11, so a
             * missing or null value there throws NullPointerException, while a missing value
             * anywhere else becomes null.
             */
            operator fun invoke(reader: ResponseReader): NetBankingPaymentPage = reader.run {
                val __typename = readString(NetBankingPaymentPage.RESPONSE_FIELDS[0])!!
                val bankName = readString(NetBankingPaymentPage.RESPONSE_FIELDS[1])
                val otpUrlRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[2])
                val otpInputField = readString(NetBankingPaymentPage.RESPONSE_FIELDS[3])
                val otpSubmitButton = readString(NetBankingPaymentPage.RESPONSE_FIELDS[4])
                val otpResendLink = readString(NetBankingPaymentPage.RESPONSE_FIELDS[5])
                val otpSenderRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[6])
                val messageBodyRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[7])
                val otpRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[8])
                val showResendButton = readBoolean(NetBankingPaymentPage.RESPONSE_FIELDS[9])!!
                // timer and resendLimit are kept nullable until the constructor call, where
                // ?.toInt() leaves null as null and converts any other number to Int.
                val timer = readNumber(NetBankingPaymentPage.RESPONSE_FIELDS[10])
                val disableURLScan = readBoolean(NetBankingPaymentPage.RESPONSE_FIELDS[11])!!
                val resendLimit = readNumber(NetBankingPaymentPage.RESPONSE_FIELDS[12])
                val loginButton = readString(NetBankingPaymentPage.RESPONSE_FIELDS[13])
                val customerIdInputField = readString(NetBankingPaymentPage.RESPONSE_FIELDS[14])
                val passwordInputField = readString(NetBankingPaymentPage.RESPONSE_FIELDS[15])
                val loginPageUrlRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[16])
                val checkpointPageUrlRegex = readString(NetBankingPaymentPage.RESPONSE_FIELDS[17])
                NetBankingPaymentPage(__typename, bankName, otpUrlRegex, otpInputField,
                        otpSubmitButton, otpResendLink, otpSenderRegex, messageBodyRegex, otpRegex,
                        showResendButton, timer?.toInt(), disableURLScan, resendLimit?.toInt(),
                        loginButton, customerIdInputField, passwordInputField, loginPageUrlRegex,
                        checkpointPageUrlRegex)
            }
        }
    }

    /**
     * The root of the response data. Its single required field holds the whole configuration.
     */
    data class Data(val netBankingConfig: NetBankingConfig) : Operation.Data {
        /**
         * Delegates to NetBankingConfig's marshaller, which in turn delegates to each page, so
         * writing mirrors the nested read.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], this.netBankingConfig.marshaller())
        }

        companion object {
            /**
             * The argument map describes the field's arguments in the same form as QUERY_DOCUMENT.
             * Each of the five arguments points to a variable by name through "kind" = "Variable",
             * while version holds the fixed value "V2". This map lets the library resolve the
             * arguments against the query's variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("netBankingConfig", "netBankingConfig", mapOf(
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
                            "accountKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "merchantKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "version" to "V2"
                    ), false,
                            null)
            )

            /**
             * The nested reader passed to the lambda reads inside the netBankingConfig object. The
             * final !! throws NullPointerException if that object is null or absent, which agrees
             * with the field being marked non-optional.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val netBankingConfig = readObject<NetBankingConfig>(
                        Data.RESPONSE_FIELDS[0]) {
                    reader->
                    GetNetBankingConfigQuery.NetBankingConfig(reader)
                }

                Data(netBankingConfig = netBankingConfig!!)
            }
        }
    }
}
