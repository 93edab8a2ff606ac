/*
 * Defines a GraphQL mutation for an Apollo client that deletes a card, sending six required string
 * variables and reading back a `deleteCard` object with `__typename` and `message`. The variables
 * object serializes the constructor values by name, and the query maps the `token` variable onto
 * the server argument `cardToken`. On parsing, SimpleOperationResponseParser calls
 * responseFieldMapper, which builds Data, which in turn builds DeleteCard from the nested object.
 * The marshallers on Data and DeleteCard write the same fields back, using the same ResponseField
 * definitions as the readers.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Top level class for deleteCard Mutation
 * operationId: ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d
 */
data class DeleteCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single Variables instance created with this object, so repeated calls share it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * `Data(responseReader)` resolves to the companion `invoke` operator rather than the
     * constructor, because the constructor takes a DeleteCard.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the ByteString overloads reuse the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Default adapters are enough here because every variable and response field is a plain
     * String.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true turns automatic persisted queries off and includes the full query
     * document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query behaviour, for example sending only OPERATION_ID once
     * the server already knows the document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient for Java serialization; the anonymous object reads the enclosing properties
     * directly, so it has no state of its own.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call; the key is "token", matching `$token` in the document,
        // not the server argument name `cardToken`.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customerId"] = customerId
            result["token"] = token
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Suppress("Duplicates")
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Every value is a non-null String, so each field is always written, in
                    // declaration order.
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("customerId", customerId)
                    writer.writeString("token", token)
                    writer.writeString("base64Request", base64Request)
                    writer.writeString("checksum", checksum)
                }
            }
        }
    }

    data class Data(val deleteCard: DeleteCard) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the nested object under the same field definition that `invoke` uses
                    // for reading.
                    writer.writeObject(RESPONSE_FIELDS[0], deleteCard.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map mirrors the query text: each argument names its variable,
             * `cardToken` points at the variable "token", and `version` is the literal "V2"; the
             * false flag marks the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deleteCard",
                    "deleteCard",
                    mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"
                        ),
                        "cardToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )

            /**
             * The `!!` throws a NullPointerException if the response lacks `deleteCard` or has it
             * as null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    deleteCard = reader.readObject<DeleteCard>(RESPONSE_FIELDS[0]) { reader -> DeleteCard(reader) }!!
                )
            }
        }
    }

    /**
     * Holds the two scalar fields selected under `deleteCard`; both are required strings.
     */
    data class DeleteCard(val __typename: String, val message: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(dataWriter: ResponseWriter) {
                    dataWriter.writeString(RESPONSE_FIELDS[0], __typename)
                    dataWriter.writeString(RESPONSE_FIELDS[1], message)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Reads by index, so RESPONSE_FIELDS[0] must stay `__typename` and [1] `message`; the
             * `!!` throws on a missing or null value.
             */
            operator fun invoke(reader: ResponseReader): DeleteCard {
                return DeleteCard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

        /**
         * `${'$'}` emits a literal dollar sign so Kotlin does not treat `$merchantKey` as string
         * interpolation; trimMargin drops the `|` prefixes before minify compacts the whitespace.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |mutation DeleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
      |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, cardToken: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
      |    __typename
      |    message
      |  }
      |}
      """.trimMargin()
        )

        /**
         * "DeleteCard" matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteCard"
        }
    }
}
