/*
 * Builds and parses a GraphQL mutation that reports a user. The three constructor values are
 * exposed as a variable map and written into the request by a marshaller. The parse overloads pass
 * response bytes to Apollo's SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data. Data reads a required reportUser object, which in turn reads a required __typename
 * and an optional message. Each RESPONSE_FIELDS array drives both reading and writing back, so its
 * indexes must stay matched to the reads and writes that use them.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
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
import okio.ByteString

data class ReportAbuseReasonMutation(
  val entityType: EntityType,
  val publisherId: Int,
  val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("entityType" to entityType, "publisherId"
        to publisherId, "reasonId" to reasonId)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("entityType", entityType.rawValue)
      writer.writeInt("publisherId", publisherId)
      writer.writeInt("reasonId", reasonId)
    }
  }

  /**
   * The id is a fixed constant and is not derived from QUERY_DOCUMENT here, so changing the query
   * text does not change it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer and passed to the BufferedSource overload, so
   * all four parse variants end in the same parser; the forms without adapters use
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body passes autoPersistQueries false and withQueryDocument true, so the full query
   * text is sent along with the variables.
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

  data class Data(
    val reportUser: ReportUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], reportUser.marshaller())
    }

    companion object {
      /**
       * The argument map binds each argument to an operation variable by name (kind "Variable")
       * rather than to a literal. The false flag marks reportUser as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("reportUser", "reportUser", mapOf<String, Any>("entityType" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "entityType"),
            "publisherId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "publisherId"), "reasonId" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "reasonId")), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException when reportUser is missing or null in the response,
        // instead of producing a Data with no result.
        val reportUser = reader.readObject<ReportUser>(RESPONSE_FIELDS[0]) { reader2 ->
          ReportUser(reader2)
        }!!
        return Data(reportUser)
      }
    }
  }

  data class ReportUser(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<ReportUser> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): ReportUser {
        // __typename is required, so a missing value fails here with a NullPointerException.
        // message is declared nullable and may be null.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val message: String? = reader.readString(RESPONSE_FIELDS[1])
        return ReportUser(__typename, message)
      }
    }
  }

  companion object {
    const val OPERATION_ID =
        "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

    /**
     * The escaped dollar signs keep GraphQL's $variable syntax in the Kotlin string. The text is
     * minified once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ReportAbuseReason(\$entityType:EntityType!, \$publisherId:Int!, \$reasonId:Int!) {\n  reportUser(entityType: \$entityType, publisherId: \$publisherId, reasonId: \$reasonId) {\n    __typename\n    message\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportAbuseReason"
    }
  }
}
