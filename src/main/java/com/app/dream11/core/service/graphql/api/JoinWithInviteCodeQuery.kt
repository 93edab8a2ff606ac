/*
 * Defines a GraphQL query that sends an invite code, a site and a round id, and maps the reply
 * into nested immutable data classes. To send it, the caller builds the variables (as a map or
 * through the marshaller), and composeRequestBody hands this operation to
 * OperationRequestBodyComposer. To read the reply, every parse overload ends in
 * SimpleOperationResponseParser, which reaches Data.invoke through responseFieldMapper.
 * Data.invoke then reads LeagueDetailsFromInviteCode, which reads Squad, Tour and Round in turn.
 * Each nested class has a private RESPONSE_FIELDS array that its reader and its marshaller index
 * by position, so field order must stay identical in both.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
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
 * Because this is a data class, two queries with the same invite code, site and round id are equal
 * and share a hashCode. The three values are the only state the variables object reads.
 */
data class JoinWithInviteCodeQuery(
    val inviteCode: String,
    val site: String,
    val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {

    /**
     * The backing field is marked transient, so Java serialization skips it. The anonymous object
     * captures the outer instance and reads its current properties each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. The keys must match the $-variable names declared in
        // QUERY_DOCUMENT exactly, or the server will not bind them.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["inviteCode"] = inviteCode
            map["site"] = site
            map["roundId"] = roundId
            return map
        }

        // Writes the same three values as valueMap, using typed writers. writeString and writeInt
        // line up with the String! and Int! types declared for these variables in the query text.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("inviteCode", inviteCode)
            writer.writeString("site", site)
            writer.writeInt("roundId", roundId)
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables() = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Creates a new mapper object on each call. The mapper only delegates to Data.invoke, so all
     * response reading starts from the root Data fields.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * Uses the default scalar adapters, which is enough here because the only custom scalar read
     * is the ID behind leagueId, read as a String.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // The parser reads the JSON from the source and uses this operation's responseFieldMapper
        // to build Data. It returns a Response that wraps the data, or the errors if there are
        // any.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Copies the bytes into a new okio Buffer, so byte-string input and stream input both go
        // through the single BufferedSource parse path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Serializes this operation and its variables into a request body.
     *
     * @param scalarTypeAdapters custom scalar type adapters if any
     */
    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false for autoPersistQuery and true for withQueryDocument means the body carries
        // the full minified query text, not just the operation id.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Serializes this operation and its variables into a request body.
     *
     * @param scalarTypeAdapters custom scalar type adapters if any
     */
    override fun composeRequestBody(
        autoPersistQuery: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the fixed OPERATION_ID constant, which is the same for every instance whatever its
     * variables.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the data unchanged, because this operation uses Data both as the raw type and as the
     * wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The root field is nullable, so a reply where leagueDetailsFromInviteCode is null still
     * parses, giving Data(null).
     */
    data class Data(
        val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?
    ) : Operation.Data {

        /**
         * When leagueDetailsFromInviteCode is null, a null marshaller is passed, so the field is
         * written as null instead of being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], leagueDetailsFromInviteCode?.marshaller())
            }
        }

        companion object {
            /**
             * Each argument entry marks its value as a variable reference by name, so the actual
             * values come from variables() when the request is sent. The true flag marks the field
             * as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "leagueDetailsFromInviteCode",
                    "leagueDetailsFromInviteCode",
                    mapOf(
                        "inviteCode" to mapOf("kind" to "Variable", "variableName" to "inviteCode"),
                        "site" to mapOf("kind" to "Variable", "variableName" to "site"),
                        "roundId" to mapOf("kind" to "Variable", "variableName" to "roundId")
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the single root object with a nested reader and delegates to
             * LeagueDetailsFromInviteCode.invoke. It yields null when the reply has no object for
             * the field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    leagueDetailsFromInviteCode = reader.readObject<LeagueDetailsFromInviteCode>(RESPONSE_FIELDS[0]) { reader ->
                        LeagueDetailsFromInviteCode.invoke(reader)
                    }
                )
            }

            /**
             * Returns a mapper that has the same effect as calling Data.invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * Every field except __typename is nullable. Squads is a nullable list that may also hold null
     * entries, so callers must handle a null at both levels.
     */
    data class LeagueDetailsFromInviteCode(
        val __typename: String = "leagueDetailsFromInviteCode",
        val squads: List<Squad?>?,
        val tour: Tour?,
        val leagueId: String?,
        val round: Round?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each element is written as one list item in order. A null element is written
                // through a null marshaller, so it stays as a null slot and is not dropped.
                writer.writeList(RESPONSE_FIELDS[1], squads) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
                // The cast is needed because writeCustom takes a CustomTypeField. It succeeds
                // because index 3 is built with forCustomType below.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, leagueId)
                writer.writeObject(RESPONSE_FIELDS[4], round?.marshaller())
            }
        }

        companion object {
            /**
             * The order here fixes the indices 0 to 4 that both marshaller and invoke use.
             * Inserting a field in the middle shifts every later index in both methods.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("squads", "squads", null, true, null),
                ResponseField.forObject("tour", "tour", null, true, null),
                ResponseField.forCustomType("leagueId", "leagueId", null, true, CustomType.ID, null),
                ResponseField.forObject("round", "round", null, true, null)
            )

            /**
             * The !! on __typename throws a NullPointerException if the reply leaves it out. The
             * other four fields map a missing value to null.
             */
            operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode {
                return LeagueDetailsFromInviteCode(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Squad> { reader ->
                            Squad.invoke(reader)
                        }
                    },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[2]) { reader ->
                        Tour.invoke(reader)
                    },
                    leagueId = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as String?,
                    round = reader.readObject<Round>(RESPONSE_FIELDS[4]) { reader ->
                        Round.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> {
                return ResponseFieldMapper<LeagueDetailsFromInviteCode> { responseReader ->
                    LeagueDetailsFromInviteCode.invoke(responseReader)
                }
            }
        }
    }

    /**
     * Only id is required. The start time, status string and display status may each be null in
     * the reply.
     */
    data class Round(
        val __typename: String = "Round",
        val id: Int,
        val roundStartTime: Double?,
        val roundStatus: String?,
        val displayStatus: Int?
    ) {
        /**
         * Writes the five fields at the same indices that invoke reads, keeping the null values of
         * the optional fields.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeDouble(RESPONSE_FIELDS[2], roundStartTime)
                writer.writeString(RESPONSE_FIELDS[3], roundStatus)
                writer.writeInt(RESPONSE_FIELDS[4], displayStatus)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("roundStartTime", "roundStartTime", null, true, null),
                ResponseField.forString("roundStatus", "roundStatus", null, true, null),
                ResponseField.forInt("displayStatus", "displayStatus", null, true, null)
            )

            /**
             * If id is missing, readInt returns null and the !! throws, so a round without an id
             * fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): Round {
                return Round(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    roundStartTime = reader.readDouble(RESPONSE_FIELDS[2]),
                    roundStatus = reader.readString(RESPONSE_FIELDS[3]),
                    displayStatus = reader.readInt(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<Round> {
                return ResponseFieldMapper<Round> { responseReader -> Round.invoke(responseReader) }
            }
        }
    }

    /**
     * Every field is non-null, so any squad that the reply includes must carry both an id and a
     * shortName.
     */
    data class Squad(
        val __typename: String = "Squad",
        val id: Int,
        val shortName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], shortName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * All three reads use !!, so a squad object with a missing field throws rather than
             * becoming a null list entry.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    shortName = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper<Squad> { responseReader -> Squad.invoke(responseReader) }
            }
        }
    }

    /**
     * Like Squad, every field is required, and the slug is kept as the plain string the server
     * sends.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val slug: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], slug)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * Any missing field throws a NullPointerException through !!, which aborts the parse
             * of the whole reply.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    slug = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return ResponseFieldMapper<Tour> { responseReader -> Tour.invoke(responseReader) }
            }
        }
    }

    /**
     * Shared constants are built once when the class loads and are reused by every query instance.
     */
    companion object {
        const val OPERATION_ID: String = "e6815397b7e7f1890a81ca79055d6463c6e629b25b6bb5cdfaac9b41bb5e94ab"
        /**
         * The text is minified once and cached. Its selection set must match the RESPONSE_FIELDS
         * arrays of the nested classes field for field, or the readers will find missing values.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query joinWithInviteCode(\$inviteCode: String!, \$site: String!, \$roundId: Int!) {\n  leagueDetailsFromInviteCode(inviteCode: \$inviteCode, site: \$site, roundId: \$roundId) {\n    __typename\n    squads {\n      __typename\n      id\n      shortName\n    }\n    tour {\n      __typename\n      id\n      slug\n    }\n    leagueId\n    round {\n      __typename\n      id\n      roundStartTime\n      roundStatus\n      displayStatus\n    }\n  }\n}"
        )
        /**
         * A single shared instance is used. The name it returns matches the operation name written
         * in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "joinWithInviteCode"
            }
        }
    }
}
