/*
 * Builds the GraphQL login mutation that sends an email, a password and optional UTM parameters,
 * and reads back a message plus a refresh and an access token. On the request side, the private
 * variables object supplies both a value map and an input marshaller, and composeRequestBody hands
 * the whole operation to OperationRequestBodyComposer. On the response side, every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * Login.invoke. Each reader and marshaller works by index into its own RESPONSE_FIELDS array, so
 * the array order must stay in step with those methods.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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
 * utmParams defaults to Input.absent(), so the key is left out of the variables unless the caller
 * supplies a value.
 */
data class LoginWithEmailMutation(
    val email: String,
    val password: String,
    val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed and the wrapped type, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      responseReader -> Data.invoke(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer so that the BufferedSource overload does the
   * actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always sends the full query text and turns automatic persisted queries off. Use
   * the overload below to choose either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val login: Login
  ) : Operation.Data {
    /**
     * Writes the login object under field 0, which is the same field that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
    }

    companion object {
      /**
       * Each argument of login refers to an operation variable by name ("kind" = "Variable"), so
       * the field arguments are resolved from valueMap at request time.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("login", "login", mapOf<String, Any>(Pair("email",
              mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "email"))),
              Pair("password", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName",
              "password"))), Pair("utmParams", mapOf<String, Any>(Pair("kind", "Variable"),
              Pair("variableName", "utmParams")))), false, null)
      )

      /**
       * The !! throws a NullPointerException if the response has a null or missing login object,
       * so such a response cannot become a Data.
       */
      fun invoke(reader: ResponseReader): Data = Data(
          login = reader.readObject<Login>(RESPONSE_FIELDS[0]) {	reader ->
          Login.invoke(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
              Data.invoke(responseReader) }
    }
  }

  /**
   * The "LoginResponse" default only applies when a Login is built by hand. invoke always takes
   * __typename from the response.
   */
  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them, 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], accessToken)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Every field is non-null in the schema, and each !! makes a missing or null value, such as
       * an absent accessToken, fail the whole parse.
       */
      fun invoke(reader: ResponseReader): Login = Login(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          msg = reader.readString(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Login> = ResponseFieldMapper.invoke { responseReader ->
              Login.invoke(responseReader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * trimMargin strips the leading "|" from each line, and ${'$'} yields a literal $ that Kotlin
     * would otherwise read as a template. minify then compacts the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation loginWithEmail(${'$'}email: String!, ${'$'}password: String!, ${'$'}utmParams: UTMParamsRequest) {
        |  login(email:${'$'}email, password:${'$'}password, utmParams:${'$'}utmParams) {
        |    __typename
        |    msg
        |    refreshToken
        |    accessToken
        |  }
        |}""".trimMargin())

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("email", email)
        put("password", password)
        // defined is true for any supplied Input, even one holding null. In that case the key is
        // present with a null value, while Input.absent() leaves the key out.
        if (utmParams.defined) {
        put("utmParams", utmParams.value)
        }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("email", email)
        writer.writeString("password", password)
        if (utmParams.defined) {
        // If the supplied value is null, the safe call passes a null marshaller, so utmParams is
        // written as an explicit null.
        writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
    }
  }
}
