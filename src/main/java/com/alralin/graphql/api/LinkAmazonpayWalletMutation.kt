package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import okio.Buffer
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
import okio.ByteString
import java.io.IOException

/**
 * Apollo-style mutation that links a wallet; all eight constructor values are sent as required
 * (non-null) GraphQL variables, matching the String!/Customer! declarations in QUERY_DOCUMENT.
 */
data class LinkAmazonpayWalletMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val authCode: String,
    val codeVerifier: String,
    val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {

    /**
     * Marked transient so the anonymous Variables object, which captures this instance, is not
     * serialized with the data class; it is rebuilt from the constructor fields.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf(
            "merchantKey" to merchantKey,
            "accountKey" to accountKey,
            "customer" to customer,
            "base64Request" to base64Request,
            "checksum" to checksum,
            "authCode" to authCode,
            "codeVerifier" to codeVerifier,
            "redirectUri" to redirectUri
        )

        // Write order follows the declared variable order; customer is written as a nested object
        // via its own marshaller rather than as a scalar.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
            writer.writeString("authCode", authCode)
            writer.writeString("codeVerifier", codeVerifier)
            writer.writeString("redirectUri", redirectUri)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a buffer so the same SimpleOperationResponseParser path is used as for streamed sources.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to autoPersistQueries = false and withQueryDocument = true, so the full query text
     * is always included in this body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val linkAmazonpayWallet: LinkAmazonpayWallet) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
        }

        companion object {
            /**
             * Argument names here must match the variable names in QUERY_DOCUMENT; "version" is a
             * fixed literal V2 rather than a variable, so callers cannot change it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "linkAmazonpayWallet",
                    "linkAmazonpayWallet",
                    mapOf(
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
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "authCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "authCode"
                        ),
                        "codeVerifier" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "codeVerifier"
                        ),
                        "redirectUri" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "redirectUri"
                        ),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )

            /**
             * The field is declared non-nullable, so a response without linkAmazonpayWallet fails
             * here with a NullPointerException instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val linkAmazonpayWallet = readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
                    LinkAmazonpayWallet(reader)
                }!!

                Data(
                    linkAmazonpayWallet = linkAmazonpayWallet
                )
            }
        }
    }

    data class LinkAmazonpayWallet(
        val __typename: String,
        val balance: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], balance)
        }

        companion object {
            /**
             * Order matters: marshaller and invoke address these entries by index, 0 for
             * __typename and 1 for balance.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("balance", "balance", null, true, null)
            )

            /**
             * __typename is required and throws if absent; balance is nullable and passes through
             * as null when the server omits it.
             */
            operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet = reader.run {
                LinkAmazonpayWallet(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    balance = readDouble(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        /**
         * Identifier sent in place of the query text when persisted queries are used; it must
         * change whenever QUERY_DOCUMENT changes or the server will resolve a different document.
         */
        const val OPERATION_ID = "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation LinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$authCode: String!, \$codeVerifier: String!, \$redirectUri: String!) {\n" +
                    "  linkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, authCode: \$authCode, codeVerifier: \$codeVerifier, redirectUri: \$redirectUri, version: V2) {\n" +
                    "    __typename\n" +
                    "    balance\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Matches the operation name in QUERY_DOCUMENT; the two must stay identical.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "LinkAmazonpayWallet"
        }
    }
}
