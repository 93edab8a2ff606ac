/*
 * Defines a GraphQL query that fetches one page of contest entries for a given channelUrl and
 * roundId, along with round details and paging numbers, and turns the JSON response into nested
 * immutable models. The outer class holds the request variables and exposes the document text,
 * identifier and name. It hands request-body building to OperationRequestBodyComposer and parsing
 * to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Each nested
 * model has a companion invoke that reads its fields by position from its RESPONSE_FIELDS array,
 * and a marshaller that writes them back in that same order. The four optional flags are used only
 * by @include directives in the fragment text, so they change which contest fields come back, not
 * which contests.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every constructor value feeds the variables object below. Because variables is built per
 * instance, copy(page = 3) yields a new query whose valueMap() reports page = 3. The four required
 * values are always sent, and the Input flags default to absent.
 */
data class ContestListForGroupQuery(
  val channelUrl: String,
  val roundId: Int,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent(),
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
  /**
   * Built once per instance from the constructor values and marked transient, so Java
   * serialization of the query skips it; variables() returns this same object each time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the variables as a plain map whose keys must match the $ names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUrl"] = this@ContestListForGroupQuery.channelUrl
      this["roundId"] = this@ContestListForGroupQuery.roundId
      this["limit"] = this@ContestListForGroupQuery.limit
      this["page"] = this@ContestListForGroupQuery.page
      // Optional inputs are only sent when they were explicitly defined
      if (this@ContestListForGroupQuery.isJoined.defined) {
        // Example: with isJoined = Input.fromNullable(true) and the other flags left absent, the
        // map holds only channelUrl, roundId, limit, page and isJoined. The server then applies
        // the document defaults isLoggedIn = true, isNetworkInContestNeeded = false and
        // isInvitationInfoNeeded = false. An Input defined with a null value is still added, as an
        // explicit null, which GraphQL uses in place of the default.
        this["isJoined"] = this@ContestListForGroupQuery.isJoined.value
      }
      if (this@ContestListForGroupQuery.isLoggedIn.defined) {
        this["isLoggedIn"] = this@ContestListForGroupQuery.isLoggedIn.value
      }
      if (this@ContestListForGroupQuery.isNetworkInContestNeeded.defined) {
        this["isNetworkInContestNeeded"] = this@ContestListForGroupQuery.isNetworkInContestNeeded.value
      }
      if (this@ContestListForGroupQuery.isInvitationInfoNeeded.defined) {
        this["isInvitationInfoNeeded"] = this@ContestListForGroupQuery.isInvitationInfoNeeded.value
      }
    }

    // Writes the same variables as valueMap through the writer used when the request body is
    // composed. The two must list the same names under the same conditions, or the map and the
    // body actually sent will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", this@ContestListForGroupQuery.channelUrl)
      writer.writeInt("roundId", this@ContestListForGroupQuery.roundId)
      writer.writeInt("limit", this@ContestListForGroupQuery.limit)
      writer.writeInt("page", this@ContestListForGroupQuery.page)
      // An absent flag produces no entry at all, and that is what lets the default written in the
      // query text take effect.
      if (this@ContestListForGroupQuery.isJoined.defined) {
        writer.writeBoolean("isJoined", this@ContestListForGroupQuery.isJoined.value)
      }
      if (this@ContestListForGroupQuery.isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", this@ContestListForGroupQuery.isLoggedIn.value)
      }
      if (this@ContestListForGroupQuery.isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded",
            this@ContestListForGroupQuery.isNetworkInContestNeeded.value)
      }
      if (this@ContestListForGroupQuery.isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", this@ContestListForGroupQuery.isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant, which the composer can send when persisted queries
   * are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Response data and wrapped data are the same type here, so parsed Data is returned unchanged,
   * including null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this to turn the top-level data object into Data, using
   * the same Data.invoke that Data.Mapper() uses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper({ reader -> Data.invoke(reader) })

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are involved.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. The parser reads the JSON, passes the data object to
   * responseFieldMapper and declares IOException for input that can't be read.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default body: autoPersistQueries is false and withQueryDocument is true, so the request
   * carries the full minified document text together with the variables.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      scalarTypeAdapters)

  /**
   * Lets callers choose both flags. For example, passing true and false asks the composer to send
   * the operation identifier without the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response model. getContestListGroup is nullable, so a null or missing field yields
   * Data with null rather than a parse failure, unlike the required fields deeper down.
   */
  data class Data(val getContestListGroup: GetContestListGroup?) : Operation.Data {
    // Writes a null object when getContestListGroup is absent, instead of calling its marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getContestListGroup?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each field argument to an operation variable by name, so the
       * values are taken from variables() wherever the arguments are needed. Only the four
       * required variables appear here, because the flags are not arguments of this field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getContestListGroup", "getContestListGroup", mapOf("channelUrl" to mapOf("kind" to
          "Variable", "variableName" to "channelUrl"), "roundId" to mapOf("kind" to "Variable",
          "variableName" to "roundId"), "limit" to mapOf("kind" to "Variable", "variableName" to
          "limit"), "page" to mapOf("kind" to "Variable", "variableName" to "page")), true, null)
      )

      /**
       * readObject returns null for a null field, and in that case the nested invoke is never
       * called.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) {
          reader -> GetContestListGroup.invoke(reader)
      })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper({ reader -> Data.invoke(reader) })
    }
  }

  /**
   * One page of results. All four fields are declared non-null in RESPONSE_FIELDS and are forced
   * with !! when read.
   */
  data class GetContestListGroup(
    val __typename: String = "ContestListForGroupResponse",
    val edges: List<Edge>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge writes its own object through the list item writer, so the order of the response
      // is kept.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }

      // roundDetails and pageInfo are required, so their marshallers are called directly without a
      // null check.
      writer.writeObject(RESPONSE_FIELDS[2], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address these entries by index, so inserting a field means
       * shifting every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * A missing required value makes a !! throw NullPointerException, so one malformed edge
       * fails the whole parse. The list is read item by item, and map { it!! } turns List<Edge?>
       * into List<Edge>; an empty edges array gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): GetContestListGroup = GetContestListGroup(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader ->
              Edge.invoke(reader)
          }!! }!!.map { it!! },
          reader.readObject(RESPONSE_FIELDS[2]) { reader -> RoundDetails.invoke(reader) }!!,
          reader.readObject(RESPONSE_FIELDS[3]) { reader -> PageInfo.invoke(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<GetContestListGroup> = ResponseFieldMapper({ reader ->
          GetContestListGroup.invoke(reader) })
    }
  }

  /**
   * An entry that pairs a contestId with an inviterInfo object and a contest object, all three
   * required.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest,
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, delegating to the inviter and contest
     * marshallers for the nested objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order. A null in any of them throws during parsing and
       * aborts the whole page.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readObject(RESPONSE_FIELDS[2]) { reader -> InviterInfo.invoke(reader) }!!,
          reader.readObject(RESPONSE_FIELDS[3]) { reader -> Contest.invoke(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper({ reader -> Edge.invoke(reader) })
    }
  }

  /**
   * Every field is required and forced with !!, so an inviter without teamName or profilePicUrl
   * aborts the parse of the whole page.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): InviterInfo = InviterInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper({ reader -> InviterInfo.invoke(reader) })
    }
  }

  /**
   * The contest's own data comes from the ContestItem fragment, not from declared properties; only
   * __typename is read directly.
   */
  data class Contest(val __typename: String = "Contest", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into the same object as __typename, because the fragment is
      // spread inline under contest in the document rather than nested under a key of its own.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 is read here. Fragments.invoke receives the same reader, positioned on the
       * contest object, so the ContestItem fields are read from that level.
       */
      operator fun invoke(reader: ResponseReader): Contest = Contest(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper({ reader -> Contest.invoke(reader) })
    }

    /**
     * Holds the fragment data; ContestItem is the only fragment spread on contest in the document.
     */
    data class Fragments(val contestItem: ContestItem) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment on the __typename field builds ContestItem from the current object. The
         * result is forced with !!, so a contest whose fragment can't be read fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val contestItem = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ContestItem.invoke(reader)
          }!!
          return Fragments(contestItem)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper({ reader -> Fragments.invoke(reader)})
      }
    }
  }

  /**
   * Every field except __typename is nullable and read without !!, so a missing round name, start
   * time, sport or squad yields null rather than an exception.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      // A null squad writes a null object instead of calling a marshaller.
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
      )

      /**
       * Reads the fields by position. The squads are built only when their objects are present, so
       * a null squadFirst never reaches SquadFirst.invoke.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails = RoundDetails(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readObject(RESPONSE_FIELDS[5]) { reader -> SquadFirst.invoke(reader) },
          reader.readObject(RESPONSE_FIELDS[6]) { reader -> SquadSecond.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper({ reader -> RoundDetails.invoke(reader)
          })
    }
  }

  /**
   * Same shape and typename as SquadSecond. Each class mirrors its own selection under
   * roundDetails in QUERY_DOCUMENT, so a change to one selection needs the matching class updated.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      /**
       * Only __typename is forced; the four squad strings may each be null.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst = SquadFirst(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper({ reader -> SquadFirst.invoke(reader) })
    }
  }

  /**
   * Read and written exactly like SquadFirst, but for the squadSecond selection.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SquadSecond = SquadSecond(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper({ reader -> SquadSecond.invoke(reader) })
    }
  }

  /**
   * Both page numbers are nullable and read without !!, so a missing nextPage or previousPage
   * simply arrives as null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?,
  ) {
    /**
     * Null page numbers are written out as null values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper({ reader -> PageInfo.invoke(reader) })
    }
  }

  companion object {
    /**
     * The GraphQL query document String.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {\n"+
          "  getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {\n"+
          "    __typename\n"+
          "    edges {\n"+
          "      __typename\n"+
          "      contestId\n"+
          "      inviterInfo {\n"+
          "        __typename\n"+
          "        inviterId\n"+
          "        teamName\n"+
          "        profilePicUrl\n"+
          "      }\n"+
          "      contest {\n"+
          "        __typename\n"+
          "        ...ContestItem\n"+
          "      }\n"+
          "    }\n"+
          "    roundDetails {\n"+
          "      __typename\n"+
          "      roundId\n"+
          "      roundName\n"+
          "      roundStartTime\n"+
          "      sport\n"+
          "      squadFirst {\n"+
          "        __typename\n"+
          "        squadFlagUrl\n"+
          "        squadName\n"+
          "        squadShortName\n"+
          "        squadColorPalette\n"+
          "      }\n"+
          "      squadSecond {\n"+
          "        __typename\n"+
          "        squadFlagUrl\n"+
          "        squadName\n"+
          "        squadShortName\n"+
          "        squadColorPalette\n"+
          "      }\n"+
          "    }\n"+
          "    pageInfo {\n"+
          "      __typename\n"+
          "      nextPage\n"+
          "      previousPage\n"+
          "    }\n"+
          "  }\n"+
          "}\n"+
          "fragment ContestItem on Contest {\n"+
          "  __typename\n"+
          "  contestName\n"+
          "  contestCategory\n"+
          "  contestType\n"+
          "  contestSize\n"+
          "  currentSize\n"+
          "  explanation\n"+
          "  currentPrizeAmount {\n"+
          "    __typename\n"+
          "    amount\n"+
          "    code\n"+
          "    symbol\n"+
          "  }\n"+
          "  currentPrizeDisplayText\n"+
          "  actualContestSize\n"+
          "  entryFee {\n"+
          "    __typename\n"+
          "    amount\n"+
          "    symbol\n"+
          "  }\n"+
          "  id\n"+
          "  inviteCode\n"+
          "  isInfiniteEntry\n"+
          "  isPartnerContest\n"+
          "  isGuaranteed\n"+
          "  isMultipleEntry\n"+
          "  prizeDisplayText\n"+
          "  numberOfWinners\n"+
          "  winnerPercent\n"+
          "  isMultipleEntry\n"+
          "  behaviour\n"+
          "  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {\n"+
          "    __typename\n"+
          "    channelName\n"+
          "    channelUrl\n"+
          "    invitationsCount\n"+
          "    coverUrl\n"+
          "    customType\n"+
          "  }\n"+
          "  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {\n"+
          "    __typename\n"+
          "    ...NetworkInfoFragment\n"+
          "  }\n"+
          "  maxAllowedTeams\n"+
          "  winnerBreakup(limit: 1) {\n"+
          "    __typename\n"+
          "    prizeDisplayText\n"+
          "  }\n"+
          "  prizeAmount {\n"+
          "    __typename\n"+
          "    amount\n"+
          "    symbol\n"+
          "  }\n"+
          "  isFreeEntry\n"+
          "  ... on Contest @include(if: ${'$'}isLoggedIn) {\n"+
          "    effectiveEntryFee {\n"+
          "      __typename\n"+
          "      amount\n"+
          "    }\n"+
          "  }\n"+
          "  match {\n"+
          "    __typename\n"+
          "    id\n"+
          "    status\n"+
          "  }\n"+
          "  tour {\n"+
          "    __typename\n"+
          "    id\n"+
          "    name\n"+
          "  }\n"+
          "  site\n"+
          "  ... on Contest @include(if: ${'$'}isJoined) {\n"+
          "    joinedTeamsCount\n"+
          "    hasJoined @include(if: ${'$'}isJoined)\n"+
          "  }\n"+
          "  myTeams @include(if: ${'$'}isJoined) {\n"+
          "    __typename\n"+
          "    id\n"+
          "  }\n"+
          "}\n"+
          "fragment NetworkInfoFragment on MyNetworkInfo {\n"+
          "  __typename\n"+
          "  networkMemberTeams {\n"+
          "    __typename\n"+
          "    ...NetworkMemberTeam\n"+
          "  }\n"+
          "  totalCount\n"+
          "}\n"+
          "fragment NetworkMemberTeam on TeamsInNetwork {\n"+
          "  __typename\n"+
          "  name\n"+
          "  profilePic {\n"+
          "    __typename\n"+
          "    src\n"+
          "  }\n"+
          "}")

    /**
     * The GraphQL query identifier.
     */
    const val OPERATION_ID: String = "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"

    /**
     * Name of this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written after the query keyword in QUERY_DOCUMENT.
      override fun name(): String = "ContestListForGroupQuery"
    }
  }
}
