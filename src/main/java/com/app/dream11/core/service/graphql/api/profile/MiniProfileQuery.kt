/*
 * Describes one GraphQL query that fetches a single user's mini profile by numeric id and can also
 * include that user's unlocked awards. MiniProfileQuery holds the two variables and exposes the
 * query text, name and id. It builds request bodies through OperationRequestBodyComposer.
 * Responses enter through parse and go to SimpleOperationResponseParser, which uses
 * responseFieldMapper, so Data reads user, User reads its fields and each nested class reads its
 * own block. Every nested class pairs a private RESPONSE_FIELDS array with an invoke reader and a
 * marshaller writer that share the same indices, so all three must change together when a field is
 * added, removed or moved.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
import okio.Buffer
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
import okio.ByteString
import java.io.IOException

/**
 * Query keyed by a user id and a flag that decides whether the awards block is requested; as a
 * data class, two instances with equal id and flag compare equal and share a hash code.
 */
public data class MiniProfileQuery(
  public val id: Int,
  public val isAwardsEnabled: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
  /**
   * The JVM backing field is transient. The anonymous object reads id and isAwardsEnabled from the
   * enclosing instance on every call instead of copying them, so it always reflects this query's
   * two properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. For id = 42 and isAwardsEnabled = false it returns {id=42,
    // isAwardsEnabled=false}, and the keys match the $id and $isAwardsEnabled declarations in
    // QUERY_DOCUMENT.
    override fun valueMap(): MutableMap<String, Any> =
        mutableMapOf<String, Any>().also {
      it["id"] = this@MiniProfileQuery.id
      it["isAwardsEnabled"] = this@MiniProfileQuery.isAwardsEnabled
    }

    // The typed counterpart of valueMap writes id as an Int and isAwardsEnabled as a Boolean; both
    // methods must list the same two keys.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("id", this@MiniProfileQuery.id)
      writer.writeBoolean("isAwardsEnabled", this@MiniProfileQuery.isAwardsEnabled)
    }
  }

  /**
   * Returns the shared minified text held in the companion, not a per-instance copy.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the single variables object built at construction.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser uses this mapper to turn the response's data object into Data. Data then descends
   * into User and the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader) }

  /**
   * The three other parse overloads all end up here. An IOException raised while reading the
   * source reaches the caller unchanged.
   */
  @Throws(IOException::class)
  public override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. The fields in this query use only Int, String and Boolean,
   * plus lists, objects and enums that are read as strings.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters, reached through the ByteString-to-Buffer path above.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, whatever adapters are passed,
   * so the full query text always goes into the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same fixed flags as the overload above, combined with ScalarTypeAdapters.DEFAULT.
   */
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload in which the caller picks both flags, so it is the only one here that can
   * leave out the query text or turn on persisted queries.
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

  /**
   * Returns the parsed Data unchanged, because Data is both the parse result type and the view
   * type of this query.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the fixed constant from the companion.
   */
  public override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response, holding the single required user object.
   */
  public data class Data(
    public val user: User
  ) : Operation.Data {
    /**
     * Writes user back under RESPONSE_FIELDS[0] through User.marshaller, the reverse of invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    public companion object {
      /**
       * The argument map names the variable id instead of a literal, so the argument value comes
       * from variables() at request time. The false marks user as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user",
          "user", mapOf<String, Any>("id" to mapOf<String,
          Any>("kind" to "Variable","variableName" to "id")), false, null)
      )

      /**
       * Reads user through User.invoke. The !! turns a null or missing user into a
       * NullPointerException during parsing, so callers never receive a Data without a user.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
            User(reader) }!!
        )

      /**
       * Builds the same mapper as the query's responseFieldMapper.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(reader) }
    }
  }

  /**
   * Only __typename, id and isMobileVerified are non-nullable. All other fields may be null,
   * including whole lists and individual list items. __typename defaults to "Opponent" when a
   * caller builds the object directly.
   */
  public data class User(
    public val __typename: String = "Opponent",
    public val id: Int,
    public val userGuid: String?,
    public val userType: UserType?,
    public val userFullName: String?,
    public val userLocation: String?,
    public val teamName: String?,
    public val name: String?,
    public val profilePic: List<ProfilePic?>?,
    public val officialTick: List<OfficialTick?>?,
    public val skillScoreTotal: SkillScoreTotal?,
    public val isMobileVerified: Boolean,
    public val relationStatus: MyConnectionStatus?,
    public val careerStats: List<CareerStat?>?,
    public val channelInfo: ChannelInfo?,
    public val awards: Awards?
  ) {
    /**
     * Writes each value at the same index that invoke reads it from. Nullable enums are written as
     * rawValue or null, and absent objects are written as a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], userGuid)
      writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], userFullName)
      writer.writeString(RESPONSE_FIELDS[5], userLocation)
      writer.writeString(RESPONSE_FIELDS[6], teamName)
      writer.writeString(RESPONSE_FIELDS[7], name)
      // Each list element is written through its own marshaller, and null elements are written as
      // null objects. This matches the nullable items that invoke allows for profilePic,
      // officialTick and careerStats.
      writer.writeList(RESPONSE_FIELDS[8], profilePic) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[9], officialTick) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeObject(RESPONSE_FIELDS[10], skillScoreTotal?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[12], relationStatus?.rawValue)
      writer.writeList(RESPONSE_FIELDS[13], careerStats) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeObject(RESPONSE_FIELDS[14], channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], awards?.marshaller())
    }

    public companion object {
      /**
       * Index order here defines the numbering used by invoke and marshaller. The last entry,
       * awards, always sends status UNLOCKED and carries a condition on isAwardsEnabled that is
       * not inverted. With isAwardsEnabled = false the field is left out of the request, and
       * awards is read as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null),
          ResponseField.forString("userLocation", "userLocation", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false,
          null),
          ResponseField.forEnum("relationStatus", "relationStatus", null, true,
          null),
          ResponseField.forList("careerStats", "careerStats", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("awards", "awards", mapOf<String, Any>("status" to "UNLOCKED"),
          true, listOf(ResponseField.Condition.booleanCondition(
          "isAwardsEnabled", false)))
          )

      /**
       * The three non-nullable fields use !!, so a missing value throws NullPointerException.
       * Nullable fields are passed through as they are. Enum strings go through safeValueOf only
       * when they are non-null, so a null userType or relationStatus stays null.
       */
      public operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        userGuid = reader.readString(RESPONSE_FIELDS[2]),
        userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
        userFullName = reader.readString(RESPONSE_FIELDS[4]),
        userLocation = reader.readString(RESPONSE_FIELDS[5]),
        teamName = reader.readString(RESPONSE_FIELDS[6]),
        name = reader.readString(RESPONSE_FIELDS[7]),
        profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<ProfilePic> { reader ->
          ProfilePic(reader)
        } },
        officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<OfficialTick> { reader ->
          OfficialTick(reader)
        } },
        skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[10]) { reader ->
            SkillScoreTotal(reader) },
        isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
        relationStatus = reader.readString(RESPONSE_FIELDS[12])?.let { MyConnectionStatus.safeValueOf(it)
            },
        careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[13]) { reader ->
            reader.readObject<CareerStat> { reader ->
          CareerStat(reader)
        } },
        channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[14]) { reader ->
            ChannelInfo(reader) },
        awards = reader.readObject<Awards>(RESPONSE_FIELDS[15]) { reader -> Awards(reader) }
      )

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper for User on its own.
       */
      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
          User(reader) }
    }
  }

  /**
   * Profile image entry whose src is required. A null src throws during parsing, while a null
   * entry in the profilePic list is kept as null.
   */
  public data class ProfilePic(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("src", "src", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): ProfilePic = ProfilePic(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      public fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { reader ->
          ProfilePic(reader) }
    }
  }

  /**
   * Has the same shape as ProfilePic but is a separate type, so changing one selection in
   * QUERY_DOCUMENT does not affect the other.
   */
  public data class OfficialTick(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("src", "src", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): OfficialTick = OfficialTick(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      public fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { reader ->
          OfficialTick(reader) }
    }
  }

  /**
   * Both the object and its totalScore are nullable. User.skillScoreTotal can therefore be null,
   * or a SkillScoreTotal whose totalScore is null, and callers must handle both cases.
   */
  public data class SkillScoreTotal(
    public val __typename: String = "SkillScoreTotal",
    public val totalScore: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null)
          )

      public operator fun invoke(reader: ResponseReader): SkillScoreTotal = SkillScoreTotal(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalScore = reader.readInt(RESPONSE_FIELDS[1])
      )

      public fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { reader ->
          SkillScoreTotal(reader) }
    }
  }

  /**
   * Every field is required, so any missing value makes parsing of the whole response fail.
   */
  public data class CareerStat(
    public val __typename: String = "CareerStat",
    public val statName: String,
    public val statType: StatType,
    public val opp: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], statName)
      // statType is non-nullable, so rawValue is read directly instead of through the ?. used for
      // User's enums.
      writer.writeString(RESPONSE_FIELDS[2], statType.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], opp)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("statName", "statName", null, false, null),
          ResponseField.forEnum("statType", "statType", null, false, null),
          ResponseField.forString("opp", "opp", null, false, null)
          )

      /**
       * statType is null-checked with !! before safeValueOf, so a missing value throws instead of
       * producing a null enum.
       */
      public operator fun invoke(reader: ResponseReader): CareerStat = CareerStat(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        statName = reader.readString(RESPONSE_FIELDS[1])!!,
        statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
        opp = reader.readString(RESPONSE_FIELDS[3])!!
      )

      public fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper { reader ->
          CareerStat(reader) }
    }
  }

  /**
   * Chat channel data in which both channelUrl and customType are required once the object is
   * present; User.channelInfo itself may still be null.
   */
  public data class ChannelInfo(
    public val __typename: String = "ChannelInfo",
    public val channelUrl: String,
    public val customType: ChannelCustomType
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      // customType is written as its rawValue string, the form that invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
          )

      /**
       * A null channelUrl or customType throws NullPointerException, which aborts the whole parse.
       */
      public operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
        customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      public fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { reader ->
          ChannelInfo(reader) }
    }
  }

  /**
   * totalAwards is required, while edges may be null. The elements of edges can never be null,
   * because invoke enforces this.
   */
  public data class Awards(
    public val __typename: String = "AwardsResponse",
    public val totalAwards: Int,
    public val edges: List<Edge>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
      // Elements are non-nullable, so item.marshaller() is called without a null check.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
          )

      /**
       * A null edges list stays null, but map { it!! } rejects null items. For example, a list
       * [edge, null] throws NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): Awards = Awards(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Edge> { reader ->
          Edge(reader)
        } }?.map { it!! }
      )

      public fun Mapper(): ResponseFieldMapper<Awards> = ResponseFieldMapper { reader ->
          Awards(reader) }
    }
  }

  /**
   * One award entry with its required image list.
   */
  public data class Edge(
    public val __typename: String = "Award",
    public val image: List<Image>
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Same non-null element writing as in Awards, because invoke guarantees that the image items
      // are present.
      writer.writeList(RESPONSE_FIELDS[1], image) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forList("image", "image", null, false, null)
          )

      /**
       * image is required at two levels. A missing list fails on !!, and any null item fails on
       * map { it!! }.
       */
      public operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        image = reader.readList<Image>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Image> { reader ->
          Image(reader)
        } }!!.map { it!! }
      )

      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
          Edge(reader) }
    }
  }

  /**
   * Award artwork with a required src, read and written in the same two-field order as ProfilePic
   * and OfficialTick.
   */
  public data class Image(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("src", "src", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): Image = Image(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      public fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader ->
          Image(reader) }
    }
  }

  /**
   * Constants shared by every instance and read through queryDocument(), name() and operationId().
   */
  public companion object {
    /**
     * Fixed identifier returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so
     * editing the query text does not update it.
     */
    public const val OPERATION_ID: String =
        "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin removes the indentation and the | margin, and the minifier compacts the text
     * once, when the companion is initialised. Every selection must match a RESPONSE_FIELDS entry
     * and the reading order in invoke.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query MiniProfileQuery(${'$'}id: Int!, ${'$'}isAwardsEnabled: Boolean!) {
        |  user(id: ${'$'}id) {
        |    __typename
        |    id
        |    userGuid
        |    userType
        |    userFullName
        |    userLocation
        |    teamName
        |    name
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    isMobileVerified
        |    relationStatus
        |    careerStats {
        |      __typename
        |      statName
        |      statType
        |      opp
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |    awards(status: UNLOCKED) @include(if: ${'$'}isAwardsEnabled) {
        |      __typename
        |      totalAwards
        |      edges {
        |        __typename
        |        image {
        |          __typename
        |          src
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the fixed operation name used by name(); it matches the name in the query text.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniProfileQuery"
    }
  }
}
