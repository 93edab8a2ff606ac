/*
 * Defines an Apollo GraphQL mutation that sends three required string arguments and one optional
 * one, then turns the JSON reply into typed Kotlin objects. The constructor values feed a
 * Variables object, which exposes them both as a map and through a writer-based marshaller.
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer. On the way back,
 * every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper;
 * that builds Data, then VerifyAndUpdateTxn, then PaymentResult, each reading its own
 * RESPONSE_FIELDS table by index. Each nested class can also write itself back out through a
 * marshaller that uses the same table.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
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
 * pspResponse defaults to Input.absent(), so omitting it sends no pspResponse key at all. An Input
 * that is defined but holds null passes the defined checks below and is sent as an explicit null.
 */
data class VerifyAndUpdateTxnMutation(
	val accountKey: String,
	val merchantKey: String,
	val transactionRefNumber: String,
	val pspResponse: Input<String> = Input.absent()
) : Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables> {
    /**
     * Only constructor properties take part in the data class's equals, hashCode and copy, so this
     * object never affects equality between two mutations.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map is rebuilt from the outer properties on every call, with keys added in a fixed
        // order. For example, with pspResponse absent the map holds exactly three entries:
        // accountKey, merchantKey and transactionRefNumber.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("accountKey", this@VerifyAndUpdateTxnMutation.accountKey)
            put("merchantKey", this@VerifyAndUpdateTxnMutation.merchantKey)
            put("transactionRefNumber", this@VerifyAndUpdateTxnMutation.transactionRefNumber)
            if (this@VerifyAndUpdateTxnMutation.pspResponse.defined) {
                put("pspResponse", this@VerifyAndUpdateTxnMutation.pspResponse.value)
            }
        }

        // Writes the same keys under the same condition as valueMap. When adding or renaming a
        // variable, change both places so the map view and the JSON output keep matching.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeString("accountKey", this@VerifyAndUpdateTxnMutation.accountKey)
            writer.writeString("merchantKey", this@VerifyAndUpdateTxnMutation.merchantKey)
            writer.writeString("transactionRefNumber", this@VerifyAndUpdateTxnMutation.transactionRefNumber)
            if (this@VerifyAndUpdateTxnMutation.pspResponse.defined) {
                writer.writeString("pspResponse", this@VerifyAndUpdateTxnMutation.pspResponse.value)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper on the reply's data object. It delegates to Data.invoke, which
     * reads the tree top-down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        responseReader -> Data(responseReader)
    }

    /**
     * The generic arguments make the raw and wrapped data the same Data type, so the value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Both ByteString overloads copy the bytes into a new okio Buffer and reuse this path. The
     * one-argument overloads fill in ScalarTypeAdapters.DEFAULT, so all four overloads end here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The shorter overloads pass false for autoPersistQueries and true for withQueryDocument, so
     * their bodies carry the full minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
			true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    companion object {
        // Returned by operationId() and used as-is.
        const val OPERATION_ID: String = "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

        // ${'$'} emits a literal dollar sign, since a bare $ in a Kotlin raw string would start a
        // template. trimMargin strips everything up to each "|" and minify then compacts the text.
        // Only pspResponse is declared without "!", which matches its Input type. Fields selected
        // here must match the RESPONSE_FIELDS tables, because the readers only pick up fields
        // listed there.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
			|mutation verifyAndUpdateTxn(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}transactionRefNumber: String!, ${'$'}pspResponse: String) {
			|  verifyAndUpdateTxn(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, transactionRefNumber: ${'$'}transactionRefNumber, pspResponse: ${'$'}pspResponse) {
			|    __typename
			|    status
			|    amount
			|    merchantOrderNumber
			|    paymentResult {
			|      __typename
			|      status
			|      statusName
			|      orderId
			|      amount
			|      transactionId
			|      subStatus
			|      subStatusName
			|      paymentMode
			|      currency
			|    }
			|  }
			|}
   """.trimMargin())

        // Must equal the operation name written after "mutation" in QUERY_DOCUMENT.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "verifyAndUpdateTxn"
        }
    }

    /**
     * Root of the reply; it holds the single non-null verifyAndUpdateTxn object.
     */
    data class Data(
		val verifyAndUpdateTxn: VerifyAndUpdateTxn
	) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.verifyAndUpdateTxn.marshaller())
        }

        companion object {
            /**
             * Each argument entry of kind "Variable" points by variableName to an operation
             * variable, not to a literal value. The trailing false marks the field as
             * non-optional, and the null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("verifyAndUpdateTxn",
				"verifyAndUpdateTxn",
				mapOf(
                    "merchantKey" to mapOf(
                        "kind" to "Variable",
						"variableName" to "merchantKey"
                    ),
					"accountKey" to mapOf(
                        "kind" to "Variable",
						"variableName" to "accountKey"
                    ),
					"transactionRefNumber" to mapOf(
                        "kind" to "Variable",
						"variableName" to "transactionRefNumber"
                    ),
					"pspResponse" to mapOf(
                        "kind" to "Variable",
						"variableName" to "pspResponse"
                    )
                ),
				false,
				null)
            )

            /**
             * invoke lets Data(reader) read like a constructor call. The !! throws a
             * NullPointerException if the reply carries null for verifyAndUpdateTxn.
             */
            operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
                Data(
					verifyAndUpdateTxn = readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0]) { reader -> VerifyAndUpdateTxn(reader)
					}!!
				)
            }
        }
    }

    /**
     * Four non-null scalars plus a nullable paymentResult, matching the optional flags in
     * RESPONSE_FIELDS.
     */
    data class VerifyAndUpdateTxn(
		val __typename: String,
		val status: Boolean,
		val amount: Double,
		val merchantOrderNumber: String,
		val paymentResult: PaymentResult?
	) {
        /**
         * Fields are written in table order. A null paymentResult makes the ?. pass null to
         * writeObject instead of a nested marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@VerifyAndUpdateTxn.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this@VerifyAndUpdateTxn.status)
            writer.writeDouble(RESPONSE_FIELDS[2], this@VerifyAndUpdateTxn.amount)
            writer.writeString(RESPONSE_FIELDS[3], this@VerifyAndUpdateTxn.merchantOrderNumber)
            writer.writeObject(RESPONSE_FIELDS[4], this@VerifyAndUpdateTxn.paymentResult?.marshaller())
        }

        companion object {
            /**
             * The indexes 0 through 4 are shared by marshaller and invoke. Reordering this array
             * without updating both would map values to the wrong properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("status", "status", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * The !! on the first four fields throws if any of them comes back null. paymentResult
             * keeps null and builds a PaymentResult only when an object is present.
             */
            operator fun invoke(responseReader: ResponseReader): VerifyAndUpdateTxn = responseReader.run {
                VerifyAndUpdateTxn(
				__typename = readString(RESPONSE_FIELDS[0])!!,
					status = readBoolean(RESPONSE_FIELDS[1])!!,
					amount = readDouble(RESPONSE_FIELDS[2])!!.toDouble(),
					merchantOrderNumber = readString(RESPONSE_FIELDS[3])!!,
					paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[4]) { reader ->
                    PaymentResult(reader)
                })
            }
        }
    }

    /**
     * Only __typename is required; every other property accepts null.
     */
    data class PaymentResult(
		val __typename: String,
		val status: Int?,
		val statusName: String?,
		val orderId: String?,
		val amount: Double?,
		val transactionId: String?,
		val subStatus: Int?,
		val subStatusName: String?,
		val paymentMode: String?,
		val currency: String?
	) {
        /**
         * Writes all ten fields in table order, passing nulls straight to the writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PaymentResult.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@PaymentResult.status)
            writer.writeString(RESPONSE_FIELDS[2], this@PaymentResult.statusName)
            writer.writeString(RESPONSE_FIELDS[3], this@PaymentResult.orderId)
            writer.writeDouble(RESPONSE_FIELDS[4], this@PaymentResult.amount)
            writer.writeString(RESPONSE_FIELDS[5], this@PaymentResult.transactionId)
            writer.writeInt(RESPONSE_FIELDS[6], this@PaymentResult.subStatus)
            writer.writeString(RESPONSE_FIELDS[7], this@PaymentResult.subStatusName)
            writer.writeString(RESPONSE_FIELDS[8], this@PaymentResult.paymentMode)
            writer.writeString(RESPONSE_FIELDS[9], this@PaymentResult.currency)
        }

        companion object {
            /**
             * Every entry except __typename has optional set to true, matching the nullable
             * properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("statusName", "statusName", null, true, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("transactionId", "transactionId", null, true, null),
                ResponseField.forInt("subStatus", "subStatus", null, true, null),
                ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            /**
             * Only __typename is forced with !!. For example, a reply with status null and the
             * other fields set yields a PaymentResult whose status is null, with no exception.
             */
            operator fun invoke(responseReader: ResponseReader): PaymentResult = responseReader.run {
                PaymentResult(
				__typename = readString(RESPONSE_FIELDS[0])!!,
					status = readInt(RESPONSE_FIELDS[1]),
					statusName = readString(RESPONSE_FIELDS[2]),
					orderId = readString(RESPONSE_FIELDS[3]),
					amount = readDouble(RESPONSE_FIELDS[4]),
					transactionId = readString(RESPONSE_FIELDS[5]),
					subStatus = readInt(RESPONSE_FIELDS[6]),
					subStatusName = readString(RESPONSE_FIELDS[7]),
					paymentMode = readString(RESPONSE_FIELDS[8]),
					currency = readString(RESPONSE_FIELDS[9])
				)
            }
        }
    }
}
