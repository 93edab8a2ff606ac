/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches a site by slug together
 * with its first five matches ordered by update time, and maps the JSON reply into a tree of
 * immutable data classes. The outer class supplies the query text, operation id and name, builds a
 * variables map and marshaller from its three constructor inputs, and hands request-body
 * composition and response parsing to Apollo helpers. Parsing runs from parse through
 * SimpleOperationResponseParser and responseFieldMapper into Data.invoke, which reads Site, which
 * reads Matches, Edge, Squad and the smaller leaf types in turn. Every type reads and writes its
 * fields through its own RESPONSE_FIELDS array by index, so that array, invoke and marshaller must
 * stay in step. The showJoinCount variable decides whether each edge carries join figures or a
 * contest summary and invitations.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "FunctionName", "MemberVisibilityCanBePrivate",
    "UNUSED_PARAMETER", "CanBeVal", "PropertyWrapper", "UnnecessaryVariable", "PropertyName",
    "UnusedImport", "unused", "ClassName")
/**
 * The type arguments say both the parsed data and the wrapped result are Data, and wrapData
 * returns its argument unchanged. slug is always sent. startTime and showJoinCount default to
 * Input.absent(), which leaves them out of the variables entirely. When showJoinCount is left out,
 * the query document's own default of true applies on the server. Because this is a data class,
 * equality covers only these three constructor values; the variables object declared in the body
 * is not part of equals or hashCode.
 */
data class MyMatchesCarouselQuery(
  val slug: String,
  val startTime: Input<CompareDate> = Input.absent(),
  val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed constant from the companion. It is the same for every instance whatever the
   * variables are, because only the document text is identified and the variable values are not.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No conversion is needed, because the parsed type and the wrapped type are the same class; a
   * null Data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single Variables object created with this instance. Its valueMap and marshaller
   * read the immutable constructor values on each call, so repeated calls give the same content.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds the root Data from the reader through Data.invoke, exactly as Data.Mapper() does; the
   * parser uses this as the entry point into the nested readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser reads the JSON, calls
   * responseFieldMapper for the data part and uses scalarTypeAdapters to turn the CustomType.DATE
   * value of each edge's startTime into a Date.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input goes through the same
   * stream-based parser as the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the DATE scalar is converted only by whatever adapter that
   * default set holds.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Byte-string form of the default-adapter parse; it routes through the buffer-wrapping overload
   * and then the main parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always puts the full query document in the body and never asks for a persisted-query hash,
   * while the caller supplies the scalar adapters used to write startTime's CompareDate.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same fixed flags as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags through unchanged. The two shorter overloads are this call with
   * autoPersistQueries false and withQueryDocument true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs go into the map. An explicit null startTime is still put here with a
    // null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // slug is non-null and required by the document, so it is added without any defined check.
      put("slug", slug)
      if (startTime.defined) {
        put("startTime", startTime.value)
      }
      // For example, showJoinCount = Input.fromNullable(false) puts false here and switches every
      // edge over to contestSummary and roundInvitations, while an absent value leaves the key out
      // of the map.
      if (showJoinCount.defined) {
        put("showJoinCount", showJoinCount.value)
      }
    }

    // Writes the same keys, under the same defined checks, as valueMap; the two must agree,
    // because this writer produces the JSON variables of the request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", this@MyMatchesCarouselQuery.slug)
      if (this@MyMatchesCarouselQuery.startTime.defined) {
        // A defined startTime is written as a nested object through CompareDate's own marshaller.
        // A defined null value passes null to writeObject instead of skipping the key.
        writer.writeObject("startTime", this@MyMatchesCarouselQuery.startTime.value?.marshaller())
      }
      if (this@MyMatchesCarouselQuery.showJoinCount.defined) {
        // The Boolean value is nullable here, so a defined null is written as a null value under
        // showJoinCount.
        writer.writeBoolean("showJoinCount", this@MyMatchesCarouselQuery.showJoinCount.value)
      }
    }
  }

  /**
   * Root of the parsed result. site is non-null, so a reply whose site is null makes invoke throw
   * when it applies !! rather than return a Data.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    /**
     * Writes the single site field back through Site's marshaller, the reverse of invoke below.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The slug argument is given as a variable reference rather than a literal, so the value is
       * taken from this query's variables map.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "site",
          fieldName = "site",
          arguments = mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")),
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads the site object with Site.invoke. The !! enforces the non-optional field and turns a
       * null site into an exception.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site(reader)
        }!!
        Data(
          site = site
        )
      }

      /**
       * Same mapping as the outer responseFieldMapper, offered as a standalone ResponseFieldMapper
       * for Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * Site info by slug
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
    val matches: Matches
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order, 0 to 4, so adding a field means adding it to
     * the array, to invoke and to this method at the same index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], slug)
      it.writeString(RESPONSE_FIELDS[2], name)
      // The list writer walks each background entry and writes it through its own marshaller.
      // value?.forEach writes nothing for a null list, though the property itself is non-null.
      it.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
      it.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
    }

    companion object {
      /**
       * Index 4 reads the server field myMatches under the response name matches, with fixed
       * arguments: page 0, first 5, ordered by UPDATED_TIME descending. Only startTime is taken
       * from the variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "slug",
          fieldName = "slug",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "myMatchesCarouselBG",
          fieldName = "myMatchesCarouselBG",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "matches",
          fieldName = "myMatches",
          arguments = mapOf("page" to "0", "first" to "5", "orderBy" to mapOf(
              "field" to "UPDATED_TIME",
              "sort" to "DESC"
              ), "startTime" to mapOf("kind" to "Variable", "variableName" to "startTime")),
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads each field in index order. Every field is required, so any null among the strings,
       * the list or matches throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Site = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val slug = readString(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // The !! on the list and the map { it!! } on each item mean that a null list or a null
        // entry throws. The result therefore holds only non-null elements, unlike Matches.edges.
        val myMatchesCarouselBG = readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<MyMatchesCarouselBG> {
            MyMatchesCarouselBG(it)
          }
        }!!.map { it!! }
        // matches is read under its response name through Matches.invoke and must be present.
        val matches = readObject<Matches>(RESPONSE_FIELDS[4]) { reader ->
          Matches(reader)
        }!!
        Site(
          __typename = __typename,
          slug = slug,
          name = name,
          myMatchesCarouselBG = myMatchesCarouselBG,
          matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { reader -> Site(reader) }
    }
  }

  /**
   * One background image entry with only a typename and src. Flag, FlagWithName and Artwork have
   * the same shape but are separate classes and cannot be swapped for one another.
   */
  data class MyMatchesCarouselBG(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes typename then src at indexes 0 and 1, mirroring invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Both strings are required, so a missing src throws here instead of producing an entry with
       * an empty image.
       */
      operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        MyMatchesCarouselBG(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> = ResponseFieldMapper { reader ->
        MyMatchesCarouselBG(reader)
      }
    }
  }

  /**
   * Page of matches. edges is typed List<Edge?>, so the list itself must be present but single
   * entries may be null.
   */
  data class Matches(
    val __typename: String = "PaginatedMyMatches",
    val edges: List<Edge?>
  ) {
    /**
     * Writes the typename and then the edges list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // it?.marshaller() lets a null edge be written as a null object instead of failing, which
      // matches the nullable element type.
      it.writeList(RESPONSE_FIELDS[1], edges, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "edges",
          fieldName = "edges",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): Matches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Unlike the other lists in this query, there is no map { it!! } here. A reply of [edgeA,
        // null] gives listOf(edgeA, null), so callers must skip null edges themselves.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> {
            Edge(it)
          }
        }!!
        Matches(
          __typename = __typename,
          edges = edges
        )
      }

      /**
       * Standalone mapper for Matches that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { reader -> Matches(reader) }
    }
  }

  /**
   * Match detail
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val joinedContestsCount: Int?,
    val winningsAmount: Double?,
    val noOfTeams: Int?,
    /**
     * Contest summary
     */
    val contestSummary: ContestSummary?,
    /**
     * Round invitations
     */
    val roundInvitations: RoundInvitations?,
    /**
     * Status of match
     */
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?
  ) {
    /**
     * Writes all seventeen fields in index order 0 to 16. Nullable fields and nullable nested
     * objects are passed as null and are not skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      // The array is typed as plain ResponseField, so index 3 is cast back to CustomTypeField to
      // write the Date through the DATE scalar adapter.
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      it.writeString(RESPONSE_FIELDS[4], matchDetail)
      it.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
      it.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
      it.writeInt(RESPONSE_FIELDS[7], noOfTeams)
      it.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
      // Enums go out as their rawValue string, the same form invoke reads them from.
      it.writeString(RESPONSE_FIELDS[10], status.rawValue)
      it.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
      it.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
      // Squad entries are non-null, so each one is written straight through its marshaller.
      it.writeList(RESPONSE_FIELDS[14], squads, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
      it.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
      it.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
    }

    companion object {
      /**
       * Indexes 5 to 7 are included only when showJoinCount is true, and indexes 8 and 9 only when
       * it is false. For example, with showJoinCount = false the three count fields are never
       * requested and read as null, while contestSummary and roundInvitations are read. Every
       * conditional field is optional, so the missing group always parses as null rather than
       * failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "startTime",
          fieldName = "startTime",
          arguments = null,
          optional = false,
          scalarType = CustomType.DATE,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "matchDetail",
          fieldName = "matchDetail",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "joinedContestsCount",
          fieldName = "joinedContestsCount",
          arguments = null,
          optional = true,
          conditions = listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
            )
        ),
        ResponseField.forDouble(
          responseName = "winningsAmount",
          fieldName = "winningsAmount",
          arguments = null,
          optional = true,
          conditions = listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
            )
        ),
        ResponseField.forInt(
          responseName = "noOfTeams",
          fieldName = "noOfTeams",
          arguments = null,
          optional = true,
          conditions = listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
            )
        ),
        ResponseField.forObject(
          responseName = "contestSummary",
          fieldName = "contestSummary",
          arguments = null,
          optional = true,
          conditions = listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = true)
            )
        ),
        ResponseField.forObject(
          responseName = "roundInvitations",
          fieldName = "roundInvitations",
          arguments = null,
          optional = true,
          conditions = listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = true)
            )
        ),
        ResponseField.forEnum(
          responseName = "status",
          fieldName = "status",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forEnum(
          responseName = "lineupStatus",
          fieldName = "lineupStatus",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "isFantasyLiveMatchAvailable",
          fieldName = "isFantasyLiveMatchAvailable",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "matchHighlight",
          fieldName = "matchHighlight",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "squads",
          fieldName = "squads",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "tour",
          fieldName = "tour",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "liveBroadcast",
          fieldName = "liveBroadcast",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Required fields end in !! and throw when null. Optional fields, including the
       * condition-gated ones, keep null as null.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // Same cast as in the marshaller, so that the DATE adapter converts the JSON value to a
        // Date. The !! makes startTime mandatory.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = readString(RESPONSE_FIELDS[4])
        // With showJoinCount false this and the next two reads always give null, because the
        // fields were skipped in the request.
        val joinedContestsCount = readInt(RESPONSE_FIELDS[5])
        val winningsAmount = readDouble(RESPONSE_FIELDS[6])
        val noOfTeams = readInt(RESPONSE_FIELDS[7])
        // Present only when showJoinCount is false; with the default of true it is null.
        val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[8]) { reader ->
          ContestSummary(reader)
        }
        val roundInvitations = readObject<RoundInvitations>(RESPONSE_FIELDS[9]) { reader ->
          RoundInvitations(reader)
        }
        // status is required. The raw string passes through MatchStatus.safeValueOf, and the !!
        // applies to the string, not to the enum.
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[10])!!)
        // A missing lineupStatus stays null; safeValueOf is called only when a string is present.
        val lineupStatus = readString(RESPONSE_FIELDS[11])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[12])
        val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[13]) { reader ->
          MatchHighlight(reader)
        }
        // Every squad must be non-null, and so must the list, or the !! throws.
        val squads = readList<Squad>(RESPONSE_FIELDS[14]) { reader ->
          reader.readObject<Squad> {
            Squad(it)
          }
        }!!.map { it!! }
        // tour is mandatory for every edge, while the liveBroadcast that follows may be null.
        val tour = readObject<Tour>(RESPONSE_FIELDS[15]) { reader ->
          Tour(reader)
        }!!
        val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[16]) { reader ->
          LiveBroadcast(reader)
        }
        Edge(
          __typename = __typename,
          id = id,
          name = name,
          startTime = startTime,
          matchDetail = matchDetail,
          joinedContestsCount = joinedContestsCount,
          winningsAmount = winningsAmount,
          noOfTeams = noOfTeams,
          contestSummary = contestSummary,
          roundInvitations = roundInvitations,
          status = status,
          lineupStatus = lineupStatus,
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          matchHighlight = matchHighlight,
          squads = squads,
          tour = tour,
          liveBroadcast = liveBroadcast
        )
      }

      /**
       * Standalone mapper for Edge; the Matches list reader uses Edge.invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader -> Edge(reader) }
    }
  }

  /**
   * Contest summary
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    /**
     * Writes typename, tag and amountInWords in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], tag)
      it.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    companion object {
      /**
       * All three fields are required, but the whole object is requested only when showJoinCount
       * is false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "tag",
          fieldName = "tag",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "amountInWords",
          fieldName = "amountInWords",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Any missing string throws at its !!. A null contestSummary is handled by the caller's
       * nullable read and never reaches this method.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val amountInWords = readString(RESPONSE_FIELDS[2])!!
        ContestSummary(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { reader ->
        ContestSummary(reader)
      }
    }
  }

  /**
   * Round invitations
   */
  data class RoundInvitations(
    val __typename: String = "RoundInvitations",
    val invitations: Int?
  ) {
    /**
     * invitations is written even when it is null, so the field appears with a null value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], invitations)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "invitations",
          fieldName = "invitations",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): RoundInvitations = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // invitations is optional, so a missing count gives null rather than zero.
        val invitations = readInt(RESPONSE_FIELDS[1])
        RoundInvitations(
          __typename = __typename,
          invitations = invitations
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<RoundInvitations> = ResponseFieldMapper { reader ->
        RoundInvitations(reader)
      }
    }
  }

  /**
   * Highlight label for an edge. text and color are both required, but the whole object is
   * optional on Edge.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes the three strings in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], text)
      it.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "text",
          fieldName = "text",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "color",
          fieldName = "color",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Either a missing text or a missing color throws. An absent highlight is handled one level
       * up as a null matchHighlight.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])!!
        MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { reader ->
        MatchHighlight(reader)
      }
    }
  }

  /**
   * Squad information
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    /**
     * Writes eight fields in index order. The two image lists are written through each entry's
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      it.writeInt(RESPONSE_FIELDS[2], id)
      it.writeString(RESPONSE_FIELDS[3], name)
      it.writeString(RESPONSE_FIELDS[4], shortName)
      it.writeList(RESPONSE_FIELDS[5], flag, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
      it.writeList(RESPONSE_FIELDS[6], flagWithName, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
      it.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      /**
       * squadColorPalette and fullName are the only optional fields; every other field, including
       * both image lists, must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "squadColorPalette",
          fieldName = "squadColorPalette",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "shortName",
          fieldName = "shortName",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "flag",
          fieldName = "flag",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "flagWithName",
          fieldName = "flagWithName",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "fullName",
          fieldName = "fullName",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads fields strictly in index order, with !! on every required field, so a squad lacking
       * id, name, shortName or either list makes the whole edge, and the whole response, fail to
       * parse.
       */
      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = readString(RESPONSE_FIELDS[1])
        val id = readInt(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val shortName = readString(RESPONSE_FIELDS[4])!!
        // Both flag lists drop nullability per item with map { it!! }, so a null image entry
        // throws instead of being kept.
        val flag = readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Flag> {
            Flag(it)
          }
        }!!.map { it!! }
        val flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<FlagWithName> {
            FlagWithName(it)
          }
        }!!.map { it!! }
        val fullName = readString(RESPONSE_FIELDS[7])
        Squad(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { reader -> Squad(reader) }
    }
  }

  /**
   * Image entry for a squad's flag list; src is required.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes typename then src, mirroring invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * A missing src throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Flag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Flag(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { reader -> Flag(reader) }
    }
  }

  /**
   * Image entry for a squad's flagWithName list, with the same fields as Flag but kept as its own
   * class.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes typename then src, mirroring invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * A missing src throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { reader ->
        FlagWithName(reader)
      }
    }
  }

  /**
   * Tour that an edge belongs to. All four fields are required.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    /**
     * Tour slug
     */
    val slug: String
  ) {
    /**
     * Writes typename, id, name and slug at indexes 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "slug",
          fieldName = "slug",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Any null among id, name or slug throws, and tour is itself mandatory on Edge.
       */
      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> Tour(reader) }
    }
  }

  /**
   * Broadcast details for an edge. The object may be absent on Edge, but when present its artwork
   * list must be too.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    /**
     * Writes typename and then each artwork entry through its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], artwork, { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "artwork",
          fieldName = "artwork",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * A null artwork list or a null entry throws because of the !! and map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Artwork> {
            Artwork(it)
          }
        }!!.map { it!! }
        LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader ->
        LiveBroadcast(reader)
      }
    }
  }

  /**
   * Image entry inside a live broadcast; src is required.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes typename then src, mirroring invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * A missing src throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Standalone mapper delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader -> Artwork(reader) }
    }
  }

  /**
   * Holds the three identity values that the overrides at the top of the class return. They are
   * the same for every instance.
   */
  companion object {
    /**
     * Fixed identifier returned by operationId(). Nothing derives it from QUERY_DOCUMENT at
     * runtime, so changing the document does not change this string.
     */
    const val OPERATION_ID: String =
        "04b1052712918d5481da3d7c6e7f3f85daef959f055cba722a269c5557eec50b"

    /**
     * trimMargin strips everything up to each leading bar, and ${'$'} emits a literal dollar sign
     * so Kotlin does not treat the variables as templates. The minifier then compacts the text.
     * Field names, aliases and directives here must match the RESPONSE_FIELDS entries and
     * conditions above, or the readers will look for fields the server never sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query MyMatchesCarousel(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean = true) {
        |  site(slug: ${'$'}slug) {
        |    __typename
        |    slug
        |    name
        |    myMatchesCarouselBG {
        |      __typename
        |      src
        |    }
        |    matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: ${'$'}startTime) {
        |      __typename
        |      edges {
        |        __typename
        |        id
        |        name
        |        startTime
        |        matchDetail
        |        joinedContestsCount @include(if: ${'$'}showJoinCount)
        |        winningsAmount @include(if: ${'$'}showJoinCount)
        |        noOfTeams @include(if: ${'$'}showJoinCount)
        |        contestSummary @skip(if: ${'$'}showJoinCount) {
        |          __typename
        |          tag
        |          amountInWords
        |        }
        |        roundInvitations @skip(if: ${'$'}showJoinCount) {
        |          __typename
        |          invitations
        |        }
        |        status
        |        lineupStatus
        |        isFantasyLiveMatchAvailable
        |        matchHighlight {
        |          __typename
        |          text
        |          color
        |        }
        |        squads {
        |          __typename
        |          squadColorPalette
        |          id
        |          name
        |          shortName
        |          flag {
        |            __typename
        |            src
        |          }
        |          flagWithName {
        |            __typename
        |            src
        |          }
        |          fullName
        |        }
        |        tour {
        |          __typename
        |          id
        |          name
        |          slug
        |        }
        |        liveBroadcast {
        |          __typename
        |          artwork {
        |            __typename
        |            src
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT and is what name()
     * reports.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchesCarousel"
    }
  }
}
