/*
 * Asks a GraphQL server whether recurring contests can be created for one group and turns the
 * reply into a single Boolean. The query object gives the Apollo runtime its query text, a fixed
 * operation id, a name and a variables object that writes groupId both as a map and through an
 * input marshaller. Request bodies are built from this object by OperationRequestBodyComposer.
 * Responses go through SimpleOperationResponseParser, which uses the response field mapper to read
 * the one field into Data, and Data can write itself back with the same field definition.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

data class CanCreateRecurringContestsQuery(val groupId: String) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data, Operation.Variables> {
    
    override fun operationId(): String {
        return OPERATION_ID
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    override fun wrapData(data: Data?): Data? {
        return data
    }
    
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps entries in insertion order; here it holds just the one groupId
            // entry.
            val hashMap = LinkedHashMap<String, Any?>()
            hashMap.put("groupId", groupId)
            return hashMap
        }
        
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("groupId", groupId)
                }
            }
        }
    }
    
    override fun variables(): Operation.Variables {
        return variables
    }
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that byte and stream input share the BufferedSource
        // overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // With no adapters given, ScalarTypeAdapters.DEFAULT is used; this query has only String
        // and Boolean values.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }
    
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // With autoPersistQueries false and withQueryDocument true, the body carries the full
        // query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }
    
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }
    
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    
    data class Data(val canCreateRecurringContests: Boolean) : Operation.Data {
        
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes with the same RESPONSE_FIELDS entry that invoke reads, so output keys
                    // match the parsed field.
                    writer.writeBoolean(RESPONSE_FIELDS[0], canCreateRecurringContests)
                }
            }
        }
        
        companion object {
            /**
             * Response name and field name are both canCreateRecurringContests; the groupId
             * argument is bound to the operation variable of that name, false marks the field as
             * non-nullable, and null gives it no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forBoolean("canCreateRecurringContests", "canCreateRecurringContests",
                    mapOf(
                            "groupId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "groupId"
                            )
                    ),
                    false, null))
            
            /**
             * Gives the same mapping as the query's responseFieldMapper, for callers that only
             * hold the Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }
            
            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws a NullPointerException when the field is null or missing in the
                // reply, so a Data object always holds a real Boolean.
                return Data(reader.readBoolean(RESPONSE_FIELDS[0])!!)
            }
        }
        
    }
    
    companion object {
        const val OPERATION_ID = "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"
        /**
         * The dollar signs are escaped so Kotlin does not treat $groupId as string interpolation;
         * the minifier then shortens the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CanCreateRecurringContests(\$groupId: String!) {\n" +
                "  canCreateRecurringContests(groupId: \$groupId)\n" + "}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CanCreateRecurringContests"
            }
        }
    }
}
