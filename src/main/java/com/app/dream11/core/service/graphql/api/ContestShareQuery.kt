/*
 * Fetches one contest, chosen by site, match id, tour id and contest id, and turns the GraphQL
 * response into a tree of immutable data classes: Data holds Contest, which holds EntryFee,
 * PrizeAmount, Tour (with SharedBanner), and Match (with Squad, FlagWithName and Flag). The
 * variables object supplies the four arguments, both as a map and as a typed marshaller, and
 * composeRequestBody builds the request from them. Each parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data.invoke reads the contest
 * and each class's invoke reads its own children. Every nested class keeps a private
 * RESPONSE_FIELDS array whose indexes are shared by its invoke (reading) and its marshaller
 * (writing), so both must keep the same order. Required fields are forced with !!, so a null in
 * any of them makes parsing throw NullPointerException.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import okio.ByteString
import java.io.IOException
import java.util.Date
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * The data-class equals, hashCode and copy use only the four constructor arguments, so two queries
 * with equal arguments compare equal no matter what their variables object holds.
 */
data class ContestShareQuery(val site: String, val matchId: Int, val tourId: Int, val contestId: String) :
  Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it. Both methods read the outer properties when
   * they are called, so they need no copied state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, with keys spelled like the $ variables in QUERY_DOCUMENT. For
    // example, matchId = 5 becomes the entry "matchId" to 5, boxed as Int.
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["site"] = site
      result["matchId"] = matchId
      result["tourId"] = tourId
      result["contestId"] = contestId
      return result
    }

    // Writes the same four values as valueMap. contestId goes through writeCustom with
    // CustomType.ID, not writeString, because the document declares it as ID!, so the scalar
    // adapters in use decide how it is encoded.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("site", this@ContestShareQuery.site)
        writer.writeInt("matchId", this@ContestShareQuery.matchId)
        writer.writeInt("tourId", this@ContestShareQuery.tourId)
        writer.writeCustom("contestId", CustomType.ID, this@ContestShareQuery.contestId)
      }
    }
  }

  /**
   * Returns the whitespace-minified text built once in the companion object, not the multi-line
   * source string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser uses this entry point to build Data from the response's data object. Each call
   * returns a new mapper, so it holds no state between parses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Every other parse overload ends here. IOException from a truncated or malformed source passes
   * up to the caller, and a missing required field shows up as a NullPointerException from the
   * invoke chain.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer so the byte-string input reuses the same
    // source-based parsing path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Uses ScalarTypeAdapters.DEFAULT, so any custom adapters registered elsewhere are not used to
    // decode the ID and DATE fields here.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    // Same default adapters as the source overload. It reaches them through the byte-string
    // overload, which then goes to the source overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Both no-flag overloads pass false and then true as the two flags. These are the same
    // positions that the three-argument overload fills from sendQueryDocument and
    // sendOperationIdentifier.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(sendQueryDocument: Boolean, sendOperationIdentifier: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationIdentifier, scalarTypeAdapters)
  }

  /**
   * Returns the constant identifier from the companion object. It is not computed from
   * QUERY_DOCUMENT here, so editing the document text leaves it unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the type callers receive, so it is returned as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the parsed response. contest is non-null, so a response whose contest is null cannot
   * become a Data.
   */
  data class Data(val contest: Contest) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Writes the contest as a nested object under field index 0, using Contest's own
        // marshaller for its contents.
        writer -> writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
      }
    }

    companion object {
      /**
       * The single field's arguments map each server argument to a variable reference. The server
       * argument "id" takes the variable "contestId", so the argument name and the variable name
       * differ here as they do in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forObject("contest", "contest", mapOf("site" to
          mapOf("kind" to "Variable", "variableName" to "site"), "matchId" to mapOf("kind" to "Variable", "variableName" to
          "matchId"), "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"), "id" to mapOf("kind" to
          "Variable", "variableName" to "contestId")), false, null) )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null when the contest is absent, and the !! then throws
        // NullPointerException, so a missing contest fails the whole parse.
        val contest = reader.readObject<Contest>(RESPONSE_FIELDS[0]) { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.Contest.invoke(reader) }!!

        return Data(contest)
      }

      /**
       * Same result as calling invoke directly, wrapped as a mapper for APIs that take a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * The five nullable properties (id, isPartnerContest, contestName, prizeDisplayText, behaviour)
   * match the five entries marked optional (true) in RESPONSE_FIELDS. All other properties are
   * required and forced with !! in invoke.
   */
  data class Contest(
    val __typename: String = "Contest",
    val inviteCode: String,
    val contestType: String,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmount,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tour,
    val behaviour: Behaviour?,
    val match: Match
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes the properties in RESPONSE_FIELDS order. Enums are written as their rawValue
      // strings, so output read back by invoke goes through safeValueOf again. A null behaviour is
      // written as null through the safe call.
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], inviteCode)
          writer.writeString(RESPONSE_FIELDS[2], contestType)
          // The cast holds only because index 3 is built with forCustomType. Reordering the array
          // would make it throw ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
          writer.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
          writer.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[6], isPartnerContest)
          writer.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
          writer.writeBoolean(RESPONSE_FIELDS[8], isGuaranteed)
          writer.writeObject(RESPONSE_FIELDS[9], prizeAmount.marshaller())
          writer.writeInt(RESPONSE_FIELDS[10], contestSize)
          writer.writeString(RESPONSE_FIELDS[11], contestName)
          writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
          writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
          writer.writeString(RESPONSE_FIELDS[14], behaviour?.rawValue)
          writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
      }
    }

    companion object {
      /**
       * The index order here is the contract for both invoke and marshaller. Inserting a field in
       * the middle shifts every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("inviteCode", "inviteCode", null, false, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forEnum("behaviour",
          "behaviour", null, true, null), ResponseField.forObject("match", "match", null, false, null) )

      operator fun invoke(reader: ResponseReader): Contest {
        // Reads the fields in array order. Each !! marks a field declared non-optional, so a null
        // there throws NullPointerException instead of building a partial Contest.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val inviteCode = reader.readString(RESPONSE_FIELDS[1])!!
        val contestType = reader.readString(RESPONSE_FIELDS[2])!!
        // id is optional, so this cast read keeps a null result instead of forcing it.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField
            )
        // The !! applies to the raw string before conversion, so a null category throws before
        // safeValueOf is reached.
        val contestCategory = com.app.dream11.core.service.graphql.api.type.ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
        val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[5]) { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.EntryFee.invoke(reader) }!!
        val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[6])
        val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!
        val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[8])!!
        val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[9]) { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.PrizeAmount.invoke(reader) }!!
        val contestSize = reader.readInt(RESPONSE_FIELDS[10])!!
        val contestName = reader.readString(RESPONSE_FIELDS[11])
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[12])
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.Tour.invoke(reader) }!!
        // Optional enum: a null string skips the conversion and leaves behaviour null, while a
        // present string goes through safeValueOf.
        val behaviour = reader.readString(RESPONSE_FIELDS[14])?.let { com.app.dream11.core.service.graphql.api.type.Behaviour.safeValueOf(it) }
        val match = reader.readObject<Match>(RESPONSE_FIELDS[15]) { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.Match.invoke(reader) }!!

        return Contest(__typename, inviteCode, contestType, id, contestCategory, entryFee,
            isPartnerContest, isMultipleEntry, isGuaranteed, prizeAmount, contestSize, contestName, prizeDisplayText, tour, behaviour,
            match)
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * The __typename default applies only when the class is built directly. invoke always passes the
   * value read from the response.
   */
  data class EntryFee(val __typename: String = "Currency", val amount: Double) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forDouble("amount", "amount", null, false, null) )

      operator fun invoke(reader: ResponseReader): EntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readDouble gives Double?, so an absent or null amount throws NullPointerException at the
        // !! rather than defaulting to zero.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

        return EntryFee(__typename, amount)
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * Has the same shape and parsing as EntryFee but is a separate type, so the two are not
   * interchangeable in code.
   */
  data class PrizeAmount(val __typename: String = "Currency", val amount: Double) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forDouble("amount", "amount", null, false, null) )

      operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!

        return PrizeAmount(__typename, amount)
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * sharedBanner is a non-null list of non-null banners. An empty list from the server parses as
   * an empty list.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val sharedBanner: List<SharedBanner>,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          // Each element is written as a nested object through its own marshaller. The item?. call
          // only guards the list value handed to the lambda.
          writer.writeList(RESPONSE_FIELDS[2], sharedBanner) {
              item, listItemWriter -> item?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
          writer.writeString(RESPONSE_FIELDS[3], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("sharedBanner", "sharedBanner", null, false, null),
          ResponseField.forString("name", "name", null, false, null) )

      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // Reads each element with SharedBanner.invoke, then forces the list and every element. For
        // example, [banner, null] throws NullPointerException at the second element inside map.
        val sharedBanner = reader.readList<SharedBanner>(RESPONSE_FIELDS[2]) {
            reader -> reader.readObject<SharedBanner>
            { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.SharedBanner.invoke(reader) } }!!.map { it!! }
        val name = reader.readString(RESPONSE_FIELDS[3])!!

        return Tour(__typename, id, sharedBanner, name)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * A leaf object with a required src string, parsed and written in the same two-field order as
   * Flag and FlagWithName.
   */
  data class SharedBanner(val __typename: String = "Artwork", val src: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("src", "src", null, false, null) )

      operator fun invoke(reader: ResponseReader): SharedBanner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return SharedBanner(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * startTime arrives as the DATE custom scalar and is turned into a java.util.Date by the scalar
   * adapters passed to parse.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val startTime: Date,
    val status: com.app.dream11.core.service.graphql.api.type.MatchStatus,
    val name: String,
    val squads: List<Squad>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          // The cast depends on index 2 having been built with forCustomType. The Date is encoded
          // by the adapter registered for CustomType.DATE.
          writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
          writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
          writer.writeString(RESPONSE_FIELDS[4], name)
          writer.writeList(RESPONSE_FIELDS[5], squads) {
              item, listItemWriter -> item?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forEnum("status", "status", null, false, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null) )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // Decoding uses the adapter for CustomType.DATE taken from the ScalarTypeAdapters given to
        // parse. The !! rejects a null start time.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
            )!!
        // The status string is forced non-null before safeValueOf, the same as contestCategory.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        // Same forcing as Tour.sharedBanner: a null list or any null squad throws
        // NullPointerException.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) {
            reader -> reader.readObject<Squad>
            { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.Squad.invoke(reader) } }!!.map { it!! }

        return Match(__typename, id, startTime, status, name,
            squads)
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * flagWithName and flag have the same element shape but separate types. Each is read as a
   * non-null list of non-null objects.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String,
    val flagWithName: List<FlagWithName>,
    val flag: List<Flag>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], shortName)
          writer.writeList(RESPONSE_FIELDS[3], flagWithName) {
              item, listItemWriter -> item?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
          writer.writeList(RESPONSE_FIELDS[4], flag) {
              item, listItemWriter -> item?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null) )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        // Both lists are read in array order with index 3 and then index 4, forcing the list and
        // each element just as in Tour and Match.
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[3])
            { reader -> reader.readObject<FlagWithName>
            { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.FlagWithName.invoke(reader) } }!!.map { it!! }
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[4]) {
            reader -> reader.readObject<Flag>
            { reader -> com.app.dream11.core.service.graphql.api.ContestShareQuery.Flag.invoke(reader) } }!!.map { it!! }

        return Squad(__typename, id, shortName, flagWithName, flag)
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * Identical in fields and handling to Flag and SharedBanner, kept as its own type so each
   * selection in the query maps to one class.
   */
  data class FlagWithName(val __typename: String = "Artwork", val src: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("src", "src", null, false, null) )

      operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return FlagWithName(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  /**
   * Used only for the elements of Squad.flag. Its two required strings are forced with !! in
   * invoke.
   */
  data class Flag(val __typename: String = "Artwork", val src: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("src", "src", null, false, null) )

      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Flag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper{ reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * An opaque constant returned by operationId() and left untouched by any code in this class.
     */
    const val OPERATION_ID: String = "7bb4f907c87916229e81e3e53daba0aef08f597d5a517e6ca3af0ef15d8381f0"

    /**
     * Minified once when the companion object loads. The \$ escapes stop Kotlin from reading $site
     * and the other variables as string templates. The field order here matches the
     * RESPONSE_FIELDS arrays of the nested classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ContestShare(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n" +
        "  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n" +
        "    __typename\n" +
        "    inviteCode\n" +
        "    contestType\n" +
        "    id\n" +
        "    contestCategory\n" +
        "    entryFee {\n" +
        "      __typename\n" +
        "      amount\n" +
        "    }\n" +
        "    isPartnerContest\n" +
        "    isMultipleEntry\n" +
        "    isGuaranteed\n" +
        "    prizeAmount {\n" +
        "      __typename\n" +
        "      amount\n" +
        "    }\n" +
        "    contestSize\n" +
        "    contestName\n" +
        "    prizeDisplayText\n" +
        "    tour {\n" +
        "      __typename\n" +
        "      id\n" +
        "      sharedBanner {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "      name\n" +
        "    }\n" +
        "    behaviour\n" +
        "    match {\n" +
        "      __typename\n" +
        "      id\n" +
        "      startTime\n" +
        "      status\n" +
        "      name\n" +
        "      squads {\n" +
        "        __typename\n" +
        "        id\n" +
        "        shortName\n" +
        "        flagWithName {\n" +
        "          __typename\n" +
        "          src\n" +
        "        }\n" +
        "        flag {\n" +
        "          __typename\n" +
        "          src\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * The name "ContestShare" matches the operation name written in QUERY_DOCUMENT, and name()
     * returns this shared instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestShare"
    }
  }
}
