/*
 * Defines an Apollo GraphQL query that sends three required string variables and reads back an
 * optional appflyer object, which may hold an optional install object with four nullable strings.
 * Requests are built by passing this query to OperationRequestBodyComposer, which takes the
 * variables from the anonymous Variables object. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke, then
 * Appflyer.invoke, then Install.invoke. Each nested class keeps a RESPONSE_FIELDS array, and its
 * invoke and marshaller both access fields by index, so the array order, the reads and the writes
 * must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashCode come only from the three constructor properties, because variables is
 * declared in the body.
 */
data class FetchAppsFlyerDataQuery(
  val id: String,
  val eventType: String,
  val device: String
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-prefixed variable names in QUERY_DOCUMENT, or the server will not bind
    // them.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      result["eventType"] = eventType
      result["device"] = device
      return result
    }

    // Writes the same three values in the same order as valueMap, all as strings because the query
    // declares each as String!.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("id", id)
        writer.writeString("eventType", eventType)
        writer.writeString("device", device)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both shorter overloads pass autoPersistQueries false and withQueryDocument true, so the body
   * includes the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  /**
   * The query's data type and its wrapped type are both Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * Returns the same literal as OPERATION_ID, so editing one without the other makes them
   * disagree.
   */
  override fun operationId(): String = "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so that every parse overload ends in the BufferedSource
   * version.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Only __typename is required, and invoke applies !! to it, so a response without it throws
   * NullPointerException.
   */
  data class Appflyer(
    val __typename: String = "DeviceEventData",
    val install: Install?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      val `$fields` = RESPONSE_FIELDS
      it.writeString(`$fields`[0], __typename)
      // When install is null, a null marshaller is written, so the field is emitted as null.
      it.writeObject(`$fields`[1], install?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the non-null __typename and index 1 is the nullable install object, matching
       * invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("install", "install", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Appflyer {
        val `$fields` = RESPONSE_FIELDS
        return Appflyer(
          __typename = reader.readString(`$fields`[0])!!,
          install = reader.readObject<Install>(`$fields`[1]) { reader ->
            Install.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Appflyer> = ResponseFieldMapper.invoke { reader ->
        Appflyer.invoke(reader)
      }
    }
  }

  /**
   * All four attribution fields are nullable, so an empty install object still parses with each of
   * them null.
   */
  data class Install(
    val __typename: String = "Install",
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      val `$fields` = RESPONSE_FIELDS
      it.writeString(`$fields`[0], __typename)
      it.writeString(`$fields`[1], campaign)
      it.writeString(`$fields`[2], content)
      it.writeString(`$fields`[3], medium)
      it.writeString(`$fields`[4], source)
    }

    companion object {
      /**
       * The five entries are read and written by index 0 to 4, so inserting a field means shifting
       * every later index in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("campaign", "campaign", null, true, null),
        ResponseField.forString("content", "content", null, true, null),
        ResponseField.forString("medium", "medium", null, true, null),
        ResponseField.forString("source", "source", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Install {
        val `$fields` = RESPONSE_FIELDS
        return Install(
          __typename = reader.readString(`$fields`[0])!!,
          campaign = reader.readString(`$fields`[1]),
          content = reader.readString(`$fields`[2]),
          medium = reader.readString(`$fields`[3]),
          source = reader.readString(`$fields`[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Install> = ResponseFieldMapper.invoke { reader ->
        Install.invoke(reader)
      }
    }
  }

  /**
   * Root result of the query, in which a missing or null appflyer field gives appflyer as null.
   */
  data class Data(
    val appflyer: Appflyer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      val `$fields` = RESPONSE_FIELDS
      it.writeObject(`$fields`[0], appflyer?.marshaller())
    }

    companion object {
      /**
       * The argument map sends each appflyer argument as a Variable reference by name, for example
       * device to $device, instead of as a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("appflyer", "appflyer", mapOf(
            "device" to mapOf(
                "kind" to "Variable",
                "variableName" to "device"
              ),
            "eventType" to mapOf(
                "kind" to "Variable",
                "variableName" to "eventType"
              ),
            "id" to mapOf(
                "kind" to "Variable",
                "variableName" to "id"
              )),
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val `$fields` = RESPONSE_FIELDS
        return Data(
          appflyer = reader.readObject<Appflyer>(`$fields`[0]) { reader ->
            Appflyer.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

    /**
     * Minified once when the companion object is first used, and its selected fields must match
     * the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchAppsFlyerData(\$id: String!, \$eventType: String!, \$device:String!) {\n" +
        "  appflyer(device : \$device, eventType : \$eventType, id: \$id) {\n" +
        "    __typename\n" +
        "    install {\n" +
        "      __typename\n" +
        "      campaign\n" +
        "      content\n" +
        "      medium\n" +
        "      source\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Gives Apollo the operation name, which must equal the name after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAppsFlyerData"
    }
  }
}
