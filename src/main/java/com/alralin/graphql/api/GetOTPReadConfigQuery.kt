/*
 * Builds the request for one GraphQL query that fetches an OTP read configuration, and parses its
 * response, using the Apollo runtime API. The query instance holds five string variables. It
 * exposes them both as a map and through a marshaller that writes them as input fields.
 * OperationRequestBodyComposer combines those variables with the query document into the request
 * body. On the way back, SimpleOperationResponseParser calls responseFieldMapper, which builds
 * Data, then OtpReadConfig, then each PaymentPage from a ResponseReader. Each nested type keeps a
 * RESPONSE_FIELDS array whose indexes are shared by its reader and its marshaller, so all three
 * must list the fields in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * All five variables are non-null Kotlin Strings, matching the String! declarations in
 * QUERY_DOCUMENT, so a request can never omit one.
 */
data class GetOTPReadConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Marked transient so Java serialization skips this JVM field; everything it returns is derived
   * from the five constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $-variable names in QUERY_DOCUMENT exactly. A new mutable map is built
    // on every call, so callers can't alter one another's copy.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      return result
    }

    // Writes the same five names and values as valueMap, in the same way; when a variable is added
    // or renamed, both places must change together.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("base64Request", base64Request)
      }
    }
  }

  /**
   * Entry point for response parsing: hands the reader for the top-level data object to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper {
        Data.invoke(it)
      }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser reads the response JSON
   * and uses responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so the bytes take the same source-based path as
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * DEFAULT adapters are enough because the document uses only built-in String, Boolean and Int
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text and no persisted-query extension.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; the two shorter overloads fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * otpReadConfig is non-nullable, so a Data instance always holds a configuration.
   */
  data class Data(
    val otpReadConfig: OtpReadConfig
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
    }
    companion object {
      /**
       * Each argument given as kind Variable is resolved from the operation's variables at
       * runtime, while version is the literal enum V2. These must agree with the arguments written
       * in QUERY_DOCUMENT. The trailing false marks the field as non-optional, and null means no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("otpReadConfig", "otpReadConfig", mapOf<String, Any>(
              "customerId" to mapOf(
                "kind" to "Variable",
                "variableName" to "customerId"
              ),
              "checksum" to mapOf(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
              "accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
              "version" to "V2"
            ), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null when the field is null or absent, and the !! then throws
        // NullPointerException, so such a response fails instead of producing a Data.
        val otpReadConfig = reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0])  {
            OtpReadConfig.invoke(it)
        }!!

        return Data(otpReadConfig)
      }
    }
  }

  /**
   * Only paymentPages may be null; the other four values are required by both the reader and
   * RESPONSE_FIELDS.
   */
  data class OtpReadConfig(
    val __typename: String,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val paymentPages: List<PaymentPage>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
      it.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
      it.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
      // When paymentPages is null the lambda writes no items. Otherwise each page is written
      // through its own marshaller, in list order.
      it.writeList(RESPONSE_FIELDS[4], paymentPages) { value: List<PaymentPage>?, listItemWriter: ResponseWriter.ListItemWriter ->
          value?.forEach {
              listItemWriter.writeObject(it.marshaller())
          }
      }
    }
    companion object {
      /**
       * Indexes 0–4 are used by both marshaller and invoke. paymentPages, at index 4, is the only
       * field flagged optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
            ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
            ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
            ResponseField.forList("paymentPages", "paymentPages", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): OtpReadConfig {
        // Each !! turns a null or missing required scalar into a NullPointerException rather than
        // a default value such as false or 0.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[3])!!
        // readList returns null for a null list, and paymentPages then stays null. Each element is
        // read as a PaymentPage object. map { it!! } rejects null elements, so a list like [page,
        // null] throws while parsing. The result is a new List<PaymentPage>.
        val paymentPages = reader.readList<PaymentPage>(RESPONSE_FIELDS[4]) {
            it.readObject<PaymentPage>{
                return@readObject PaymentPage.invoke(it)
            }
        }?.map { it!! }

        return OtpReadConfig(__typename, autoReadOTP, autoSubmitOTP, otpSubmitTimeInSeconds,
            paymentPages)
      }
    }
  }

  /**
   * issuer is the only nullable property; all other string, boolean and int fields are required.
   */
  data class PaymentPage(
    val __typename: String,
    val issuer: String?,
    val urlRegex: String,
    val otpInput: String,
    val submitButton: String,
    val resendLink: String,
    val senderRegex: String,
    val messageBodyRegex: String,
    val otpRegex: String,
    val showResendButton: Boolean,
    val timer: Int,
    val disableURLScan: Boolean,
    val resendLimit: Int
  ) {
    /**
     * Writes indexes 0 to 12 in declaration order, mirroring invoke. writeString with a null
     * issuer passes the null through to the writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], issuer)
      it.writeString(RESPONSE_FIELDS[2], urlRegex)
      it.writeString(RESPONSE_FIELDS[3], otpInput)
      it.writeString(RESPONSE_FIELDS[4], submitButton)
      it.writeString(RESPONSE_FIELDS[5], resendLink)
      it.writeString(RESPONSE_FIELDS[6], senderRegex)
      it.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      it.writeString(RESPONSE_FIELDS[8], otpRegex)
      it.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      it.writeInt(RESPONSE_FIELDS[10], timer)
      it.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      it.writeInt(RESPONSE_FIELDS[12], resendLimit)
    }
    companion object {
      /**
       * The order here fixes the index used for each property in both marshaller and invoke. The
       * optional flag is true only for issuer, at index 1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("issuer", "issuer", null, true, null),
            ResponseField.forString("urlRegex", "urlRegex", null, false, null),
            ResponseField.forString("otpInput", "otpInput", null, false, null),
            ResponseField.forString("submitButton", "submitButton", null, false, null),
            ResponseField.forString("resendLink", "resendLink", null, false, null),
            ResponseField.forString("senderRegex", "senderRegex", null, false, null),
            ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false, null),
            ResponseField.forString("otpRegex", "otpRegex", null, false, null),
            ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
            ResponseField.forInt("timer", "timer", null, false, null),
            ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
            ResponseField.forInt("resendLimit", "resendLimit", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PaymentPage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The only read without !!: a null issuer is kept, matching its optional flag.
        val issuer = reader.readString(RESPONSE_FIELDS[1])
        val urlRegex = reader.readString(RESPONSE_FIELDS[2])!!
        val otpInput = reader.readString(RESPONSE_FIELDS[3])!!
        val submitButton = reader.readString(RESPONSE_FIELDS[4])!!
        val resendLink = reader.readString(RESPONSE_FIELDS[5])!!
        val senderRegex = reader.readString(RESPONSE_FIELDS[6])!!
        val messageBodyRegex = reader.readString(RESPONSE_FIELDS[7])!!
        val otpRegex = reader.readString(RESPONSE_FIELDS[8])!!
        val showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!
        // timer and resendLimit are taken as returned, with no range check, so zero or negative
        // values reach callers unchanged.
        val timer = reader.readInt(RESPONSE_FIELDS[10])!!
        val disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val resendLimit = reader.readInt(RESPONSE_FIELDS[12])!!

        return PaymentPage(__typename, issuer, urlRegex, otpInput, submitButton, resendLink,
            senderRegex, messageBodyRegex, otpRegex, showResendButton, timer, disableURLScan,
            resendLimit)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every instance, whatever the variable values.
     */
    const val OPERATION_ID: String =
        "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    /**
     * Minified once, when the companion object is initialized. The \$ escapes keep Kotlin from
     * treating $customerId and the others as string templates, so the literal GraphQL variable
     * names reach the document. The selection set must list the same fields as the RESPONSE_FIELDS
     * arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query getOTPReadConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n"
              + "  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n"
              + "    __typename\n"
              + "    autoReadOTP\n"
              + "    autoSubmitOTP\n"
              + "    otpSubmitTimeInSeconds\n"
              + "    paymentPages {\n"
              + "      __typename\n"
              + "      issuer\n"
              + "      urlRegex\n"
              + "      otpInput\n"
              + "      submitButton\n"
              + "      resendLink\n"
              + "      senderRegex\n"
              + "      messageBodyRegex\n"
              + "      otpRegex\n"
              + "      showResendButton\n"
              + "      timer\n"
              + "      disableURLScan\n"
              + "      resendLimit\n"
              + "    }\n"
              + "  }\n"
              + "}"
        )

    /**
     * The name returned here matches the operation name getOTPReadConfig declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }
}
