/*
 * Defines a GraphQL query that sends a refresh token and reads back an access token and a new
 * refresh token. Apollo gets the operation id, the minified document, the name and the variables
 * from this class, and OperationRequestBodyComposer builds the request body from them. Parsing
 * always ends in the BufferedSource overload, which hands this class to
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, and Data
 * builds LoginWithAuthCode, with each reading its fields by index from its own RESPONSE_FIELDS
 * array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class LoginWithAuthCodeQuery(
  val refreshToken: String
) : Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
  /**
   * Java serialization skips this field, and neither method below stores a copy of the token: both
   * read the outer refreshToken property on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $refreshToken variable declared in QUERY_DOCUMENT, or the server gets
    // no value for the required String! argument.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["refreshToken"] = refreshToken
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("refreshToken", refreshToken)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this mapper to turn the response reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * The raw and wrapped data types are both Data, so the value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer, so ByteString input is parsed by the same code path
   * as streamed input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults are false for autoPersistQueries and true for withQueryDocument, so the body
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val loginWithAuthCode: LoginWithAuthCode
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], loginWithAuthCode.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's refreshToken argument to the operation variable of
       * that name rather than to a literal. The false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "loginWithAuthCode",
              "loginWithAuthCode",
              mapOf(Pair("refreshToken", mapOf(Pair("kind", "Variable"), Pair("variableName", "refreshToken")))),
              false,
              null
          )
      )

      /**
       * The !! throws NullPointerException if the response has no loginWithAuthCode object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          loginWithAuthCode = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              LoginWithAuthCode.invoke(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
          Data.invoke(it)
      }
    }
  }

  data class LoginWithAuthCode(
    val __typename: String = "LoginWithAuthCode",
    val accessToken: String,
    val refreshToken: String
  ) {
    /**
     * Each index here points to the RESPONSE_FIELDS entry of the same name, so the write order
     * matches the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], accessToken)
      it.writeString(RESPONSE_FIELDS[2], refreshToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null)
      )

      /**
       * Each field is force-unwrapped, so a null __typename, accessToken or refreshToken makes the
       * parse throw instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): LoginWithAuthCode = LoginWithAuthCode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> = ResponseFieldMapper.invoke {
          LoginWithAuthCode.invoke(it)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and the request composer uses it to identify the
     * operation.
     */
    const val OPERATION_ID: String = "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"
    /**
     * The \$ escapes stop Kotlin from treating $refreshToken as a string template. Minifying
     * happens once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query LoginWithAuthCodeQuery(\$refreshToken:String!) {\n" +
        "  loginWithAuthCode(refreshToken: \$refreshToken) {\n" +
        "    __typename\n" +
        "    accessToken\n" +
        "    refreshToken\n" +
        "  }\n" +
        "}"
    )

    /**
     * name() returns this, and its text matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginWithAuthCodeQuery"
    }
  }
}
