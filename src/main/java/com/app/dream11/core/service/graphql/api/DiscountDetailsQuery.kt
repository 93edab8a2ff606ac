/*
 * Defines a GraphQL query that fetches the details of one discount by its integer id and turns the
 * JSON reply into typed objects. Requests are built by OperationRequestBodyComposer from the query
 * text, the operation id and the variables object. Replies go through
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * DiscountDetail.invoke for each list item. The marshallers go the other way and write Data back
 * out. Reading and writing share the same RESPONSE_FIELDS arrays, so both sides rely on the same
 * field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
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
import okio.ByteString

data class DiscountDetailsQuery(
    val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
    /**
     * Variables is not a constructor property, so the data-class equals, hashCode and toString use
     * only discountId. The annotation marks the JVM field transient, so Java serialization skips
     * it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match both $discountId in QUERY_DOCUMENT and the "variableName" argument in
        // Data's RESPONSE_FIELDS; for example, discountId = 7 yields {"discountId": 7}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["discountId"] = discountId
            return result
        }

        // Writes the same single variable into the request's variables object as an Int.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("discountId", discountId)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so that every parse path ends in the
     * BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * is included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val discountDetails: List<DiscountDetail>
    ) : Operation.Data {
        // Each non-null list element is written through its own DiscountDetail marshaller, in list
        // order.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], discountDetails) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The single field carries the discountId argument, bound to the operation variable
             * rather than to a literal value; the false argument marks the field as not optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("discountDetails", "discountDetails", mapOf<String, Any>("discountId" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "discountId"
                     )), false, null)
            )

            /**
             * The !! operators throw NullPointerException if the list is missing or any item is
             * null, so a reply never yields a partly filled Data.
             */
            operator fun invoke(reader: ResponseReader): DiscountDetailsQuery.Data {
                return Data(
                    discountDetails = reader.readList(RESPONSE_FIELDS[0]) { value -> 
                        value.readObject<DiscountDetail> { reader ->
                            DiscountDetail.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * The default __typename applies only when an instance is built directly; invoke always takes
     * the value from the reply.
     */
    data class DiscountDetail(
        val __typename: String = "DiscountDetails",
        val globalAmountLimit: Int,
        val discountPercent: Int,
        val endTime: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The indexes must follow the order of RESPONSE_FIELDS, and invoke reads with the
                // same indexes.
                writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
                writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
                writer.writeString(RESPONSE_FIELDS[3], endTime)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
                ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
                ResponseField.forString("endTime", "endTime", null, false, null)
            )

            /**
             * All four fields are required, and any one that is absent or null ends the read with
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): DiscountDetailsQuery.DiscountDetail {
                return DiscountDetail(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    globalAmountLimit = reader.readInt(RESPONSE_FIELDS[1])!!,
                    discountPercent = reader.readInt(RESPONSE_FIELDS[2])!!,
                    endTime = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<DiscountDetail> = ResponseFieldMapper { DiscountDetail.invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() and handed to the request body composer alongside the
         * document.
         */
        const val OPERATION_ID: String =
                "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

        /**
         * trimMargin strips the leading "|" margins, ${'$'} puts a literal dollar sign into the
         * string, and minify compacts the text once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query DiscountDetailsQuery(${'$'}discountId:Int!) {
                |  discountDetails(discountId: ${'$'}discountId) {
                |    __typename
                |    globalAmountLimit
                |    discountPercent
                |    endTime
                |  }
                |}
                """.trimMargin())

        /**
         * Returns the same name that the query document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DiscountDetailsQuery"
        }
    }
}
