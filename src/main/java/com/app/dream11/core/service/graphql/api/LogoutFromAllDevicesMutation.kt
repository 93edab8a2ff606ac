/*
 * Defines the logoutFromAllDevices GraphQL mutation for the Apollo client, with an optional
 * AppInfoRequest variable and a result holding a message string. The variables object turns
 * appInfo into the request's variable map and JSON. composeRequestBody wraps this object, the
 * query text and the variables into a request body. Server replies go through parse into
 * SimpleOperationResponseParser, which uses Data and LogoutFromAllDevices to read fields in the
 * order of their RESPONSE_FIELDS arrays.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.Input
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

/**
 * Because appInfo defaults to Input.absent(), the mutation can be built with no arguments and the
 * variable is then left out of the request.
 */
public data class LogoutFromAllDevicesMutation(
  public val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data,
    Operation.Variables> {
  /**
   * The JVM backing field is marked transient, so Java serialization of the mutation skips it.
   */
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
          
      // The key is added only when appInfo is defined. An absent input leaves no "appInfo" key,
      // while Input.optional(null) still adds "appInfo" with a null value.
      val result = mutableMapOf<String, Any?>()
          if (appInfo.defined) {
              result["appInfo"] = appInfo.value
          }
          

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (appInfo.defined) {
            // Writes the nested object through AppInfoRequest's own marshaller, and only under the
            // same defined check as valueMap.
            writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
        
      }
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a Data from each reader through the companion's invoke operator.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * The ByteString overloads wrap their bytes in an okio Buffer, and the one-argument overloads
   * pass ScalarTypeAdapters.DEFAULT. Every path ends here.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two positional flags match the order of autoPersistQueries and withQueryDocument in the
   * three-argument overload. So this call and the next send the full query text and do not request
   * a persisted query.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
  false,
  true,
  scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
  false,
  true,
  ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
  autoPersistQueries,
  withQueryDocument,
  scalarTypeAdapters
  )

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the operation's data type and its wrapped type, so the value comes back
   * unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public data class Data(
    public val logoutFromAllDevices: LogoutFromAllDevices?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], logoutFromAllDevices?.marshaller())}

    public companion object {
      /**
       * The argument map points at the operation variable named appInfo instead of holding a
       * literal value. Setting optional to true lets the field be null in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "logoutFromAllDevices",
          fieldName = "logoutFromAllDevices",
          arguments = mapOf("appInfo" to mapOf("kind" to "Variable", "variableName" to "appInfo")),
          optional = true,
          conditions = null
        )
      )

      /**
       * readObject runs the nested reader only when the field is present, so logoutFromAllDevices
       * is null when the server returns null.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          logoutFromAllDevices = readObject(RESPONSE_FIELDS[0]) { reader ->
            LogoutFromAllDevices.invoke(reader) }
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  public data class LogoutFromAllDevices(
    public val __typename: String = "LogoutFromAllDevicesResponse",
    public val msg: String
  ) {
    /**
     * Writes the fields by index in the same order as RESPONSE_FIELDS, so the marshaller and
     * invoke stay aligned.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)}

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "msg",
          fieldName = "msg",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Both fields are non-optional. If the server returns null for __typename or msg, the !!
       * throws a NullPointerException, so nothing half-filled is created.
       */
      public operator fun invoke(reader: ResponseReader): LogoutFromAllDevices = reader.run {
        LogoutFromAllDevices(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          msg = readString(RESPONSE_FIELDS[1])!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<LogoutFromAllDevices> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, and the text is minified once when
     * the companion is initialized.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
          |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
          |    __typename
          |    msg
          |  }
          |}
          """.trimMargin()
        )

    /**
     * name() returns this object, which reports the same name as the mutation in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "logoutFromAllDevices"
    }
  }
}
