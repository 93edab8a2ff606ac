/*
 * Builds and runs one GraphQL mutation on the Apollo client: it turns the card details given to
 * the constructor into request variables and reads back a saved-card result. The constructor
 * values are read through the private variables object, whose valueMap and marshaller produce the
 * JSON that composeRequestBody sends alongside QUERY_DOCUMENT. On the way back, parse hands the
 * bytes to SimpleOperationResponseParser, which calls responseFieldMapper. That mapper builds
 * Data, and Data in turn builds SaveCard through their companion invoke functions. The
 * RESPONSE_FIELDS arrays are shared between reading and marshalling, so both depend on the same
 * indexes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * The plain String, Customer and CardExpiryInput properties are always sent. The Input properties
 * default to absent, which keeps them out of the variables entirely rather than sending them as
 * null.
 */
data class SaveCardMutation(
	val merchantKey: String,
	val accountKey: String,
	val cardNumber: String,
	val nameOnCard: Input<String> = Input.absent(),
	val nickname: Input<String> = Input.absent(),
	val customer: Customer,
	val expiry: com.alralin.graphql.type.CardExpiryInput,
	val checksum: String,
	val base64Request: String,
	val landingSource: Input<String> = Input.absent(),
	val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * SimpleOperationResponseParser calls this mapper for the top-level data object. It delegates
	 * to Data's companion invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<SaveCardMutation.Data> = ResponseFieldMapper {
		Data(it)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the ByteString into a fresh okio Buffer so that the BufferedSource overload does the
	 * parsing.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * This overload and the one below fall back to ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passing false and true means the body carries the full query text rather than asking for an
	 * automatic persisted query. The no-argument overload below does the same.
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

	/**
	 * Data is both the raw and the wrapped type, so it is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * The object reads the outer properties on each call instead of holding its own copy. Being
	 * derived state, it is marked transient so Java serialization skips it.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			// Optional inputs are only included when they were explicitly set
			val result = mutableMapOf<String, Any?>()
			result["merchantKey"] = merchantKey
			result["accountKey"] = accountKey
			result["cardNumber"] = cardNumber
			// defined stays true for an Input explicitly set to null, so such a null is put in the
			// map. Only an absent Input is skipped.
			if (nameOnCard.defined) {
				result["nameOnCard"] = nameOnCard.value
			}
			if (nickname.defined) {
				result["nickname"] = nickname.value
			}
			// customer and expiry go into the map as whole objects. Only marshaller() expands them
			// into nested fields through their own marshallers.
			result["customer"] = customer
			result["expiry"] = expiry
			result["checksum"] = checksum
			result["base64Request"] = base64Request
			if (landingSource.defined) {
				result["landingSource"] = landingSource.value
			}
			if (consentType.defined) {
				result["consentType"] = consentType.value
			}
			return result
		}

		// This must write the same keys under the same conditions as valueMap above, or the two
		// views of the variables will disagree.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
			writer ->
			writer.writeString("merchantKey", merchantKey)
			writer.writeString("accountKey", accountKey)
			writer.writeString("cardNumber", cardNumber)
			if (nameOnCard.defined) {
				writer.writeString("nameOnCard", nameOnCard.value)
			}
			if (nickname.defined) {
				writer.writeString("nickname", nickname.value)
			}
			writer.writeObject("customer", customer.marshaller())
			writer.writeObject("expiry", expiry.marshaller())
			writer.writeString("checksum", checksum)
			writer.writeString("base64Request", base64Request)
			if (landingSource.defined) {
				writer.writeString("landingSource", landingSource.value)
			}
			if (consentType.defined) {
				// The enum is sent as its rawValue. The safe call covers an Input that is defined
				// but holds null.
				writer.writeString("consentType", consentType.value?.rawValue)
			}
		}
	}

	data class Data(
		val saveCard: SaveCard
	) : Operation.Data {
		companion object {
			/**
			 * There is one field, saveCard, and its arguments point at each variable by name, plus
			 * a fixed version of V2 that mirrors the query text. Index 0 is used by both invoke
			 * and marshaller.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("saveCard", "saveCard",
				mapOf(
				"merchantKey" to mapOf(
				"kind" to "Variable",
				"variableName" to "merchantKey"
				),
				"accountKey" to mapOf(
				"kind" to "Variable",
				"variableName" to "accountKey"
				),
				"cardNumber" to mapOf(
				"kind" to "Variable",
				"variableName" to "cardNumber"
				),
				"nameOnCard" to mapOf(
				"kind" to "Variable",
				"variableName" to "nameOnCard"
				),
				"nickname" to mapOf(
				"kind" to "Variable",
				"variableName" to "nickname"
				),
				"customer" to mapOf(
				"kind" to "Variable",
				"variableName" to "customer"
				),
				"expiry" to mapOf(
				"kind" to "Variable",
				"variableName" to "expiry"
				),
				"checksum" to mapOf(
				"kind" to "Variable",
				"variableName" to "checksum"
				),
				"base64Request" to mapOf(
				"kind" to "Variable",
				"variableName" to "base64Request"
				),
				"landingSource" to mapOf(
				"kind" to "Variable",
				"variableName" to "landingSource"
				),
				"consentType" to mapOf(
				"kind" to "Variable",
				"variableName" to "consentType"
				),
				"version" to "V2"
				), false, null)
			)

			/**
			 * If the response has no saveCard object, the !! throws a NullPointerException instead
			 * of building Data with a null field.
			 */
			operator fun invoke(reader: ResponseReader): SaveCardMutation.Data = reader.run {
				val saveCard = readObject<SaveCardMutation.SaveCard>(RESPONSE_FIELDS[0]) { reader ->
					SaveCardMutation.SaveCard.invoke(reader)
				}
				Data(
				saveCard = saveCard!!
				)
			}
		}

		/**
		 * Writes saveCard back out through the same field definition that was used to read it.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			writer ->
			writer.writeObject(RESPONSE_FIELDS[0], saveCard.marshaller())
		}
	}

	data class SaveCard(
		val __typename: String,
		val token: String?
	) {
		/**
		 * The writes use the same indexes as invoke below.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], token)
		}

		companion object {
			/**
			 * ResponseFieldMarshaller and invoke both index this array, so its order (typename first, token
			 * second) must not change.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("token", "token", null, true, null)
			)

			/**
			 * __typename is non-optional, so a missing value fails at !!. token may legitimately
			 * be null.
			 */
			operator fun invoke(reader: ResponseReader): SaveCardMutation.SaveCard = reader.run {
				SaveCard(
				__typename = readString(RESPONSE_FIELDS[0])!!,
				token = readString(RESPONSE_FIELDS[1])
				)
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId() and used as the operation's identifier.
		 */
		const val OPERATION_ID: String = "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"

		/**
		 * Minified once, when the companion is initialised. Its variable names and saveCard
		 * arguments must stay in step with valueMap, marshaller and Data.RESPONSE_FIELDS.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SaveCardMutation(\$merchantKey: String!, \$accountKey: String!, \$cardNumber: String!, \$nameOnCard: String, \$nickname: String, \$customer: Customer!, \$expiry: CardExpiryInput!, \$checksum: String!, \$base64Request: String!, \$landingSource: String, \$consentType:ConsentType) {\n  saveCard(merchantKey: \$merchantKey, accountKey: \$accountKey, cardNumber: \$cardNumber, nameOnCard: \$nameOnCard, nickname: \$nickname, customer: \$customer, expiry: \$expiry, checksum: \$checksum, base64Request: \$base64Request, landingSource: \$landingSource, consentType:\$consentType, version: V2) {\n    __typename\n    token\n  }\n}")

		/**
		 * Supplies the name returned by name().
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "SaveCardMutation"
		}
	}
}
