/*
 * Defines one GraphQL mutation that asks the server to send a login one-time code and reads back
 * the resulting code status. The outer class holds the two arguments and turns them into request
 * variables. It returns a fixed query document and identifier, and parses the JSON reply through
 * the nested Data, LoginTwoFactorSendOTP and OtpResponse types. Each nested type keeps a private
 * RESPONSE_FIELDS array whose index order is shared by its reader (invoke) and its writer
 * (marshaller), so all three must stay in step.
 */
package com.app.dream11.core.service.graphql.api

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
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Holds the mutation arguments: mobileNumber is an optional Input that defaults to absent, and
 * userIdentifier is always required.
 */
data class LoginTwoFactorSendOTPMutation(
  val mobileNumber: Input<String> = Input.absent(),
  val userIdentifier: String
) : Mutation<LoginTwoFactorSendOTPMutation.Data, LoginTwoFactorSendOTPMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // mobileNumber is only sent when it was given
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (mobileNumber.defined) put("mobileNumber", mobileNumber.value)
            put("userIdentifier", userIdentifier)
        }

        // Writes the same keys under the same condition as valueMap, so a change to one must be
        // made in the other.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            if (mobileNumber.defined) it.writeString("mobileNumber", mobileNumber.value)
            it.writeString("userIdentifier", userIdentifier)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Hands each reader to Data.invoke, which walks the response tree from the root field down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }

    /**
     * Every parse overload ends here; the parser uses this operation's responseFieldMapper to
     * build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new Buffer so the BufferedSource path does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT, since this document
     * uses no custom scalars.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This form and the no-argument form pass the fixed flag values false and true; only the
     * three-argument form passes the caller's flags through.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw data type and the result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply; its single field is non-null, so a reply without it cannot be built.
     */
    data class Data(
        val loginTwoFactorSendOTP: LoginTwoFactorSendOTP
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], loginTwoFactorSendOTP.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(it)
            }

            /**
             * The argument map binds each field argument to the variable of the same name, so
             * these names must match the keys written in valueMap.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginTwoFactorSendOTP", "loginTwoFactorSendOTP", mapOf<String, Any>(
                        "mobileNumber" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "mobileNumber"
                        ),
                        "userIdentifier" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "userIdentifier"
                        )
                ), false, null)
            )

            /**
             * The !! throws if the root object is missing, which matches the field being declared
             * non-nullable (false).
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject<LoginTwoFactorSendOTP>(RESPONSE_FIELDS[0]) { reader2 ->
                    LoginTwoFactorSendOTP(reader2)
                }!!
                    )
        }
    }

    /**
     * __typename defaults to the server type name, and otpResponse is nullable, so a reply may
     * carry no code status.
     */
    data class LoginTwoFactorSendOTP(
        val __typename: String = "LoginTwoFactorSendOTPResponseData",
        val otpResponse: OtpResponse?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // When otpResponse is null, null is written for that field instead of a nested object.
            it.writeObject(RESPONSE_FIELDS[1], otpResponse?.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> = ResponseFieldMapper {
                LoginTwoFactorSendOTP(it)
            }

            /**
             * Index 0 is the required __typename and index 1 is the optional otpResponse (nullable
             * flag true).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
            )

            /**
             * Only __typename is forced with !!, while a null otpResponse is passed through as
             * null.
             */
            operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP = LoginTwoFactorSendOTP(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject<OtpResponse>(RESPONSE_FIELDS[1]) { reader2 ->
                    OtpResponse(reader2)
                }
            )
        }
    }

    /**
     * Code status from the server: six fields are required and two, message and successful, may be
     * null.
     */
    data class OtpResponse(
        val __typename: String = "OtpResponse",
        val userIdentifier: String,
        val remainingResendCount: Int,
        val retryAfter: Int,
        val message: String?,
        val successful: Boolean?,
        val otpAttemptCount: Int,
        val resendButtonActive: Int
    ) {
        /**
         * Writes all eight fields in RESPONSE_FIELDS index order; message and successful may be
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], userIdentifier)
            it.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
            it.writeInt(RESPONSE_FIELDS[3], retryAfter)
            it.writeString(RESPONSE_FIELDS[4], message)
            it.writeBoolean(RESPONSE_FIELDS[5], successful)
            it.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
            it.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
                OtpResponse(it)
            }

            /**
             * Only message (index 4) and successful (index 5) are marked nullable; every other
             * entry is false and is read with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
                ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
                ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forBoolean("successful", "successful", null, true, null),
                ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
            )

            /**
             * Arguments are positional in constructor order. For example, a reply where retryAfter
             * is null fails on index 3's !! with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): OtpResponse = OtpResponse(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readInt(RESPONSE_FIELDS[2])!!,
                reader.readInt(RESPONSE_FIELDS[3])!!,
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readBoolean(RESPONSE_FIELDS[5]),
                reader.readInt(RESPONSE_FIELDS[6])!!,
                reader.readInt(RESPONSE_FIELDS[7])!!
                    )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId() and available to the request body composer.
         */
        const val OPERATION_ID: String = "cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

        /**
         * Minified once when the class loads. ${'$'} puts a literal dollar sign into the Kotlin
         * string. mobileNumber is declared as nullable String and userIdentifier as String!, which
         * mirrors the Input and plain-String properties.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LoginTwoFactorSendOTPMutation(${'$'}mobileNumber: String, ${'$'}userIdentifier: String!) {\n" +
                "  loginTwoFactorSendOTP(mobileNumber: ${'$'}mobileNumber, userIdentifier: ${'$'}userIdentifier) {\n" +
                "    __typename\n" +
                "    otpResponse {\n" +
                "      __typename\n" +
                "      userIdentifier\n" +
                "      remainingResendCount\n" +
                "      retryAfter\n" +
                "      message\n" +
                "      successful\n" +
                "      otpAttemptCount\n" +
                "      resendButtonActive\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoginTwoFactorSendOTPMutation"
        }
    }
}
