/*
 * Defines a GraphQL query that fetches the group leaderboard band for one chat channel, addressed
 * by its channelUrl, and maps the JSON reply into nested immutable Kotlin objects. The query
 * object hands the client its document, name, id and variables, and composeRequestBody serializes
 * them. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper. From there Data.invoke reads glBandForChannel, which reads glPotAmountInfo,
 * which reads currentPot and amountWon. Each type also has a marshaller that writes its fields
 * back in the same RESPONSE_FIELDS order its invoke reads them.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.Buffer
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
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only channelUrl is a constructor property, so equals, hashCode and copy depend on it alone.
 * copy() builds a new instance whose variables object captures the new URL.
 */
data class ChannelCardDataQuery(
  val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the parsed and the wrapped type, so the value is passed through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the entry point the response parser uses; it delegates to Data.invoke, which builds
   * the whole nested tree from the reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * Passing this lets the shared parser reach responseFieldMapper and the field definitions
   * declared below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that both input forms go through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses false for autoPersistQueries and true for withQueryDocument, so the body carries the full
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose the persisted-query and document flags instead of the fixed defaults
   * above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "channelUrl" key must match the $channelUrl variable in QUERY_DOCUMENT and the
    // variableName in Data's field arguments, or the server gets no value for it.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as a string because the document declares the variable as String!; channelUrl is
        // non-null, so nothing is skipped.
        writer.writeString("channelUrl", channelUrl)
      }
    }
  }

  /**
   * glBandForChannel is nullable because its field is declared optional, so a JSON null reply
   * yields a Data holding null.
   */
  data class Data(
    val glBandForChannel: GlBandForChannel?
  ) : Operation.Data {
    /**
     * When glBandForChannel is null, null is passed as the marshaller, so the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], glBandForChannel?.marshaller())
    }

    companion object {
      // The field argument binds channelUrl to the query variable of the same name.
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("glBandForChannel", "glBandForChannel", mapOf<String, Any>(
                  "channelUrl" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "channelUrl"
                  )
          ), true, null)
      )

      /**
       * The lambda receives a reader scoped to the nested object and hands it to
       * GlBandForChannel.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          glBandForChannel = reader.readObject<GlBandForChannel> (
              RESPONSE_FIELDS[0] 
          ) { reader -> GlBandForChannel.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> 
        invoke(reader)
      }
    }
  }

  /**
   * The "GroupLeaderBoard" default applies only when code builds the object directly; invoke
   * always passes the value read from the response.
   */
  data class GlBandForChannel(
    val __typename: String = "GroupLeaderBoard",
    val rank: Int?,
    val rankChange: RankChange?,
    val tourName: String?,
    val tourId: Int?,
    val rsId: Int?,
    val incentivisationEnabled: Boolean?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    /**
     * The enums are written through rawValue, so a parse followed by a marshal round-trips the
     * server's original strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], rank)
      writer.writeString(RESPONSE_FIELDS[2], rankChange?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], tourName)
      writer.writeInt(RESPONSE_FIELDS[4], tourId)
      writer.writeInt(RESPONSE_FIELDS[5], rsId)
      writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
      writer.writeString(RESPONSE_FIELDS[7], rsStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], glPotAmountInfo?.marshaller())
    }

    companion object {
      /**
       * The indices here are shared by marshaller and invoke; for example, index 2 is rankChange
       * in both. Reordering this array without updating both would mix up the fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("rank", "rank", null, true, null),
          ResponseField.forEnum("rankChange", "rankChange", null, true, null),
          ResponseField.forString("tourName", "tourName", null, true, null),
          ResponseField.forInt("tourId", "tourId", null, true, null),
          ResponseField.forInt("rsId", "rsId", null, true, null),
          ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, true, null),
          ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
          ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * __typename is declared non-null, so a missing value throws at the !!. The enum strings
       * become RankChange and GlRsStatus through safeValueOf, and a null string stays null.
       */
      operator fun invoke(reader: ResponseReader): GlBandForChannel = GlBandForChannel(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            rank = reader.readInt(RESPONSE_FIELDS[1]),
            rankChange = reader.readString(RESPONSE_FIELDS[2])?.let { RankChange.safeValueOf(it) },
            tourName = reader.readString(RESPONSE_FIELDS[3]),
            tourId = reader.readInt(RESPONSE_FIELDS[4]),
            rsId = reader.readInt(RESPONSE_FIELDS[5]),
            incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6]),
            rsStatus = reader.readString(RESPONSE_FIELDS[7])?.let { GlRsStatus.safeValueOf(it) },
            glPotAmountInfo = reader.readObject<GlPotAmountInfo> (
               RESPONSE_FIELDS[8] 
           ) { reader -> GlPotAmountInfo.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<GlBandForChannel> = ResponseFieldMapper { reader -> 
        invoke(reader)
      }
    }
  }

  /**
   * Both amounts are optional, so a pot can carry a current value, a won value, either one or
   * neither.
   */
  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    /**
     * Uses the same null-marshaller rule as Data for each child that is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
    }

    companion object {
      /**
       * Only __typename is non-null here; currentPot and amountWon are both declared optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentPot", "currentPot", null, true, null),
          ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlPotAmountInfo = GlPotAmountInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            currentPot = reader.readObject<CurrentPot> (
               RESPONSE_FIELDS[1] 
           ) { reader -> CurrentPot.invoke(reader) },
            amountWon = reader.readObject<AmountWon> (
               RESPONSE_FIELDS[2] 
           ) { reader -> AmountWon.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = ResponseFieldMapper { reader -> 
        invoke(reader)
      }
    }
  }

  /**
   * amount and symbol are non-null, unlike most fields in this query, so a reply missing either
   * fails while parsing.
   */
  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * readNumber gives a generic number, so an integer amount such as 500 becomes 500.0. A null
       * amount or symbol throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): CurrentPot = CurrentPot(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readNumber(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper { reader -> 
        invoke(reader)
      }
    }
  }

  /**
   * Same shape and parsing as CurrentPot, but a separate class because it is selected under a
   * different field path.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AmountWon = AmountWon(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readNumber(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper { reader -> 
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent to the server as the identifier for this exact operation.
     */
    const val OPERATION_ID: String =
        "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

    /**
     * Field names in this text must stay in step with the RESPONSE_FIELDS arrays above. The \$
     * escapes keep Kotlin from treating $channelUrl as a string template, and minify removes the
     * layout whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ChannelCardDataQuery(\$channelUrl: String!) {\n" +
        "  glBandForChannel(channelUrl: \$channelUrl) {\n" +
        "    __typename\n" +
        "    rank\n" +
        "    rankChange\n" +
        "    tourName\n" +
        "    tourId\n" +
        "    rsId\n" +
        "    incentivisationEnabled\n" +
        "    rsStatus\n" +
        "    glPotAmountInfo {\n" +
        "      __typename\n" +
        "      currentPot {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      amountWon {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must equal the operation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
