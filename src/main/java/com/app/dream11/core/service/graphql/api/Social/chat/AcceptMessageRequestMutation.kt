/*
 * Sends the acceptMessageRequestV2 GraphQL mutation through the Apollo client and reads back its
 * single Boolean result. An instance carries channelUrl and guid, and its Variables object exposes
 * them both as a marshaller for the request body and as a plain map. Outgoing requests are built
 * by OperationRequestBodyComposer from this instance. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader. The query text, operation id and name are shared constants in the outer
 * companion object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AcceptMessageRequestMutation(
	val channelUrl: String,
	val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	/**
	 * Declared in the class body, so it takes no part in the data class equals, hashCode or copy.
	 * Both members read the constructor properties, and guid goes out under the variable name
	 * guid, which the query passes to the server argument userGuid.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller =
			InputFieldMarshaller.invoke {
				writer -> writer.writeString("channelUrl",channelUrl)
	writer.writeString("guid",guid)
			}

		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
				put("channelUrl",channelUrl)
				put("guid",guid)
	
			}
	
		}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
		responseReader ->
			Data(responseReader)
	}

	/**
	 * Every other parse overload ends here: the ByteString forms wrap their bytes in a Buffer, and
	 * the single-argument forms pass ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passing false then true means automatic persisted queries are off and the full minified
	 * query document is included in the body.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	data class Data(
		val acceptMessageRequestV2: Boolean?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
				writer ->
					writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
			}

	companion object {
		/**
		 * Index 0 is used both for reading and for writing the field, so its order must match in
		 * both places. The arguments map binds channelUrl and userGuid to variables, and true
		 * marks the field as optional.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forBoolean("acceptMessageRequestV2", "acceptMessageRequestV2", mapOf("channelUrl" to mapOf("kind" to "Variable","variableName" to "channelUrl"),"userGuid" to mapOf("kind" to "Variable","variableName" to "guid")), true, null))
		operator fun invoke(reader: ResponseReader): Data {
			// A null value from the server gives Data(null) rather than a failure.
			return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
		}
		fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
		}
	}

	companion object {
		/**
		 * The text is minified before use, so the document that is sent and returned differs in
		 * whitespace from this literal.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AcceptMessageRequest(\$channelUrl:String!, \$guid:String!) {\n  acceptMessageRequestV2(channelUrl: \$channelUrl, userGuid: \$guid)\n}")
	const val OPERATION_ID: String = "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

	val OPERATION_NAME: OperationName = object : OperationName {
		override fun name(): String = "AcceptMessageRequest"
	
		}
	
		}
	}
