/*
 * Builds and reads the GraphQL mutation that reports a chat message, using the Apollo runtime. The
 * constructor values feed the private variables object. Its valueMap and marshaller always write
 * the required Int and String arguments, and write reason and userComments only when their Input
 * is defined. composeRequestBody hands this operation, its query document and its variables to
 * OperationRequestBodyComposer. parse feeds server bytes through SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data and, nested inside it, ReportMessage. Each response
 * class reads and writes its fields by index into its own RESPONSE_FIELDS array, so array order
 * and the indexes used must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.ByteString
import okio.BufferedSource
import okio.Buffer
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

/**
 * Mutation to report an inappropriate chat message
 */
data class ReportMessageMutation(
    val publisherId: Int,
    val reasonId: Int,
    val reason: Input<String> = Input.absent(),
    val userComments: Input<String> = Input.absent(),
    val channelUrl: String,
    val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID from the companion object, so every instance reports the same
     * id whatever its variables hold.
     */
    public override fun operationId(): String = OPERATION_ID

    public override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the private variables object held by this instance; its methods read the constructor
     * properties each time they run.
     */
    public override fun variables(): Operation.Variables = variables

    public override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call yields a new mapper that builds Data from a ResponseReader positioned at the
     * response's data root.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data(it) }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply; the overloads below
     * take the adapters, and one also takes the persisted-query and document flags.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Goes to the ByteString overload with default adapters, which wraps the bytes in a Buffer and
     * continues through the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parse GraphQl response from the server
     *
     * @param source response source from the server
     * @param scalarTypeAdapters to set the ScalarTypeAdapters to be used in the query
     */
    @JvmOverloads
    @Throws(IOException::class)
    public override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Parse a response from raw [ByteString] bytes.
     *
     * @param byteString the bytes of the response
     * @param scalarTypeAdapters to set the ScalarTypeAdapters to be used in the query
     */
    @JvmOverloads
    @Throws(IOException::class)
    public override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Serializes the operation into a binary payload with the query document
     * and without Automatic Persisted Query (APQ) ID resolution
     *
     * @param scalarTypeAdapters to set the ScalarTypeAdapters to be used in the query
     *
     * @return a binary payload
     */
    @JvmOverloads
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Serializes the operation into a binary payload,
     * optionally disabling field's Automatic Persisted Query (APQ) ID resolution
     *
     * @param autoPersistQueries               to set true if server supports automatic persisted queries
     * @param withQueryDocument if response body should contain a query body
     * @param scalarTypeAdapters to set the ScalarTypeAdapters to be used in the query
     *
     * @return a binary payload
     */
    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data needs no reshaping, so the parsed value is passed through unchanged, null included.
     */
    public override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response, holding the single non-null reportMessage object.
     */
    public data class Data(
        public val reportMessage: ReportMessage
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Writes reportMessage under RESPONSE_FIELDS[0] and leaves its nested fields to
            // ReportMessage's own marshaller.
            it.writeObject(RESPONSE_FIELDS[0], reportMessage.marshaller())
        }

        public companion object {
            public operator fun invoke(reader: ResponseReader): Data {
                // The !! throws NullPointerException if reportMessage is missing or null; the
                // field is declared non-optional (false) in RESPONSE_FIELDS below.
                val reportMessage = reader.readObject<ReportMessage>(RESPONSE_FIELDS[0]) { reader2
                    -> ReportMessage(reader2)
                }!!

                return Data(reportMessage)
            }

            /**
             * Gives the same mapping as the operation's responseFieldMapper, for callers that need
             * a mapper for Data alone.
             */
            public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

            /**
             * The arguments map binds each of the six field arguments to the operation variable of
             * the same name. Renaming a constructor property therefore also means changing the key
             * here, the query document, and both valueMap and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "reportMessage",
                    "reportMessage",
                    mapOf<String, Any>(
                        "publisherId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "publisherId"), "reasonId" to mapOf<String, Any>("kind" to "Variable",
                            "variableName" to "reasonId"), "reason" to mapOf<String, Any>("kind" to
                            "Variable", "variableName" to "reason"), "userComments" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "userComments"), "channelUrl" to mapOf<String, Any>("kind" to
                            "Variable", "variableName" to "channelUrl"), "messageId" to
                            mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "messageId")),
                    false,
                    null
                )
            )
        }
    }

    /**
     * __typename defaults to "Result" only when an instance is built in code; parsing always takes
     * it from the response.
     */
    public data class ReportMessage(
        public val __typename: String = "Result",
        public val message: String?
    ) {
        /**
         * Writes __typename and message at the same indexes invoke reads them from.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], message)
        }

        public companion object {
            public operator fun invoke(reader: ResponseReader): ReportMessage {
                // __typename is declared non-optional, so !! throws if the server omits it;
                // message is optional and stays null when absent.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])
                return ReportMessage(
                    __typename = __typename,
                    message = message
                )
            }

            public fun Mapper(): ResponseFieldMapper<ReportMessage> =
                ResponseFieldMapper { ReportMessage(it) }

            /**
             * Index 0 is __typename and index 1 is message; both invoke and marshaller depend on
             * this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    true,
                    null
                )
            )
        }
    }

    public companion object {
        /**
         * Constant id string returned by operationId, available to OperationRequestBodyComposer
         * when autoPersistQueries is true.
         */
        public const val OPERATION_ID: String =
            "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

        /**
         * The $ signs are escaped so Kotlin keeps them literal instead of treating them as string
         * templates. Int! and String! mark required variables, while reason and userComments are
         * nullable, matching their Input types.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ReportMessageMutation(\$publisherId: Int!, \$reasonId: Int!, \$reason: String, \$userComments: String, \$channelUrl: String!, \$messageId: String!) {\n" +
            "  reportMessage(publisherId:\$publisherId, reasonId:\$reasonId, reason:\$reason, userComments:\$userComments, channelUrl:\$channelUrl, messageId:\$messageId) {\n"
            +
            "    __typename\n" +
            "    message\n" +
            "  }\n" +
            "}"
        )

        /**
         * Gives the operation name as a fixed string, independent of the variables.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReportMessageMutation"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on every call, so the result always reflects the current property
            // values.
            val result = mutableMapOf<String, Any?>()
                result["publisherId"] = publisherId
            result["reasonId"] = reasonId
            // Input.absent() leaves defined false, so the key is left out of the map entirely. An
            // Input that is defined but holds a null value puts an explicit null here instead.
            if (reason.defined) {
                result["reason"] = reason.value
            }
            if (userComments.defined) {
                result["userComments"] = userComments.value
            }
            // channelUrl and messageId are non-null Strings, so they are always present; with
            // defaults, a map holds four entries.
            result["channelUrl"] = channelUrl
            result["messageId"] = messageId
            return result
        }

        // Writes the same fields under the same conditions as valueMap; change both together when
        // arguments change.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt(fieldName = "publisherId", value = publisherId)
            writer.writeInt(fieldName = "reasonId", value = reasonId)
            if (reason.defined) {
                writer.writeString(fieldName = "reason", value = reason.value)
            }
            // As with reason, absent userComments writes nothing, so no userComments field is
            // written rather than a null one.
            if (userComments.defined) {
                writer.writeString(fieldName = "userComments", value = userComments.value)
            }
            writer.writeString(fieldName = "channelUrl", value = channelUrl)
            writer.writeString(fieldName = "messageId", value = messageId)
        }
    }
}
