/*
 * Describes a GraphQL query that fetches one user's guid, numeric id, user type and team name,
 * with an optional userId variable. The variables object sends userId only when its Input is
 * defined, both in the value map and in the marshaller, so an absent input leaves the variable out
 * entirely. Request bodies are built by OperationRequestBodyComposer from the minified query
 * document. Responses go through SimpleOperationResponseParser, which reads the root through Data
 * and the nested object through User; both use index-based RESPONSE_FIELDS arrays. The overloads
 * of parse and composeRequestBody all reduce to one implementation each, filling in
 * ScalarTypeAdapters.DEFAULT where no adapters are given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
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
import okio.ByteString

/**
 * Query with param
 *
 * Fetch user type
 */
data class UserTypeQuery(
    val userId: Input<Int> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {

    /**
     * Built once per instance and capturing userId, this field is marked transient so Java
     * serialization skips it.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                // Input.absent() leaves defined false, so the key is omitted rather than mapped to
                // null, while a defined input with a null value is still put in the map.
                if (userId.defined) {
                    result["userId"] = userId.value
                }
                return result
            }

            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                    if (userId.defined) {
                        // Mirrors valueMap: the same defined check decides whether userId is
                        // written to the request JSON.
                        writer.writeInt("userId", userId.value)
                    }
                }
        }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name() = OPERATION_NAME

    /**
     * The parser calls this mapper on the root reader, so Data.invoke is the entry point for
     * reading every response.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { responseReader: ResponseReader ->
        Data(responseReader)
    }

    /**
     * @return parsed response of the operation
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * @return parsed response of the operation
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parse the response of the operation using the default [ScalarTypeAdapters]
     *
     * @param source an okio`BufferedSource` to read from
     * @return parsed response of the operation
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parse the byteString format response of the operation
     * using the default [ScalarTypeAdapters]
     *
     * @return parsed response of the operation
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * @param scalarTypeAdapters used for serializing custom scalars
     *
     * @return a [ByteString] representing the http POST body for a query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * @return a [ByteString] representing the http POST body for a query.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun operationId() = OPERATION_ID

    /**
     * The no-argument overloads pass autoPersistQueries false and withQueryDocument true, so by
     * default the full query text goes in the POST body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data already serves as the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * @param user Fetch user Detail
     */
    data class Data(
        val user: User
    ) : Operation.Data {
        /**
         * Writes the single root field at index 0, delegating the nested fields to User's
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], user.marshaller()) }

        companion object {
            /**
             * The argument map binds the field's id argument to the operation variable named
             * userId, and the false flag marks user as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user", "user", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userId")), false, null)
            )

            /**
             * readObject returns a nullable value, and the !! throws a NullPointerException when
             * the response carries no user object.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Data =
                Data(user = reader.readObject(RESPONSE_FIELDS[0]) { reader -> User(reader) }!!)

            fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> Data(reader) }
        }
    }

    /**
     * The "Opponent" default for __typename applies only to direct construction, because invoke
     * always passes the value it reads.
     */
    data class User(
        val __typename: String = "Opponent",
        val userGuid: String?,
        val id: Int,
        val userType: UserType?,
        val teamName: String?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order, with userType written as its raw string
         * value, or null when it is absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], userGuid)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], teamName)
        }

        companion object {
            /**
             * Indices are shared by the marshaller and invoke, so any reordering here has to be
             * matched in both places; only __typename and id are declared non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("userType", "userType", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null)
            )

            /**
             * A missing __typename or id throws on the !!, while the nullable fields pass null
             * through and a non-null userType string is mapped with UserType.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): User = User(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                userGuid = reader.readString(RESPONSE_FIELDS[1]),
                id = reader.readInt(RESPONSE_FIELDS[2])!!,
                userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
                teamName = reader.readString(RESPONSE_FIELDS[4])
            )

            fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> User(reader) }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId() for this operation.
         */
        const val OPERATION_ID = "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

        /**
         * Minified once, when the companion object is initialized; the \$ escapes keep Kotlin from
         * treating $userId as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserTypeQuery(\$userId: Int) {\n  user(id: \$userId) {\n    __typename\n    userGuid\n    id\n    userType\n    teamName\n  }\n}"
        )

        /**
         * The name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "UserTypeQuery"
        }
    }
}
