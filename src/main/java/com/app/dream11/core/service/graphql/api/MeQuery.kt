/*
 * Defines a GraphQL query with no variables that fetches the current user's me record, with its
 * nested state and firebaseKey objects, and maps the JSON reply into typed data classes. The parse
 * overloads feed Apollo's SimpleOperationResponseParser, which reads through responseFieldMapper
 * into Data, then Me, State and FirebaseKey. Each class builds itself from a ResponseReader and
 * writes itself back through a marshaller, using the ResponseField array in its companion object.
 * Reader and marshaller address fields only by array index, so a field added or reordered must
 * change the array, invoke, marshaller and QUERY_DOCUMENT together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

/**
 * Data is both the raw and the wrapped type, so wrapData can return its argument unchanged.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * QUERY_DOCUMENT declares no arguments, so the shared empty variables are returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A new mapper is created on each call, and mapping is left to Data's invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }

  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end here, and an IOException raised while reading the source reaches
   * the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body sends the full query text with automatic persisted queries off, as the flags
   * false and true in the three-argument overload's order.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          ScalarTypeAdapters.DEFAULT
      )

  /**
   * Both flags are passed to the composer unchanged, while the other two overloads fix them to
   * false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  /**
   * Because this is a fixed constant, editing QUERY_DOCUMENT does not change the id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Because me is non-null, a reply whose me is null fails in invoke rather than producing a Data.
   */
  data class Data(val me: Me) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * The fourth argument, false, marks me as required, and no arguments or conditions apply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "me",
          "me", null, false, null
      ))

      /**
       * The !! turns a missing or null me into a NullPointerException that is thrown during
       * parsing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<Me>(RESPONSE_FIELDS[0]) {
        Me(it)
      }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }


  /**
  * Attributes for the USER
  **/
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    /**
     * Name of the User
     **/
    val name: String?,
    /**
     * Is user verified on mobile number
     **/
    val isMobileVerified: Boolean?,
    /**
     * The User Segment of a particular user
     **/
    val userSegment: Int?,
    val mobileNumber: String?,
    /**
     * Referral Code
     **/
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    /**
     * State
     **/
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, and verified is written as its rawValue string,
     * the same string form that invoke reads back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], emailId)
      writer.writeString(RESPONSE_FIELDS[3], teamName)
      writer.writeBoolean(RESPONSE_FIELDS[4], showOnboarding)
      writer.writeString(RESPONSE_FIELDS[5], verified.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], name)
      writer.writeBoolean(RESPONSE_FIELDS[7], isMobileVerified)
      writer.writeInt(RESPONSE_FIELDS[8], userSegment)
      writer.writeString(RESPONSE_FIELDS[9], mobileNumber)
      writer.writeString(RESPONSE_FIELDS[10], referralCode)
      writer.writeString(RESPONSE_FIELDS[11], firstNameV1)
      writer.writeString(RESPONSE_FIELDS[12], utmRef)
      writer.writeString(RESPONSE_FIELDS[13], utmSource)
      // When state or firebaseKey is null, the safe call passes a null marshaller, so the field is
      // written as null.
      writer.writeObject(RESPONSE_FIELDS[14], state?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], firebaseKey?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each entry says whether the field may be null. Only __typename, id,
       * showOnboarding and verified are required, and they are the only reads in invoke that carry
       * !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("emailId", "emailId", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null),
          ResponseField.forEnum("verified", "verified", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
          ResponseField.forInt("userSegment", "userSegment", null, true, null),
          ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
          ResponseField.forString("referralCode", "referralCode", null, true, null),
          ResponseField.forString("firstNameV1", "firstNameV1", null, true, null),
          ResponseField.forString("utmRef", "utmRef", null, true, null),
          ResponseField.forString("utmSource", "utmSource", null, true, null),
          ResponseField.forObject("state", "state", null, true, null),
          ResponseField.forObject("firebaseKey", "firebaseKey", null, true, null)
      )

      /**
       * Values are read by index and passed to the constructor by position, so the __typename from
       * the response replaces the default User.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val emailId = reader.readString(RESPONSE_FIELDS[2])
        val teamName = reader.readString(RESPONSE_FIELDS[3])
        val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[4])!!
        // The enum arrives as a plain string and is converted by VerificationStatus.safeValueOf,
        // and the !! throws if the server sends null.
        val verified = VerificationStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val name = reader.readString(RESPONSE_FIELDS[6])
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[7])
        val userSegment = reader.readInt(RESPONSE_FIELDS[8])
        val mobileNumber = reader.readString(RESPONSE_FIELDS[9])
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        val firstNameV1 = reader.readString(RESPONSE_FIELDS[11])
        val utmRef = reader.readString(RESPONSE_FIELDS[12])
        val utmSource = reader.readString(RESPONSE_FIELDS[13])
        // Each nested object is built by its own companion invoke, and a null state in the reply
        // leaves state null.
        val state = reader.readObject<State>(RESPONSE_FIELDS[14]) {
          State(it)
        }
        val firebaseKey = reader.readObject<FirebaseKey>(RESPONSE_FIELDS[15]) {
          FirebaseKey(it)
        }
        return Me(
            __typename,
            id,
            emailId,
            teamName,
            showOnboarding,
            verified,
            name,
            isMobileVerified,
            userSegment,
            mobileNumber,
            referralCode,
            firstNameV1,
            utmRef,
            utmSource,
            state,
            firebaseKey
        )
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper {
        Me(it)
      }
    }
  }

  /**
   * Every field is required here, so a State that has been built never holds a null id or name.
   */
  data class State(
    val __typename: String = "State",
    /**
     * The id of particular state
     **/
    val id: Int,
    /**
     * The name of particular state
     **/
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Each of the three reads uses !!, so a state object that lacks any of them throws while the
       * response is parsed.
       */
      operator fun invoke(reader: ResponseReader): State = State(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper {
        State(it)
      }
    }
  }

  /**
   * Only __typename is required, so each of the three project values may be null independently.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    /**
     * FireBase Project Name
     **/
    val firebaseProjectName: String?,
    /**
     * FireBase Project Key
     **/
    val firebaseProjectApiKey: String?,
    /**
     * FireBase Project URL
     **/
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firebaseProjectName)
      writer.writeString(RESPONSE_FIELDS[2], firebaseProjectApiKey)
      writer.writeString(RESPONSE_FIELDS[3], firebaseProjectDbUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firebaseProjectName", "firebaseProjectName", null, true, null),
          ResponseField.forString("firebaseProjectApiKey", "firebaseProjectApiKey", null, true, null),
          ResponseField.forString("firebaseProjectDbUrl", "firebaseProjectDbUrl", null, true, null)
      )

      /**
       * Only index 0 carries !!, which matches the single required entry in the array.
       */
      operator fun invoke(reader: ResponseReader): FirebaseKey = FirebaseKey(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]))

      fun Mapper(): ResponseFieldMapper<FirebaseKey> = ResponseFieldMapper {
        FirebaseKey(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "56af398733970abc69ef536471ab62fa8db175ec7eca38e2169e381b7980af76"

    /**
     * These minified query texts are sent whenever the query document is included, and their
     * selection sets must list the same fields that the three RESPONSE_FIELDS arrays describe.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query MeQuery {
  me {
    __typename
    id
    emailId
    teamName
    showOnboarding
    verified
    name
    isMobileVerified
    userSegment
    mobileNumber
    referralCode
    firstNameV1
    utmRef
    utmSource
    state {
      __typename
      id
      name
    }
    firebaseKey {
      __typename
      firebaseProjectName
      firebaseProjectApiKey
      firebaseProjectDbUrl
    }
  }
}""")

    /**
     * This name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
