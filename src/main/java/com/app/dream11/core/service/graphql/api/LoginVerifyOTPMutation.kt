/*
 * Sends a GraphQL mutation that checks a mobile number and one-time code, with optional site, UTM
 * and app-info inputs, and reads back a message plus refresh and access tokens. The variables
 * object turns the constructor inputs into both a value map and a marshaller, leaving out any
 * optional input not marked defined. OperationRequestBodyComposer builds request bodies from this
 * operation, its query document and its variables. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, which reads a
 * nullable LoginVerifyOTP; each RESPONSE_FIELDS array is read by position, so reader, marshaller
 * and array order must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The mobile and otp parameters are always sent, while the three Input parameters default to
 * absent and are sent only when a caller supplies a defined Input.
 */
data class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: Input<String> = Input.absent(),
    val utmParams: Input<UTMParamsRequest> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, Operation.Variables> {
    // Only inputs marked as defined are sent with the request.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A defined input whose value is null is still put into the map with a null value, so an
        // explicit null stays distinct from an omitted key.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("mobile", mobile)
            put("otp", otp)
            if (site.defined) {
                put("site", site.value)
            }
            if (utmParams.defined) {
                put("utmParams", utmParams.value)
            }
            if (appInfo.defined) {
                put("appInfo", appInfo.value)
            }
        }

        // This writes the same keys as valueMap in the same order, and object inputs delegate to
        // their own marshaller. If utmParams is defined but holds null, the safe call passes null
        // to writeObject.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            it.writeString("mobile", mobile)
            it.writeString("otp", otp)
            if (site.defined) {
                it.writeString("site", site.value)
            }
            if (utmParams.defined) {
                it.writeObject("utmParams", utmParams.value?.marshaller())
            }
            if (appInfo.defined) {
                it.writeObject("appInfo", appInfo.value?.marshaller())
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * With autoPersistQueries false and withQueryDocument true, the full query document always
     * goes into the body, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * This is the same as the no-argument form, except that the caller picks the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this, false, true,
            scalarTypeAdapters
        )

    /**
     * Only this overload lets the caller choose whether to use persisted queries and whether to
     * include the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer
        .compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * Every parse overload ends in the BufferedSource version below: a ByteString is copied into a
     * new Buffer first, and any missing adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Malformed input surfaces as IOException from the parser.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Every field is a non-null String, and __typename defaults to the schema type name when an
     * instance is built by hand.
     */
    data class LoginVerifyOTP(
        val __typename: String = "LoginVerifyOTPResponse",
        val msg: String,
        val refreshToken: String,
        val accessToken: String
    ) {
        // The positions 0 to 3 must match the RESPONSE_FIELDS entries, or values would be written
        // under the wrong field names.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], msg)
            it.writeString(RESPONSE_FIELDS[2], refreshToken)
            it.writeString(RESPONSE_FIELDS[3], accessToken)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): LoginVerifyOTP {
                // All four fields are declared non-optional, so `!!` throws NullPointerException
                // if the reader yields null for any of them.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val msg = reader.readString(RESPONSE_FIELDS[1])!!
                val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
                val accessToken = reader.readString(RESPONSE_FIELDS[3])!!
                return LoginVerifyOTP(
                        __typename = __typename,
                        msg = msg,
                        refreshToken = refreshToken,
                        accessToken = accessToken
                )
            }

            /**
             * This wraps invoke for callers that need a ResponseFieldMapper rather than a direct
             * reader call.
             */
            fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> {
                return ResponseFieldMapper.invoke {
                    LoginVerifyOTP(it)
                }
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("msg", "msg", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, false, null),
                ResponseField.forString("accessToken", "accessToken", null, false, null)
            )
        }
    }

    data class Data(
        val loginVerifyOTP: LoginVerifyOTP?
    ) : Operation.Data {
        /**
         * A null loginVerifyOTP is written as a null object, because the field is declared
         * optional.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // The lambda runs only for a non-null object. A null result leaves loginVerifyOTP
                // null, which Data allows.
                val loginVerifyOTP = reader.readObject<LoginVerifyOTP>(RESPONSE_FIELDS[0]) {
                    LoginVerifyOTP(it)
                }
                return Data(loginVerifyOTP = loginVerifyOTP)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke {
                    Data(it)
                }
            }

            /**
             * Each argument points to an operation variable by name. For example, the schema
             * argument mobileNumber takes the variable mobile, so the names here must match the
             * document's $ variables rather than the schema argument names.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                        responseName = "loginVerifyOTP",
                        fieldName = "loginVerifyOTP",
                        arguments = mapOf<String, Any?>(
                            "mobileNumber" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "mobile"
                            ),
                            "otp" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "otp"
                            ),
                            "site" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "site"
                            ),
                            "utmParams" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "utmParams"
                            ),
                            "appInfo" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "appInfo"
                            )
                        ),
                        optional = true,
                        conditions = null
                    )
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

        /**
         * Minifying collapses the multi-line text into a compact string. The variable types mirror
         * the constructor: $mobile and $otp are String!, while $site, $utmParams and $appInfo are
         * nullable, matching the Input parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation loginVerifyOTP(\$mobile: String!, \$otp: String!, \$site: String, \$utmParams: UTMParamsRequest, \$appInfo: AppInfoRequest) {\n  loginVerifyOTP(mobileNumber: \$mobile, otp: \$otp, site: \$site, utmParams: \$utmParams, appInfo: \$appInfo) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}"
        )

        /**
         * The name here must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginVerifyOTP"
        }
    }
}
