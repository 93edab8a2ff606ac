/*
 * Defines a GraphQL mutation that sends a list of phone numbers and reads back a list of matching
 * user entries. The outer class carries the single optional variable and hands Apollo the query
 * text, operation name and id. It also supplies parsers that turn a response body into the nested
 * Data, PhoneBookSyncV1, Edge and Artwork objects. Each nested type has a reader-based factory and
 * a marshaller. Both index the same private RESPONSE_FIELDS array, so field order in that array
 * has to stay in step with both.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * phoneNumber defaults to Input.absent(), so a mutation built with no argument omits the variable
 * entirely rather than sending null.
 */
data class PhonebookSyncMutation(
    val phoneNumber: Input<List<String>> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()

            // Only a defined Input is added, so absent leaves the key out, while a defined input
            // whose value is null stores "phoneNumber" to null.
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (phoneNumber.defined) {
                    // When the input is defined but its value is null, the let yields no
                    // ListWriter and the list is written as null. A value of ["a","b"] writes two
                    // string items in order.
                    writer.writeList(
                        "phoneNumber",
                        phoneNumber.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { listItemWriter.writeString(it) }
                        }}
                    )
                }
            }
        }
    }

    /**
     * Returns the minified text built once in the companion object, not a fresh copy per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data.invoke(it) }

    /**
     * The other parse overloads all funnel into this one, which lets the library read the JSON and
     * call responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser
            .parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments ask for a body without automatic persisted queries but with the
     * full query document; the no-argument overload below does the same with default scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val phoneBookSyncV1: PhoneBookSyncV1?
    ) : Operation.Data {
        /**
         * Writes the single root field back out; a null phoneBookSyncV1 is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], phoneBookSyncV1?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties the field's phoneBook argument to the phoneNumber variable.
             * The true flag marks the field as nullable, which is why Data may hold null here.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "phoneBookSyncV1",
                    "phoneBookSyncV1",
                    mapOf(
                        "phoneBook" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the root object through the nested factory; if the response has null for this
             * field the lambda is not needed and phoneBookSyncV1 stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    phoneBookSyncV1 = reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) { reader ->
                        PhoneBookSyncV1.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper() { reader ->
                    Data.invoke(reader)
                }
            }
        }
    }

    data class PhoneBookSyncV1(
        val __typename: String = "SearchUsers",
        val edges: List<Edge>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each Edge is written with its own marshaller, so the nesting of the output
                // mirrors the nesting of the types.
                writer.writeList(RESPONSE_FIELDS[1], edges) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            /**
             * The !! calls make __typename and edges required. A missing value, or a null element
             * inside edges, throws a NullPointerException instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 {
                return PhoneBookSyncV1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Edge> { reader ->
                            Edge.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> {
                return ResponseFieldMapper() { reader ->
                    PhoneBookSyncV1.invoke(reader)
                }
            }
        }
    }

    data class Edge(
        val __typename: String = "SearchUser",
        val id: Int,
        val isCurrentUser: Boolean?,
        val mobileNumber: String?,
        val teamName: String?,
        val userGuid: String?,
        val myConnectionStatus: MyConnectionStatus,
        val userFullName: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
                writer.writeString(RESPONSE_FIELDS[3], mobileNumber)
                writer.writeString(RESPONSE_FIELDS[4], teamName)
                writer.writeString(RESPONSE_FIELDS[5], userGuid)
                // The enum is written by its rawValue string, matching how invoke reads it back as
                // a string.
                writer.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], userFullName)
                writer.writeList(RESPONSE_FIELDS[8], artwork) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Indices 0 to 8 here are used positionally by both the marshaller and invoke.
             * Inserting a field means shifting every index in both places; the true and false
             * flags record which fields may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true, null),
                ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false, null),
                ResponseField.forString("userFullName", "userFullName", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                // Fields flagged nullable are passed through as read. id, __typename,
                // myConnectionStatus and artwork use !! and throw if absent. The status string is
                // converted through MyConnectionStatus.safeValueOf, and each artwork element is
                // built by Artwork.invoke and must be non-null.
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    isCurrentUser = reader.readBoolean(RESPONSE_FIELDS[2]),
                    mobileNumber = reader.readString(RESPONSE_FIELDS[3]),
                    teamName = reader.readString(RESPONSE_FIELDS[4]),
                    userGuid = reader.readString(RESPONSE_FIELDS[5]),
                    myConnectionStatus = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
                    userFullName = reader.readString(RESPONSE_FIELDS[7]),
                    artwork = reader.readList<Artwork>(RESPONSE_FIELDS[8]) { reader ->
                        reader.readObject<Artwork> { reader ->
                            Artwork.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper() { reader ->
                    Edge.invoke(reader)
                }
            }
        }
    }

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes both required strings in the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required; a null src or __typename throws rather than yielding an
             * Artwork with an empty value.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper() { reader ->
                    Artwork.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "PhonebookSyncMutation"
        }

        /**
         * Returned unchanged by operationId() and passed along with this operation to the request
         * body composer.
         */
        const val OPERATION_ID = "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

        /**
         * The variable type [String!] lets the list itself be null but not its items, which fits
         * Input<List<String>> with non-null elements. The selected fields must match the
         * RESPONSE_FIELDS arrays above, or parsing will look up fields the server never sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PhonebookSyncMutation(\$phoneNumber:[String!]) {\n  phoneBookSyncV1(phoneBook: \$phoneNumber) {\n    __typename\n    edges {\n      __typename\n      id\n      isCurrentUser\n      mobileNumber\n      teamName\n      userGuid\n      myConnectionStatus\n      userFullName\n      artwork {\n        __typename\n        src\n      }\n    }\n  }\n}")
    }
}
