/*
 * Defines a GraphQL mutation that sends a mobile number, plus an optional site and app info, to
 * request an OTP, and reads back a typed result. The data class holds the inputs, and its
 * variables object turns them into a map and into input-writer calls. The composeRequestBody
 * methods pass this operation to OperationRequestBodyComposer. The parse methods go through
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * VerifyMobileSendOTP.invoke. Each RESPONSE_FIELDS array is read by position, so its order must
 * match the indices used in marshal and invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import okio.ByteString

/**
 * Only mobileNumber is required. When site or appInfo is left at Input.absent(), its key is left
 * out of the variables entirely. When it is defined with a null value, the key is sent as null.
 */
data class VerifyMobileSendOTPMutation(
  val mobileNumber: String,
  val site: Input<String?> = Input.absent(),
  val appInfo: Input<AppInfoRequest?> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables>  {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is used both as the operation's data and as the wrapped result, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that parsing reuses the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which is enough because this operation only exchanges String
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means automatic persisted queries are off and the full query text is
   * included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Transient keeps this anonymous object out of Java serialization. Because it is not a
   * constructor parameter, it also plays no part in equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      // For example, site = Input.absent() gives the map {mobileNumber=...} with no "site" key.
      if (site.defined) {
        result["site"] = site.value
      }
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("mobileNumber", mobileNumber)
          if (site.defined) {
            writer.writeString("site", site.value)
          }
          if (appInfo.defined) {
            // Delegates to the AppInfoRequest's own marshaller for its nested fields. A defined
            // null value writes null.
            writer.writeObject("appInfo", appInfo.value?.marshaller())
          }
        }
      }
    }
  }

  data class Data(
    val verifyMobileSendOTP: VerifyMobileSendOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null verifyMobileSendOTP is written as a null object.
        writer.writeObject(RESPONSE_FIELDS[0], verifyMobileSendOTP?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument refers to an operation variable by name, so its value is resolved from
       * variables() at runtime. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "verifyMobileSendOTP",
          "verifyMobileSendOTP",
          mapOf<String, Any>(
            "mobileNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "mobileNumber"
            ),
            "site" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "site"
            ),
            "appInfo" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "appInfo"
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        val verifyMobileSendOTP = reader.readObject<VerifyMobileSendOTP>(RESPONSE_FIELDS[0]) { reader ->
          VerifyMobileSendOTP.invoke(reader)
        }
        return Data(
          verifyMobileSendOTP = verifyMobileSendOTP
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instead of calling the operator
       * directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the server type name, so callers building this by hand need only supply
   * successful.
   */
  data class VerifyMobileSendOTP(
    val __typename: String = "LoginVerifyMobileResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], successful)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP {
        // The !! throws if the server omits or nulls this field, which matches the non-null
        // declaration in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val successful = reader.readString(RESPONSE_FIELDS[1])!!
        return VerifyMobileSendOTP(
          __typename = __typename,
          successful = successful
        )
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> = object :
          ResponseFieldMapper<VerifyMobileSendOTP> {
        override fun map(responseReader: ResponseReader): VerifyMobileSendOTP = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and available to the request composer as this document's
     * identifier.
     */
    const val OPERATION_ID: String =
        "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

    /**
     * The escaped dollar signs stop Kotlin string interpolation, and minify strips the layout
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation verifyMobileSendOTP(\$mobileNumber: String!, \$site: String, \$appInfo: AppInfoRequest) {\n"
        + "  verifyMobileSendOTP(mobileNumber: \$mobileNumber, site: \$site, appInfo: \$appInfo) {\n"
        + "    __typename\n"
        + "    successful\n"
        + "  }\n"
        + "}")

    /**
     * Returns the operation name used in the document, so both stay the same string.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileSendOTP"
    }
  }
}
