/*
 * Describes the UnLinkAmazonpayWallet GraphQL mutation as an Apollo operation: the five
 * constructor values become the request variables, and a minified query text, operation name and
 * operation id sit in the companion object. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer to build the request bytes. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and its nested
 * UnlinkAmazonpayWallet from a ResponseReader. The version argument is fixed to V2 both in the
 * query text and in Data's RESPONSE_FIELDS, so those two places must be changed together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import java.util.LinkedHashMap
import shared.ArgumentMap
import shared.ArgumentPairs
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
import okio.Buffer
import okio.ByteString

/**
 * Equality and hashing come only from the five constructor values, because the variables property
 * is declared in the class body rather than in the constructor.
 */
data class UnLinkAmazonpayWalletMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String
) : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Returned unchanged by operationId(); it is kept as an opaque string.
         */
        const val OPERATION_ID: String = "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"
        /**
         * Minified once, when the companion object is first initialized. The backslash before each
         * dollar sign stops Kotlin from treating $merchantKey and the others as string templates,
         * so the GraphQL variable names reach the query text literally.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation UnLinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: " +
                    "Customer!, \$base64Request: String!, \$checksum: String!) {\n  unlinkAmazonpayWallet(m" +
                    "erchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Req" +
                    "uest: \$base64Request, checksum: \$checksum, version: V2) {\n    __typename\n    mess" +
                    "age\n  }\n}"
        )
        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UnLinkAmazonpayWallet"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the entries come out in the same order as
            // the variables declared in the query text.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        // The keys written here must equal the variable names in QUERY_DOCUMENT. customer is the
        // only non-string input, so it is written as a nested object through Customer's own
        // marshaller.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Called by the response parser; it delegates to Data's companion invoke, which reads the
     * single root field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> UnLinkAmazonpayWalletMutation.Data.Companion.invoke(reader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UnLinkAmazonpayWalletMutation.Data> {
        // Wraps the bytes in a BufferedSource and defers to the two-argument parse, so all parse overloads
        // end in SimpleOperationResponseParser.parse.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller has no custom scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<UnLinkAmazonpayWalletMutation.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<UnLinkAmazonpayWalletMutation.Data> {
        return parse(
            byteString,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Uses pretty = false and strict = true, the same flags as the no-argument overload, but with
     * the caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The only overload that lets the caller choose pretty and strict.
     */
    override fun composeRequestBody(
        pretty: Boolean,
        strict: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            pretty,
            strict,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the data unchanged, because the mutation's data type and its wrapped type are both
     * Data.
     */
    override fun wrapData(data: UnLinkAmazonpayWalletMutation.Data?): UnLinkAmazonpayWalletMutation.Data? {
        return data
    }

    data class Data(
        val unlinkAmazonpayWallet: UnlinkAmazonpayWallet
    ) : Operation.Data {

        companion object {
            /**
             * Describes the single root field: response name and field name, its arguments, false
             * for not optional, and null for no conditions. Each variable-backed argument is a map
             * with kind Variable and the variable's name, while version is the literal V2. These
             * entries mirror the call in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "unlinkAmazonpayWallet",
                    "unlinkAmazonpayWallet",
                    ArgumentMap.of(*arrayOf(
                        ArgumentPairs.pair(
                            "merchantKey",
                            ArgumentMap.of(
                                ArgumentPairs.pair("kind", "Variable"),
                                ArgumentPairs.pair("variableName", "merchantKey")
                            )
                        ),
                        ArgumentPairs.pair(
                            "accountKey",
                            ArgumentMap.of(
                                ArgumentPairs.pair("kind", "Variable"),
                                ArgumentPairs.pair("variableName", "accountKey")
                            )
                        ),
                        ArgumentPairs.pair(
                            "customer",
                            ArgumentMap.of(
                                ArgumentPairs.pair("kind", "Variable"),
                                ArgumentPairs.pair("variableName", "customer")
                            )
                        ),
                        ArgumentPairs.pair(
                            "base64Request",
                            ArgumentMap.of(
                                ArgumentPairs.pair("kind", "Variable"),
                                ArgumentPairs.pair("variableName", "base64Request")
                            )
                        ),
                        ArgumentPairs.pair(
                            "checksum",
                            ArgumentMap.of(
                                ArgumentPairs.pair("kind", "Variable"),
                                ArgumentPairs.pair("variableName", "checksum")
                            )
                        ),
                        ArgumentPairs.pair("version", "V2")
                    )),
                    false,
                    null
                )
            )
            /**
             * The nested lambda builds UnlinkAmazonpayWallet from a sub-reader. The !! throws a
             * NullPointerException if the response has no unlinkAmazonpayWallet object, which
             * matches the field being declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): UnLinkAmazonpayWalletMutation.Data {
                return UnLinkAmazonpayWalletMutation.Data(
                    unlinkAmazonpayWallet = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        UnlinkAmazonpayWallet.invoke(
                            reader
                        )
                    }!!
                )
            }
        }

        /**
         * Does the reverse of invoke: it writes the root object under the same RESPONSE_FIELDS[0]
         * entry, using the nested object's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0],
                    unlinkAmazonpayWallet.marshaller()
                )
            }
        }
    }

    data class UnlinkAmazonpayWallet(
        val __typename: String,
        val message: String
    ) {

        /**
         * Writes __typename and message under index 0 and 1, so the write order must stay in step
         * with RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    this.__typename
                )
                writer.writeString(
                    RESPONSE_FIELDS[1],
                    this.message
                )
            }
        }

        companion object {
            /**
             * Both fields are non-optional strings and take no arguments or conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forString(
                    "message",
                    "message",
                    null,
                    false,
                    null
                )
            )

            /**
             * Each !! throws if the server leaves __typename or message out or sends it as null.
             * For example, a payload with only __typename fails on message.
             */
            operator fun invoke(reader: ResponseReader): UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet {
                return UnlinkAmazonpayWallet(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }

    }

}
