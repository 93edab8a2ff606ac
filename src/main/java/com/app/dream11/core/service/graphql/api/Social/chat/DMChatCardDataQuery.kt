/*
 * Fetches one user by integer id, with that user's team name and an optional head-to-head score,
 * over Apollo GraphQL. The query supplies the userId variable and the request body through
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper; that builds Data, which builds User, which builds HeadToHeadScore. Each
 * level reads its fields in the order of its own RESPONSE_FIELDS array, and each marshaller writes
 * them back in that same order. Nothing mutable is shared; every object is built once from the
 * reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * userId is the only input, so as a data class two queries with the same userId compare equal.
 */
data class DMChatCardDataQuery(
    val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the wrapped type, so the parsed value is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?) = data

    /**
     * The parser hands the root reader to this mapper, which starts the nested Data, User,
     * HeadToHeadScore read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
     * query text rather than relying on the operation id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags, for example to send a persisted-query request with or
     * without the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $userId name declared in QUERY_DOCUMENT, or the server cannot
            // bind the argument.
            result["userId"] = userId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as a plain Int, matching the non-null Int! type declared for the
                    // variable.
                    writer.writeInt("userId", userId)
                }
            }
        }
    }

    data class Data(
        val user: User
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
            }
        }

        companion object {
            /**
             * The id argument is a Variable reference to userId, resolved from the operation
             * variables, and the field is marked non-null.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("user", "user", mapOf<String, Any?>(
      "id" to mapOf<String, Any?>(
        "kind" to "Variable",
        "variableName" to "userId"
      )
    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the response has no user object, since
                // the field is declared non-null.
                return Data(reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
                    User.invoke(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * The "Opponent" default applies only when a User is built directly in code; invoke always
     * passes the __typename read from the response.
     */
    data class User(
        val __typename: String = "Opponent",
        val teamName: String?,
        val headToHeadScore: HeadToHeadScore?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], teamName)
                // A null headToHeadScore makes the safe call pass null, so a null object is
                // written.
                writer.writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
            }
        }

        companion object {
            /**
             * Only __typename is required here; teamName and headToHeadScore are nullable,
             * matching the User constructor's types.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename",
                        null, false, null),
                ResponseField.forString("teamName", "teamName", null,
                        true, null),
                ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true,
                        null)
            )

            operator fun invoke(reader: ResponseReader): User {
                // Only __typename is forced with !!, so a missing teamName or headToHeadScore
                // becomes null rather than an error.
                return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]),
                        reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { reader ->
                    HeadToHeadScore.invoke(reader)
                })
            }

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * opponent and self are two non-null integer scores, one for each side of the head-to-head.
     */
    data class HeadToHeadScore(
        val __typename: String = "HeadToHeadScore",
        val opponent: Int,
        val self: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], opponent)
                writer.writeInt(RESPONSE_FIELDS[2], self)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename",
                        null, false, null),
                ResponseField.forInt("opponent", "opponent", null, false,
                        null),
                ResponseField.forInt("self", "self", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): HeadToHeadScore {
                // All three fields are required, so any missing value throws a
                // NullPointerException through !!.
                return HeadToHeadScore(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!,
                        reader.readInt(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is the id used when the request body is composed with
         * persisted queries enabled.
         */
        const val OPERATION_ID: String =
                "1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"

        /**
         * The escaped \$ keeps Kotlin from treating $userId as string interpolation, so the
         * GraphQL variable reaches the server as written; minify then compacts the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DMChatCardDataQuery(\$userId: Int!) {\n" +
                "  user(id: \$userId) {\n" +
                "    __typename\n" +
                "    teamName\n" +
                "    headToHeadScore {\n" +
                "      __typename\n" +
                "      opponent\n" +
                "      self\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name written in QUERY_DOCUMENT.
            override fun name() = "DMChatCardDataQuery"
        }
    }

}
