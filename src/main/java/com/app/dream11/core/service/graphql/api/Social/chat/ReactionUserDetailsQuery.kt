/*
 * Describes a GraphQL query that takes a list of user id strings and returns a nullable list of
 * user records. The list variable goes into the request through the ListWriter in variables. The
 * response is read by Data.invoke, which reads each list entry as an object through
 * ReactionUserDetail.invoke. Each marshaller writes its fields back in the same RESPONSE_FIELDS
 * order. Required fields are enforced with !! on read, so a malformed entry cannot be built.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Reads the users who reacted to a chat message, by their ids: each one's id, guid, profile
 * picture, team name and full name, which ChatReactionListingPresenter lists. Written from its
 * callers: the root field and the selection are the names they read.
 */
data class ReactionUserDetailsQuery(
  val userIds: List<String>,
) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {
  /**
   * Built once per instance. The variable name userIds must match $userIds in QUERY_DOCUMENT and
   * the field argument in Data's RESPONSE_FIELDS.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("userIds", this@ReactionUserDetailsQuery.userIds)
    }

    // Each id is written as one list item string, in the list's order. An empty userIds writes an
    // empty list, which the [String!]! type still accepts.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("userIds", InputFieldWriter.ListWriter { listItemWriter ->
        this@ReactionUserDetailsQuery.userIds.forEach { listItemWriter.writeString(it) }
      })
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * All parse overloads end here: ByteString input goes through a Buffer, and missing adapters are
   * replaced by the defaults.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document without automatic persisted queries; the three-argument overload lets
   * the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw type and the wrapped type, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The list and its entries may be null: the presenter skips null entries and treats a missing
   * list as empty.
   */
  data class Data(
    val reactionUserDetails: List<ReactionUserDetail?>?,
  ) : Operation.Data {
    /**
     * A null list reaches the lambda as null and writes no items; a null entry is written as a
     * null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], this@Data.reactionUserDetails) { value, listItemWriter ->
        value?.forEach { detail -> listItemWriter.writeObject(detail?.marshaller()) }
      }
    }

    companion object {
      // The field's userIds argument is bound to the query's $userIds variable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("reactionUserDetails", "reactionUserDetails", mapOf<String, Any>(
              "userIds" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "userIds"
              )
          ), true, null)
      )

      /**
       * Unlike the required fields inside an entry, a null list entry is kept as null here rather
       * than rejected.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reactionUserDetails = reader.readList<ReactionUserDetail>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject { ReactionUserDetail(it) }
        }
      )
    }
  }

  /**
   * id is the user id as a string (the presenter compares it with the signed-in user's id and
   * parses it to an Int); teamName is shown for every other user, so it is required.
   */
  data class ReactionUserDetail(
    val __typename: String,
    val id: String,
    val userGuid: String?,
    val profilePicUrl: String?,
    val teamName: String,
    val userFullName: String?,
  ) {
    /**
     * Writes in the same index order as RESPONSE_FIELDS, so a written object reads back through
     * invoke with the same values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@ReactionUserDetail.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@ReactionUserDetail.id)
      it.writeString(RESPONSE_FIELDS[2], this@ReactionUserDetail.userGuid)
      it.writeString(RESPONSE_FIELDS[3], this@ReactionUserDetail.profilePicUrl)
      it.writeString(RESPONSE_FIELDS[4], this@ReactionUserDetail.teamName)
      it.writeString(RESPONSE_FIELDS[5], this@ReactionUserDetail.userFullName)
    }

    companion object {
      /**
       * The optional flag of each entry matches the nullability of its property: only __typename,
       * id and teamName are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null)
      )

      /**
       * A missing __typename, id or teamName throws NullPointerException at the !!. For example,
       * an entry whose teamName is null cannot be built, while a null userGuid or profilePicUrl
       * simply stays null.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetail = ReactionUserDetail(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1])!!,
        userGuid = reader.readString(RESPONSE_FIELDS[2]),
        profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
        teamName = reader.readString(RESPONSE_FIELDS[4])!!,
        userFullName = reader.readString(RESPONSE_FIELDS[5])
      )
    }
  }

  companion object {
    /**
     * SHA-256 of QUERY_DOCUMENT, as Apollo names an operation for persisted queries; it must be
     * computed again whenever the document changes.
     */
    const val OPERATION_ID: String =
        "ba065727aa8bb8db9ccecbd5400481049e96d4f81574261a62d81c6401b5bae6"

    /**
     * [String!]! requires a non-null list of non-null strings, which the Kotlin List<String> of
     * userIds already guarantees.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ReactionUserDetails(${'$'}userIds: [String!]!) {
          |  reactionUserDetails(userIds: ${'$'}userIds) {
          |    __typename
          |    id
          |    userGuid
          |    profilePicUrl
          |    teamName
          |    userFullName
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must equal the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactionUserDetails"
    }
  }
}
