/*
 * Builds the GraphQL mutation that removes admin rights from a list of users in a chat channel,
 * and parses the server's reply, using the Apollo runtime. The two constructor values become the
 * operation variables, which the request-body composer writes out alongside the minified query
 * document and the fixed operation id. Replies go through SimpleOperationResponseParser, which
 * uses the mapper from this operation to build Data, which in turn reads RemoveAdminFromGroup.
 * Each reader and marshaller takes its fields from the RESPONSE_FIELDS array of its class, by
 * index, so that array's order must stay in step with the code that reads and writes it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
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

/**
 * Because this is a data class, two mutations with the same channel and the same user list in the
 * same order are equal.
 */
data class RemoveAdminFromGroupMutation(val channelUrl: String, val users: List<String>) :
    Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables
    override fun name(): OperationName = OPERATION_NAME
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
    /**
     * Passes the default scalar adapters to the overload below, which fixes both composer flags.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersist: Boolean, includeNulls: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            this, autoPersist, includeNulls, scalarTypeAdapters)
    /**
     * The response data and the wrapped data are the same type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    data class Data(val removeAdminFromGroup: RemoveAdminFromGroup?) : Operation.Data {
        /**
         * When removeAdminFromGroup is null, the nested marshaller is skipped and null is written
         * for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller()) }

        companion object {
            /**
             * The argument map sends the field its arguments by variable name. The `true` marks
             * the field as nullable, so a null result gives Data(null).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("removeAdminFromGroup", "removeAdminFromGroup", mapOf(
                "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"), "users" to mapOf(
                    "kind" to "Variable", "variableName" to "users")), true, null))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { reader -> RemoveAdminFromGroup.invoke(reader) })
        }
    }

    /**
     * The "SuccessResponse" default applies only when code builds this class directly. invoke
     * always passes the typename it reads.
     */
    data class RemoveAdminFromGroup(val __typename: String = "SuccessResponse", val success: Boolean) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(
                RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], success)
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("success", "success", null, false, null))

            fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> = ResponseFieldMapper { reader -> RemoveAdminFromGroup.invoke(reader) }
            /**
             * Both fields are declared non-null, so a null from the reader makes `!!` throw
             * NullPointerException instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup = RemoveAdminFromGroup(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!)
        }
    }
    companion object {
        const val OPERATION_ID = "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"
        /**
         * The dollar signs are escaped so Kotlin does not read the GraphQL variables as string
         * templates.
         */
        val  QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RemoveAdminFromGroupMutation(\$channelUrl: String!, \$users: [ID]!) {\n  removeAdminFromGroup(channelUrl: \$channelUrl, users: \$users) {\n    __typename\n    success\n  }\n}")
        val  OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RemoveAdminFromGroupMutation"
        }
    }
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // A linked map keeps channelUrl ahead of users in the order they were added.
        override fun valueMap(): Map<String, Any?> = linkedMapOf(Pair("channelUrl", channelUrl), Pair("users", users))
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("channelUrl", channelUrl)
            // Each user string is written through the CustomType.ID adapter, to match the [ID]!
            // type that the query declares.
            writer.writeList("users") { listItemWriter -> for (item in users) { listItemWriter.writeCustom(CustomType.ID, item) } }
        }
    }}
