/*
 * Builds a GraphQL mutation that asks the server for a login OTP for a mobile number and site, and
 * turns the reply into typed objects. The mutation instance holds the inputs, and its variables
 * object exposes them both as a map and as a marshaller for the request body. When a response
 * arrives, parse hands it to SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then LoginGetOTP.invoke. Each reader and marshaller walks its RESPONSE_FIELDS array
 * by index, so reading and writing use the same field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.Buffer
import com.apollographql.apollo.api.Input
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

/**
 * appInfo defaults to Input.absent(), so a caller that never supplies it sends only mobile and
 * site.
 */
data class LoginGetOTPMutation(
  val mobile: String,
  val site: String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    // Delegates to Data.invoke, which reads the top-level loginGetOTP object.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this default body carries the
   * full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, 
      autoPersistQueries, 
      withQueryDocument, 
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call; the keys match the $mobile, $site and $appInfo variables in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["mobile"] = mobile
      it["site"] = site
      // appInfo is only sent when it has been set
      if (appInfo.defined) {
        it["appInfo"] = appInfo.value
      }
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("mobile", mobile)
          writer.writeString("site", site)
          // If appInfo is defined but its value is null, the key is still written, with a null
          // marshaller.
          if (appInfo.defined) {
            writer.writeObject("appInfo", appInfo.value?.marshaller())
          }
        }
      }
    }
  }

  data class Data(
    val loginGetOTP: LoginGetOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is the only entry in this RESPONSE_FIELDS array.
        writer.writeObject(RESPONSE_FIELDS[0], loginGetOTP.marshaller())
      }
    }

    companion object {
      /**
       * The field's arguments refer to operation variables by name, so the server-side
       * mobileNumber argument takes its value from the variable named mobile.
       */
      private val RESPONSE_FIELDS = arrayOf(
         ResponseField.forObject("loginGetOTP", "loginGetOTP", mapOf<String, Any>(
               "mobileNumber" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "mobile"
                    ),
               "site" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "site"
                    ),
               "appInfo" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "appInfo"
                    )
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the response has no loginGetOTP object, matching the field's non-null
        // declaration.
        val loginGetOTP = reader.readObject<LoginGetOTP>(RESPONSE_FIELDS[0]) {
          LoginGetOTP(it)
        }!!
        return Data(
          loginGetOTP = loginGetOTP
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * successful is typed as String, not Boolean, so callers compare its text. __typename defaults
   * to LoginGetOTPResponse when the object is built directly.
   */
  data class LoginGetOTP(
    val __typename: String = "LoginGetOTPResponse",
    val message: String,
    val successful: String,
    val otpAttemptCount: Int,
    val retryAfter: Int,
    val resendButtonActive: Int,
    val remainingResendCount: Int
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them, from __typename at 0 to
     * remainingResendCount at 6.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeString(RESPONSE_FIELDS[2], successful)
        writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
        writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
        writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
        writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
      }
    }

    companion object {
      /**
       * The array position of each field is what ties invoke and marshaller together. Inserting or
       * reordering an entry means updating every index in both.
       */
      private val RESPONSE_FIELDS = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null)
         ,
         ResponseField.forString("message", "message", null, false,
                  null)
         ,
         ResponseField.forString("successful", "successful", null, false,
                  null)
         ,
         ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null)
         ,
         ResponseField.forInt("retryAfter", "retryAfter", null, false, null)
         ,
         ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false,
                  null)
         ,
         ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false,
                  null)
      )

      /**
       * Every read uses !!, so a null or missing value for any of the seven fields throws before
       * the object is built.
       */
      operator fun invoke(reader: ResponseReader): LoginGetOTP {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val successful = reader.readString(RESPONSE_FIELDS[2])!!
        val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[3])!!
        val retryAfter = reader.readInt(RESPONSE_FIELDS[4])!!
        val resendButtonActive = reader.readInt(RESPONSE_FIELDS[5])!!
        val remainingResendCount = reader.readInt(RESPONSE_FIELDS[6])!!
        return LoginGetOTP(
          __typename = __typename,
          message = message,
          successful = successful,
          otpAttemptCount = otpAttemptCount,
          retryAfter = retryAfter,
          resendButtonActive = resendButtonActive,
          remainingResendCount = remainingResendCount
        )
      }

      fun Mapper(): ResponseFieldMapper<LoginGetOTP> = object :
          ResponseFieldMapper<LoginGetOTP> {
        override fun map(responseReader: ResponseReader): LoginGetOTP =
            LoginGetOTP.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); Apollo uses this identifier when a request is composed with
     * autoPersistQueries true.
     */
    const val OPERATION_ID: String =
        "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin raw string, and minify compacts the
     * whitespace before the document is stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation loginGetOTP(${'$'}mobile: String!, ${'$'}site: String!, ${'$'}appInfo: AppInfoRequest) {
      |  loginGetOTP(mobileNumber: ${'$'}mobile, site: ${'$'}site, appInfo: ${'$'}appInfo) {
      |    __typename
      |    message
      |    successful
      |    otpAttemptCount
      |    retryAfter
      |    resendButtonActive
      |    remainingResendCount
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name loginGetOTP declared in QUERY_DOCUMENT.
      override fun name(): String = "loginGetOTP"
    }
  }
}
