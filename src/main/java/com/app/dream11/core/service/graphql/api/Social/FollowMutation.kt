/*
 * Defines a GraphQL follow mutation for the Apollo client: it sends one guuid variable and reads
 * the reply into Data, which holds a Follow. The constructor's guuid is captured by variables, and
 * both valueMap and the marshaller read it when the request body is composed. QUERY_DOCUMENT,
 * OPERATION_ID and OPERATION_NAME come from the companion object. Parsing runs the other way: each
 * parse overload ends in SimpleOperationResponseParser, which builds Data through the mapper, and
 * Data calls Follow.invoke for the nested object. The marshallers write the fields back out in the
 * same order they are read.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.BufferedSource
import okio.ByteString

data class FollowMutation(val guuid: String) :
    Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {
    /**
     * Transient keeps this out of Java serialization; the anonymous object captures the immutable
     * guuid, so it reports this instance's constructor argument.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with the single "guuid" key; the marshaller below writes
        // the same name and value, so a new variable must be added in both places.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["guuid"] = guuid
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeString("guuid", guuid) }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and hands it to the BufferedSource overload, so both
     * input forms share one parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The defaults pass autoPersistQueries false and withQueryDocument true, so the request
     * carries the minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped data type, so wrapping returns its argument
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val follow: Follow) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeObject(Data.RESPONSE_FIELDS[0], follow.marshaller())
        }

        companion object {
            /**
             * The argument map tells Apollo that follow's userGuid argument comes from the
             * variable named guuid, matching follow(userGuid: $guuid) in the query; false marks
             * the field non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("follow", "follow", mapOf("userGuid" to mapOf("kind" to "Variable", "variableName" to "guuid")), false, null))

            /**
             * The !! throws NullPointerException if the response has follow missing or null.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> Follow.invoke(reader) }!!)

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * The "ActionResponse" default applies only when a Follow is built by hand; invoke always
     * passes the __typename read from the response.
     */
    data class Follow(
        val __typename: String = "ActionResponse",
            val status: MyConnectionStatus,
            val responseMessage: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(Follow.RESPONSE_FIELDS[0], __typename)
            // status is written as its rawValue string, the reverse of invoke, which reads a
            // string and passes it to safeValueOf.
            writer.writeString(Follow.RESPONSE_FIELDS[1], status.rawValue)
            writer.writeString(Follow.RESPONSE_FIELDS[2], responseMessage)
        }

        companion object {
            /**
             * The index order is 0 __typename, 1 status, 2 responseMessage, and both marshaller
             * and invoke depend on it; all three fields are non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("responseMessage", "responseMessage", null, false, null))

            operator fun invoke(reader: ResponseReader): Follow =
                Follow(reader.readString(RESPONSE_FIELDS[0])!!, MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!), reader.readString(RESPONSE_FIELDS[2])!!)

            fun Mapper(): ResponseFieldMapper<Follow> =
                ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        /**
         * Minified once, when the companion object loads; the escaped dollar signs keep Kotlin
         * from treating $guuid as string interpolation.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation followMutation(\$guuid: String!) {\n" +
                "  follow(userGuid: \$guuid) {\n" +
                "    __typename\n" +
                "    status\n" +
                "    responseMessage\n" +
                "  }\n" +
                "}")
        /**
         * Returned by operationId(); it is a constant, so editing QUERY_DOCUMENT leaves it
         * unchanged.
         */
        const val OPERATION_ID = "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                // Matches the operation name declared inside QUERY_DOCUMENT.
                return "followMutation"
            }
        }
    }
}
