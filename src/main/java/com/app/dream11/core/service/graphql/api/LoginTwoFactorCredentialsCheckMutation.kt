/*
 * Defines a GraphQL mutation for the Apollo runtime that sends an email, an optional password and
 * two boolean flags, then reads back a credentials-check result that may hold a nested OTP object.
 * The mutation object supplies the query document, the operation name and the variables, and
 * composeRequestBody passes the object itself to OperationRequestBodyComposer to build the
 * request. On the way back, every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data reads LoginTwoFactorCheckCredentials, which in turn
 * reads OtpResponse. In each nested class, the RESPONSE_FIELDS array is indexed by position, so
 * invoke and marshaller must use the same index order as the array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.ArgumentEntry
import o.ArgumentMap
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
 * Only password has a default, Input.absent(), so callers may leave it out. Data-class equality
 * and copy cover only these four constructor values, not the variables field below.
 */
data class LoginTwoFactorCredentialsCheckMutation(
  val email: String,
  val password: Input<String> = Input.absent(),
  val sendOTP: Boolean,
  val skipPasswordValidation: Boolean
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object, which captures the enclosing mutation, out of Java
   * serialization of the data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      // An absent Input leaves the key out of the map entirely. An Input that is defined but holds
      // null still writes the key with a null value.
      if (password.defined) {
        result["password"] = password.value
      }
      result["sendOTP"] = sendOTP
      result["skipPasswordValidation"] = skipPasswordValidation
      return result
    }

    // Writes the same keys in the same order as valueMap. A variable added to one must be added to
    // the other, or the sent values and the reported values will differ.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("email", email)
      if (password.defined) {
        writer.writeString("password", password.value)
      }
      writer.writeBoolean("sendOTP", sendOTP)
      writer.writeBoolean("skipPasswordValidation", skipPasswordValidation)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response parsing: the parser hands the root reader here, and Data.invoke
   * drives every nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data>
      = ResponseFieldMapper { responseReader -> LoginTwoFactorCredentialsCheckMutation.Data.invoke(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
      SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer and reuses the BufferedSource overload, so this path ends in
   * the same parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<LoginTwoFactorCredentialsCheckMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which is enough because this operation declares no custom
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<LoginTwoFactorCredentialsCheckMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<LoginTwoFactorCredentialsCheckMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * sent with the variables. The three-argument overload lets callers choose otherwise.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID string from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The data type and the wrapped type are the same here, so the parsed Data is returned
   * unchanged.
   */
  override fun wrapData(data: LoginTwoFactorCredentialsCheckMutation.Data?): LoginTwoFactorCredentialsCheckMutation.Data? = data

  /**
   * Only __typename is non-null. Every other field, including the whole otpResponse object, can
   * come back null.
   */
  data class LoginTwoFactorCheckCredentials(
    val __typename: String = "LoginTwoFactorCheckCredentialsData",
    /**
     * MobileVerified -> True; Otherwise -> False (Not Mobile Verified)
     */
    val isMobileVerified: Boolean?,
    val maskedMobileNumber: String?,
    val userIdentifier: String?,
    val otpResponse: OtpResponse?
  ) {
    /**
     * Writes each field under the RESPONSE_FIELDS entry at the matching index. A null otpResponse
     * passes a null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@LoginTwoFactorCheckCredentials.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1],
          this@LoginTwoFactorCheckCredentials.isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[2],
          this@LoginTwoFactorCheckCredentials.maskedMobileNumber)
      writer.writeString(RESPONSE_FIELDS[3],
          this@LoginTwoFactorCheckCredentials.userIdentifier)
      writer.writeObject(RESPONSE_FIELDS[4],
          otpResponse?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag. Only __typename is marked
       * non-optional, which matches the single !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true,
          null),
          ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true,
          null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
          ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials {
        // A missing __typename throws a NullPointerException and fails the parse. The other four
        // fields simply stay null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[1])
        val maskedMobileNumber = reader.readString(RESPONSE_FIELDS[2])
        val userIdentifier = reader.readString(RESPONSE_FIELDS[3])
        // The lambda builds OtpResponse from a reader positioned on the nested object. The result
        // is kept as nullable, with no !!.
        val otpResponse = reader.readObject<OtpResponse>(RESPONSE_FIELDS[4]) { reader ->
          OtpResponse.invoke(reader) 
        }
        return LoginTwoFactorCheckCredentials(__typename, isMobileVerified, maskedMobileNumber,
            userIdentifier, otpResponse)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface for callers that need a mapper object.
       */
      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Six of the eight fields are non-null. Only message and successful may be null.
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
     * Writes the ints and strings in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this@OtpResponse.__typename)
      writer.writeString(RESPONSE_FIELDS[1],
          this@OtpResponse.userIdentifier)
      writer.writeInt(RESPONSE_FIELDS[2],
          this@OtpResponse.remainingResendCount)
      writer.writeInt(RESPONSE_FIELDS[3],
          this@OtpResponse.retryAfter)
      writer.writeString(RESPONSE_FIELDS[4],
          this@OtpResponse.message)
      writer.writeBoolean(RESPONSE_FIELDS[5],
          this@OtpResponse.successful)
      writer.writeInt(RESPONSE_FIELDS[6],
          this@OtpResponse.otpAttemptCount)
      writer.writeInt(RESPONSE_FIELDS[7],
          this@OtpResponse.resendButtonActive)
    }

    companion object {
      /**
       * Marked optional: only message and successful, matching the two reads without !! below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
          ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false,
          null),
          ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("successful", "successful", null, true, null),
          ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
          ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false,
          null)
      )

      operator fun invoke(reader: ResponseReader): OtpResponse {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each !! turns a null required value into a NullPointerException. For example, a response
        // with retryAfter set to null fails here, at index 3, rather than producing an
        // OtpResponse.
        val userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!
        val remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!
        // message and successful are read without !!, so a null from the server is kept as null.
        val message = reader.readString(RESPONSE_FIELDS[4])
        val successful = reader.readBoolean(RESPONSE_FIELDS[5])
        val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!
        val resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
        return OtpResponse(__typename, userIdentifier, remainingResendCount, retryAfter, message,
            successful, otpAttemptCount, resendButtonActive)
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.OtpResponse> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Root of the response. The top-level field is required, so Data never holds a null result.
   */
  data class Data(
    val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    /**
     * Delegates the whole tree to the nested marshaller, which then delegates to OtpResponse.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          loginTwoFactorCheckCredentials.marshaller())
    }

    companion object {
      /**
       * Each argument entry points to a variable by name. For example, email maps to kind Variable
       * with variableName email. These names must match the keys produced by valueMap and the
       * marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorCheckCredentials",
          "loginTwoFactorCheckCredentials",
          ArgumentMap.of(ArgumentEntry.of("email", ArgumentMap.of(ArgumentEntry.of("kind",
          "Variable"), ArgumentEntry.of("variableName", "email"))),
          ArgumentEntry.of("password", ArgumentMap.of(ArgumentEntry.of("kind", "Variable"),
          ArgumentEntry.of("variableName", "password"))),
          ArgumentEntry.of("sendOTP", ArgumentMap.of(ArgumentEntry.of("kind", "Variable"),
          ArgumentEntry.of("variableName", "sendOTP"))),
          ArgumentEntry.of("skipPasswordValidation", ArgumentMap.of(ArgumentEntry.of("kind",
          "Variable"), ArgumentEntry.of("variableName", "skipPasswordValidation")))), false,
          null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a null loginTwoFactorCheckCredentials fail the parse, in line with its
        // non-optional flag above.
        val loginTwoFactorCheckCredentials =
            reader.readObject<LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials>(RESPONSE_FIELDS[0])
            { reader ->
          LoginTwoFactorCredentialsCheckMutation.LoginTwoFactorCheckCredentials.invoke(reader) 
        }!!
        return Data(loginTwoFactorCheckCredentials)
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCredentialsCheckMutation.Data> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * Constant string returned by operationId().
     */
    const val OPERATION_ID: String =
        "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

    /**
     * The backslash-dollar sequences keep Kotlin from treating the variable names as string
     * templates. The selection order in the document matches the RESPONSE_FIELDS arrays, and
     * minify compacts the text once, when the companion is first used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LoginTwoFactorCredentialsCheck(\$email: String!, \$password: String, \$sendOTP: Boolean!, \$skipPasswordValidation: Boolean!) {\n" +
        "  loginTwoFactorCheckCredentials(email: \$email, password: \$password, sendOTP: \$sendOTP, skipPasswordValidation:\$skipPasswordValidation) {\n" +
        "    __typename\n" +
        "    isMobileVerified\n" +
        "    maskedMobileNumber\n" +
        "    userIdentifier\n" +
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
     * Returns the operation name, which matches the name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }
  }
}
