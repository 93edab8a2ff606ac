/*
 * Declines a chat message request through a GraphQL mutation, identified by a channel URL and a
 * user guid, and reads back a nullable Boolean result. Both constructor values feed the variables
 * object, which supplies them to request-body composition. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from the response
 * reader. The mutation binds the guid variable to the server argument userGuid.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException
import kotlin.jvm.Transient

/**
 * Being a data class, two instances with the same channelUrl and guid are equal.
 */
data class DeclineMessageRequestMutation(
    val channelUrl: String,
    val guid: String
) : Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization skips it; it is rebuilt from the constructor values,
     * which stay the source of truth.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so the map always lists channelUrl before guid.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("channelUrl", channelUrl)
            put("guid", guid)
        }

        // Both names must match the $channelUrl and $guid variables in QUERY_DOCUMENT, where each
        // is declared String! and so non-null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeString("channelUrl",channelUrl)
            writer.writeString("guid",guid)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to Data's companion invoke, so this mapper and Data.Mapper() read the response the
     * same way.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        responseReader -> Data(responseReader)
    }

    /**
     * The other overloads funnel here: ByteString input is wrapped in a Buffer, and missing
     * adapters default to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
        scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means autoPersistQueries is off and the full query document is
     * included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * declineMessageRequestV2 is null when the server returns null for the field, which
     * RESPONSE_FIELDS allows.
     */
    data class Data(
        val declineMessageRequestV2: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeBoolean(RESPONSE_FIELDS[0], declineMessageRequestV2) }

        companion object {
            /**
             * The argument map sends variable guid as userGuid; the true flag marks the field
             * optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean("declineMessageRequestV2", "declineMessageRequestV2", mapOf(
                    "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"),
                    "userGuid" to mapOf("kind" to "Variable", "variableName" to "guid")
                ), true, null)
            )

            /**
             * Reads the single field at index 0, the only entry in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readBoolean(RESPONSE_FIELDS[0]))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                responseReader ->
                invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"
        /**
         * Computed once when the companion initializes and reused by every queryDocument() call.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
            .minify("mutation DeclineMessageRequestMutation(\$channelUrl:String!, \$guid:String!) {\n" +
                "  declineMessageRequestV2(channelUrl:\$channelUrl, userGuid: \$guid)\n" +
                "}")

        /**
         * Returns the same name that the mutation declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeclineMessageRequestMutation"
        }
    }
}
