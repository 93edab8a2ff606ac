package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.BufferedSource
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
import okio.Buffer
import okio.ByteString

data class BnplInitiatePaymentResendOtpMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val bnplName: BNPL,
        val txnRefNo: String,
        val base64Request: String,
        val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data, BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
    override fun operationId(): String  = OPERATION_ID


    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables  = variables


    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader: ResponseReader ->Data.invoke(reader) }
    }

    /**
     * Data is both the wire type and the result type, so it is returned unchanged.
     */
    override fun wrapData(data : Data?)  = data


    override fun parse(source : BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data>  = SimpleOperationResponseParser.parse(source, this@BnplInitiatePaymentResendOtpMutation, scalarTypeAdapters)

    
    /**
     * Wraps the bytes in a BufferedSource and parses them with the given adapters; the overloads below
     * fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString : ByteString, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data>  = parse(Buffer().write(byteString), scalarTypeAdapters)
    
    override fun parse(source : BufferedSource) : Response<Data>  = parse(source, ScalarTypeAdapters.DEFAULT)
    
    override fun parse(byteString : ByteString) : Response<Data>  = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Defaults to a full request body without automatic persisted queries: autoPersistQueries is
     * false and the query document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters : ScalarTypeAdapters) : ByteString  = OperationRequestBodyComposer.compose(this@BnplInitiatePaymentResendOtpMutation, false, true, scalarTypeAdapters)
    
    override fun composeRequestBody(autoPersistQueries : Boolean, withQueryDocument : Boolean, scalarTypeAdapters : ScalarTypeAdapters ) :  ByteString {
        return OperationRequestBodyComposer.compose(this@BnplInitiatePaymentResendOtpMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody() : ByteString = OperationRequestBodyComposer.compose(this@BnplInitiatePaymentResendOtpMutation, false, true, ScalarTypeAdapters.DEFAULT)

    data class Data(val bnplInitiatePaymentResendOtp : BnplInitiatePaymentResendOtp) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter
                -> writer.writeObject(RESPONSE_FIELDS.get(0), bnplInitiatePaymentResendOtp.marshaller()) }
        }

        companion object {
            /**
             * The argument map refers to operation variables by name, so each variableName must
             * match a key produced by valueMap.
             */
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(ResponseField.forObject("bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp", mapOf(
                            "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
                            "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
                            "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
                            "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"),
                            "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
                            "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"),
                            "txnRefNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "txnRefNo")), false, null))


            operator fun invoke(reader  : ResponseReader) : Data{
                return reader.run {
                    // The field is non-null in the schema, so a missing or null object makes the
                    // !! throw a NullPointerException instead of yielding a partial Data.
                    val bnplInitiatePaymentResendOtp_1 = readObject<BnplInitiatePaymentResendOtp>(RESPONSE_FIELDS.get(0),  { reader -> BnplInitiatePaymentResendOtp.invoke(reader) } )!!
                    Data(bnplInitiatePaymentResendOtp_1)
                }
            }

        }
    }

    data class BnplInitiatePaymentResendOtp(val __typename : String, val status : Boolean, val attemptsRemaining : Int) {
        fun marshaller(): ResponseFieldMarshaller {

            return ResponseFieldMarshaller.invoke { writer: ResponseWriter -> writer.run { writeString(RESPONSE_FIELDS.get(0), __typename)
                writeBoolean(RESPONSE_FIELDS.get(1), status)
                writeNumber(RESPONSE_FIELDS.get(2), attemptsRemaining) } }

        }

        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("status", "status", null, false, null), ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false, null))

            /**
             * Fields are read by index in RESPONSE_FIELDS order: 0 is __typename, 1 is status, 2
             * is attemptsRemaining; reordering the array without updating these indexes misreads
             * the response.
             */
            operator fun invoke(reader  : ResponseReader) : BnplInitiatePaymentResendOtp {
                return reader.run {
                    val __typename_1 = readString(RESPONSE_FIELDS.get(0))!!
                    val status_1 = readBoolean(RESPONSE_FIELDS.get(1))!!
                    // The number is read as a generic numeric value and narrowed with toInt, so a
                    // value outside the Int range wraps instead of failing.
                    val attemptsRemaining_1 = readNumber(RESPONSE_FIELDS.get(2))!!.toInt()
                    BnplInitiatePaymentResendOtp(__typename_1, status_1, attemptsRemaining_1)
                }
            }

        }
    }

    @Transient
    private val variables: Operation.Variables = object  : Operation.Variables() {
        // Holds the same seven keys that marshaller writes, so the two must be edited together
        // when a variable is added or renamed.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().let {
                        it["merchantKey"] = merchantKey
                    it["accountKey"] = accountKey
                    it["customer"] = customer
                    it["bnplName"] = bnplName
                    it["txnRefNo"] = txnRefNo
                    it["base64Request"] = base64Request
                    it["checksum"] = checksum
                    it
        }

        // Every variable is declared non-null in QUERY_DOCUMENT, so each one is always written;
        // bnplName goes out as its rawValue string and customer as a nested input object.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("bnplName", bnplName.rawValue)
                writer.writeString("txnRefNo", txnRefNo)
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
        }
    }
    companion object {
        /**
         * Hash that identifies this operation when sent as a persisted query; it must stay in step
         * with QUERY_DOCUMENT, so regenerate both together whenever the document text changes.
         */
        public const val OPERATION_ID : String  =  "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"

        /**
         * Argument order inside the selection (checksum before base64Request and txnRefNo) differs
         * from the variable list; the text is part of what OPERATION_ID identifies, so reordering
         * it changes the operation the server sees.
         */
        public val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify("mutation bnplInitiatePaymentResendOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$base64Request: String!, \$checksum: String!) {\n" +
                "  bnplInitiatePaymentResendOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo) {\n" +
                "    __typename\n" +
                "    status\n" +
                "    attemptsRemaining\n" +
                "  }\n" +
                "}")

        public val OPERATION_NAME : OperationName = object  : OperationName {
            override fun name(): String = "bnplInitiatePaymentResendOtp"
        }
    }
}
