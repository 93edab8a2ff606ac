/*
 * Defines a GraphQL mutation that makes the given users admins of the chat group identified by a
 * channel URL, and reads back a success flag. The operation exposes its id, document and name for
 * request building. Its variables object writes channelUrl and users into the request body.
 * Responses are parsed through SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, and Data in turn builds the nested AddAdminInGroup from the same reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString

/**
 * Elements of users may be null, matching the nullable ID items in [ID]! of the query document,
 * while the list itself is required.
 */
data class MakeGroupAdminMutation(val channelUrl: String, val users: List<String?>) :
    Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data,
        Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

    /**
     * The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional false and true map to autoPersistQueries and withQueryDocument in the
     * three-argument overload, so default bodies carry the full query document and are not
     * automatically persisted.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each response reader is turned into Data through Data.invoke, which reads the single
     * addAdminInGroup field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // Keys must match the $channelUrl and $users names declared in QUERY_DOCUMENT, or the
            // server will not bind them.
            val result = mutableMapOf<String, Any>()
            result["channelUrl"] = channelUrl
            result["users"] = users
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("channelUrl", channelUrl)
                // Writes users in list order, each as CustomType.ID, so the item type matches ID
                // in the document; for example ["a", null] yields a two-item list.
                writer.writeList("users") { listItemWriter ->
                    users.forEach { value ->
                        listItemWriter.writeCustom(CustomType.ID, value)
                    }
                }
            }
        }
    }

    /**
     * addAdminInGroup is nullable because its response field is declared with optional set to
     * true.
     */
    data class Data(val addAdminInGroup: AddAdminInGroup?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null addAdminInGroup passes a null marshaller, so the field is written as
                    // null.
                    writer.writeObject(RESPONSE_FIELDS[0],
                        addAdminInGroup?.marshaller())
                }
            }

        companion object {
            // The field's arguments are bound to the operation's variables
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("addAdminInGroup", "addAdminInGroup",
                    mapOf("channelUrl" to
                        mapOf("kind" to "Variable",
                            "variableName" to "channelUrl"),
                        "users" to
                        mapOf("kind" to
                            "Variable",
                            "variableName" to "users")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                val addAdminInGroup =
                    reader.readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) {
                        AddAdminInGroup(it)
                    }
                return Data(addAdminInGroup)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename defaults to SuccessResponse only when built directly; parsed values take whatever
     * the server sent.
     */
    data class AddAdminInGroup(val __typename: String = "SuccessResponse", val success: Boolean) {
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], success)
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AddAdminInGroup {
                // Both fields are declared non-optional, so the !! here throws if the server omits
                // either or sends null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return AddAdminInGroup(__typename, success)
            }

            fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Sent as the operation's id so the server can recognise the operation without relying on
         * the document text.
         */
        const val OPERATION_ID = "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * ${"$"} inserts a literal dollar sign so Kotlin does not treat $channelUrl as string
         * interpolation; minify then compacts the whitespace.
         */
        val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("mutation MakeGroupAdminMutation(${"$"}channelUrl: String!, ${"$"}users: [ID]!) {\n"
                + "  addAdminInGroup(channelUrl: ${"$"}channelUrl, users: ${"$"}users) {\n"
                + "    __typename\n"
                + "    success\n"
                + "  }\n"
                + "}")

        /**
         * Returns the same name as the mutation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MakeGroupAdminMutation"
        }
    }
}
