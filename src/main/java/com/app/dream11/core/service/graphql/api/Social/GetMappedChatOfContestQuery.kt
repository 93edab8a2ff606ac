/*
 * Defines a GraphQL query that fetches chat channel details for a single contest ID and turns the
 * JSON response into typed objects. The contestId value reaches the request through the variables
 * object, and OperationRequestBodyComposer builds the request body from the query itself. A
 * response is parsed by SimpleOperationResponseParser, which calls responseFieldMapper and then
 * Data.invoke. Data.invoke reads the list, and ContestChannelInfo.invoke reads each entry of it.
 * The marshallers write the same fields back in the same order, so RESPONSE_FIELDS indices must
 * stay aligned across reading and writing.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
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
import okio.Buffer
import okio.ByteString

data class GetMappedChatOfContestQuery(val contestId: String) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {
    /**
     * Built once per instance from contestId and kept out of Java serialization. Because it is not
     * a constructor parameter, it has no part in the data class's equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // There is only one entry, and linkedMapOf keeps insertion order for the request
        // variables.
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("contestId" to contestId)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // Written as CustomType.ID so the ID scalar adapter handles it, matching the
            // $contestId: ID! declaration in QUERY_DOCUMENT.
            it.writeCustom("contestId", CustomType.ID, contestId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With the flags false and true, persisted queries are off and the full query document goes
     * into the body. The no-argument overload below does the same.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Both the list and its items are nullable, because the field is declared nullable by the true
     * flag in its ResponseField.
     */
    data class Data(val contestChannelInfo: List<ContestChannelInfo?>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { value, listItemWriter ->
                value?.forEach { info ->
                    listItemWriter.writeObject(info?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The contestId argument points to the operation variable by name, so the value comes
             * from variables rather than from a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("contestChannelInfo", "contestChannelInfo",mapOf<String, Any>("contestId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contestId")), true, null))

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readList(RESPONSE_FIELDS[0]) { it.readObject { ContestChannelInfo.invoke(it) } })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * The __typename default applies only when the object is built in code. Parsing always passes
     * the value it reads.
     */
    data class ContestChannelInfo(val __typename: String = "ContestChatInfo", val channelName: String, val coverUrl: String?, val channelUrl: String, val customType: CustomChannelType) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], channelName)
            it.writeString(RESPONSE_FIELDS[2], coverUrl)
            it.writeString(RESPONSE_FIELDS[3], channelUrl)
            // The enum is written as its rawValue string, which is the reverse of safeValueOf in
            // invoke.
            it.writeString(RESPONSE_FIELDS[4], customType.rawValue)
        }

        companion object {
            /**
             * coverUrl is the only optional field. The index order here is the order that
             * marshaller and invoke rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("channelName", "channelName", null, false, null),
                    ResponseField.forString("coverUrl", "coverUrl", null, true, null),
                    ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                    ResponseField.forEnum("customType", "customType", null, false, null))

            operator fun invoke(reader: ResponseReader): ContestChannelInfo {
                // The !! operators throw a NullPointerException if a non-null field such as
                // channelName is missing from the response. customType is mapped from its string
                // through CustomChannelType.safeValueOf.
                return ContestChannelInfo(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3])!!, CustomChannelType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!))
            }

            fun Mapper(): ResponseFieldMapper<ContestChannelInfo> = ResponseFieldMapper { ContestChannelInfo.invoke(it) }
        }
    }

    companion object {
        /**
         * This is the value operationId() returns for the operation.
         */
        const val OPERATION_ID: String = "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"
        /**
         * Minified once, when the companion object is first used. The same text is returned by
         * queryDocument().
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetMappedChatOfContest(\$contestId: ID!) {\n  contestChannelInfo(contestId:\$contestId) {\n    __typename\n    channelName\n    coverUrl\n    channelUrl\n    customType\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetMappedChatOfContest"
        }
    }
}
