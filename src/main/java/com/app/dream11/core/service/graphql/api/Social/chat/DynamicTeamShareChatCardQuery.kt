/*
 * Defines a GraphQL query that takes a site, a match id and an optional snapshot id, and fetches
 * that match's status, start time, tour name, squad short names and, for the snapshot, a shared
 * team's points. The Apollo runtime reads the query text, operation id and variables from this
 * object to build the request body. It then hands the response to parse, which walks down through
 * Data, Match and the nested types via their invoke functions. Each nested type keeps a private
 * RESPONSE_FIELDS array, and its reader and marshaller index that array in the same order. The
 * marshallers write the parsed model back out in the same shape.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Immutable query value: its three properties are the only inputs, and every variable map or
 * marshaller below reads them directly, so equal arguments give equal queries.
 */
data class DynamicTeamShareChatCardQuery(
  val site: String,
  val matchId: Int,
  val snapshotId: Input<String> = Input.absent()
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. For site "a", matchId 7 and an absent snapshotId, the map
    // holds just the two keys. Input.fromNullable(null) counts as defined, so it adds "snapshotId"
    // with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@DynamicTeamShareChatCardQuery.site
      result["matchId"] = this@DynamicTeamShareChatCardQuery.matchId
      // snapshotId is only sent when it was explicitly provided
      if (snapshotId.defined) {
        result["snapshotId"] = snapshotId.value
      }
      return result
    }

    // Writes the same keys as valueMap, under the same defined check, so the serialized variables
    // and the map stay in agreement.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", site)
        writer.writeInt("matchId", matchId)
        if (snapshotId.defined) {
          writer.writeString("snapshotId", snapshotId.value)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns a fresh mapper each time; all parsing starts at Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All other composeRequestBody overloads end here, and the shared request composer does the
   * actual encoding.
   */
  override fun composeRequestBody(
    shouldOptimize: Boolean,
    shouldAutoPersist: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, shouldOptimize, shouldAutoPersist, scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so byte input takes the same parsing path as streamed
   * input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the request unoptimized with auto-persist on; pass explicit flags to the three-argument
   * overload to change this.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val match: Match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], match?.marshaller())
    }

    companion object {
      /**
       * The match field's "id" argument is bound to the variable named matchId, not to a variable
       * called id. Renaming a variable must keep these names in step with QUERY_DOCUMENT and
       * valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("match", "match", mapOf<String, Any>(
              "site" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "site"), 
              "id" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "matchId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null match in the response gives Data with match null rather than an error.
        val match = reader.readObject<Match>(RESPONSE_FIELDS[0]) { reader -> Match(reader) }
        return Data(
          match = match
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * Nested types inside match. Every property except sharedTeam is non-null, so a missing value
   * fails during reading, not later.
   */
  data class Match(
    val __typename: String = "Match",
    val status: MatchStatus,
    val startTime: Date,
    val sharedTeam: SharedTeam?,
    val tour: Tour,
    val squads: List<Squad>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      // startTime is a custom DATE scalar, so its Date conversion comes from the
      // ScalarTypeAdapters passed to parse or composeRequestBody.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeObject(RESPONSE_FIELDS[3], sharedTeam?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], tour.marshaller())
      // Writes each squad as a nested object through its own marshaller, preserving list order.
      writer.writeList(RESPONSE_FIELDS[5], squads) {
        value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * Index order matters: marshaller and invoke address these entries as 0 to 5, so inserting a
       * field means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forObject("sharedTeam", "sharedTeam", mapOf<String, Any>(
            "snapshotId" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "snapshotId")), true, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forList("squads", "squads", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        // The `!!` throws NullPointerException if the server omits a non-null field, which makes
        // the whole parse fail.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum is built from the raw string through MatchStatus.safeValueOf, and the
        // marshaller writes rawValue back.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // No `!!` here: sharedTeam is declared nullable, so a null value stays null.
        val sharedTeam = reader.readObject<SharedTeam>(RESPONSE_FIELDS[3]) { reader -> SharedTeam(reader) }
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[4]) { reader -> Tour(reader) }!!
        // The reader hands back nullable elements. The `!!` in the constructor call below rejects
        // the list itself or any element being null.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { listReader ->
            listReader.readObject<Squad> { reader -> Squad(reader) }
          }
        return Match(
          __typename = __typename,
          status = status,
          startTime = startTime,
          sharedTeam = sharedTeam,
          tour = tour,
          squads = squads!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = object : ResponseFieldMapper<Match> {
        override fun map(responseReader: ResponseReader): Match = invoke(responseReader)
      }
    }
  }

  data class SharedTeam(
    val __typename: String = "UserTeam",
    val points: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // points may be null and is written as such.
      writer.writeDouble(RESPONSE_FIELDS[1], points)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("points", "points", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SharedTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readDouble returns null for a JSON null, matching the nullable points field.
        val points = reader.readDouble(RESPONSE_FIELDS[1])
        return SharedTeam(
          __typename = __typename,
          points = points
        )
      }

      fun Mapper(): ResponseFieldMapper<SharedTeam> = object : ResponseFieldMapper<SharedTeam> {
        override fun map(responseReader: ResponseReader): SharedTeam = invoke(responseReader)
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Both fields are required; a missing name throws, as in Match.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        return Tour(
          __typename = __typename,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = object : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader): Tour = invoke(responseReader)
      }
    }
  }

  data class Squad(
    val __typename: String = "Squad",
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * shortName is required, so one bad squad entry makes the whole match fail to parse.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val shortName = reader.readString(RESPONSE_FIELDS[1])!!
        return Squad(
          __typename = __typename,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad> {
        override fun map(responseReader: ResponseReader): Squad = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and passed along to the request composer; change
     * it only together with the query text.
     */
    const val OPERATION_ID: String =
        "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"

    /**
     * The `${'$'}` escapes keep literal dollar signs in the raw string. The minifier collapses the
     * whitespace so the request carries a compact query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query DynamicTeamShareChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}snapshotId: String) {
          |  match(site: ${'$'}site, id: ${'$'}matchId) {
          |    __typename
          |    status
          |    startTime
          |    sharedTeam(snapshotId: ${'$'}snapshotId) {
          |      __typename
          |      points
          |    }
          |    tour {
          |      __typename
          |      name
          |    }
          |    squads {
          |      __typename
          |      shortName
          |    }
          |  }
          |}
          """.trimMargin())
    /**
     * Operation name used by name(); it matches the name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicTeamShareChatCard"
    }
  }
}
