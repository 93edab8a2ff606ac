/*
 * Defines a GraphQL mutation that sends a single `rewardId` variable and reads back the
 * `claimLoyaltyReward` result with its `__typename` and `success` fields. To build a request, the
 * variables' value map or marshaller is combined with `QUERY_DOCUMENT` by
 * `OperationRequestBodyComposer`. To read a response, every `parse` overload ends in
 * `SimpleOperationResponseParser`. That parser uses `responseFieldMapper`, which builds `Data`,
 * which in turn builds `ClaimLoyaltyReward` from the same reader. Both nested classes can also
 * write themselves back out through marshallers keyed by their `RESPONSE_FIELDS`.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class ClaimRewardMutation(val rewardId: String) :
    Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, and its key must match `$rewardId` in the query document.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["rewardId"] = rewardId
      return result
    }

    // Writes the same value as a string under the same variable name as `valueMap`, so both views
    // of the variables agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("rewardId", rewardId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapped `Data` throws `NullPointerException` through `!!` when the response lacks
   * `claimLoyaltyReward`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio `Buffer` and passed to the `BufferedSource` overload,
   * so every parse path shares one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(source= Buffer().write(byteString), scalarTypeAdapters= scalarTypeAdapters)

  /**
   * The default adapters are enough here because the query uses only the built-in `String` and
   * `Boolean` types.
   */
  override fun parse(source: BufferedSource): Response<Data>  =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data>  =
      parse(byteString = byteString, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one both send the full query text without automatic
   * persisted queries. Only the three-argument overload lets the caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString  =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(operation = this,
      autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * `Data` is both the data type and the wrapped type of this operation, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class ClaimLoyaltyReward(
    val __typename: String = "ClaimLoyaltyRewardResult",
    val success: Boolean,
  ) {
    /**
     * Each write uses the `RESPONSE_FIELDS` entry at the same index the reader uses, so writing
     * and reading stay symmetric.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@ClaimLoyaltyReward.success)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
      )

      /**
       * Both fields are required. A null `__typename` or `success` throws via `!!`. The
       * constructor's default `__typename` applies only when the class is built directly, never on
       * this path.
       */
      operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])

        return ClaimLoyaltyReward(
      __typename = __typename,
      success = success!!,
      )
      }

      fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> = ResponseFieldMapper.invoke { reader ->
    ClaimLoyaltyReward.invoke(reader)
  }
    }
  }

  data class Data(val claimLoyaltyReward: ClaimLoyaltyReward) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
    }

    companion object {
      /**
       * The arguments map records that the field's `id` argument comes from the `rewardId`
       * variable, matching `claimLoyaltyReward(id: $rewardId)` in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
              "claimLoyaltyReward", "claimLoyaltyReward",
              mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
                  "rewardId")), false, null),
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The nested reader is handed to `ClaimLoyaltyReward`, so a failure inside that object
        // surfaces while `Data` is being built.
        val claimLoyaltyReward = reader.readObject<ClaimLoyaltyReward>(RESPONSE_FIELDS[0]) { reader ->
    ClaimLoyaltyReward.invoke(reader)
  }

        return Data(
      claimLoyaltyReward = claimLoyaltyReward!!,
      )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

    // GraphQL document sent for this operation, normalized once at load time.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation claimReward(\$rewardId: String!) {\n  claimLoyaltyReward(id: \$rewardId) {\n    __typename\n    success\n  }\n}")

    /**
     * The returned name must stay equal to the operation name `claimReward` declared in
     * `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "claimReward"
    }
  }
}
