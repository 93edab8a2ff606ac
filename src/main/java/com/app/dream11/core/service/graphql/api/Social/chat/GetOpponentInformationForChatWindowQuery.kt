/*
 * Defines a GraphQL query that looks up one user by integer id and returns that user's guid,
 * connection status, total skill score and head-to-head score. The query object supplies the
 * minified document, the operation name and a variables object holding userId. composeRequestBody
 * turns these into request bytes, and the parse overloads turn a response back into Data. Reading
 * runs top-down: Data reads the user object, and User reads its scalars and the nested
 * SkillScoreTotal and HeadToHeadScore objects through their companion invoke operators, each
 * indexing its own RESPONSE_FIELDS array by position.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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
 * As a data class, two queries with the same userId are equal; the variables property is declared
 * in the body, so it takes no part in equals, hashCode or toString.
 */
data class GetOpponentInformationForChatWindowQuery(val userId: Int) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Every parse overload ends here: the ByteString variants copy the bytes into an okio Buffer,
   * and the variants without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query text; the three-argument overload lets callers pick both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val user: User) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
        }

    companion object {
      /**
       * The single field binds its id argument to the variable userId, matching user(id: $userId)
       * in QUERY_DOCUMENT, and it is declared non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("user", "user", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "userId"
              )
            ), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException when the response has no user object, because Data
        // requires a non-null user.
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
              User(reader)
            }!!

        return Data(user)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  }

  /**
   * The __typename default applies only when a User is built directly; invoke always passes the
   * value read from the response.
   */
  data class User(
    val __typename: String = "Opponent",
    val userGuid: String?,
    val relationStatus: MyConnectionStatus?,
    val skillScoreTotal: SkillScoreTotal?,
    val headToHeadScore: HeadToHeadScore?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], userGuid)
          // The enum is written as its rawValue string, and a null status is written as null.
          writer.writeString(RESPONSE_FIELDS[2], relationStatus?.rawValue)
          writer.writeObject(RESPONSE_FIELDS[3], skillScoreTotal?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[4], headToHeadScore?.marshaller())
        }

    companion object {
      /**
       * Indices 0 to 4 must stay aligned with both marshaller and invoke, since fields are
       * addressed by position; reordering one without the others would swap values. Only
       * __typename is non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("userGuid", "userGuid", null, true, null),
            ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
            ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
            ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userGuid = reader.readString(RESPONSE_FIELDS[1])
        // A missing status skips safeValueOf and leaves relationStatus null.
        val relationStatus = reader.readString(RESPONSE_FIELDS[2])?.let { MyConnectionStatus.safeValueOf(it) }
        // Both nested objects are optional, so an absent object yields null rather than an
        // exception.
        val skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[3]) { reader ->
              SkillScoreTotal(reader)
            }
        val headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[4]) { reader ->
              HeadToHeadScore(reader)
            }

        return User(__typename, userGuid, relationStatus, skillScoreTotal, headToHeadScore)
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader -> User(reader) }
    }
  }

  data class SkillScoreTotal(val __typename: String = "SkillScoreTotal", val totalScore: Int?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeNumber(RESPONSE_FIELDS[1], totalScore)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("totalScore", "totalScore", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // totalScore is nullable, so the readInt result is used without a null check.
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])

        return SkillScoreTotal(__typename, totalScore)
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { reader ->
          SkillScoreTotal(reader)
        }
    }
  }

  /**
   * Unlike SkillScoreTotal, both counts are non-null Ints, although the HeadToHeadScore object
   * itself is optional on User.
   */
  data class HeadToHeadScore(val __typename: String = "HeadToHeadScore", val self: Int, val opponent: Int) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeNumber(RESPONSE_FIELDS[1], self)
          writer.writeNumber(RESPONSE_FIELDS[2], opponent)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("self", "self", null, false, null),
            ResponseField.forInt("opponent", "opponent", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): HeadToHeadScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each !! throws if the object is present but self or opponent is null.
        val self = reader.readInt(RESPONSE_FIELDS[1])!!
        val opponent = reader.readInt(RESPONSE_FIELDS[2])!!

        return HeadToHeadScore(__typename, self, opponent)
      }

      fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper { reader ->
          HeadToHeadScore(reader)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String = "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

    /**
     * Minification runs once, when the companion object is initialized. The document declares
     * $userId as Int!, which matches the non-null userId property.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetOpponentInformationForChatWindow(\$userId:Int!) {\n" +
          "  user(id: \$userId) {\n" +
          "    __typename\n" +
          "    userGuid\n" +
          "    relationStatus\n" +
          "    skillScoreTotal {\n" +
          "      __typename\n" +
          "      totalScore\n" +
          "    }\n" +
          "    headToHeadScore {\n" +
          "      __typename\n" +
          "      self\n" +
          "      opponent\n" +
          "    }\n" +
          "  }\n" +
          "}"
        )

    /**
     * This name is what name() returns for the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOpponentInformationForChatWindow"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A single-entry map keyed "userId", matching the variable name that RESPONSE_FIELDS in Data
    // refers to.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
          this["userId"] = this@GetOpponentInformationForChatWindowQuery.userId
        }

    // Writes the same value under the same key when the request body is composed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeNumber("userId", this@GetOpponentInformationForChatWindowQuery.userId)
      }
  }
}
