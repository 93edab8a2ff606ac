/*
 * Defines the ContestInfo GraphQL query, which asks for one contest's details using three
 * arguments: site, matchId and id. The constructor values become the request variables, and
 * composeRequestBody sends them together with QUERY_DOCUMENT. On the way back, each parse overload
 * reaches SimpleOperationResponseParser, which uses responseFieldMapper to call Data.invoke; that
 * call descends into ContestInfo and its nested currency, tour and match types. In every nested
 * class, one private RESPONSE_FIELDS array is shared by index between its invoke reader and its
 * marshaller writer, so both must keep the same field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.ByteString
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

data class ContestInfoQuery(
  val site: String,
  val matchId: Int,
  val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys are inserted in the order site, matchId, id. They must match the variableName entries
    // in Data.RESPONSE_FIELDS and the $-names in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("site", site)
      put("matchId", matchId)
      put("id", id)
    }

    // Only id is written as the CustomType.ID custom scalar, so the request goes through whatever
    // adapter ScalarTypeAdapters holds for ID; site and matchId use the built-in string and int
    // writers.
    override fun marshaller() = InputFieldMarshaller.invoke { writer ->
      writer.writeString("site", this@ContestInfoQuery.site)
      writer.writeInt("matchId", this@ContestInfoQuery.matchId)
      writer.writeCustom("id", CustomType.ID, this@ContestInfoQuery.id)
    }
  }

  /**
   * Always returns the same constant, whatever the variables are.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped data types are both Data, so no wrapping is needed and the value,
   * including null, passes straight through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this mapper to build the root Data from the response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Any failure while reading the source surfaces as an IOException from this and every parse
   * overload that delegates to it.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source,
      this,
      scalarTypeAdapters)

  // The raw bytes are wrapped in a buffer so they can be read as a source.
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so ID fields are read with the default adapter set.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString):
      Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full query text is sent in every
   * request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument =
      true, scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody() =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument =
      true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * This is the only overload that lets the caller turn on query persistence or leave the document
   * out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * The root response type holds exactly one non-null contestInfo object.
   */
  data class Data(
    val contestInfo: ContestInfo
  ) : Operation.Data {
    // Writes contestInfo back under the same field descriptor that invoke reads it from.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
    }

    companion object {
      /**
       * The single field passes three arguments, each marked "kind" Variable. Each argument takes
       * its value from the variable of the same name in valueMap, so renaming one side alone
       * breaks the binding.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forObject(
              "contestInfo",
              "contestInfo",
              mapOf<String, Any>(
              "site" to mapOf(
              "kind" to "Variable",
              "variableName" to "site"
              ),
              "matchId" to mapOf(
              "kind" to "Variable",
              "variableName" to "matchId"
              ),
              "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
              )
              ),
              false, null))

      /**
       * The field is declared non-null (false), so a null contestInfo object makes the !! throw a
       * NullPointerException instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
      contestInfo = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
        ContestInfo.invoke(reader)
      }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Nullable properties here (id, parentLeagueId, prizeDistributionTemplateId) match the entries
   * flagged true (nullable) in RESPONSE_FIELDS; all others are required.
   */
  data class ContestInfo(
    val __typename: String = "ContestInfo",
    val entryFee: EntryFee,
    val contestCategory: ContestCategory,
    val id: String?,
    val contestSize: Int,
    val contestType: String,
    val parentLeagueId: String?,
    val tour: Tour,
    val isMultipleEntry: Boolean,
    val prizeDistributionTemplateId: Int?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val match: Match,
    val isGuaranteed: Boolean
  ) {
    /**
     * Each write uses the same index as the read in invoke. Index 3 must stay a custom-type field,
     * because of the cast below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
      // The enum is written as its rawValue string, the same form invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      // writeCustom needs a CustomTypeField, and the array is typed as the base ResponseField, so
      // the cast only holds while entry 3 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[3] as com.apollographql.apollo.api.ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeCustom(RESPONSE_FIELDS[6] as com.apollographql.apollo.api.ResponseField.CustomTypeField,
          parentLeagueId)
      writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
      // A null prizeDistributionTemplateId is written as null, which the nullable declaration at
      // index 9 allows.
      writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
      writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
    }

    companion object {
      /**
       * The order here sets the indices used by both invoke and marshaller. For example, index 7
       * is tour and index 13 is isGuaranteed, so inserting a field shifts every later index in
       * both places.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forObject("entryFee", "entryFee", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forEnum("contestCategory", "contestCategory", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), 
              com.apollographql.apollo.api.ResponseField.forInt("contestSize", "contestSize", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forString("contestType", "contestType", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true, 
              CustomType.ID, null), com.apollographql.apollo.api.ResponseField.forObject("tour", "tour", null, false,
              null), com.apollographql.apollo.api.ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null,
              false, null), com.apollographql.apollo.api.ResponseField.forInt("prizeDistributionTemplateId",
              "prizeDistributionTemplateId", null, true, null), 
              com.apollographql.apollo.api.ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forObject("match", "match", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null))

      /**
       * Every field flagged non-null is read with !!, so a missing value throws a
       * NullPointerException. The three nullable fields are passed through as-is.
       */
      operator fun invoke(reader: ResponseReader): ContestInfo = ContestInfo(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      entryFee = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
        EntryFee.invoke(reader)
      }!!,
      contestCategory = ContestCategory.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
      id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as com.apollographql.apollo.api.ResponseField.CustomTypeField),
      contestSize = reader.readInt(RESPONSE_FIELDS[4])!!,
      contestType = reader.readString(RESPONSE_FIELDS[5])!!,
      parentLeagueId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as com.apollographql.apollo.api.ResponseField.CustomTypeField),
      tour = reader.readObject(RESPONSE_FIELDS[7]) { reader ->
        Tour.invoke(reader)
      }!!,
      isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[8])!!,
      prizeDistributionTemplateId = reader.readInt(RESPONSE_FIELDS[9]),
      numberOfWinners = reader.readInt(RESPONSE_FIELDS[10])!!,
      prizeAmount = reader.readObject(RESPONSE_FIELDS[11]) { reader ->
        PrizeAmount.invoke(reader)
      }!!,
      match = reader.readObject(RESPONSE_FIELDS[12]) { reader ->
        Match.invoke(reader)
      }!!,
      isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[13])!!
      )

      fun Mapper(): ResponseFieldMapper<ContestInfo> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * EntryFee is the Currency selection under entryFee and carries only a required Double amount.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forDouble("amount", "amount", null, false, null))

      /**
       * Both fields are required; a null amount throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * PrizeAmount has the same Currency shape as EntryFee but is a separate class, because it is a
   * separate selection under prizeAmount.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forDouble("amount", "amount", null, false, null))

      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Tour carries only a required Int id. This is an Int, unlike the ContestInfo id, which is the
   * ID custom scalar.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forInt("id", "id", null, false, null))

      operator fun invoke(reader: ResponseReader): Tour = Tour(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Match has the same shape as Tour, with a required Int id read and written at index 1.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
              com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), 
              com.apollographql.apollo.api.ResponseField.forInt("id", "id", null, false, null))

      operator fun invoke(reader: ResponseReader): Match = Match(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
  const val OPERATION_ID: String =
  "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

    /**
     * The query text is minified once, when the companion is first loaded. Its selection set lists
     * the same fields, in the same nesting, as the RESPONSE_FIELDS arrays, so adding a field means
     * changing both the text and the matching data class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestInfo(\$site: String!, \$matchId: Int!, \$id: ID!) {\n  contestInfo(site: \$site, matchId: \$matchId, id: \$id) {\n    __typename\n    entryFee {\n      __typename\n      amount\n    }\n    contestCategory\n    id\n    contestSize\n    contestType\n    parentLeagueId\n    tour {\n      __typename\n      id\n    }\n    isMultipleEntry\n    prizeDistributionTemplateId\n    numberOfWinners\n    prizeAmount {\n      __typename\n      amount\n    }\n    match {\n      __typename\n      id\n    }\n    isGuaranteed\n  }\n}")

    /**
     * The name returned here, "ContestInfo", is the same name given to the query in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestInfo"
    }
  }
}
