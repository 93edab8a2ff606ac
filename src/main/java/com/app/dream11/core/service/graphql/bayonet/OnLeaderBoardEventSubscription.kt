/*
 * Defines a GraphQL subscription for leaderboard events of one match, built on the Apollo Android
 * operation interfaces. The constructor's matchId feeds a variables object, which the request body
 * composer serializes next to the minified query document. Incoming payloads go through
 * SimpleOperationResponseParser, which calls the response mapper: Data reads the optional
 * leaderBoard object, and LeaderBoard reads two required strings. The marshallers write the same
 * fields back in the order they are read.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Subscription
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Being a data class, equality and hashCode depend only on matchId, because the variables object
 * is declared in the body and not in the constructor.
 */
data class OnLeaderBoardEventSubscription(
    val matchId: String,
) : Subscription<OnLeaderBoardEventSubscription.Data, OnLeaderBoardEventSubscription.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * This mapper is how the parse overloads turn raw response fields into Data, by delegating to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<OnLeaderBoardEventSubscription.Data> = ResponseFieldMapper.invoke {
            `$responseReader` ->
        OnLeaderBoardEventSubscription.Data.invoke(`$responseReader`)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and the wrapped result are the same type, so the value is returned unchanged, including
     * null.
     */
    override fun wrapData(`data`: OnLeaderBoardEventSubscription.Data?): OnLeaderBoardEventSubscription.Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OnLeaderBoardEventSubscription.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and passes it to the BufferedSource overload, so
     * all parsing ends in one path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OnLeaderBoardEventSubscription.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<OnLeaderBoardEventSubscription.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<OnLeaderBoardEventSubscription.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With persistQueries false and includeQueryDocument true, the body carries the full query
     * text and does not ask for a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        persistQueries: Boolean,
        includeQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, includeQueryDocument, scalarTypeAdapters)

    /**
     * Built once per instance, and skipped by Java serialization because of the transient mark.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Builds a new map on each call. For example, matchId "m1" gives {"matchId": "m1"}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["matchId"] = matchId
            return result
        }

        // Writes matchId as a string, which matches the String! type of the variable declared in
        // QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { `$writer` ->
                `$writer`.writeString("matchId", matchId)
            }
        }
    }

    /**
     * The default __typename applies only when an instance is built in code. When it is parsed,
     * the value comes from the response.
     */
    data class LeaderBoard(
        val __typename: String = "LeaderBoardEventId",
        val eventId: String,
    ) {
        companion object {
            /**
             * The flag false marks both fields as non-null. The indexes 0 and 1 are what invoke
             * and marshaller rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("eventId", "eventId", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): OnLeaderBoardEventSubscription.LeaderBoard {
                // The !! throws NullPointerException if the reader yields null for either required
                // field, so a payload missing them fails to parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val eventId = reader.readString(RESPONSE_FIELDS[1])!!
                return OnLeaderBoardEventSubscription.LeaderBoard(__typename, eventId)
            }

            fun Mapper(): ResponseFieldMapper<OnLeaderBoardEventSubscription.LeaderBoard> =
                ResponseFieldMapper.invoke { `$reader` ->
                    OnLeaderBoardEventSubscription.LeaderBoard.invoke(`$reader`)
                }
        }

        /**
         * Writes the same two fields, at the same indexes, that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { `$writer` ->
            `$writer`.writeString(RESPONSE_FIELDS[0], this@LeaderBoard.__typename)
            `$writer`.writeString(RESPONSE_FIELDS[1], this@LeaderBoard.eventId)
        }
    }

    data class Data(
        val leaderBoard: LeaderBoard?,
    ) : Operation.Data {
        companion object {
            // Optional object field whose matchId argument is bound to the subscription variable
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "leaderBoard",
                    "leaderBoard",
                    mapOf(
                        "matchId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * For the optional field, readObject's result becomes leaderBoard, so a null from the
             * reader produces Data(null) without error.
             */
            operator fun invoke(reader: ResponseReader) =
                OnLeaderBoardEventSubscription.Data(reader.readObject<OnLeaderBoardEventSubscription.LeaderBoard>(RESPONSE_FIELDS[0]) { `$reader` ->
                    OnLeaderBoardEventSubscription.LeaderBoard.invoke(`$reader`)
                })

            fun Mapper(): ResponseFieldMapper<OnLeaderBoardEventSubscription.Data> =
                ResponseFieldMapper.invoke { `$reader` ->
                    OnLeaderBoardEventSubscription.Data.invoke(`$reader`)
                }
        }

        /**
         * When leaderBoard is null, a null marshaller is passed, which writes the field as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { `$writer` ->
            `$writer`.writeObject(RESPONSE_FIELDS[0], this@Data.leaderBoard?.marshaller())
        }
    }

    companion object {
        const val OPERATION_ID: String = "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

        /**
         * trimMargin strips the "|" prefixes, and ${'$'} emits a literal dollar sign so Kotlin
         * does not treat $matchId as string interpolation. Minifying runs once, when the companion
         * is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |subscription onLeaderBoardEvent(${'$'}matchId: String!) {
            |  leaderBoard(matchId: ${'$'}matchId) {
            |    __typename
            |    eventId
            |  }
            |}
            """.trimMargin()
        )

        /**
         * The returned name matches the subscription name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "onLeaderBoardEvent"
        }
    }
}
