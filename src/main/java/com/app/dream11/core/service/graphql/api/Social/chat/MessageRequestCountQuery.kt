/*
 * Defines a GraphQL query that takes no variables and fetches one nullable messageRequestCount
 * integer. Every parse overload funnels into SimpleOperationResponseParser, which reads the
 * payload through responseFieldMapper, meaning Data.Mapper calling Data.invoke. Data's marshaller
 * writes the same field back using the shared RESPONSE_FIELDS array, so reading and writing stay
 * aligned on index 0. Request bodies are built by OperationRequestBodyComposer from this
 * operation.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

class MessageRequestCountQuery : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID
	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun wrapData(data: Data?): Data? = data
	/**
	 * The query document declares no arguments, so the shared empty variables object is returned.
	 */
	override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Supplies the mapper the response parser uses to build Data; each call creates a new
	 * anonymous mapper.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can parse them.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Both overloads without an adapter argument use ScalarTypeAdapters.DEFAULT; custom scalar
	 * adapters need the two-argument forms.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source,
			ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
			ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
			ByteString = OperationRequestBodyComposer.compose(this, false, true,
			scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this,false, true,
					ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(withQueryDocument: Boolean, autoPersist: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
			withQueryDocument, autoPersist, scalarTypeAdapters)

	/**
	 * Parsed response data class (payload)
	 */

	data class Data(
		val messageRequestCount: Int?
	) : Operation.Data {
		// Writes messageRequestCount under the same ResponseField used for reading; a null count
		// is written as null.
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeInt(RESPONSE_FIELDS.get(0), messageRequestCount)
		}

		companion object {
			/**
			 * forInt marks the field optional, with no arguments or conditions, so an absent or
			 * null value is accepted.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forInt("messageRequestCount", "messageRequestCount", null, true, null)
			)

			/**
			 * Reads field 0 as an Int; for example, a payload with messageRequestCount 3 yields
			 * Data(3), and a null one yields Data(null).
			 */
			operator fun invoke(reader: ResponseReader): Data {
				val return_messageRequestCount: Int? = reader.readInt(RESPONSE_FIELDS.get(0))
				return Data(return_messageRequestCount)
			}

			fun Mapper() = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader) = invoke(responseReader)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "d5abca21e42c7ec6e3b189b7b29e77632251c9bb3cdae39f5fab509bc3248e1e"

		/**
		 * Minified once when the companion object loads; queryDocument() returns this minified
		 * text.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MessageRequestCountQuery {\n  messageRequestCount\n}")

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "MessageRequestCountQuery"
		}
	}
}
