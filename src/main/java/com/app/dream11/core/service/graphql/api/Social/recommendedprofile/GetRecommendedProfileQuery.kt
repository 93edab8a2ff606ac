/*
 * Defines a GraphQL query that asks the server for recommended users, optionally narrowed by a
 * limit and a screen value, and turns the reply into typed Kotlin objects. Variables are emitted
 * only when defined, both as a plain map and through a marshaller that writes the screen enum as
 * its raw string. Parsing goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data reads RecommendedUsers, and RecommendedUsers reads the
 * GRecommendedProfile fragment from the same reader. Request bodies are built from the minified
 * query document and the fixed operation id.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import java.io.IOException
import okio.BufferedSource
import okio.ByteString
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

data class GetRecommendedProfileQuery(
  val limit: Input<Int> = Input.absent(),
  val screen: Input<ScreenEnum> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the object holds no values of its own and reads limit and
   * screen each time it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,Any?>().apply {
        // An absent Input leaves the key out entirely, while a defined Input whose value is null
        // still puts a null entry into the map.
        if (limit.defined) {
          put("limit", limit.value)
        }
        if (screen.defined) {
          put("screen", screen.value)
        }
      }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
        if (screen.defined) {
          // Sends rawValue, the server-side spelling of the enum, rather than the Kotlin constant
          // name; a defined null value writes null.
          writer.writeString("screen", screen.value?.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this mapper with a reader positioned on the response's
   * data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags sit in the same positions as sendQueryDocument and sendOperationId in the
   * overload below, so this default passes false for the first and true for the second.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendOperationId: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The response data type and the result type are the same Data class, so it is returned
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->writer.writeObject(RESPONSE_FIELDS[0], recommendedUsers?.marshaller())
    }

    companion object {
      /**
       * The arguments refer to the operation's limit and screen variables by name rather than
       * fixed values. The true flag marks the field optional, so a missing object yields a null
       * recommendedUsers.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forObject("recommendedUsers", "recommendedUsers", mapOf<String, Any?>(
              "limit" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "limit"),
              "screen" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "screen")
              ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {

        Data(
          recommendedUsers =readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) { reader ->
            RecommendedUsers(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class RecommendedUsers(
    val __typename: String = "RecommendedUsers",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // __typename is written first, then the fragment writes its fields into the same writer, so
      // they sit flat beside __typename in one object.
      writer->writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read with !!, so a reply without it throws; Fragments is built from this
       * same reader at the same nesting level.
       */
      operator fun invoke(reader: ResponseReader): RecommendedUsers = reader.run {
        RecommendedUsers(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper {
        RecommendedUsers(it)
      }
    }

    data class Fragments(
      val gRecommendedProfile: GRecommendedProfile
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer->writer.writeFragment(gRecommendedProfile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment throws through !!, so a built Fragments always holds a
         * profile.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {

          Fragments(
            gRecommendedProfile = readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0]) { reader ->
              GRecommendedProfile(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used when a request body is composed with the operation-id
     * flag set.
     */
    const val OPERATION_ID: String =
        "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"

    /**
     * The ${'$'} pieces produce literal dollar signs inside the raw string, and trimMargin strips
     * the leading | margins before minifying. The fragment definition is included because the
     * query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {
      |  recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {
      |    __typename
      |    ...GRecommendedProfile
      |  }
      |}
      |fragment GRecommendedProfile on RecommendedUsers {
      |  __typename
      |  edges {
      |    __typename
      |    id
      |    userGuid
      |    teamName
      |    profilePic {
      |      __typename
      |      src
      |    }
      |    officialTick {
      |      __typename
      |      src
      |    }
      |    userType
      |    connectionStatus
      |    reason
      |    skillScoreTotal {
      |      __typename
      |      totalScore
      |    }
      |    channelInfo {
      |      __typename
      |      channelUrl
      |      customType
      |    }
      |  }
      |  index
      |  totalCount
      |}
      """.trimMargin())

    /**
     * Reported by name() and used to identify this operation by name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }
}
