/*
 * Builds and runs one GraphQL query that sends the startChat field with a userGuid argument and
 * reads back an optional channel and a required connection status. The query object provides its
 * variables, the minified query text, an operation id and a name. Apollo composes the request body
 * from these and later passes the response to parse, which maps the data through
 * responseFieldMapper into Data, then StartChat, then an optional ChannelInfo. Each response class
 * reads its fields in the order of its own RESPONSE_FIELDS array, and its marshaller writes them
 * back in that same order, so one table drives both directions.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Because this is a data class, two queries are equal and hash alike exactly when their userGuid
 * values match.
 */
data class ChannelAndConnectionInfoQuery(val userGuid: String) :
    Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // The key must match $userGuid in QUERY_DOCUMENT and the "variableName" in Data's
        // RESPONSE_FIELDS, or the argument won't resolve.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["userGuid"] = userGuid
            return result
        }

        // Writes the one variable as a string into the variables part of the request body.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("userGuid", userGuid)
                }
            }
        }
    }

    override fun queryDocument(): String {
        return ChannelAndConnectionInfoQuery.QUERY_DOCUMENT
    }

    override fun variables() = variables

    override fun name() = ChannelAndConnectionInfoQuery.OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<ChannelAndConnectionInfoQuery.Data> {
        return object : ResponseFieldMapper<ChannelAndConnectionInfoQuery.Data> {
            /**
             * Reading always starts at the response root, where Data's only field is startChat.
             */
            override fun map(responseReader: ResponseReader): ChannelAndConnectionInfoQuery.Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * Reads response JSON from source and maps its data through responseFieldMapper, and a failed
     * read surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh Buffer so the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Default adapters are enough here because every field in this query is a string or an enum.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Both this form and the no-argument one pass false for autoPersistQueries and true for
     * withQueryDocument, so the full query text is sent and not only OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets callers choose persisted-query behaviour, for example sending only the id by passing
     * true and then false.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns data unchanged, since Data is both the raw and the wrapped type of this operation.
     */
    override fun wrapData(data: ChannelAndConnectionInfoQuery.Data?) = data

    data class Data(val startChat: StartChat) : Operation.Data {
        override fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes startChat under RESPONSE_FIELDS[0] and delegates its inner fields to
                // StartChat's marshaller.
                writer.writeObject(ChannelAndConnectionInfoQuery.Data.RESPONSE_FIELDS[0], startChat.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties startChat's userGuid argument to the query variable of that
             * name, so the library resolves it from variables() and not from a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "startChat", "startChat",
                    mapOf("userGuid" to mapOf(
                        "kind" to "Variable", "variableName" to "userGuid"
                    )), false, null
                )
            )

            /**
             * If the response has no startChat object, readObject returns null and the !! throws,
             * which matches the field being declared non-null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val startChat = reader.readObject<StartChat>(RESPONSE_FIELDS[0]) { reader ->
                    StartChat(reader)
                }!!
                return Data(startChat)
            }

            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data(responseReader)
                }
            }
        }
    }

    /**
     * __typename defaults to the server type name, so code that builds this by hand can omit it.
     */
    data class StartChat(
        val __typename: String = "ChannelAndConnectionInfo",
        val channelInfo: ChannelInfo?,
        val connectionInfo: MyConnectionStatus
    ) {
        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes channelInfo?.marshaller(), so an absent channel is written as null
                // because the field is declared nullable.
                writer.writeString(ChannelAndConnectionInfoQuery.StartChat.RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    ChannelAndConnectionInfoQuery.StartChat.RESPONSE_FIELDS[1],
                    channelInfo?.marshaller()
                )
                writer.writeString(
                    ChannelAndConnectionInfoQuery.StartChat.RESPONSE_FIELDS[2],
                    connectionInfo.rawValue
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
                ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null)
            )

            /**
             * The reads follow RESPONSE_FIELDS order. Only channelInfo may be null, and the two !!
             * throw if __typename or connectionInfo is missing.
             */
            operator fun invoke(reader: ResponseReader): StartChat {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1]) { reader ->
                    ChannelInfo(reader)
                }
                val connectionInfoRawValue = reader.readString(RESPONSE_FIELDS[2])!!
                // The raw enum string is converted by safeValueOf, and the marshaller writes
                // rawValue back out, so the string round-trips.
                val connectionInfo = MyConnectionStatus.safeValueOf(connectionInfoRawValue)
                return StartChat(__typename, channelInfo, connectionInfo)
            }

            fun Mapper() = object : ResponseFieldMapper<StartChat> {
                override fun map(responseReader: ResponseReader): StartChat {
                    return StartChat(responseReader)
                }
            }
        }
    }

    /**
     * All three fields are required, so a channel object that arrives without channelUrl or
     * customType fails to parse.
     */
    data class ChannelInfo(
        val __typename: String = "ChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(
                    ChannelAndConnectionInfoQuery.ChannelInfo.RESPONSE_FIELDS[0],
                    __typename
                )
                writer.writeString(
                    ChannelAndConnectionInfoQuery.ChannelInfo.RESPONSE_FIELDS[1],
                    channelUrl
                )
                writer.writeString(
                    ChannelAndConnectionInfoQuery.ChannelInfo.RESPONSE_FIELDS[2],
                    customType.rawValue
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum("customType", "customType", null, false, null)
            )

            /**
             * A missing __typename, channelUrl or customType makes the matching !! throw, which
             * aborts the parse of the whole response.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val channelUrl = reader.readString(RESPONSE_FIELDS[1])!!
                val customTypeRawValue = reader.readString(RESPONSE_FIELDS[2])!!
                // customType is stored as the enum, and its rawValue is what the marshaller writes
                // back.
                val customType = ChannelCustomType.safeValueOf(customTypeRawValue)
                return ChannelInfo(__typename, channelUrl, customType)
            }

            fun Mapper() = object : ResponseFieldMapper<ChannelInfo> {
                override fun map(responseReader: ResponseReader): ChannelInfo {
                    return ChannelInfo(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * This is sent in place of the query text when a request is composed with
         * autoPersistQueries set to true.
         */
        const val OPERATION_ID =
            "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

        /**
         * Minified once when the class loads. The field names selected here must match the names
         * in each RESPONSE_FIELDS array for reading to find them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ChannelAndConnectionInfoQuery(\$userGuid: String!) {\n" +
            "  startChat(userGuid:\$userGuid) {\n" +
            "    __typename\n" +
            "    channelInfo {\n" +
            "      __typename\n" +
            "      channelUrl\n" +
            "      customType\n" +
            "    }\n" +
            "    connectionInfo\n" +
            "  }\n" +
            "}")

        /**
         * Returns the operation name that also appears after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "ChannelAndConnectionInfoQuery"
        }
    }
}
