/*
 * Models one GraphQL mutation call: it holds the request inputs, sends them with a fixed query
 * document, and turns the JSON reply into typed objects. Callers build an instance with all eight
 * values. variables() then exposes those values both as a plain map and as a marshaller that
 * writes them into the request body. The composeRequestBody overloads build that body. The parse
 * overloads all end in SimpleOperationResponseParser, which uses responseFieldMapper to reach
 * Data.invoke and then CreateUPICollectOrder.invoke. Each response field is read by its position
 * in the RESPONSE_FIELDS arrays, so the index used in each reader call must match the order of
 * that array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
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
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class CreateUPICollectOrderMutation (
		val accountKey: String,
		val merchantKey: String,
		val orderNumber: String,
		val amount: Double,
		val checksum: String,
		val base64Request: String,
		val customer: CustomerInfo,
		val postPaymentUrl: PaymentCallbackInput
): Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {

	companion object {
		/**
		 * Returned by operationId(). The request composer can send it to identify this operation
		 * without the full query text.
		 */
		const val OPERATION_ID = "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name() = "createUPICollectOrder"
		}
		/**
		 * Every variable is declared non-null with "!", matching the non-null constructor types.
		 * The version argument is written into the text as the literal V2, so callers cannot
		 * change it. Minifying only compacts the text; it does not change the operation.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createUPICollectOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: CustomerInfo!, \$postPaymentUrl: PaymentCallbackInput!) {\n  createUPICollectOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, version: V2) {\n    __typename\n    transactionRefNumber\n    redirectURL\n  }\n}")
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Kept out of Java serialization. Its methods read the constructor properties when called, so
	 * they always reflect this instance's values.
	 */
	@Transient private val variables: Operation.Variables = object: Operation.Variables() {
		// customer and postPaymentUrl go into the map as their objects, not as nested maps. Any
		// code that needs them as JSON must use marshaller() instead.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			put("accountKey", accountKey)
			put("merchantKey", merchantKey)
			put("orderNumber", orderNumber)
			put("amount", amount)
			put("checksum", checksum)
			put("base64Request", base64Request)
			put("customer", customer)
			put("postPaymentUrl", postPaymentUrl)
		}

		// Scalars go through writeValue. The two input objects are written as nested JSON objects
		// by their own marshallers. The keys must match the $-variable names in QUERY_DOCUMENT, or
		// the server sees missing variables.
		override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
			@Throws(IOException::class)
			override fun marshal(writer: InputFieldWriter) {
				writer.writeValue("accountKey", this@CreateUPICollectOrderMutation.accountKey)
				writer.writeValue("merchantKey", this@CreateUPICollectOrderMutation.merchantKey)
				writer.writeValue("orderNumber", this@CreateUPICollectOrderMutation.orderNumber)
				writer.writeValue("amount", this@CreateUPICollectOrderMutation.amount)
				writer.writeValue("checksum", this@CreateUPICollectOrderMutation.checksum)
				writer.writeValue("base64Request", this@CreateUPICollectOrderMutation.base64Request)
				writer.writeObject("customer", this@CreateUPICollectOrderMutation.customer.marshaller())
				writer.writeObject("postPaymentUrl", this@CreateUPICollectOrderMutation.postPaymentUrl.marshaller())
			}
		}
	}

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Only the root Data reader is supplied here. Data.invoke then walks down into the nested
	 * createUPICollectOrder object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

	/**
	 * Returns its input unchanged, because the data type and the wrapped type are both Data.
	 */
	override fun wrapData(data: Data?): Data? = data

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * The positional false, true mean sendQueryDocument = false and autoPersistQueries = true, as
	 * named in the three-argument overload below.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this@CreateUPICollectOrderMutation, false, true, scalarTypeAdapters)

	override fun composeRequestBody() = OperationRequestBodyComposer.compose(this@CreateUPICollectOrderMutation, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this@CreateUPICollectOrderMutation, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

	/**
	 * The mutation's result object. The server must always return a type name and a transaction
	 * reference, but redirectURL may be absent.
	 */
	data class CreateUPICollectOrder (
			val __typename: String,
			val transactionRefNumber: String,
			val redirectURL: String?
	) {

		companion object {
			/**
			 * The fourth argument is the optional flag. Only redirectURL is marked optional, and
			 * its true value matches its nullable Kotlin type.
			 */
			val RESPONSE_FIELDS = arrayOf<ResponseField>(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
					ResponseField.forString("redirectURL", "redirectURL", null, true, null)
			)

			/**
			 * The !! on the first two reads throws a NullPointerException if the reply lacks
			 * __typename or transactionRefNumber. The third read passes null through.
			 */
			operator fun invoke(reader: ResponseReader): CreateUPICollectOrder {
				return CreateUPICollectOrder(
						reader.readString(RESPONSE_FIELDS[0])!!,
						reader.readString(RESPONSE_FIELDS[1])!!,
						reader.readString(RESPONSE_FIELDS[2])
				)
			}
		}

		// Writes the same three fields, in the same order, in which invoke reads them, so output
		// from this marshaller can be read back by invoke.
		fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
			writer.writeString(RESPONSE_FIELDS[2], redirectURL)
		}

	}

	data class Data (
			val createUPICollectOrder: CreateUPICollectOrder
	): Operation.Data {

		companion object {
			// Each field argument is bound to the operation variable of the same name
			val RESPONSE_FIELDS = arrayOf<ResponseField>(
					ResponseField.forObject("createUPICollectOrder", "createUPICollectOrder",
							mapOf<String, Any>("orderNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"), "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"), "version" to "V2"), false, null)
			)

			/**
			 * readObject passes a reader for the nested JSON object to the lambda. The !! throws
			 * if createUPICollectOrder is null or missing, because the field is declared
			 * non-optional.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
						reader.readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { reader -> CreateUPICollectOrder.invoke(reader) }!!
				)
			}
		}

		/**
		 * Delegates to the nested object's marshaller, so the written shape mirrors what invoke
		 * reads.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
		}

	}
}
