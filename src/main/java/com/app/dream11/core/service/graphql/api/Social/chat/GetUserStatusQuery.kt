/*
 * Builds a GraphQL query that asks for the getUserStatus field for one channel URL and integer
 * user id, and reads the reply into typed Kotlin objects. The query object supplies the minified
 * query text, id, name and variables, which OperationRequestBodyComposer turns into a request
 * body. SimpleOperationResponseParser then reads the reply through responseFieldMapper into Data
 * and its nested GetUserStatus. Each nested class pairs a RESPONSE_FIELDS array with an invoke
 * that reads by index and a marshaller that writes by the same index, so the array order has to
 * stay in step with both.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.BufferedSource
import okio.ByteString

data class GetUserStatusQuery(
	val channelUrl: String,
	val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 * Both result type parameters are Data, so the parsed data is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Gives the same result as Data.Mapper(), since both delegate to Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader): Data {
				return Data.invoke(responseReader)
			}
		}
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * The two shorter overloads below pass false and true for these flags, so they always embed
	 * the query text and never request persisted-query handling.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		// Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Wrapping the bytes in an okio Buffer reuses the BufferedSource overload, so all four
		// parse variants end in SimpleOperationResponseParser.parse.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * getUserStatus is nullable because its ResponseField is declared with the nullable flag set
	 * to true.
	 */
	data class Data(
		val getUserStatus: GetUserStatus?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// A null getUserStatus passes a null marshaller, which writes the field as
					// null.
					writer.writeObject(RESPONSE_FIELDS[0], getUserStatus?.marshaller())
				}
			}
		}

		companion object {
			/**
			 * The argument map fills channelUrl and userId from the operation variables by name,
			 * so these names must match the keys produced by valueMap below.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("getUserStatus", "getUserStatus", mapOf(
						"channelUrl" to (mapOf(
					"kind" to "Variable",
							"variableName" to "channelUrl")),
						"userId" to (mapOf(
					"kind" to "Variable",
							"variableName" to "userId"))), true, null)
					)

			operator fun invoke(reader: ResponseReader): Data {
				// The lambda builds a GetUserStatus from the nested reader whenever the object is
				// present in the reply.
				return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
								GetUserStatus.invoke(reader)
				})
			}

			fun Mapper(): ResponseFieldMapper<Data> {
				return object : ResponseFieldMapper<Data> {
					override fun map(responseReader: ResponseReader): Data {
						return invoke(responseReader)
					}
				}
			}
		}
	}

	/**
	 * The __typename default lets callers construct an instance without supplying the server type
	 * name.
	 */
	data class GetUserStatus(
		val __typename: String = "getUserResponse",
		val success: Boolean,
		val status: Boolean,
		val inviterId: Int?,
		val teamName: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeBoolean(RESPONSE_FIELDS[1], success)
					writer.writeBoolean(RESPONSE_FIELDS[2], status)
					writer.writeInt(RESPONSE_FIELDS[3], inviterId)
					writer.writeString(RESPONSE_FIELDS[4], teamName)
				}
			}
		}

		companion object {
			/**
			 * Only inviterId and teamName are marked nullable, which matches the non-null
			 * assertions on the first three reads in invoke.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("success", "success", null, false, null),
				ResponseField.forBoolean("status", "status", null, false, null),
				ResponseField.forInt("inviterId", "inviterId", null, true, null),
				ResponseField.forString("teamName", "teamName", null, true, null)
					)

			operator fun invoke(reader: ResponseReader): GetUserStatus {
				// The non-null assertions make parsing throw a NullPointerException on a missing
				// value. For example, a reply containing "status": null fails instead of yielding
				// false.
				return GetUserStatus(
				reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readBoolean(RESPONSE_FIELDS[1])!!,
					reader.readBoolean(RESPONSE_FIELDS[2])!!,
					reader.readInt(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4])
					)
			}

			fun Mapper(): ResponseFieldMapper<GetUserStatus> {
				return object : ResponseFieldMapper<GetUserStatus> {
					override fun map(responseReader: ResponseReader): GetUserStatus {
						return invoke(responseReader)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Fixed identifier string returned by operationId().
		 */
		const val OPERATION_ID = "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

		// Query text is minified before it is sent
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetUserStatusQuery(\$channelUrl: String!, \$userId: Int!) {\n" +
				"  getUserStatus(channelUrl: \$channelUrl, userId: \$userId) {\n" +
				"    __typename\n" +
				"    success\n" +
				"    status\n" +
				"    inviterId\n" +
				"    teamName\n" +
				"  }\n" +
				"}")

		val OPERATION_NAME = object : OperationName {
			override fun name(): String {
				return "GetUserStatusQuery"
			}
		}
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			// LinkedHashMap keeps insertion order, so channelUrl always precedes userId in the
			// map.
			val map = LinkedHashMap<String, Any?>()
			map["channelUrl"] = channelUrl
			map["userId"] = userId
			return map
		}

		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					// These keys must match the $channelUrl and $userId variables declared in
					// QUERY_DOCUMENT.
					writer.writeString("channelUrl", channelUrl)
					writer.writeInt("userId", userId)
				}
			}
		}
	}
}
