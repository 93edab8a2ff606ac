/*
 * Defines one GraphQL query for the Apollo client: it sends a channel URL plus limit and page, and
 * maps the reply into nested immutable Kotlin classes. The outer class turns its constructor
 * inputs into variables and passes parsing and request-body building to Apollo helpers. Each
 * nested class pairs a RESPONSE_FIELDS table with an invoke(reader) that reads fields in table
 * order, and a marshaller() that writes them back in the same order. Reading starts at Data and
 * goes down to GetMatchListForGroup, MatchList, then Edge (with InviterInfo and Contest) and
 * RoundDetails (with SquadFirst and SquadSecond). The text in QUERY_DOCUMENT must select exactly
 * the fields these tables read.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Immutable query value: the three required inputs are always sent, and the four Input flags
 * default to absent. Because it is a data class, equals, hashCode and copy use only the
 * constructor values. A copy gets its own variables object, which points at the new instance.
 */
public data class MatchListForGroupQuery(
  public val channelUrl: String,
  public val limit: Int,
  public val page: Int,
  public val isJoined: Input<Boolean> = Input.absent(),
  public val isLoggedIn: Input<Boolean> = Input.absent(),
  public val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  public val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
  // Optional inputs are only sent when they were set.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map in a fixed order. For example, ("c1", limit 10, page 2, isJoined set
    // to false) gives {channelUrl=c1, limit=10, page=2, isJoined=false}. The three flags left
    // absent are not sent, so the server uses the defaults declared in QUERY_DOCUMENT: isLoggedIn
    // true, isNetworkInContestNeeded false, isInvitationInfoNeeded false.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = this@MatchListForGroupQuery.channelUrl
      result["limit"] = this@MatchListForGroupQuery.limit
      result["page"] = this@MatchListForGroupQuery.page
      // The test is whether the Input is defined, not whether its value is non-null. A defined
      // Input holding null still adds the key, with a null value, so the document default does not
      // apply to it.
      if (this@MatchListForGroupQuery.isJoined.defined) {
        result["isJoined"] = this@MatchListForGroupQuery.isJoined.value
      }
      if (this@MatchListForGroupQuery.isLoggedIn.defined) {
        result["isLoggedIn"] = this@MatchListForGroupQuery.isLoggedIn.value
      }
      if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
        result["isNetworkInContestNeeded"] = this@MatchListForGroupQuery.isNetworkInContestNeeded.value
      }
      if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
        result["isInvitationInfoNeeded"] = this@MatchListForGroupQuery.isInvitationInfoNeeded.value
      }
      return result
    }

    // Writes the same variables as valueMap through Apollo's input writer, and this is what goes
    // into the request body. If you add or rename a variable, change it both here and in valueMap,
    // or the two views will differ.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("channelUrl", this@MatchListForGroupQuery.channelUrl)
        writer.writeInt("limit", this@MatchListForGroupQuery.limit)
        writer.writeInt("page", this@MatchListForGroupQuery.page)
        // Same rule as in valueMap: an absent Input writes nothing, so the @include conditions in
        // the query fall back to the document defaults.
        if (this@MatchListForGroupQuery.isJoined.defined) {
          writer.writeBoolean("isJoined", this@MatchListForGroupQuery.isJoined.value)
        }
        if (this@MatchListForGroupQuery.isLoggedIn.defined) {
          writer.writeBoolean("isLoggedIn", this@MatchListForGroupQuery.isLoggedIn.value)
        }
        if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
          writer.writeBoolean("isNetworkInContestNeeded",
              this@MatchListForGroupQuery.isNetworkInContestNeeded.value)
        }
        if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
          writer.writeBoolean("isInvitationInfoNeeded",
              this@MatchListForGroupQuery.isInvitationInfoNeeded.value)
        }
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion. It does not depend on any input value, so
   * every instance of this query reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified query text, which is built once when the companion is first loaded.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single variables object made for this instance. Every call returns that same
   * object, and it reads the constructor values each time it is used.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Mapper for the root of the response: it builds Data from the top-level reader, which then
   * reads the nested objects itself. It is equivalent to Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload ends here. The Apollo parser reads the JSON envelope and uses this
   * operation's responseFieldMapper to build Data, with the given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters
      )

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can handle them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters
      )

  /**
   * Same as above, using Apollo's default scalar adapters, which is enough because the shown
   * fields use only built-in scalar types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Byte-string version with the default adapters. It goes through the byte-string overload, then
   * on to the source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Gives both flags to Apollo's composer, which builds the JSON body from the operation name, the
   * variables marshaller and, if requested, the query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Shortcut that turns off automatic persisted queries and always includes the full query
   * document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same defaults as the overload above, also using Apollo's default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Data is both the raw and the wrapped result type of this Query, so the value is returned
   * unchanged, including when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. getMatchListForGroup is declared optional in RESPONSE_FIELDS, so a null
   * or missing root field gives null here instead of an exception.
   */
  public data class Data(
    public val getMatchListForGroup: GetMatchListForGroup?
  ) : Operation.Data {
    /**
     * Writes the root object back out. A null getMatchListForGroup is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf<String, Any>(
            "channelUrl" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "channelUrl"
            ),
            "limit" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "limit"
            ),
            "page" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "page"
            )
        ), true, null)
      )

      /**
       * Reads the single root field. The nested GetMatchListForGroup reads from the sub-reader the
       * lambda receives, not from the outer reader.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        return Data(
            getMatchListForGroup = reader.readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) {
          reader ->
          GetMatchListForGroup(reader)
        }

        )
      }

      /**
       * Gives the same construction as invoke, for callers that need a ResponseFieldMapper.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  /**
   * Result of the root field. Only the two counts may be null; matchList, its elements, and
   * pageInfo are required when reading.
   */
  public data class GetMatchListForGroup(
    public val __typename: String = "GroupMatchListResponse",
    public val roundCount: Int?,
    public val overAllContestCount: Int?,
    public val matchList: List<MatchList>,
    public val pageInfo: PageInfo1
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], roundCount)
        writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
        // A null list would write nothing because of the safe call, but the property type keeps
        // matchList non-null.
        writer.writeList(RESPONSE_FIELDS[3], matchList) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }

        // The outer pagination block uses PageInfo1; each MatchList has its own PageInfo.
        writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
      }
    }

    public companion object {
      /**
       * The order in this table is the index order used by both invoke and marshaller. Inserting a
       * field means shifting every index after it in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("roundCount", "roundCount", null, true, null),
        ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
        ResponseField.forList("matchList", "matchList", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Each !! turns a missing required value into a NullPointerException while parsing. For
       * matchList, map { it!! } also fails if any single element is null. So a reply with
       * matchList [obj, null] throws instead of returning one item.
       */
      public operator fun invoke(reader: ResponseReader): GetMatchListForGroup {
        return GetMatchListForGroup(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            roundCount = reader.readInt(RESPONSE_FIELDS[1]),
            overAllContestCount = reader.readInt(RESPONSE_FIELDS[2]),
            matchList = reader.readList<MatchList>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<MatchList>() { reader ->
            MatchList(reader)
          }
        }!!.map { it!! },
            pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[4]) { reader ->
          PageInfo1(reader)
        }!!

        )
      }

      public fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> = ResponseFieldMapper.invoke {
        GetMatchListForGroup(it)
      }
    }
  }

  /**
   * One match group in the list. Unlike the outer list, edges may hold null entries, and pageInfo
   * may be null. roundDetails is required.
   */
  public data class MatchList(
    public val __typename: String = "MatchInviteData",
    public val contestCount: Int?,
    public val edges: List<Edge?>,
    public val roundDetails: RoundDetails,
    public val pageInfo: PageInfo?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], contestCount)
        // Null edges are passed on as null objects through value?.marshaller(), so their positions
        // in the list are kept.
        writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }

        writer.writeObject(RESPONSE_FIELDS[3], roundDetails.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], pageInfo?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("contestCount", "contestCount", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      /**
       * Only the edges list as a whole must be non-null; its elements are kept as they are read,
       * nulls included. A null roundDetails throws here, and a null pageInfo stays null.
       */
      public operator fun invoke(reader: ResponseReader): MatchList {
        return MatchList(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            contestCount = reader.readInt(RESPONSE_FIELDS[1]),
            edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge>() { reader ->
            Edge(reader)
          }
        }!!,
            roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[3]) { reader ->
          RoundDetails(reader)
        }!!,
            pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) { reader ->
          PageInfo(reader)
        }

        )
      }

      public fun Mapper(): ResponseFieldMapper<MatchList> = ResponseFieldMapper.invoke {
        MatchList(it)
      }
    }
  }

  /**
   * One entry, pairing a contest id with inviter details and the contest data. All four fields are
   * required when reading.
   */
  public data class Edge(
    public val __typename: String = "ContestInviteDetail",
    public val contestId: String,
    public val inviterInfo: InviterInfo,
    public val contest: Contest
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], contestId)
        writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contestId", "contestId", null, false, null),
        ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
        ResponseField.forObject("contest", "contest", null, false, null)
      )

      /**
       * Reads fields in table order. A null contestId, inviterInfo or contest throws because of
       * the !! on each one.
       */
      public operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            contestId = reader.readString(RESPONSE_FIELDS[1])!!,
            inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) { reader ->
          InviterInfo(reader)
        }!!,
            contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) { reader ->
          Contest(reader)
        }!!

        )
      }

      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
      }
    }
  }

  /**
   * Wrapper that keeps the Contest typename and gives the contest's selected fields to the
   * ContestItem fragment, held in fragments.
   */
  public data class Contest(
    public val __typename: String = "Contest",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment's fields into the same writer, so they end up at the Contest level
        // instead of inside a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holder for the fragments spread on Contest; here that is only ContestItem.
     */
    public data class Fragments(
      public val contestItem: ContestItem
    ) {
      public fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(contestItem.marshaller())
        }
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is given the __typename field, and the ContestItem it builds is required.
         * If the reader returns no fragment, the !! throws.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { reader ->
            ContestItem(reader)
          }!!
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the typename, then passes the same reader to Fragments, so the fragment reads from
       * the same Contest object and is not a child of it.
       */
      public operator fun invoke(reader: ResponseReader): Contest {
        return Contest(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      public fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
        Contest(it)
      }
    }
  }

  /**
   * Inviter details. Every field is non-null, so any missing value fails the whole parse of its
   * Edge.
   */
  public data class InviterInfo(
    public val __typename: String = "InviterInfo",
    public val inviterId: Int,
    public val teamName: String,
    public val profilePicUrl: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], inviterId)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("inviterId", "inviterId", null, false, null),
        ResponseField.forString("teamName", "teamName", null, false, null),
        ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      /**
       * inviterId goes through readInt, then !!, so a JSON null fails here instead of becoming 0.
       */
      public operator fun invoke(reader: ResponseReader): InviterInfo {
        return InviterInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            inviterId = reader.readInt(RESPONSE_FIELDS[1])!!,
            teamName = reader.readString(RESPONSE_FIELDS[2])!!,
            profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke {
        InviterInfo(it)
      }
    }
  }

  /**
   * Match round data. Apart from __typename every field is optional, so any of them may be null
   * after parsing.
   */
  public data class RoundDetails(
    public val __typename: String = "RoundDetails",
    public val roundId: Int?,
    public val roundName: String?,
    public val roundStartTime: String?,
    public val sport: String?,
    public val squadFirst: SquadFirst?,
    public val squadSecond: SquadSecond?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], roundId)
        writer.writeString(RESPONSE_FIELDS[2], roundName)
        writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
        writer.writeString(RESPONSE_FIELDS[4], sport)
        writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
      }
    }

    public companion object {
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
       * Both squad objects are read only when present; a null squad stays null and is not replaced
       * by an empty object.
       */
      public operator fun invoke(reader: ResponseReader): RoundDetails {
        return RoundDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            roundId = reader.readInt(RESPONSE_FIELDS[1]),
            roundName = reader.readString(RESPONSE_FIELDS[2]),
            roundStartTime = reader.readString(RESPONSE_FIELDS[3]),
            sport = reader.readString(RESPONSE_FIELDS[4]),
            squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) { reader ->
          SquadFirst(reader)
        },
            squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) { reader ->
          SquadSecond(reader)
        }

        )
      }

      public fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke {
        RoundDetails(it)
      }
    }
  }

  /**
   * Pagination block for the outer result. It has the same shape as PageInfo, but is a separate
   * type, and is required where it is used.
   */
  public data class PageInfo1(
    public val __typename: String = "PageInfo",
    public val nextPage: Int?,
    public val previousPage: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], nextPage)
        writer.writeInt(RESPONSE_FIELDS[2], previousPage)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): PageInfo1 {
        return PageInfo1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nextPage = reader.readInt(RESPONSE_FIELDS[1]),
            previousPage = reader.readInt(RESPONSE_FIELDS[2])
        )
      }

      public fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke {
        PageInfo1(it)
      }
    }
  }

  /**
   * Pagination block for each MatchList. Its fields match PageInfo1, but the MatchList property
   * holding it is nullable.
   */
  public data class PageInfo(
    public val __typename: String = "PageInfo",
    public val nextPage: Int?,
    public val previousPage: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], nextPage)
        writer.writeInt(RESPONSE_FIELDS[2], previousPage)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("nextPage", "nextPage", null, true, null),
        ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nextPage = reader.readInt(RESPONSE_FIELDS[1]),
            previousPage = reader.readInt(RESPONSE_FIELDS[2])
        )
      }

      public fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        PageInfo(it)
      }
    }
  }

  /**
   * First squad of a round. Only the typename is required; all the display fields may be null.
   */
  public data class SquadFirst(
    public val __typename: String = "GroupLeaderboardSquad",
    public val squadFlagUrl: String?,
    public val squadName: String?,
    public val squadShortName: String?,
    public val squadColorPalette: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], squadName)
        writer.writeString(RESPONSE_FIELDS[3], squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        ResponseField.forString("squadName", "squadName", null, true, null),
        ResponseField.forString("squadShortName", "squadShortName", null, true, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): SquadFirst {
        return SquadFirst(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
            squadName = reader.readString(RESPONSE_FIELDS[2]),
            squadShortName = reader.readString(RESPONSE_FIELDS[3]),
            squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      public fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke {
        SquadFirst(it)
      }
    }
  }

  /**
   * Second squad of a round. It has the same fields and nullability as SquadFirst, but is its own
   * type.
   */
  public data class SquadSecond(
    public val __typename: String = "GroupLeaderboardSquad",
    public val squadFlagUrl: String?,
    public val squadName: String?,
    public val squadShortName: String?,
    public val squadColorPalette: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
        writer.writeString(RESPONSE_FIELDS[2], squadName)
        writer.writeString(RESPONSE_FIELDS[3], squadShortName)
        writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
        ResponseField.forString("squadName", "squadName", null, true, null),
        ResponseField.forString("squadShortName", "squadShortName", null, true, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): SquadSecond {
        return SquadSecond(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
            squadName = reader.readString(RESPONSE_FIELDS[2]),
            squadShortName = reader.readString(RESPONSE_FIELDS[3]),
            squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      public fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke {
        SquadSecond(it)
      }
    }
  }

  public companion object {
    /**
     * Fixed id returned by operationId(). It is only compared as an opaque string and is never
     * derived from anything at run time.
     */
    public const val OPERATION_ID: String =
        "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchListForGroupQuery(\$channelUrl: String!, \$limit: Int!, \$page: Int!, \$isJoined: Boolean = true, \$isLoggedIn: Boolean = true, \$isNetworkInContestNeeded : Boolean = false, \$isInvitationInfoNeeded:Boolean=false) {\n  getMatchListForGroup(channelUrl: \$channelUrl, limit: \$limit, page: \$page) {\n    __typename\n    roundCount\n    overAllContestCount\n    matchList {\n      __typename\n      contestCount\n      edges {\n        __typename\n        contestId\n        inviterInfo {\n          __typename\n          inviterId\n          teamName\n          profilePicUrl\n        }\n        contest {\n          __typename\n          ...ContestItem\n        }\n      }\n      roundDetails {\n        __typename\n        roundId\n        roundName\n        roundStartTime\n        sport\n        squadFirst {\n          __typename\n          squadFlagUrl\n          squadName\n          squadShortName\n          squadColorPalette\n        }\n        squadSecond {\n          __typename\n          squadFlagUrl\n          squadName\n          squadShortName\n          squadColorPalette\n        }\n      }\n      pageInfo {\n        __typename\n        nextPage\n        previousPage\n      }\n    }\n    pageInfo {\n      __typename\n      nextPage\n      previousPage\n    }\n  }\n}\nfragment ContestItem on Contest {\n  __typename\n  contestName\n  contestCategory\n  contestType\n  contestSize\n  currentSize\n  explanation\n  currentPrizeAmount {\n    __typename\n    amount\n    code\n    symbol\n  }\n  currentPrizeDisplayText\n  actualContestSize\n  entryFee {\n    __typename\n    amount\n    symbol\n  }\n  id\n  inviteCode\n  isInfiniteEntry\n  isPartnerContest\n  isGuaranteed\n  isMultipleEntry\n  prizeDisplayText\n  numberOfWinners\n  winnerPercent\n  isMultipleEntry\n  behaviour\n  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n    __typename\n    channelName\n    channelUrl\n    invitationsCount\n    coverUrl\n    customType\n  }\n  myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  maxAllowedTeams\n  winnerBreakup(limit: 1) {\n    __typename\n    prizeDisplayText\n  }\n  prizeAmount {\n    __typename\n    amount\n    symbol\n  }\n  isFreeEntry\n  ... on Contest @include(if: \$isLoggedIn) {\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n  }\n  match {\n    __typename\n    id\n    status\n  }\n  tour {\n    __typename\n    id\n    name\n  }\n  site\n  ... on Contest @include(if: \$isJoined) {\n    joinedTeamsCount\n    hasJoined @include(if: \$isJoined)\n  }\n  myTeams @include(if: \$isJoined) {\n    __typename\n    id\n  }\n}\nfragment NetworkInfoFragment on MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...NetworkMemberTeam\n  }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  profilePic {\n    __typename\n    src\n  }\n}")

    /**
     * Name sent with the operation. It is a single anonymous object shared by every instance
     * through name().
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchListForGroupQuery"
    }
  }
}
