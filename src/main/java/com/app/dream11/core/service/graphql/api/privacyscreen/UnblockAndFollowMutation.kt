/*
 * Defines a GraphQL mutation that sends one userGuid string variable and reads back an
 * unblockAndFollow object made of a type name, an enum status and a message. The outer class gives
 * the Apollo runtime its id, minified document, name and variables. Its parse and
 * composeRequestBody overloads fill in missing arguments with defaults and pass the work to Apollo
 * helpers. Responses flow from responseFieldMapper into Data.invoke, which builds the nested
 * object through UnblockAndFollow.invoke. Each marshaller writes the same fields back in the same
 * order, indexed into its class's RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

public data class UnblockAndFollowMutation(
  public val userGuid: String
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new single-entry map on each call; the key must match the $userGuid variable name
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any>()
      map["userGuid"] = userGuid

      return map
    }

    // Writes the same lone variable as a string, the form the request body composer uses.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("userGuid", userGuid)
      }
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Returns its input unchanged because the mutation's data type and wrapped type are both Data.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so the BufferedSource overload can read them.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments mean no automatic persisted query and a request body that
   * includes the query document.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument,
      scalarTypeAdapters)

  public data class Data(
    public val unblockAndFollow: UnblockAndFollow
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
    }

    public companion object {
      /**
       * The argument map marks userGuid as a variable reference, so its value comes from the
       * operation's variables. The false flag marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf<String, Any>(
          "userGuid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userGuid"
          )
        ), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the response holds null here, which enforces the non-null field.
        val unblockAndFollow = reader.readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) {
          reader ->
          UnblockAndFollow.invoke(reader)
        }!!

        return Data(
            unblockAndFollow = unblockAndFollow
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }

  }

  /**
   * The "ActionResponse" default applies only when this class is constructed directly; invoke
   * always passes the __typename it read.
   */
  public data class UnblockAndFollow(
    public val __typename: String = "ActionResponse",
    public val status: MyConnectionStatus,
    public val responseMessage: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum's rawValue so it round-trips as the same string that invoke reads.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): UnblockAndFollow {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a raw string and is turned into a constant by
        // MyConnectionStatus.safeValueOf after the non-null check.
        val status = reader.readString(RESPONSE_FIELDS[1])!!.let {
          MyConnectionStatus.safeValueOf(it)
        }

        val responseMessage = reader.readString(RESPONSE_FIELDS[2])!!

        return UnblockAndFollow(
            __typename = __typename,
            status = status,
            responseMessage = responseMessage
        )
      }

      public fun Mapper(): ResponseFieldMapper<UnblockAndFollow> =
          ResponseFieldMapper.invoke { responseReader ->
        UnblockAndFollow.invoke(responseReader)
      }
    }

  }

  public companion object {
    /**
     * This constant is the value returned by operationId().
     */
    public const val OPERATION_ID: String =
        "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

    /**
     * Minified once, when the companion is initialised. ${'$'} inserts a literal dollar sign, so
     * the string is not read as a Kotlin template.
     */
    public val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation UnblockAndFollowMutation(${'$'}userGuid: String!) {\n  unblockAndFollow(userGuid: ${'$'}userGuid) {\n    __typename\n    status\n    responseMessage\n  }\n}")

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "UnblockAndFollowMutation"
    }
  }

}
