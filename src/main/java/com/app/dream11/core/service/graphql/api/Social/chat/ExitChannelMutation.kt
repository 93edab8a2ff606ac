/*
 * Sends a single-variable GraphQL mutation through Apollo and maps its reply into a nullable
 * boolean. The mutation object holds only userGuid and exposes it twice, as a variables map and
 * through an input marshaller, beside the minified query text, operation name and id that
 * OperationRequestBodyComposer reads. SimpleOperationResponseParser parses replies and calls back
 * through responseFieldMapper into Data.invoke, which reads exitChannel by RESPONSE_FIELDS[0].
 * Every parse and compose overload without adapters falls back to ScalarTypeAdapters.DEFAULT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

/**
 * GraphQL mutation that makes the user with the given GUID exit a chat channel.
 */
data class ExitChannelMutation(
    val userGuid: String
) : Mutation<ExitChannelMutation.Data, ExitChannelMutation.Data, Operation.Variables> {
  /**
   * Java serialization skips this anonymous object; both of its views read userGuid from the
   * enclosing instance, so they cannot drift apart.
   */
  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // A new map is built on each call, holding only userGuid, whose key must match $userGuid in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userGuid"] = userGuid
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same key as valueMap, so renaming it here alone would send a variable the
      // document does not declare.
      return InputFieldMarshaller {
        writer ->
        writer.writeString("userGuid", this@ExitChannelMutation.userGuid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { ExitChannelMutation.Data.invoke(it) }

  /**
   * Uses the adapter overload, which passes autoPersistQueries false and withQueryDocument true,
   * so the full query text goes in the body.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
  )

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

  /**
   * The raw and wrapped data types are the same, so the data passes through unchanged.
   */
  override fun wrapData(data: ExitChannelMutation.Data?): ExitChannelMutation.Data? = data

  data class Data(
    val exitChannel: Boolean?
  ) : Operation.Data {
    /**
     * Writes exitChannel under the same ResponseField used for reading, so a null value is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeBoolean(
          ExitChannelMutation.Data.RESPONSE_FIELDS[0],
          exitChannel
          )
    }

    companion object {
      /**
       * The argument map binds the field's userGuid argument to the operation variable of that
       * name; true marks the field optional and null gives no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
            "exitChannel",
            "exitChannel",
                mapOf(
                "userGuid" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userGuid"
                )
                ),
                true,
            null
        )
      )

      operator fun invoke(reader: ResponseReader): ExitChannelMutation.Data {
        // The field is declared optional, so readBoolean may yield null, which is why exitChannel
        // is Boolean?.
        val exitChannel = reader.readBoolean(RESPONSE_FIELDS[0])
        return ExitChannelMutation.Data(
            exitChannel = exitChannel
        )
      }

      fun Mapper(): ResponseFieldMapper<ExitChannelMutation.Data> =
          ResponseFieldMapper.invoke { ExitChannelMutation.Data.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"

    /**
     * The backslash-dollar escapes stop Kotlin string templates, keeping $userGuid literal in the
     * GraphQL text before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ExitChannel(\$userGuid: String!) {\n  exitChannel(userGuid: \$userGuid)\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name ExitChannel declared in QUERY_DOCUMENT.
      override fun name() = "ExitChannel"
    }
  }
}
