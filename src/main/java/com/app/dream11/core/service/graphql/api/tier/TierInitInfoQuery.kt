/*
 * Defines a GraphQL query that fetches the tier state of the `me` user and turns the JSON reply
 * into nested Kotlin objects. TierInitInfoQuery carries one Boolean, isCbFlowEnabled, exposes it
 * as request variables, and builds the request body through OperationRequestBodyComposer with the
 * full query text. On the reply path SimpleOperationResponseParser calls responseFieldMapper,
 * which starts at Data.invoke and descends through Me, MyTier, CurrentTier, Assets and NextTier,
 * each reading its fields by index from its own RESPONSE_FIELDS array. Each nested type's
 * marshaller writes those same fields back in the same order, so a new field must go into
 * QUERY_DOCUMENT, RESPONSE_FIELDS, invoke and marshaller together.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import kotlin.jvm.Transient
import okio.ByteString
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

/**
 * Equality and hashCode of this data class depend only on isCbFlowEnabled, because variables is
 * declared in the body rather than in the constructor.
 */
public data class TierInitInfoQuery(
  public val isCbFlowEnabled: Boolean
) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Result and data types are both Data, so the parsed value is handed back unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single variables object built once per instance below, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for parsing: the response parser hands this mapper a reader positioned at the root
   * "data" object, and Data.invoke builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The other parse overloads all funnel into this one; it needs a BufferedSource, so ByteString
   * input is first copied into an okio Buffer.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * Without explicit adapters the default set is used; this query has no custom scalars, only
   * String, Int, Boolean, an enum and objects.
   */
  public override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString):
      Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full
   * QUERY_DOCUMENT text together with the variables rather than relying on a persisted query.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose persisted-query behaviour; the other two overloads fix it to false with
   * the document included.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Yields exactly one entry; for example, new TierInitInfoQuery(false) gives
    // {"isCbFlowEnabled": false}.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    // Writes the flag as a non-null Boolean, matching the Boolean! declaration of $isCbFlowEnabled
    // in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
      }
    }
  }

  /**
   * Root of the reply; me is non-null, so a reply without it fails while parsing instead of
   * producing a partial Data.
   */
  public data class Data(
    public val me: Me
  ) : Operation.Data {
    /**
     * Delegates the nested object to Me's own marshaller, so the tree is written top-down in the
     * same shape it was read.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.me.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * The !! turns a null or missing "me" into a NullPointerException, because the field is
       * declared non-optional (fourth argument false).
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val me1 = reader.readObject<Me>(RESPONSE_FIELDS[0]) {
          Me.invoke(it)
        }!!
        return Data(
          me = me1
        )
      }

      /**
       * Returns a mapper equivalent to responseFieldMapper on the query, usable when only the Data
       * shape is needed.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  public data class Me(
    public val __typename: String = "User",
    public val myTier: MyTier
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Me.myTier.marshaller())
      }
    }

    public companion object {
      /**
       * The argument map for myTier must match the literal arguments in QUERY_DOCUMENT,
       * isProgressRequired false and isStateChangeRequired true, given here as strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("myTier", "myTier",
            mapOf("isProgressRequired" to "false", "isStateChangeRequired" to "true"), false, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order; both __typename and myTier are required, and either
       * being null throws at the !!.
       */
      public operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val myTier = reader.readObject<MyTier>(RESPONSE_FIELDS[1]) {
          MyTier.invoke(it)
        }!!
        return Me(
          __typename = __typename,
          myTier = myTier
        )
      }

      public fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  /**
   * Every field except __typename is nullable, so the server may leave out the state change or
   * either tier without parsing failing.
   */
  public data class MyTier(
    public val __typename: String = "MyTier",
    public val tierStateChange: TierStateChangeEnum?,
    public val currentTier: CurrentTier?,
    public val nextTier: NextTier?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@MyTier.__typename)
        // The enum goes back out as its raw string; a null enum writes null.
        writer.writeString(RESPONSE_FIELDS[1], this@MyTier.tierStateChange?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], this@MyTier.currentTier?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this@MyTier.nextTier?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
        ResponseField.forObject("currentTier", "currentTier", null, true, null),
        ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      /**
       * Unlike Me, no !! is applied to the optional fields, so a null currentTier or nextTier
       * simply stays null in the result.
       */
      public operator fun invoke(reader: ResponseReader): MyTier {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tierStateChange1 = reader.readString(RESPONSE_FIELDS[1])
        // The enum arrives as a plain string and is converted through
        // TierStateChangeEnum.safeValueOf only when present; an absent value stays null without
        // calling it.
        val tierStateChange = if (tierStateChange1 != null) TierStateChangeEnum.safeValueOf(tierStateChange1) else null
        val currentTier = reader.readObject<CurrentTier>(RESPONSE_FIELDS[2]) {
          CurrentTier.invoke(it)
        }
        val nextTier = reader.readObject<NextTier>(RESPONSE_FIELDS[3]) {
          NextTier.invoke(it)
        }
        return MyTier(
          __typename = __typename,
          tierStateChange = tierStateChange,
          currentTier = currentTier,
          nextTier = nextTier
        )
      }

      public fun Mapper(): ResponseFieldMapper<MyTier> = object : ResponseFieldMapper<MyTier> {
        override fun map(responseReader: ResponseReader): MyTier = MyTier.invoke(responseReader)
      }
    }
  }

  /**
   * name, id, rank and assets are required; paletteCode and the two flag-dependent fields may be
   * null.
   */
  public data class CurrentTier(
    public val __typename: String = "TierDetails",
    public val name: String,
    public val id: Int,
    public val rank: Int,
    public val paletteCode: String?,
    public val assets: Assets,
    public val isAllBenefitsClaimed: Boolean?,
    public val numOfBenefitsInCurrentLevel: Int?
  ) {
    /**
     * Writes all eight fields, including the two conditional ones; when the flag was false those
     * are null and are written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@CurrentTier.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@CurrentTier.name)
        writer.writeInt(RESPONSE_FIELDS[2], this@CurrentTier.id)
        writer.writeInt(RESPONSE_FIELDS[3], this@CurrentTier.rank)
        writer.writeString(RESPONSE_FIELDS[4], this@CurrentTier.paletteCode)
        writer.writeObject(RESPONSE_FIELDS[5], this@CurrentTier.assets.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[6], this@CurrentTier.isAllBenefitsClaimed)
        writer.writeInt(RESPONSE_FIELDS[7], this@CurrentTier.numOfBenefitsInCurrentLevel)
      }
    }

    public companion object {
      // The last two fields are only requested when isCbFlowEnabled is true
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("paletteCode", "paletteCode", null, true, null),
        ResponseField.forObject("assets", "assets", null, false, null),
        ResponseField.forBoolean("isAllBenefitsClaimed", "isAllBenefitsClaimed", null, true,
            listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
        ResponseField.forInt("numOfBenefitsInCurrentLevel", "numOfBenefitsInCurrentLevel", null,
            true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)))
      )

      public operator fun invoke(reader: ResponseReader): CurrentTier {
        // id and rank are read as nullable Int and forced with !!, so a null from the server
        // throws rather than defaulting to zero.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val rank = reader.readInt(RESPONSE_FIELDS[3])!!
        val paletteCode = reader.readString(RESPONSE_FIELDS[4])
        val assets = reader.readObject<Assets>(RESPONSE_FIELDS[5]) {
          Assets.invoke(it)
        }!!
        // When the query runs with isCbFlowEnabled false these two fields are left out of the
        // reply and both read as null; with true they hold whatever the server sent, which can
        // still be null.
        val isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6])
        val numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7])
        return CurrentTier(
          __typename = __typename,
          name = name,
          id = id,
          rank = rank,
          paletteCode = paletteCode,
          assets = assets,
          isAllBenefitsClaimed = isAllBenefitsClaimed,
          numOfBenefitsInCurrentLevel = numOfBenefitsInCurrentLevel
        )
      }

      public fun Mapper(): ResponseFieldMapper<CurrentTier> = object : ResponseFieldMapper<CurrentTier> {
        override fun map(responseReader: ResponseReader): CurrentTier = CurrentTier.invoke(responseReader)
      }
    }
  }

  /**
   * Smaller tier shape with only name and id, all required; the nextTier reference itself is
   * optional in MyTier.
   */
  public data class NextTier(
    public val __typename: String = "TierMiniDetail",
    public val name: String,
    public val id: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@NextTier.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NextTier.name)
        writer.writeInt(RESPONSE_FIELDS[2], this@NextTier.id)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Any null among the three fields throws at its !!, so a nextTier object present in the
       * reply must be complete.
       */
      public operator fun invoke(reader: ResponseReader): NextTier {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        return NextTier(
          __typename = __typename,
          name = name,
          id = id
        )
      }

      public fun Mapper(): ResponseFieldMapper<NextTier> = object : ResponseFieldMapper<NextTier> {
        override fun map(responseReader: ResponseReader): NextTier = NextTier.invoke(responseReader)
      }
    }
  }

  /**
   * Three image URL strings, all optional, read and written as plain strings with no URL checks.
   */
  public data class Assets(
    public val __typename: String = "TierAssets",
    public val upgradeImgUrl: String?,
    public val downgradeImgUrl: String?,
    public val unlockBenefitsImgUrl: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Assets.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Assets.upgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[2], this@Assets.downgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[3], this@Assets.unlockBenefitsImgUrl)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
        ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
        ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      /**
       * Only __typename is forced; a missing URL becomes null instead of failing the whole
       * CurrentTier.
       */
      public operator fun invoke(reader: ResponseReader): Assets {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1])
        val downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2])
        val unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3])
        return Assets(
          __typename = __typename,
          upgradeImgUrl = upgradeImgUrl,
          downgradeImgUrl = downgradeImgUrl,
          unlockBenefitsImgUrl = unlockBenefitsImgUrl
        )
      }

      public fun Mapper(): ResponseFieldMapper<Assets> = object : ResponseFieldMapper<Assets> {
        override fun map(responseReader: ResponseReader): Assets = Assets.invoke(responseReader)
      }
    }
  }

  /**
   * Constants returned by operationId, queryDocument and name; they describe the request, while
   * RESPONSE_FIELDS arrays describe how the reply is read.
   */
  public companion object {
    public const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * The ${'$'} sequences produce a literal dollar sign inside the Kotlin string, giving
     * $isCbFlowEnabled in the query text; the text is minified once when the companion object is
     * first initialised.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TierInitInfoQuery(${'$'}isCbFlowEnabled: Boolean!) {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    myTier(isProgressRequired: false, isStateChangeRequired: true) {\n"
        + "      __typename\n"
        + "      tierStateChange\n"
        + "      currentTier {\n"
        + "        __typename\n"
        + "        name\n"
        + "        id\n"
        + "        rank\n"
        + "        paletteCode\n"
        + "        assets {\n"
        + "          __typename\n"
        + "          upgradeImgUrl\n"
        + "          downgradeImgUrl\n"
        + "          unlockBenefitsImgUrl\n"
        + "        }\n"
        + "        isAllBenefitsClaimed @include(if: ${'$'}isCbFlowEnabled)\n"
        + "        numOfBenefitsInCurrentLevel @include(if: ${'$'}isCbFlowEnabled)\n"
        + "      }\n"
        + "      nextTier {\n"
        + "        __typename\n"
        + "        name\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * This name is the operation name that follows the query keyword in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }
  }
}
