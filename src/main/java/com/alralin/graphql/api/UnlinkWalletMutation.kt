/*
 * Defines the GraphQL mutation that asks the server to unlink a wallet for one merchant account,
 * using the Apollo runtime. The constructor values become the operation's variables. They are
 * exposed both as a value map and through an input writer. OperationRequestBodyComposer turns them
 * into a request body. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and its nested UnlinkWallet. The query text and operation name
 * are constants shared by all instances through the companion object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import okio.BufferedSource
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
import okio.Buffer
import okio.ByteString

data class UnlinkWalletMutation(val merchantKey: String, val accountKey: String,
        val customer: Customer, val base64Request: String, val checksum: String, val
        walletName: Wallet) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data,
        Operation.Variables> {
    /**
     * Built once in init, so every call to variables() returns the same object, which reads the
     * constructor properties through the outer instance.
     */
    @Transient
    private val variables: Operation.Variables

    init {
        // Variables sent along with the mutation, both as a map and through the input writer
        this.variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> {
                // LinkedHashMap keeps insertion order, so the map lists the variables in the same
                // order the query document declares them.
                val linkedHashMap = LinkedHashMap<String, Any>()
                linkedHashMap["merchantKey"] = this@UnlinkWalletMutation.merchantKey
                linkedHashMap["accountKey"] = this@UnlinkWalletMutation.accountKey
                linkedHashMap["customer"] = this@UnlinkWalletMutation.customer
                linkedHashMap["base64Request"] = this@UnlinkWalletMutation.base64Request
                linkedHashMap["checksum"] = this@UnlinkWalletMutation.checksum
                linkedHashMap["walletName"] = this@UnlinkWalletMutation.walletName
                return linkedHashMap
            }

            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeString("merchantKey", this@UnlinkWalletMutation.merchantKey)
                    writer.writeString("accountKey", this@UnlinkWalletMutation.accountKey)
                    // The customer input is written as a nested object through its own marshaller
                    // rather than as a scalar.
                    writer.writeObject("customer",
                            this@UnlinkWalletMutation.customer.marshaller())
                    writer.writeString("base64Request", this@UnlinkWalletMutation.base64Request)
                    writer.writeString("checksum", this@UnlinkWalletMutation.checksum)
                    // The wallet enum goes over the wire as its rawValue string, not as the Kotlin
                    // constant name.
                    writer.writeString("walletName", this@UnlinkWalletMutation.walletName.rawValue)
                }
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The composed mapper hands each response reader to Data.invoke, which reads the top-level
        // unlinkWallet object.
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both flags are passed through unchanged; the composer decides from them whether to
        // include the query text and the persisted-query extension.
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource overload below does the
        // actual parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Uses the same defaults as the no-argument overload: no automatic persisting, and the
        // query document is always included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun wrapData(data: Data?): Data? {
        // The raw and wrapped data types are both Data, so the value passes through unchanged,
        // including null.
        return data
    }

    @Throws(java.io.IOException::class)
    override fun parse(source: BufferedSource,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON response and calls back into responseFieldMapper to build
        // Data, collecting any GraphQL errors into the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(val unlinkWallet: UnlinkWallet) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.unlinkWallet.marshaller())
            }
        }

        companion object {
            /**
             * The single field's arguments refer to the operation variables by name. The literal
             * version V2 matches the hard-coded argument in the query document. The false flag
             * marks the field as not optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("unlinkWallet",
                    "unlinkWallet", mapOf("merchantKey" to
                    mapOf("kind" to "Variable", "variableName" to
                            "merchantKey"), "accountKey" to
                    mapOf("kind" to "Variable", "variableName" to
                            "accountKey"), "customer" to
                    mapOf("kind" to "Variable", "variableName" to
                            "customer"), "checksum" to
                    mapOf("kind" to "Variable", "variableName" to
                            "checksum"), "base64Request" to
                    mapOf("kind" to "Variable", "variableName" to
                            "base64Request"), "walletName" to
                    mapOf("kind" to "Variable", "variableName" to
                            "walletName"), "version" to "V2"), false,
                    null))

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException when the response holds no unlinkWallet
                // object, so a successful parse always yields a non-null UnlinkWallet.
                return Data(reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader ->
                    UnlinkWallet.invoke(reader)
                }!!)
            }
        }
    }

    data class UnlinkWallet(val __typename: String, val message: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@UnlinkWallet.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@UnlinkWallet.message)
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional. Their array order must match the reads in
             * invoke and the writes in marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null))
            operator fun invoke(reader: ResponseReader): UnlinkWallet {
                // Reads __typename and then message. A null or missing value for either throws at
                // the !! instead of building a partial object.
                return UnlinkWallet(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). Under automatic persisting, this value identifies the
         * operation in the request in place of the full query text.
         */
        const val OPERATION_ID = "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "UnlinkWallet"
            }
        }
        /**
         * Each $ is escaped so Kotlin does not treat the GraphQL variable names as string
         * templates. Minifying collapses the whitespace once, when the companion is initialized.
         * Field arguments are named, so their order differing from the variable declarations has
         * no effect.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UnlinkWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!) {\n"
                + "  unlinkWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n"
                + "    __typename\n"
                + "    message\n"
                + "  }\n"
                + "}")
    }
}
