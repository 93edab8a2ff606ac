/*
 * Builds and decodes one GraphQL mutation through the Apollo runtime. The constructor arguments
 * become the operation's variables, which the variables object exposes both as a plain map and as
 * a marshaller that writes typed input fields. composeRequestBody passes the whole operation to
 * OperationRequestBodyComposer to produce the request bytes. Every parse overload funnels into
 * SimpleOperationResponseParser, which reads the reply through responseFieldMapper into Data and
 * then CreatePhonePeOrder. Both result classes can write themselves back out with the same
 * RESPONSE_FIELDS arrays they read from, so the field order in each array must match between
 * reading and writing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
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

/**
 * Every argument except offerTags is required. offerTags defaults to Input.absent(), which leaves
 * it out of the variables entirely; a defined Input holding null instead sends an explicit null.
 */
data class PhonePeOrderMutation(
		val accountKey: String,
		val merchantKey: String,
		val orderNumber: String,
		val amount: Double,
		val checksum: String,
		val base64Request: String,
		val customer: Customer,
		val postPaymentUrl: PaymentCallbackInput,
		val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Delegates to Data.invoke, which reads the single createPhonePeOrder object from the reply.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * autoPersist is false and withQueryDocument is true, so the full query text is sent with
	 * every request. The three-argument overload below lets the caller choose both flags.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

	@Transient
	private val variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["accountKey"] = accountKey
			result["merchantKey"] = merchantKey
			result["orderNumber"] = orderNumber
			result["amount"] = amount
			result["checksum"] = checksum
			result["base64Request"] = base64Request
			result["customer"] = customer
			result["postPaymentUrl"] = postPaymentUrl
			// defined is false only for Input.absent(). Example: Input.fromNullable(null) is
			// defined, so the map gets "offerTags" -> null rather than no key.
			if (offerTags.defined) {
				result["offerTags"] = offerTags.value
			}
			return result
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				writer.writeString("accountKey", accountKey)
				writer.writeString("merchantKey", merchantKey)
				writer.writeString("orderNumber", orderNumber)
				writer.writeDouble("amount", amount)
				writer.writeString("checksum", checksum)
				writer.writeString("base64Request", base64Request)
				writer.writeObject("customer", customer.marshaller())
				writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
				if (offerTags.defined) {
					val value = offerTags.value
					// A null list is written as an explicit null. Otherwise each tag is written as
					// one string item, in list order.
					writer.writeList("offerTags", if (value != null) InputFieldWriter.ListWriter { listItemWriter ->
						value.forEach {
							listItemWriter.writeString(it)
						}
					} else null)
				}
			}
		}
	}

	data class Data(
			val createPhonePeOrder: CreatePhonePeOrder
	) : Operation.Data {
		/**
		 * Writes the nested result under the createPhonePeOrder field, using that object's own
		 * marshaller.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
		}

		companion object {
			/**
			 * Each argument maps to the variable of the same name. version is the fixed enum
			 * literal V2, matching the query document. The false marks the field as non-nullable.
			 */
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forObject("createPhonePeOrder", "createPhonePeOrder", mapOf<String, Any?>(
							"orderNumber" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "orderNumber"
							),
							"amount" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "amount"
							),
							"checksum" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "checksum"
							),
							"base64Request" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "base64Request"
							),
							"accountKey" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "accountKey"
							),
							"merchantKey" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "merchantKey"
							),
							"customer" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "customer"
							),
							"postPaymentUrl" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "postPaymentUrl"
							),
							"offerTags" to mapOf<String, Any?>(
									"kind" to "Variable",
									"variableName" to "offerTags"
							),
							"version" to "V2"
					), false, null)
			)
			/**
			 * The !! means a null createPhonePeOrder in the reply throws NullPointerException
			 * instead of producing a Data.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
					reader.readObject<CreatePhonePeOrder>(RESPONSE_FIELDS[0]) { reader ->
						CreatePhonePeOrder.invoke(reader)
					}!!
			)
		}
	}

	data class CreatePhonePeOrder(
			val __typename: String,
			val checksum: String,
			val base64Body: String,
			val apiEndPoint: String,
			val transactionId: String,
			val headers: String
	) {
		/**
		 * Indices 0 to 5 follow the order of RESPONSE_FIELDS below. Reordering that array without
		 * changing these indices would write values under the wrong names.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], checksum)
			writer.writeString(RESPONSE_FIELDS[2], base64Body)
			writer.writeString(RESPONSE_FIELDS[3], apiEndPoint)
			writer.writeString(RESPONSE_FIELDS[4], transactionId)
			writer.writeString(RESPONSE_FIELDS[5], headers)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("checksum", "checksum", null, false, null),
					ResponseField.forString("base64Body", "base64Body", null, false, null),
					ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),
					ResponseField.forString("transactionId", "transactionId", null, false, null),
					ResponseField.forString("headers", "headers", null, false, null)
			)
			/**
			 * Fields are read in array order. All six are declared non-null, so any missing or
			 * null value throws at its !!.
			 */
			operator fun invoke(reader: ResponseReader): CreatePhonePeOrder = CreatePhonePeOrder(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])!!,
					reader.readString(RESPONSE_FIELDS[2])!!,
					reader.readString(RESPONSE_FIELDS[3])!!,
					reader.readString(RESPONSE_FIELDS[4])!!,
					reader.readString(RESPONSE_FIELDS[5])!!
			)
		}
	}
	companion object {
		/**
		 * Returned by operationId(). It is the identifier the request-body composer can use when
		 * autoPersist is requested.
		 */
		const val OPERATION_ID: String = "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"
		/**
		 * ${'$'} inserts a literal dollar sign so Kotlin does not treat the variable names as
		 * string templates. minify compacts the text before it is sent. offerTags is the only
		 * nullable variable, matching its Input wrapper.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
		mutation phonePeOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
		  createPhonePeOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
		    __typename
		    checksum
		    base64Body
		    apiEndPoint
		    transactionId
		    headers
		  }
		}
		""".trimIndent())
		/**
		 * The returned name matches the mutation name declared in QUERY_DOCUMENT.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "phonePeOrder"

		}
	}
}
