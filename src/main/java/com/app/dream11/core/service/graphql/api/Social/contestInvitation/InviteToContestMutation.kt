/*
 * Defines a GraphQL mutation that sends an invite code, optional lists of group URLs and user ids,
 * and a site to the server, and reads back a result holding a type name and an optional message.
 * The outer class supplies the query text, the operation id and name, and the variables, which are
 * written both as a map and through a marshaller. The Apollo runtime composes the request body
 * from these pieces. It then parses the JSON response through Data and ContestInviteResult, whose
 * RESPONSE_FIELDS arrays fix the field order used for both reading and writing.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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
 * Only inviteCode and site are required; both list inputs default to Input.absent(), so callers
 * may leave them out of the request altogether.
 */
data class InviteToContestMutation(
    val inviteCode: String,
    val groupUrlList: Input<List<String>> = Input.absent(),
    val userList: Input<List<Int>> = Input.absent(),
    val site: String) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data,
        Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order, so a call with every input set yields
            // inviteCode, groupUrlList, userList, site in that order.
            return LinkedHashMap<String, Any?>().apply {
                this["inviteCode"] = inviteCode
                // An Input that was set, even to null, is written with its value. An absent one is
                // left out of the map, so the server sees no key rather than a null.
                if (groupUrlList.defined) {
                    this["groupUrlList"] = groupUrlList.value
                }
                if (userList.defined) {
                    this["userList"] = userList.value
                }
                this["site"] = site
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("inviteCode", inviteCode)
                if (groupUrlList.defined) {
                    // If the Input is defined but holds null, the let yields null and writeList
                    // receives null instead of a ListWriter.
                    it.writeList("groupUrlList", groupUrlList.value?.let { list ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            list.forEach { value ->
                                listItemWriter.writeString(value)
                            }
                        }
                    })
                }
                if (userList.defined) {
                    // Same defined-then-null handling as groupUrlList, but each element is written
                    // with writeInt.
                    it.writeList("userList", userList.value?.let { list ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            list.forEach { value ->
                                listItemWriter.writeInt(value)
                            }
                        }
                    })
                }
                it.writeString("site", site)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(
                responseReader: ResponseReader
            ): Data {
                // Delegates to Data.invoke, the same path as Data.Mapper(), so both give identical
                // results.
                return Data.invoke(responseReader)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * The single-argument overloads below fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON into a Response, using responseFieldMapper() to build Data
        // from the data object.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that byte input and stream input share one
        // parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes optimizationAllowed=false and http2Available=true; callers that need other flags
        // use the three-argument overload below.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(optimizationAllowed: Boolean, http2Available: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, optimizationAllowed, http2Available, scalarTypeAdapters)
    }

    data class Data(val inviteToContestMutation: ContestInviteResult?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // A null result is written as a null object under the inviteToContestMutation key.
                it.writeObject(RESPONSE_FIELDS[0], inviteToContestMutation?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // readObject hands a nested reader to ContestInviteResult.invoke, and yields null
                // when the field is null in the response.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    ContestInviteResult.invoke(reader)
                })
            }

            /**
             * The argument map ties the server argument names to this operation's variables. For
             * example, channelUrlList takes its value from $groupUrlList and userIdList from
             * $userList. The true marks the field as nullable, matching the nullable Data
             * property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "inviteToContestMutation",
                    "inviteToContestMutation",
                    mapOf<String, Any>(
                        "inviteCode" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "inviteCode"),
                        "channelUrlList" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "groupUrlList"),
                        "userIdList" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "userList"),
                        "site" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "site")
                    ), true, null)
            )

            /**
             * Gives the same mapping as responseFieldMapper(), for callers that need a mapper
             * without an operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(
                        responseReader: ResponseReader
                    ): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }
        }
    }


    /**
     * __typename defaults to "ContestInviteResult" when built in code; when read from a response,
     * it takes the server's value.
     */
    data class ContestInviteResult(
        val __typename: String = "ContestInviteResult",
        val message: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], message)
            }
        }

        // Printed under the name of the GraphQL field's generated type
        override fun toString(): String {
            return "InviteToContestMutation(__typename=$__typename, message=$message)"
        }

        companion object {
            operator fun invoke(
                reader: ResponseReader
            ): ContestInviteResult {
                return ContestInviteResult(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            /**
             * Index 0 is __typename and index 1 is message; marshaller() and invoke() both depend
             * on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<ContestInviteResult> {
                return object : ResponseFieldMapper<ContestInviteResult> {
                    override fun map(
                        responseReader: ResponseReader
                    ): ContestInviteResult {
                        return ContestInviteResult.invoke(responseReader)
                    }
                }
            }
        }
    }


    /**
     * Returns the parsed Data unchanged, so the operation's result type equals its data type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    companion object {
        /**
         * The identifier returned by operationId(), sent as a fixed string in place of the query
         * text where the runtime uses it.
         */
        const val OPERATION_ID = "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation InviteToContestMutation(\u0024inviteCode:String!, \u0024groupUrlList:[String], \u0024userList:[Int], \u0024site:String!) {\n" +
                "  inviteToContestMutation(inviteCode:\u0024inviteCode, channelUrlList: \u0024groupUrlList, userIdList: \u0024userList, site: \u0024site) {\n" +
                "    __typename\n" +
                "    message\n" +
                "  }\n" +
                "}")

        /**
         * Returns the operation name matching the mutation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "InviteToContestMutation"
            }
        }
    }
}
