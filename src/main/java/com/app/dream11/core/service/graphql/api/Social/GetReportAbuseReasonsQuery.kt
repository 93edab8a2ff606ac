/*
 * Defines an Apollo GraphQL query that fetches report-abuse reasons for one EntityType and
 * converts between the JSON response and Kotlin data classes. The Variables object writes
 * entityType as the request variable, and composeRequestBody hands this query, its document and
 * those variables to OperationRequestBodyComposer. For responses, parse goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data in turn
 * builds each ReportAbuseReason through its companion invoke. Each marshaller writes fields in the
 * same order as its RESPONSE_FIELDS array, so the arrays, readers and writers must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * entityType is the only input, so two queries with the same entityType compare equal as data
 * classes.
 */
data class GetReportAbuseReasonsQuery(val entityType: EntityType) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables>
{
	@Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call, keyed by the variable name "entityType" that
        // QUERY_DOCUMENT declares.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            val values = this@GetReportAbuseReasonsQuery
            result["entityType"] = values.entityType
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            val values = this@GetReportAbuseReasonsQuery
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Sends the enum's rawValue string; the non-null Kotlin property matches the
                    // required EntityType! variable in the document.
                    writer.writeString("entityType", values.entityType.rawValue)
                }
            }
        }
    }
    override fun name(): OperationName = OPERATION_NAME
	/**
	 * Identifies the query when a request is sent as a persisted query.
	 */
	override fun operationId() = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun variables(): Operation.Variables = variables

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // The parser uses this mapper to turn the top-level response object into Data.
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

	/**
	 * Reads the whole response from source, and an IOException from reading propagates to the
	 * caller.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in a new okio Buffer and reuses the BufferedSource overload.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * With persistQuery false and includeQueryDocument true, the body carries the full document
	 * text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(persistQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, persistQuery, includeQueryDocument, scalarTypeAdapters)

	/**
	 * Data is returned unchanged, with no wrapper type applied.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * reportAbuseReasons is null when the server returns null for this nullable list field.
	 */
	data class Data(val reportAbuseReasons: List<ReportAbuseReason>?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null list writes no items; each element writes itself through its own
                // marshaller.
                writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }

		companion object {
            /**
             * The argument map tells Apollo that the field's entityType argument comes from the
             * entityType variable rather than a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("reportAbuseReasons", "reportAbuseReasons", mapOf<String, Any>("entityType" to mapOf("kind" to "Variable", "variableName" to "entityType")), true, null)
            )
            // Every list element must be present; a missing one fails with an exception.
            operator fun invoke(reader: ResponseReader): Data = Data(reportAbuseReasons = reader.readList(RESPONSE_FIELDS[0]) { itemReader -> itemReader.readObject { reader -> ReportAbuseReason.invoke(reader) } }?.map { it!! })
			/**
			 * Gives a reusable ResponseFieldMapper that delegates to invoke.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
		}
	}

	/**
	 * __typename defaults to "ReportReason" only for instances built in code, while parsed
	 * instances take the server's value; every other field is nullable to match the schema flags
	 * below.
	 */
	data class ReportAbuseReason(val __typename: String = "ReportReason", val reason: String?, val id: Int?, val entityType: EntityType?, val shortDescription: String?, val descriptionHeader: String?, val descriptionContent: String?) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The write at index i here pairs with the read at index i in invoke, so
                // reordering one side without the other swaps field values.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], reason)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                // The enum goes out as its rawValue string, mirroring how invoke reads it as a
                // string.
                writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], shortDescription)
                writer.writeString(RESPONSE_FIELDS[5], descriptionHeader)
                writer.writeString(RESPONSE_FIELDS[6], descriptionContent)
            }
        }

		companion object {
            /**
             * The fourth argument marks nullability, and only __typename is declared non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("reason", "reason", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forEnum("entityType", "entityType", null, true, null),
                ResponseField.forString("shortDescription", "shortDescription", null, true, null),
                ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
                ResponseField.forString("descriptionContent", "descriptionContent", null, true, null)
            )
            /**
             * __typename is forced with !!, so a missing or null __typename throws a
             * NullPointerException during parsing.
             */
            operator fun invoke(reader: ResponseReader): ReportAbuseReason = ReportAbuseReason(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                reason = reader.readString(RESPONSE_FIELDS[1]),
                id = reader.readInt(RESPONSE_FIELDS[2]),
                entityType = reader.readString(RESPONSE_FIELDS[3])?.let{ EntityType.safeValueOf(it) },
                shortDescription = reader.readString(RESPONSE_FIELDS[4]),
                descriptionHeader = reader.readString(RESPONSE_FIELDS[5]),
                descriptionContent = reader.readString(RESPONSE_FIELDS[6])
            )
            /**
             * Uses the same delegation to invoke as Data.Mapper.
             */
            fun Mapper(): ResponseFieldMapper<ReportAbuseReason> = object : ResponseFieldMapper<ReportAbuseReason> {
                            override fun map(responseReader: ResponseReader): ReportAbuseReason = invoke(responseReader)
                        }
		}
	}

	companion object {
		/**
		 * A fixed identifier for the query, returned by operationId for persisted-query requests.
		 */
		const val OPERATION_ID: String =
			"5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"
        /**
         * Minified once when the class loads; the document declares $entityType as EntityType!,
         * and its selection lists the same seven fields as ReportAbuseReason.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify( "query GetReportAbuseReasons(\$entityType: EntityType!) {\n  reportAbuseReasons(entityType: \$entityType) {\n    __typename\n    reason\n    id\n    entityType\n    shortDescription\n    descriptionHeader\n    descriptionContent\n  }\n}")
		/**
		 * name() returns the operation name exactly as written in the query document.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name() = "GetReportAbuseReasons"
		}
	}
}
