/*
 * Defines an Apollo GraphQL query that asks the server for the search tags of one SearchTag kind
 * and turns the reply into typed Kotlin objects. The variables object exposes the single
 * searchTagType argument in two ways: as a map of values and as a marshaller that writes the
 * enum's raw string. Parsing goes through SimpleOperationResponseParser, which uses Data.Mapper.
 * Data reads the nullable getSearchTags object and passes its reader to GetSearchTags, which reads
 * the typename, the success flag and the values. The marshaller methods use the same
 * RESPONSE_FIELDS arrays to write these objects back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.ByteString

data class GetSearchQuery(
  val searchTagType: SearchTag
) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a new okio Buffer so that both input kinds share
   * one parse path. The overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These defaults pass autoPersistQueries false and withQueryDocument true, so the request body
   * carries the full minified query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["searchTagType"] = this@GetSearchQuery.searchTagType
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // The marshaller writes rawValue, the enum's string form, while valueMap above stores the
      // enum object itself.
      it.writeString("searchTagType", this@GetSearchQuery.searchTagType.rawValue)
    }
  }

  data class Data(
    val getSearchTags: GetSearchTags?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], getSearchTags?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that getSearchTags takes its searchTagType argument from the
       * operation variable of the same name. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getSearchTags", "getSearchTags", mapOf<String, Any>(
              "searchTagType" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "searchTagType"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          getSearchTags = reader.readObject<GetSearchTags>(RESPONSE_FIELDS[0]) {
            GetSearchTags.invoke(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetSearchTags(
    val __typename: String = "searchTagResponse",
    val success: Boolean,
    val values: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@GetSearchTags.__typename)
      it.writeBoolean(RESPONSE_FIELDS[1], this@GetSearchTags.success)
      // The safe call skips writing items when the list handed to the writer is null.
      it.writeList(RESPONSE_FIELDS[2], this@GetSearchTags.values) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forList("values", "values", null, false, null)
      )

      /**
       * The !! assertions match the non-null flags in RESPONSE_FIELDS. A missing typename, success
       * or values field throws NullPointerException instead of producing a partial object. A null
       * list entry also throws: for example, values ["a", null] fails inside map.
       */
      operator fun invoke(reader: ResponseReader): GetSearchTags = GetSearchTags(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          success = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          values = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<GetSearchTags> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

    /**
     * The query is minified once when the class loads. The ${'$'} produces a literal dollar sign
     * inside the Kotlin raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetSearchQuery(${'$'}searchTagType: SearchTag!) {
        |  getSearchTags(searchTagType:${'$'}searchTagType) {
        |    __typename
        |    success
        |    values
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSearchQuery"
    }
  }
}
