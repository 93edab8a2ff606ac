/*
 * Describes one GraphQL mutation that sends a one-time code and a user identifier, then reads back
 * two tokens and a message. A caller builds LoginTwoFactorVerifyOTPMutation with otp and userId.
 * Apollo takes the variables, query text and operation id from it to compose the request body. It
 * passes the reply through parse, which hands the field reader first to Data and then to
 * LoginTwoFactorVerifyOTP to build the typed result. The marshaller methods walk the same
 * RESPONSE_FIELDS arrays the readers use, so reading and writing share field order and indexes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.ArgEntry
import o.ArgMap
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashing cover only otp and userId, because variables is declared in the body rather
 * than in the constructor.
 */
data class LoginTwoFactorVerifyOTPMutation(
  val otp: String,
  val userId: String
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys are the operation's variable names, so userId stays userId here even though the server
    // field argument is named userIdentifier.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["otp"] = otp
      result["userId"] = userId
      return result
    }

    // Writes the same two values as valueMap, both as strings, matching the String! declarations
    // in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
        writer.writeString("otp", otp)
        writer.writeString("userId", userId)
      }
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Data is returned unchanged, so the one Data type serves as both the raw and the wrapped
   * result.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      LoginTwoFactorVerifyOTPMutation.Data.Companion(responseReader)
    }
  }

  /**
   * All four parse overloads funnel into the BufferedSource one, filling in
   * ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The ByteString is written into a fresh Buffer so the parser can read it as a source.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser reads the reply and uses this operation's responseFieldMapper to turn its data
    // object into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // By default it sends the full query text and does not use automatic persisted queries;
    // callers that want persisted queries use the three-argument overload.
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * A GraphQL Operation data.
   */
  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    /**
     * Writes the nested object under the same field entry that invoke reads, and delegates its
     * contents to LoginTwoFactorVerifyOTP.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
      }
    }

    companion object {
      /**
       * The single entry ties the response key to the server arguments otp and userIdentifier,
       * each bound by name to an operation variable. The false flag marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP", ArgMap.of(ArgEntry.of("otp",
            ArgMap.of(ArgEntry.of("kind", "Variable"),
            ArgEntry.of("variableName", "otp"))), ArgEntry.of("userIdentifier",
            ArgMap.of(ArgEntry.of("kind", "Variable"),
            ArgEntry.of("variableName", "userId")))), false, null)
      )

      /**
       * Builds the same result as responseFieldMapper, for callers that need a mapper without an
       * operation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        LoginTwoFactorVerifyOTPMutation.Data.Companion.invoke(responseReader)
      }

      /**
       * The !! means a reply whose loginTwoFactorVerifyOTP object is null fails with a
       * NullPointerException instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          loginTwoFactorVerifyOTP = reader.readObject(LoginTwoFactorVerifyOTPMutation.Data.Companion.RESPONSE_FIELDS[0]) {
              LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion(it)
            }!!
        )
      }
    }
  }

  /**
   * Tokens and message returned by the OTP verification.
   */
  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    /**
     * Indexes 0 to 3 must stay in step with RESPONSE_FIELDS and with invoke. Reordering only one
     * side would write each value under another field's entry, such as accessToken under
     * refreshToken.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], accessToken)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], message)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-optional. The two tokens and the message may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, true, null),
        ResponseField.forString("refreshToken", "refreshToken", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> = ResponseFieldMapper.invoke { responseReader ->
        LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion.invoke(responseReader)
      }

      /**
       * __typename is forced with !!, so a null value throws. The constructor default for
       * __typename applies only when the class is built directly, never on this path.
       */
      operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP {
        return LoginTwoFactorVerifyOTP(
          __typename = reader.readString(LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion.RESPONSE_FIELDS[0])!!,
          accessToken = reader.readString(LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion.RESPONSE_FIELDS[1]),
          refreshToken = reader.readString(LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion.RESPONSE_FIELDS[2]),
          message = reader.readString(LoginTwoFactorVerifyOTPMutation.LoginTwoFactorVerifyOTP.Companion.RESPONSE_FIELDS[3])
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"

    /**
     * Minified once when the companion is initialised. The dollar signs are escaped so that Kotlin
     * leaves $otp and $userId as GraphQL variables rather than treating them as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LoginTwoFactorVerifyOTPMutation(\$otp: String!, \$userId: String!) {\n  loginTwoFactorVerifyOTP(otp: \$otp, userIdentifier: \$userId) {\n    __typename\n    accessToken\n    refreshToken\n    message\n  }\n}")

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "LoginTwoFactorVerifyOTPMutation"
      }
    }
  }
}
