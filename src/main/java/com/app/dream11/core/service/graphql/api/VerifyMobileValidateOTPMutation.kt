/*
 * Sends a mobile number and one-time code to the verifyMobileValidateOTP GraphQL mutation and
 * turns the JSON reply back into typed objects. The outer class holds the arguments and exposes
 * them through a variables object. It builds the request body from the fixed query text, operation
 * id and those variables. Parsing hands the reply to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data in turn builds VerifyMobileValidateOTP from the
 * nested object. The marshaller methods go the other way, writing each field under the same
 * RESPONSE_FIELDS entry that is used to read it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * appInfo defaults to Input.absent(), so it is left out of the variables entirely, rather than
 * sent as null, unless a caller supplies it.
 */
data class VerifyMobileValidateOTPMutation(
  val mobileNumber: String,
  val otp: String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both this overload and the next pass autoPersist false and withQueryDocument true, so the full
   * query text is sent with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * The operation's data type and its wrapped type are the same class, so parsed data passes
   * through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that parsing goes through the BufferedSource
   * overload; every parse overload ends there.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When verifyMobileValidateOTP is null, the safe call hands the writer a null marshaller
          // for this field.
          writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments map ties each mutation argument to the variable of the same name. The true
       * flag marks the field as optional, matching the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("verifyMobileValidateOTP", "verifyMobileValidateOTP", mapOf<String, Any>(
          "mobileNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "mobileNumber"
          ),
          "otp" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "otp"
          ),
          "appInfo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "appInfo"
          )
        ), true, null)
      )

      /**
       * readObject calls the nested factory only for the object it reads, so a null field leaves
       * verifyMobileValidateOTP null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0])
            { reader ->
              VerifyMobileValidateOTP.invoke(reader)
            }
        )

      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to the schema type name, so building one by hand needs only successful.
   */
  data class VerifyMobileValidateOTP(
    val __typename: String = "MobileVerifyOTPResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], successful)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, false, null)
      )

      /**
       * Both fields are declared non-null in RESPONSE_FIELDS, so the !! calls throw a
       * NullPointerException if the reply lacks either one.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP {
        return VerifyMobileValidateOTP(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          successful = reader.readString(RESPONSE_FIELDS[1])!!
        )

      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> = ResponseFieldMapper { reader ->
        VerifyMobileValidateOTP.invoke(reader)
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("mobileNumber", this@VerifyMobileValidateOTPMutation.mobileNumber)
      put("otp", this@VerifyMobileValidateOTPMutation.otp)
      // An absent appInfo gets no key at all, while one that is defined with a null value is put
      // as null.
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        put("appInfo", this@VerifyMobileValidateOTPMutation.appInfo.value)
      }}

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("mobileNumber", this@VerifyMobileValidateOTPMutation.mobileNumber)
      writer.writeString("otp", this@VerifyMobileValidateOTPMutation.otp)
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        // A defined appInfo whose value is null reaches the writer with a null marshaller.
        writer.writeObject("appInfo", this@VerifyMobileValidateOTPMutation.appInfo.value?.marshaller())
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for this exact query text.
     */
    const val OPERATION_ID: String = "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * The text is minified once, when the companion is initialised. ${'$'} yields a literal dollar
     * sign, which a Kotlin string would otherwise read as a template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation verifyMobileValidateOTP(${'$'}mobileNumber: String!, ${'$'}otp: String!, ${'$'}appInfo: AppInfoRequest) {\n  verifyMobileValidateOTP(mobileNumber: ${'$'}mobileNumber, otp: ${'$'}otp, appInfo: ${'$'}appInfo) {\n    __typename\n    successful\n  }\n}"
    )

    /**
     * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileValidateOTP"
    }
  }
}
