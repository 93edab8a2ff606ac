/*
 * Defines a GraphQL mutation that unblocks a user by sending one Int, secondUserId, and reading
 * back a status message. The request body comes from OperationRequestBodyComposer, which reads the
 * variables object. Each parse overload ends in SimpleOperationResponseParser. That parser builds
 * Data via responseFieldMapper, and Data in turn reads the nested Unblock. The marshallers write
 * the same fields back, in the same order as the RESPONSE_FIELDS arrays used for reading.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.ByteString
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * secondUserId is the only input, so two instances with the same id are equal and send identical
 * variables.
 */
data class UnblockMutation(val secondUserId: Int) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The mapper hands the response reader to Data.invoke, which reads the unblock object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Data serves as both the raw and the wrapped result type, so wrapping returns the value
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a Buffer so this overload can reuse the BufferedSource path. The
     * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString),
                                   scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source,
                                                              ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
                                                              ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so the full query text is sent.
     * The three-argument overload lets callers choose otherwise.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true,
                                        scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
                                                                       false,
                                                                       true,
                                                                       ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
                                                withQueryDocument,
    scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * Because the field is transient, JVM serialization skips it. The anonymous object reads
     * secondUserId from the enclosing instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $secondUserId variable declared in QUERY_DOCUMENT; the marshaller
        // below writes the same key.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
            result["secondUserId"] = secondUserId
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            it.writeInt(
                "secondUserId",
                secondUserId
            )
        }
    }

    data class Data(val unblock: Unblock?) : Operation.Data {
        /**
         * When unblock is null, null is passed, which the field allows because it is declared
         * optional.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0],
                               this@Data.unblock?.marshaller())
        }

        companion object {
            /**
             * The arguments are the response name, the field name, the argument map, optional =
             * true and no conditions. A null or missing unblock therefore becomes Data.unblock =
             * null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "unblock",
                            "unblock",
                            // The field's secondUserId argument is bound to the operation variable of the same name.
                            mapOf<String, Any>("secondUserId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "secondUserId")),
                            true,
                            null
                    )
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The lambda receives a nested reader positioned on the unblock object.
                val unblock = readObject<Unblock>(RESPONSE_FIELDS[0]) {
                    Unblock(it)
                }
                Data(unblock)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * The "GeneralResponse" default applies only when Unblock is constructed directly; invoke
     * always passes the value read from the response.
     */
    data class Unblock(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Unblock.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Unblock.message)
            // The enum is written as its rawValue string, the same form that invoke reads back
            // through safeValueOf.
            writer.writeString(RESPONSE_FIELDS[2], this@Unblock.status.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Unblock = reader.run {
                // All three fields are declared non-optional, so !! throws NullPointerException if
                // the server returns null for any of them.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val message = readString(RESPONSE_FIELDS[1])!!
                val status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
                Unblock(__typename, message, status)
            }

            fun Mapper(): ResponseFieldMapper<Unblock> = ResponseFieldMapper.invoke { Unblock(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

        /**
         * The document is minified once, when the companion object initializes. ${'$'} produces a
         * literal dollar sign so Kotlin does not interpolate it, and trimMargin strips the leading
         * bars.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation UnblockMutation(${'$'}secondUserId: Int!) {
            |  unblock(secondUserId: ${'$'}secondUserId) {
            |    __typename
            |    message
            |    status
            |  }
            |}
            """.trimMargin("|")
        )

        /**
         * The name matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnblockMutation"
        }
    }
}
