/*
 * Defines an Apollo GraphQL query with no variables that asks for the userLangPref object and maps
 * the JSON reply into Kotlin data classes. Request bodies are built by
 * OperationRequestBodyComposer from this object, using the minified QUERY_DOCUMENT, OPERATION_ID
 * and OPERATION_NAME kept in the companion. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the reply through responseFieldMapper() into
 * Data.invoke. Data.invoke then hands the nested object to UserLangPref.invoke. The marshaller
 * methods walk the same RESPONSE_FIELDS arrays the other way, writing the typed fields back out in
 * the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

class FetchUserLangQuery : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query takes no arguments, so the shared empty variables object is returned and no
     * variable values are sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and wrapped data are the same type here, so the parsed result is passed through
     * unchanged, null included.
     */
    override fun wrapData(data: FetchUserLangQuery.Data?): FetchUserLangQuery.Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The response parser calls this mapper to turn the top-level reader into Data; it does
        // the same work as Data.Mapper().
        return ResponseFieldMapper<Data> { Data.invoke(it) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchUserLangQuery.Data> {
        // Parses with the given adapters. The other three overloads end here, after wrapping a
        // ByteString in a Buffer or filling in ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FetchUserLangQuery.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<FetchUserLangQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<FetchUserLangQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the full query
        // text is included; the three-argument overload lets a caller choose both.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val userLangPref: UserLangPref?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val resField = FetchUserLangQuery.Data.RESPONSE_FIELDS[0]
                // userLangPref is nullable, so a missing preference is handed to writeObject as
                // null instead of a marshaller.
                writer.writeObject(resField, userLangPref?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth forObject argument is true, marking field 0 optional to match the
             * nullable userLangPref property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "userLangPref",
                    "userLangPref",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): FetchUserLangQuery.Data {
                val fields = FetchUserLangQuery.Data.RESPONSE_FIELDS
                // The lambda builds a UserLangPref from the nested reader; a JSON null for the
                // field leaves userLangPref null.
                val userLangPref = reader.readObject<UserLangPref>(
                    fields[0]
                ) {
                    UserLangPref.invoke(it)
                }

                return FetchUserLangQuery.Data(
                    userLangPref = userLangPref
                )
            }

            fun Mapper(): ResponseFieldMapper<FetchUserLangQuery.Data> {
                return ResponseFieldMapper<FetchUserLangQuery.Data> { invoke(it) }
            }
        }
    }

    /**
     * The "UserLangResponse" default applies only when an instance is built in code; invoke always
     * passes the __typename read from the response.
     */
    data class UserLangPref(
        val __typename: String = "UserLangResponse",
        val preferredLang: String?,
        val success: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    FetchUserLangQuery.UserLangPref.RESPONSE_FIELDS[0],
                    __typename
                )
                // preferredLang may be null and is written as such, while success is a non-null
                // Boolean.
                writer.writeString(
                    FetchUserLangQuery.UserLangPref.RESPONSE_FIELDS[1],
                    preferredLang
                )
                writer.writeBoolean(
                    FetchUserLangQuery.UserLangPref.RESPONSE_FIELDS[2],
                    success
                )
            }
        }

        companion object {
            /**
             * marshaller and invoke both address these fields by index 0 to 2, so adding or
             * reordering a field means updating both. Only preferredLang is marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "preferredLang",
                    "preferredLang",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FetchUserLangQuery.UserLangPref {
                // __typename and success are non-optional, so !! throws NullPointerException if
                // the reply gives either as null or leaves it out; preferredLang stays nullable.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val preferredLang = reader.readString(RESPONSE_FIELDS[1])
                val success = reader.readBoolean(RESPONSE_FIELDS[2])!!

                return FetchUserLangQuery.UserLangPref(
                    __typename = __typename,
                    preferredLang = preferredLang,
                    success = success
                )
            }

            fun Mapper(): ResponseFieldMapper<UserLangPref> {
                return ResponseFieldMapper<UserLangPref> { invoke(it) }
            }
        }
    }

    companion object {

        /**
         * The readable query text is minified once, when the companion is initialised, and reused
         * for every request that carries the document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchUserLang {\n" +
            "  userLangPref {\n" +
            "    __typename\n" +
            "    preferredLang\n" +
            "    success\n" +
            "  }\n" +
            "}"
        )

        /**
         * Fixed identifier returned by operationId() for this operation.
         */
        const val OPERATION_ID = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

        /**
         * Anonymous OperationName returned by name(); its value matches the operation name in the
         * query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FetchUserLang"
            }
        }
    }
}
