/*
 * Converts the GRecommendedProfile GraphQL fragment between Apollo response readers and writers
 * and Kotlin data classes. The fragment holds a list of recommended-user edges, an index list and
 * a total count. Each class keeps a private RESPONSE_FIELDS array, and its companion invoke reads
 * those fields in array order while its marshaller writes them back by the same indices, so both
 * must agree with the array. Parsing starts at the top-level invoke, which hands each edge to
 * Edge.invoke, which in turn calls the ProfilePic, OfficialTick, SkillScoreTotal and ChannelInfo
 * readers. Fields declared non-optional are read with !!, so a missing value throws instead of
 * yielding a partial object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment: edges is non-null and holds no null items, while index may itself be null
 * or contain nulls.
 */
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Writes the four root fields in RESPONSE_FIELDS order, and each edge is written as a nested
   * object through its own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    // value?.forEach writes no items when index is null, and null elements such as the second
    // entry of [3, null] are passed to writeInt unchanged.
    writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter -> value?.forEach { listItemWriter.writeInt(it) } }
    writer.writeInt(RESPONSE_FIELDS[3], totalCount)
  }

  /**
   * One recommended user, where only __typename and id are required and every other field may be
   * null.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    /**
     * Enum fields are written as their rawValue strings, and a null enum, nested object or list
     * item is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], userGuid)
      writer.writeString(RESPONSE_FIELDS[3], teamName)
      writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], reason)
      writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
    }

    companion object {
      /**
       * The invoke and marshaller methods share these positions, for example index 6 is userType
       * and index 9 is skillScoreTotal in both, so inserting a field means shifting every later
       * index in both methods. The fourth argument marks whether the field is optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
      )

      /**
       * Reads the fields in array order and builds an Edge, throwing NullPointerException if
       * __typename or id is absent.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val userGuid = reader.readString(RESPONSE_FIELDS[2])
        val teamName = reader.readString(RESPONSE_FIELDS[3])
        // The whole list may be null, and its element type allows null entries, unlike edges at
        // the root.
        val profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[4]) { listItemReader -> listItemReader.readObject { ProfilePic.invoke(it) } }
        val officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readObject { OfficialTick.invoke(it) } }
        // Enum fields arrive as strings and are converted with safeValueOf only when present, so a
        // null string gives a null userType.
        val userType = reader.readString(RESPONSE_FIELDS[6])?.let { value -> UserType.safeValueOf(value) }
        val connectionStatus = reader.readString(RESPONSE_FIELDS[7])?.let { value -> MyConnectionStatus.safeValueOf(value) }
        val reason = reader.readString(RESPONSE_FIELDS[8])
        val skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { SkillScoreTotal.invoke(it) }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { ChannelInfo.invoke(it) }
        return Edge(__typename, id, userGuid, teamName, profilePic, officialTick, userType, connectionStatus, reason, skillScoreTotal, channelInfo)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * ProfilePic and OfficialTick have the same two required fields and differ only in their type.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null src throws here.
       */
      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only __typename is required, and totalScore may be null.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        return SkillScoreTotal(__typename, totalScore)
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * All three fields are required, and customType is an enum carried in the response as its raw
   * string.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelUrl = reader.readString(RESPONSE_FIELDS[1])!!
        // The value is read as a string with !! before conversion, so a missing customType throws
        // rather than reaching safeValueOf as null.
        val customType = reader.readString(RESPONSE_FIELDS[2])!!
        return ChannelInfo(__typename, channelUrl, ChannelCustomType.safeValueOf(customType))
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Entry point for parsing the fragment, reading the root fields and then delegating each edge
     * to Edge.invoke.
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Both the list and every item are forced non-null, so a null edges field or a null entry
      // throws. For example, a response with edges [A, null] fails instead of yielding one edge.
      val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { Edge.invoke(it) } }!!.map { it!! }
      // Unlike edges, index keeps nulls for the whole list and for its elements.
      val index = reader.readList<Int>(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readInt() }
      val totalCount = reader.readInt(RESPONSE_FIELDS[3])
      return GRecommendedProfile(__typename, edges, index, totalCount)
    }

    /**
     * Wraps invoke so that the fragment can be passed where a ResponseFieldMapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = ResponseFieldMapper { invoke(it) }

    /**
     * Text of the fragment as sent in queries. Its selection set must name the same fields that
     * the RESPONSE_FIELDS arrays read, or the reader will find them absent.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecommendedProfile on RecommendedUsers {\n  __typename\n  edges {\n    __typename\n    id\n    userGuid\n    teamName\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userType\n    connectionStatus\n    reason\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n  }\n  index\n  totalCount\n}"

    /**
     * At the root, __typename and edges are required, while index and totalCount are optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forList("index", "index", null, true, null),
      ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )
  }
}
