/*
 * Builds an Apollo GraphQL mutation that sends a list of messages for a user with a request action
 * type, and reads back the resulting channel's URL and custom type. The constructor values become
 * the operation variables, which OperationRequestBodyComposer serialises into the request body
 * along with the minified query document or its hash. On the way back,
 * SimpleOperationResponseParser drives responseFieldMapper, which builds Data and then the nested
 * SendMessageRequestV2 from a ResponseReader. Each nested class's marshaller writes its fields in
 * the same order as its RESPONSE_FIELDS array, so the parsed result can be written back out with
 * the same field definitions.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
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

data class SendMessageRequestMutation(
  val userGuid: String,
  val messages: kotlin.collections.List<com.app.dream11.core.service.graphql.api.type.MessageRequest>,
  val requestActionType: com.app.dream11.core.service.graphql.api.type.RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables> {
  /**
   * The backing field is transient, so Java serialization of the mutation skips this anonymous
   * object; it reads the constructor properties at call time instead of copying them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the raw Kotlin objects, including the MessageRequest list and the enum, in a fresh
    // map on each call; the wire form comes only from marshaller below.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["userGuid"] = userGuid
      map["messages"] = messages
      map["requestActionType"] = requestActionType
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("userGuid", userGuid)
        // Each MessageRequest writes itself through its own marshaller, in list order; an empty
        // list is written as an empty array, which the non-null [MessageRequest!]! type still
        // accepts.
        writer.writeList("messages") { listItemWriter ->
          messages.forEach { _value ->
            listItemWriter.writeObject(_value.marshaller())
          }
        }
        // The enum goes out as its rawValue string, the form the RequestActionType variable
        // expects.
        writer.writeString("requestActionType", requestActionType.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this for the top-level data object of the response; it just delegates to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The ByteString is written into a Buffer so every parse overload ends in the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Without autoPersistQueries, the full query text is sent with each request rather than only
   * OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(operation = this@SendMessageRequestMutation, autoPersistQueries =
        false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this@SendMessageRequestMutation, autoPersistQueries = false, withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether to include the document.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this@SendMessageRequestMutation, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val sendMessageRequestV2: SendMessageRequestV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      val marshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], sendMessageRequestV2?.marshaller())
      }
      return marshaller
    }

    companion object {
      /**
       * Each argument is bound to the same-named operation variable, and the field is declared
       * nullable, so a null result gives Data with sendMessageRequestV2 null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("sendMessageRequestV2", "sendMessageRequestV2", mapOf(
                "userGuid" to mapOf("kind" to "Variable", "variableName" to "userGuid"),
                "messages" to mapOf("kind" to "Variable", "variableName" to "messages"),
                "requestActionType" to mapOf("kind" to "Variable", "variableName"
                    to "requestActionType")), true, null))

      operator fun invoke(reader: ResponseReader): Data = Data(
        sendMessageRequestV2 = reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
          SendMessageRequestV2.invoke(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        val mapper =  object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data  = invoke(responseReader)
        }
        return mapper
      }
    }
  }

  data class SendMessageRequestV2(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: com.app.dream11.core.service.graphql.api.type.ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val marshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        // customType is written back as its rawValue, mirroring how invoke reads it as a string.
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
      return marshaller
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false,
            null),
        ResponseField.forEnum("customType", "customType"
            , null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SendMessageRequestV2 {
        // These three fields are declared non-null, so a missing value throws NullPointerException
        // here rather than yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelUrl = reader.readString(RESPONSE_FIELDS[1])!!
        val customType = reader.readString(RESPONSE_FIELDS[2])!!
        return SendMessageRequestV2(
          __typename = __typename,
          channelUrl = channelUrl,
          customType = ChannelCustomType.Companion.safeValueOf(customType)
        )
      }

      fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> {
        val mapper =  object : ResponseFieldMapper<SendMessageRequestV2> {
          override fun map(responseReader: ResponseReader): SendMessageRequestV2  =
              invoke(responseReader)
        }
        return mapper
      }
    }
  }

  companion object {
    /**
     * Identifies this query by hash; it is what the body carries when persisted queries are
     * requested.
     */
    const val OPERATION_ID: String =
        "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"

    /**
     * The escaped \$ keeps Kotlin from interpolating the GraphQL variable names, and minify strips
     * the layout whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("" +
        "mutation SendMessageRequestMutation(\$userGuid:String!, \$messages:[MessageRequest!]" +
        "!, \$requestActionType:RequestActionType!) {\n" +
        "  sendMessageRequestV2(userGuid:\$userGuid, messages:\$messages, requestActionType:\$requestActionType) {\n" +
        "    __typename\n" +
        "    channelUrl\n" +
        "    customType\n" +
        "  }\n" +
        "}")

    /**
     * Supplies the operation name that Apollo reports for this mutation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendMessageRequestMutation"
    }
  }
}
