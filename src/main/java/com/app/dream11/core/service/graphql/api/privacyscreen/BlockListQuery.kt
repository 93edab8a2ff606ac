/*
 * Defines a GraphQL query that fetches one page of blocked users, picked by pageNo, along with
 * paging info. The Apollo runtime calls variables() and composeRequestBody() to build the request
 * from QUERY_DOCUMENT or OPERATION_ID. It then calls parse() to turn the JSON reply into Data
 * through responseFieldMapper. Parsing descends from Data to BlockList to Edge and PageInfo, and
 * each reads its fields through a private RESPONSE_FIELDS array. Each marshaller writes the same
 * fields back out by the same indices, and a query instance holds no state beyond its pageNo.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

/**
 * Each instance is an immutable request for a single page, and as a data class two queries with
 * the same pageNo compare equal.
 */
data class BlockListQuery(
  val pageNo: Int
) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is also the result type here, so the parsed data is handed back unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing of a reply starts here, handing the reader to Data.invoke, which reads blockList and
   * everything nested under it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
    }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For BlockListQuery(3) this yields the map {pageNo=3}.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        this["pageNo"] = this@BlockListQuery.pageNo
      }

    // Writes the same pageNo into the variables of the JSON request body, as a GraphQL Int to
    // match the declared $pageNo: Int!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeInt("pageNo", this@BlockListQuery.pageNo)
      }
  }

  /**
   * Reads the whole JSON reply from source, and I/O failures surface as IOException. The scalar
   * adapters are passed through, though this query uses only built-in scalars and an enum.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults send the full query document and do not request a persisted query. The
   * three-argument overload lets a caller set both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQuery: Boolean,
    includeQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQuery, includeQueryDocument, scalarTypeAdapters)

  data class Data(
    val blockList: BlockList?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], blockList?.marshaller())
      }

    companion object {
      // The blockList field takes its pageNo argument from the query variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("blockList", "blockList", mapOf<String, Any?>(
          "pageNo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "pageNo"
          )
        ), true, null)
      )

      /**
       * blockList is declared nullable, so a null or absent field gives Data(null). Otherwise
       * BlockList.invoke builds the nested object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val blockList = reader.readObject<BlockList>(RESPONSE_FIELDS[0]) { reader ->
            BlockList(reader)
          }
        return Data(blockList)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(reader)
        }
    }
  }

  data class BlockList(
    val __typename: String = "BlockedUserResult",
    val edges: List<Edge?>,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each list item goes through its own marshaller, and a null item is written as a null
        // object.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
      }

    companion object {
      /**
       * The index order must match both the marshaller and invoke. Reordering entries without
       * updating both would swap fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BlockList {
        // __typename and edges are required, so a reply missing either one throws from !! here
        // instead of producing a partial BlockList.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself is required, but its items may be null, which is why edges is
        // List<Edge?>.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
                Edge(reader)
              }
          }!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo(reader)
          }
        return BlockList(__typename, edges, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<BlockList> = ResponseFieldMapper { reader ->
          BlockList(reader)
        }
    }
  }

  /**
   * Represents one blocked user. id and teamName are required, and the remaining fields may be
   * null.
   */
  data class Edge(
    val __typename: String = "BlockedUser",
    val id: Int,
    val teamName: String,
    val profilePicUrl: String?,
    val userGuid: String?,
    val connectionStatus: MyConnectionStatus?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
        writer.writeString(RESPONSE_FIELDS[4], userGuid)
        // The enum is written back as its raw string, which is the same form invoke reads it from.
        writer.writeString(RESPONSE_FIELDS[5], connectionStatus?.rawValue)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, false, null),
        ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])
        val userGuid = reader.readString(RESPONSE_FIELDS[4])
        // connectionStatus arrives as a string and is mapped through
        // MyConnectionStatus.safeValueOf. A null or missing value stays null without that call.
        val connectionStatus = reader.readString(RESPONSE_FIELDS[5])?.let {
            MyConnectionStatus.safeValueOf(it) }
        return Edge(__typename, id, teamName, profilePicUrl, userGuid, connectionStatus)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
          Edge(reader)
        }
    }
  }

  /**
   * Both page numbers are nullable and are read as they come, with no check against the pageNo
   * that was requested.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val previousPage: Int?,
    val nextPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], previousPage)
        writer.writeInt(RESPONSE_FIELDS[2], nextPage)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val previousPage = reader.readInt(RESPONSE_FIELDS[1])
        val nextPage = reader.readInt(RESPONSE_FIELDS[2])
        return PageInfo(__typename, previousPage, nextPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
          PageInfo(reader)
        }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the identifier of this exact query text. If QUERY_DOCUMENT is
     * edited without updating this value, the two no longer agree.
     */
    const val OPERATION_ID: String = "0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"

    /**
     * The readable text is minified once, when the companion object loads. The order of fields in
     * its selections matches the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query BlockListQuery(\$pageNo: Int!) {\n" +
        "  blockList(pageNo: \$pageNo) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      id\n" +
        "      teamName\n" +
        "      profilePicUrl\n" +
        "      userGuid\n" +
        "      connectionStatus\n" +
        "    }\n" +
        "    pageInfo {\n" +
        "      __typename\n" +
        "      previousPage\n" +
        "      nextPage\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * name() reports BlockListQuery, the same name that appears in the header of the query
     * document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BlockListQuery"
    }
  }
}
