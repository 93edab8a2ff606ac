/*
 * Defines the GlRanks GraphQL query for Apollo's Java runtime: it holds one channelUrl variable,
 * supplies the minified query text and operation id, and turns a response into a tree of immutable
 * data classes. A caller builds the query with a channel URL, and the client serializes it through
 * composeRequestBody and variables. The response goes to parse, which hands a ResponseReader to
 * Data, then GlBand, GlRank, GlPotAmountInfo, CurrentPot and AmountWon in turn. Each nested class
 * keeps a private RESPONSE_FIELDS array whose order must match both its reader and its marshaller,
 * so the tree can also be written back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only channelUrl takes part in equals, hashCode, toString and copy, because the variables object
 * is declared in the body rather than in the constructor; two queries for the same URL therefore
 * compare equal.
 */
public data class GlRanksQuery(public val channelUrl: String) : Query<GlRanksQuery.Data, GlRanksQuery.Data,
    Operation.Variables> {
  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns a fixed string from the companion that is not recomputed from QUERY_DOCUMENT, so
   * editing the query text leaves this id unchanged.
   */
  public override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with the single key channelUrl; for example,
    // GlRanksQuery("abc") yields {channelUrl=abc}.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUrl"] = this@GlRanksQuery.channelUrl
    }

    // The key written here must match the $channelUrl name in QUERY_DOCUMENT and the variableName
    // in Data's RESPONSE_FIELDS, or the server and reader will not find the value.
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", channelUrl)
      }
    }
  }

  /**
   * Hands out the same variables instance on every call rather than building a new one.
   */
  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The operation's data type and wrapped type are both Data, so the parsed value passes through
   * unchanged, null included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper for the root of the response; it delegates to Data.invoke, which
   * reads the rest of the tree.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * SimpleOperationResponseParser reads the JSON from the source and uses responseFieldMapper to
   * build Data; an IOException from the source propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so this overload can reuse the BufferedSource path.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default adapters are enough because every field in this query is a built-in scalar or an enum
   * read as a string.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersist to false and includeNulls to true, the same values the no-argument overload
   * uses.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example autoPersist true to send the operation id
   * instead of relying on the defaults.
   */
  public override fun composeRequestBody(
    autoPersist: Boolean,
    includeNulls: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, includeNulls, scalarTypeAdapters)

  /**
   * Root of the response; glBand is null whenever the server returns null for that nullable field.
   */
  public data class Data(public val glBand: GlBand?) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        // A null glBand passes a null marshaller, which writes the field as null instead of an
        // object.
        writer.writeObject(RESPONSE_FIELDS[0], glBand?.marshaller())
      }
    }

    public companion object {
      /**
       * The channelUrl argument refers to the query variable by name rather than a literal, so its
       * value is resolved against variables() when the field is read or written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBand", "glBand", mapOf<String, Any>("channelUrl" to mapOf<String,
            Any>("kind" to "Variable", "variableName" to "channelUrl")), true, null)
      )

      /**
       * readObject calls the lambda only when glBand is present, giving it a reader scoped to that
       * nested object.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val glBand = reader.readObject<GlBand>(RESPONSE_FIELDS[0]) { reader ->
            GlBand(reader) }
        return Data(glBand)
      }

      /**
       * Standalone mapper equivalent to the query's responseFieldMapper, for reading Data without
       * a query instance.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  public data class GlBand(
    public val __typename: String = "GlBandResponse",
    public val glRanks: List<GlRank>?,
    public val glCount: Int?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null glRanks list is written as null; otherwise each rank writes its own object
        // through its marshaller, in list order.
        writer.writeList(RESPONSE_FIELDS[1], glRanks) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        writer.writeInt(RESPONSE_FIELDS[2], glCount)
      }
    }

    public companion object {
      /**
       * Indices 0 to 2 are used by both marshaller and invoke, so inserting a field means shifting
       * both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("glRanks", "glRanks", null, true, null),
        ResponseField.forInt("glCount", "glCount", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): GlBand {
        // The !! throws a NullPointerException if the response lacks __typename, which is declared
        // non-nullable (false) above.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a GlRank object; a missing list stays null, an empty list
        // stays empty, and a null element makes the !! in map throw.
        val glRanks = reader.readList<GlRank>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GlRank> { reader ->
            GlRank(reader) } }?.map { it!! }
        // glCount is read from the response on its own and is never derived from the size of
        // glRanks, so the two can differ.
        val glCount = reader.readInt(RESPONSE_FIELDS[2])
        return GlBand(__typename, glRanks, glCount)
      }

      public fun Mapper(): ResponseFieldMapper<GlBand> = object : ResponseFieldMapper<GlBand> {
        public override fun map(responseReader: ResponseReader): GlBand = GlBand(responseReader)
      }
    }
  }

  public data class GlRank(
    public val __typename: String = "UserGLRank",
    public val tourId: Int,
    public val tourName: String,
    public val rank: Int?,
    public val rankChange: RankChange?,
    public val wlsId: Int?,
    public val incentivisationEnabled: Boolean,
    public val rsId: Int?,
    public val rsStatus: GlRsStatus?,
    public val glPotAmountInfo: GlPotAmountInfo?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], tourId)
        writer.writeString(RESPONSE_FIELDS[2], tourName)
        writer.writeInt(RESPONSE_FIELDS[3], rank)
        // Enums are written as their raw string values; a null enum writes null.
        writer.writeString(RESPONSE_FIELDS[4], rankChange?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[5], wlsId)
        writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
        writer.writeInt(RESPONSE_FIELDS[7], rsId)
        writer.writeString(RESPONSE_FIELDS[8], rsStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[9], glPotAmountInfo?.marshaller())
      }
    }

    public companion object {
      /**
       * Ten fields, indexed 0 to 9 in both marshaller and invoke; the order here fixes those
       * indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("tourId", "tourId", null, false, null),
        ResponseField.forString("tourName", "tourName", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forInt("wlsId", "wlsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, false, null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): GlRank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // tourId, tourName and incentivisationEnabled are non-nullable, so a missing value throws
        // at its !! and stops the whole parse.
        val tourId = reader.readInt(RESPONSE_FIELDS[1])!!
        val tourName = reader.readString(RESPONSE_FIELDS[2])!!
        val rank = reader.readInt(RESPONSE_FIELDS[3])
        // The enum arrives as a string and is converted by RankChange's safeValueOf; a null string
        // yields null without calling it.
        val rankChange = reader.readString(RESPONSE_FIELDS[4])?.let { RankChange.Companion.safeValueOf(it) }
        val wlsId = reader.readInt(RESPONSE_FIELDS[5])
        val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val rsId = reader.readInt(RESPONSE_FIELDS[7])
        // Same string-then-convert pattern as rankChange, using GlRsStatus.
        val rsStatus = reader.readString(RESPONSE_FIELDS[8])?.let { GlRsStatus.Companion.safeValueOf(it) }
        // glPotAmountInfo is optional; when present, its nested reader builds CurrentPot and
        // AmountWon in turn.
        val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9]) { reader ->
            GlPotAmountInfo(reader) }
        return GlRank(__typename, tourId, tourName, rank, rankChange, wlsId, incentivisationEnabled,
            rsId, rsStatus, glPotAmountInfo)
      }

      public fun Mapper(): ResponseFieldMapper<GlRank> = object : ResponseFieldMapper<GlRank> {
        public override fun map(responseReader: ResponseReader): GlRank = GlRank(responseReader)
      }
    }
  }

  public data class GlPotAmountInfo(
    public val __typename: String = "GlAmountInfo",
    public val currentPot: CurrentPot?,
    public val amountWon: AmountWon?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The two amounts are written independently, so either one may be null while the other is
        // present.
        writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        // Only __typename is required here; both amount objects are nullable and are read with
        // their own scoped readers.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
            CurrentPot(reader) }
        val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
            AmountWon(reader) }
        return GlPotAmountInfo(__typename, currentPot, amountWon)
      }

      public fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = object : ResponseFieldMapper<GlPotAmountInfo> {
        public override fun map(responseReader: ResponseReader): GlPotAmountInfo =
            GlPotAmountInfo(responseReader)
      }
    }
  }

  /**
   * CurrentPot and AmountWon have the same shape but are separate classes, so a change to one must
   * be mirrored in the other by hand.
   */
  public data class CurrentPot(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): CurrentPot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // amount and symbol are both required, so a missing or null value throws at the !!.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return CurrentPot(__typename, amount, symbol)
      }

      public fun Mapper(): ResponseFieldMapper<CurrentPot> = object : ResponseFieldMapper<CurrentPot> {
        public override fun map(responseReader: ResponseReader): CurrentPot = CurrentPot(responseReader)
      }
    }
  }

  /**
   * Same three fields and read order as CurrentPot, filled from the amountWon object instead.
   */
  public data class AmountWon(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AmountWon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing amount throws here just as in CurrentPot, which aborts the enclosing GlRank
        // and the whole response.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return AmountWon(__typename, amount, symbol)
      }

      public fun Mapper(): ResponseFieldMapper<AmountWon> = object : ResponseFieldMapper<AmountWon> {
        public override fun map(responseReader: ResponseReader): AmountWon = AmountWon(responseReader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

    /**
     * Minified once when the companion loads; the escaped dollar signs keep Kotlin from treating
     * $channelUrl as a string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GlRanks(\$channelUrl: String!) {\n  glBand(channelUrl: \$channelUrl) {\n    __typename\n    glRanks {\n      __typename\n      tourId\n      tourName\n      rank\n      rankChange\n      wlsId\n      incentivisationEnabled\n      rsId\n      rsStatus\n      glPotAmountInfo {\n        __typename\n        currentPot {\n          __typename\n          amount\n          symbol\n        }\n        amountWon {\n          __typename\n          amount\n          symbol\n        }\n      }\n    }\n    glCount\n  }\n}")

    public val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name GlRanks declared inside QUERY_DOCUMENT.
      public override fun name(): String = "GlRanks"
    }
  }
}
