/*
 * Defines a GraphQL query that asks whether a customer is eligible for a buy-now-pay-later option
 * and whether it is linked, using Apollo's runtime types. The seven constructor values become the
 * query variables, exposed both as a plain map and as a marshaller that writes them for the
 * request body. composeRequestBody combines those variables with the minified query document. On
 * the way back, the parse overloads hand the bytes to SimpleOperationResponseParser, which builds
 * the result through responseFieldMapper, Data.invoke and BnplEligibility.invoke. Each nested type
 * reads and writes its fields by position in its own RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

data class BnplEligibilityQuery(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val bnplName: BNPL,
        val amount: Double,
        val base64Request: String,
        val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {
    /**
     * The variables object is declared in the class body, not the constructor, so the data class's
     * generated equals, hashCode and toString leave it out. Its closures still read the
     * constructor values, which are vals and so fixed for this instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // The keys match the $-prefixed variable names in QUERY_DOCUMENT. The values are
            // stored as their raw Kotlin objects, so customer and bnplName stay typed here, unlike
            // in the marshaller below.
            val result = mutableMapOf<String, Any>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["bnplName"] = bnplName
            result["amount"] = amount
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Writes the variables in declaration order. customer is written as a nested input
                 * object through its own marshaller, and bnplName is written as a string.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeValue("merchantKey", merchantKey)
                    writer.writeValue("accountKey", accountKey)
                    writer.writeObject("customer", customer.marshaller())
                    // The enum is sent as its rawValue string, not as the Kotlin enum constant.
                    writer.writeValue("bnplName", bnplName.rawValue)
                    writer.writeValue("amount", amount)
                    writer.writeValue("base64Request", base64Request)
                    writer.writeValue("checksum", checksum)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this to turn the top-level response reader into Data. All field reading is
     * delegated to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader: ResponseReader -> Data.invoke(responseReader) }
    }

    /**
     * Reads the JSON response from the source. This query supplies the field mapper and the given
     * adapters handle custom scalars. Failures reading the source surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into an okio Buffer so that it goes through the BufferedSource
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next one use ScalarTypeAdapters.DEFAULT, so no custom scalar adapters
     * are registered.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body always carries the full
     * query text alongside the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString =
            composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller decide whether to request automatic persisted queries and whether to include
     * the query text. The other overloads fix these choices.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the response. It holds a single required bnplEligibility object.
     */
    data class Data(
            val bnplEligibility: BnplEligibility
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.bnplEligibility.marshaller())
            }
        }

        companion object {
            /**
             * Each argument is given as a Variable reference by name, so the server resolves it
             * from the request variables. The order of the map entries does not matter because
             * lookups are by name. In forObject, false marks the field as required, and null means
             * it has no conditions.
             */
            private val RESPONSE_FIELDS = mutableListOf(
                    ResponseField
                            .forObject(
                                    "bnplEligibility", "bnplEligibility",
                                    mapOf(
                                            Pair("merchantKey",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
                                            Pair("accountKey",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
                                            Pair("customer",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))),
                                            Pair("bnplName",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "bnplName"))),
                                            Pair("checksum",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
                                            Pair("base64Request",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
                                            Pair("amount",
                                                    mapOf(Pair("kind", "Variable"), Pair("variableName", "amount")))
                                    ), false, null
                            )
            ).toTypedArray()

            /**
             * Reads the bnplEligibility object, passing its nested reader to
             * BnplEligibility.invoke. The !! throws NullPointerException when the response holds
             * null for that field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        reader.readObject<BnplEligibility>(RESPONSE_FIELDS[0]) { BnplEligibility.invoke(it) }!!
                )
            }
        }
    }

    /**
     * Result fields of the query. __typename is requested in the query document alongside the two
     * flags.
     */
    data class BnplEligibility(
            val __typename: String,
            val isEligible: Boolean,
            val isLinked: Boolean
    ) {
        /**
         * Writes the fields back in the same index order that invoke reads them, using the shared
         * RESPONSE_FIELDS positions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this.isEligible)
                writer.writeBoolean(RESPONSE_FIELDS[2], this.isLinked)
            }
        }

        companion object {
            /**
             * Positions 0, 1 and 2 are used by both marshaller and invoke. Reordering this array
             * without updating both would mismatch the fields.
             */
            private val RESPONSE_FIELDS = mutableListOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forBoolean("isEligible", "isEligible", null, false, null),
                    ResponseField
                            .forBoolean("isLinked", "isLinked", null, false, null)
            ).toTypedArray()

            /**
             * Each read is forced non-null. For example, a response with "isLinked": null makes
             * readBoolean return null, and the !! throws.
             */
            operator fun invoke(reader: ResponseReader): BnplEligibility {
                return BnplEligibility(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1])!!,
                        reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"
        /**
         * The query is minified once, when the companion is initialised. \$ escapes Kotlin string
         * templates so the literal GraphQL variable names reach the server, and those names must
         * match the keys in valueMap.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query bnplEligibility(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$base64Request: String!, \$checksum: String!) {\n  bnplEligibility(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount) {\n    __typename\n    isEligible\n    isLinked\n  }\n}"
        )
        /**
         * The value returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "bnplEligibility"
        }
    }

}
