/*
 * Defines the Offers GraphQL query for an Apollo client. It holds the request inputs, turns them
 * into variables and a request body, and maps the JSON response into a tree of immutable Kotlin
 * objects. On the request side, variables() supplies a value map and an InputFieldMarshaller that
 * both skip absent inputs, and composeRequestBody hands this operation and QUERY_DOCUMENT to
 * OperationRequestBodyComposer. On the response side, parse feeds bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then Site, then the
 * Banner and PromotionFeedBanner lists, and below them artwork, metadata, asset and company
 * objects. Each nested type keeps a private RESPONSE_FIELDS array whose index order is shared by
 * its invoke reader and its marshaller writer, so the two must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.AssetType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes

/**
 * Inputs default to Input.absent(), so a caller who sets only slug sends a variables map with the
 * single key "slug". Because variables is declared in the class body rather than the constructor,
 * the generated equals, hashCode and copy cover only these five inputs.
 */
data class OffersQuery(
  val slug: String,
  val bannerSize: Input<Size> = Input.absent(),
  val types: Input<List<FeedBannerType>> = Input.absent(),
  val utmParams: Input<BannerUtmParams> = Input.absent(),
  val shouldCallPromotionalBanner: Input<Boolean> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  // Only inputs that were explicitly set are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. slug is always put, and each optional input is put only
    // when its defined flag is set. Input.absent() therefore leaves the key out, while a defined
    // Input holding null puts the key with a null value. Example: with bannerSize set and the
    // others absent, the map has two keys, slug and bannerSize.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["slug"] = this@OffersQuery.slug
      if (this@OffersQuery.bannerSize.defined) {
        this["bannerSize"] = this@OffersQuery.bannerSize.value
      }
      if (this@OffersQuery.types.defined) {
        this["types"] = this@OffersQuery.types.value
      }
      if (this@OffersQuery.utmParams.defined) {
        this["utmParams"] = this@OffersQuery.utmParams.value
      }
      if (this@OffersQuery.shouldCallPromotionalBanner.defined) {
        this["shouldCallPromotionalBanner"] = this@OffersQuery.shouldCallPromotionalBanner.value
      }
    }

    // Writes the same keys in the same order as valueMap, but as wire values. Enums go out as
    // their rawValue strings, the types list is written item by item as raw strings, and utmParams
    // uses its own marshaller. A defined input with a null value reaches the writer as null
    // through the ?. chains instead of being skipped.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", this@OffersQuery.slug)
      if (this@OffersQuery.bannerSize.defined) {
        writer.writeString("bannerSize", this@OffersQuery.bannerSize.value?.rawValue)
      }
      if (this@OffersQuery.types.defined) {
        // Each FeedBannerType becomes its rawValue string in list order, and duplicates are
        // written as given. A null list value skips building a ListWriter and passes null to
        // writeList.
        writer.writeList("types", this@OffersQuery.types.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { type ->
              listItemWriter.writeString(type.rawValue)
            }
          }
        })
      }
      if (this@OffersQuery.utmParams.defined) {
        // utmParams is an input object, so BannerUtmParams serializes it through its own
        // marshaller. A null value passes a null marshaller to writeObject.
        writer.writeObject("utmParams", this@OffersQuery.utmParams.value?.marshaller())
      }
      if (this@OffersQuery.shouldCallPromotionalBanner.defined) {
        // writeBoolean receives the Boolean? directly, so a defined but null flag is written as
        // null, not as false.
        writer.writeBoolean("shouldCallPromotionalBanner",
            this@OffersQuery.shouldCallPromotionalBanner.value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant. It does not depend on the inputs, so every instance
   * of this query shares it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document text, which is the same for every instance; only the variables
   * differ between requests.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type in the Query signature, so the parsed result is
   * passed through unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single Variables object created with this instance, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the top-level data object into Data.
   * Data.invoke then starts the field-by-field descent through Site.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * All parse overloads end here. The ByteString forms wrap the bytes in an okio Buffer, and the
   * forms without adapters pass ScalarTypeAdapters.DEFAULT. Reading errors surface as IOException,
   * and the mappers below apply !! to required fields, which throws when such a field is null.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default scalar adapters and delegates to the overload below.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
    this,
    false,
    true,
    scalarTypeAdapters
  )

  /**
   * Passes both flags straight to OperationRequestBodyComposer instead of fixing them, as the
   * one-argument overload does.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )


  /**
   * One image entry in a feed banner's artwork list (Data1.artwork). src is required, while
   * height, width and type may be null. The __typename default applies only when constructing by
   * hand; invoke always passes the value it read.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    // Writes the five fields at the same RESPONSE_FIELDS indexes that invoke reads, so the two
    // stay in step index for index.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      // writeInt accepts Int?, so a missing height is written back as null, not as 0.
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
    }

    companion object {
      /**
       * Index order is the contract between invoke and marshaller. The fourth argument marks a
       * field optional: __typename and src are required, and height, width and type are nullable.
       * No field here has arguments or conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads the fields in array order inside reader.run. The !! on __typename and src throws
       * NullPointerException if the response holds null for them, while a null height simply gives
       * a null property.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        val height = readInt(RESPONSE_FIELDS[2])
        val width = readInt(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        Artwork(
          __typename = __typename,
          src = src,
          height = height,
          width = width,
          type = type
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for code that needs a mapper object rather than a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Same shape and field rules as Artwork, but in this file it is used only as the item type of
   * AsImage.artwork.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {

    /**
     * Mirrors Artwork1.invoke index for index; nullable height, width and type are written as they
     * are.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads through the reader parameter directly instead of reader.run, with the same rules:
       * required fields are checked with !! and optional ones pass null through.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }

      /**
       * The call Artwork1(it) resolves to the companion invoke, not to the constructor, because
       * its argument is a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { Artwork1(it) }
    }
  }

  /**
   * Item type of AsGIF.artwork, with the same five fields and nullability as Artwork and Artwork1.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {

    /**
     * Writes in RESPONSE_FIELDS order so that Artwork2.invoke can read the output field for field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork2.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork2.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork2.type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Example: {"__typename":"Artwork","src":"a.gif","height":null,"width":null,"type":null}
       * gives an Artwork2 whose height, width and type are null. A null src would throw at the !!
       * instead.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork2(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { Artwork2(it) }
    }
  }

  /**
   * Reduced artwork with only __typename and src, matching the two-field selection under
   * promotionFeedBanners in QUERY_DOCUMENT. It is used as the item type of
   * PromotionFeedBanner.artwork.
   */
  data class Artwork3(
    val __typename: String = "Artwork",
    val src: String
  ) {

    /**
     * Writes only the two selected fields; no size information exists for this artwork type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null src fails here with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork3> = ResponseFieldMapper.invoke { Artwork3(it) }
    }
  }

  /**
   * Common type for the metadata fragment classes. AsBannerSideNav and AsBannerNewHome implement
   * it, so either can be handled through its marshaller alone.
   */
  interface MetaDatumBannerMetaDataDetail {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Common type for the asset fragment classes AsImage, AsGIF and AsVideo. Like the interface
   * above, it exposes only marshaller().
   */
  interface AssetAsset {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Fragment data for a metadata object whose __typename is BannerNewHome. The asset, the company
   * and the asset type are all required.
   */
  data class AsBannerNewHome(
    val __typename: String = "BannerNewHome",
    val asset: Asset,
    val company: Company,
    val assetType: AssetType
  ) : MetaDatumBannerMetaDataDetail {
    /**
     * Writes the nested objects through their own marshallers and the enum as its rawValue string.
     * This mirrors invoke, which reads the enum back as a string and converts it with
     * AssetType.safeValueOf.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsBannerNewHome.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsBannerNewHome.asset.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AsBannerNewHome.company.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this@AsBannerNewHome.assetType.rawValue)
    }

    companion object {
      /**
       * asset and company are non-optional objects. assetType is declared as an enum field, but
       * invoke reads it as a string and then converts it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("asset", "asset", null, false,
          null), ResponseField.forObject("company", "company", null, false, null),
          ResponseField.forEnum("assetType", "assetType", null, false, null))

      operator fun invoke(reader: ResponseReader): AsBannerNewHome {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // readObject gives Asset.invoke a nested reader scoped to the asset object, and the
        // trailing !! rejects a null asset. The inner lambda parameter shadows the outer reader,
        // so Asset reads only its own fields.
        val asset = reader.readObject<Asset>(RESPONSE_FIELDS[1]) { reader ->
          Asset(reader)
        }!!

        val company = reader.readObject<Company>(RESPONSE_FIELDS[2]) { reader ->
          Company(reader)
        }!!

        // The raw string must be non-null (!!) before conversion. AssetType.safeValueOf decides
        // the result for a string it does not recognise.
        val assetType = AssetType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        return AsBannerNewHome(__typename, asset, company, assetType)
      }

      fun Mapper(): ResponseFieldMapper<AsBannerNewHome> = ResponseFieldMapper { reader ->
        AsBannerNewHome.invoke(reader)
      }
    }
  }

  /**
   * Fragment data for a metadata object whose __typename is BannerSideNav. header and subHeader
   * may both be null, so a side nav with no text is still a valid value.
   */
  data class AsBannerSideNav(
    val __typename: String = "BannerSideNav",
    val header: String?,
    val subHeader: String?
  ) : MetaDatumBannerMetaDataDetail {
    /**
     * Writes the two text fields as they are, nulls included.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsBannerSideNav.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsBannerSideNav.header)
      writer.writeString(RESPONSE_FIELDS[2], this@AsBannerSideNav.subHeader)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("header", "header", null, true,
          null), ResponseField.forString("subHeader", "subHeader", null, true, null))

      /**
       * Only __typename is checked with !!; the two text fields pass through as read.
       */
      operator fun invoke(reader: ResponseReader): AsBannerSideNav {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val header = reader.readString(RESPONSE_FIELDS[1])
        val subHeader = reader.readString(RESPONSE_FIELDS[2])
        return AsBannerSideNav(__typename, header, subHeader)
      }

      fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = ResponseFieldMapper { reader ->
        AsBannerSideNav.invoke(reader)
      }
    }
  }

  /**
   * Fragment data for a GIF asset: a required list of Artwork2 items and three required text
   * fields.
   */
  data class AsGIF(
    val __typename: String = "GIF",
    val artwork: List<Artwork2>,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsGIF.__typename)
      // The lambda writes each Artwork2 through its own marshaller in list order, so an empty list
      // produces no item writes.
      writer.writeList(RESPONSE_FIELDS[1], this@AsGIF.artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], this@AsGIF.title)
      writer.writeString(RESPONSE_FIELDS[3], this@AsGIF.subtext)
      writer.writeString(RESPONSE_FIELDS[4], this@AsGIF.ctaText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false,
          null), ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subtext", "subtext", null, false, null),
          ResponseField.forString("ctaText", "ctaText", null, false, null))

      operator fun invoke(reader: ResponseReader): AsGIF {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // Every artwork entry must be present; a null entry fails the read.
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Artwork2> { reader ->
            Artwork2(reader)
          }
        }!!.map { it!! }

        // title, subtext and ctaText are all required. Any null among them throws before AsGIF is
        // built, so no partly filled object is ever returned.
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        val subtext = reader.readString(RESPONSE_FIELDS[3])!!
        val ctaText = reader.readString(RESPONSE_FIELDS[4])!!
        return AsGIF(__typename, artwork, title, subtext, ctaText)
      }

      fun Mapper(): ResponseFieldMapper<AsGIF> = ResponseFieldMapper { reader ->
        AsGIF.invoke(reader)
      }
    }
  }

    /**
     * Fragment data for an Image asset. It has the same field set as AsGIF, except that its
     * artwork items are Artwork1.
     */
    data class AsImage(
        val __typename: String = "Image",
        val artwork: List<Artwork1>,
        val title: String,
        val subtext: String,
        val ctaText: String
    ) : AssetAsset {
        /**
         * Returns an anonymous ResponseFieldMarshaller object instead of the lambda form used
         * elsewhere. Both forms write the same fields in RESPONSE_FIELDS order.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@AsImage.__typename)
                    writer.writeList(RESPONSE_FIELDS[1], this@AsImage.artwork) { items, listItemWriter ->
                        items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                    writer.writeString(RESPONSE_FIELDS[2], this@AsImage.title)
                    writer.writeString(RESPONSE_FIELDS[3], this@AsImage.subtext)
                    writer.writeString(RESPONSE_FIELDS[4], this@AsImage.ctaText)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtext", "subtext", null, false, null),
                ResponseField.forString("ctaText", "ctaText", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsImage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list item is read as an Artwork1 object. The !! rejects a missing list, and
                // map { it!! } rejects a null item, which turns List<Artwork1?> into
                // List<Artwork1>. Example: an artwork array of [{...}, null] fails on the second
                // item.
                val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
                }!!.map { it!! }
                val title = reader.readString(RESPONSE_FIELDS[2])!!
                val subtext = reader.readString(RESPONSE_FIELDS[3])!!
                val ctaText = reader.readString(RESPONSE_FIELDS[4])!!
                return AsImage(__typename, artwork, title, subtext, ctaText)
            }

            fun Mapper(): ResponseFieldMapper<AsImage> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Fragment data for a Video asset: VideoTn thumbnails, the video URL, a required Int
     * durationInSec, and the same three text fields as the other asset types.
     */
    data class AsVideo(
        val __typename: String = "Video",
        val videoTn: List<VideoTn>,
        val videoURL: String,
        val durationInSec: Int,
        val title: String,
        val subtext: String,
        val ctaText: String
    ) : AssetAsset {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@AsVideo.__typename)
                    writer.writeList(RESPONSE_FIELDS[1], this@AsVideo.videoTn) { items, listItemWriter ->
                        items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                    writer.writeString(RESPONSE_FIELDS[2], this@AsVideo.videoURL)
                    // durationInSec is used without this@AsVideo, but it still resolves to this
                    // instance's property, because the anonymous object has no member with that
                    // name.
                    writer.writeInt(RESPONSE_FIELDS[3], durationInSec)
                    writer.writeString(RESPONSE_FIELDS[4], this@AsVideo.title)
                    writer.writeString(RESPONSE_FIELDS[5], this@AsVideo.subtext)
                    writer.writeString(RESPONSE_FIELDS[6], this@AsVideo.ctaText)
                }
            }
        }

        companion object {
            /**
             * Seven fields. Index 3 is the non-optional Int, so invoke applies !! to it like the
             * strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("videoTn", "videoTn", null, false, null),
                ResponseField.forString("videoURL", "videoURL", null, false, null),
                ResponseField.forInt("durationInSec", "durationInSec", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtext", "subtext", null, false, null),
                ResponseField.forString("ctaText", "ctaText", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsVideo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // videoTn follows the same list rule as the artwork lists: a null list or a null
                // item throws.
                val videoTn = reader.readList<VideoTn>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<VideoTn> { objectReader -> VideoTn(objectReader) }
                }!!.map { it!! }
                val videoURL = reader.readString(RESPONSE_FIELDS[2])!!
                // readInt returns Int?, and the !! makes a null duration fail instead of
                // defaulting to 0.
                val durationInSec = reader.readInt(RESPONSE_FIELDS[3])!!
                val title = reader.readString(RESPONSE_FIELDS[4])!!
                val subtext = reader.readString(RESPONSE_FIELDS[5])!!
                val ctaText = reader.readString(RESPONSE_FIELDS[6])!!
                return AsVideo(
                    __typename,
                    videoTn,
                    videoURL,
                    durationInSec,
                    title,
                    subtext,
                    ctaText
                )
            }

            fun Mapper(): ResponseFieldMapper<AsVideo> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

  /**
   * Holds the asset union. At most one of the three branch fields is non-null: the one whose type
   * condition matches __typename. A typename outside Image, GIF and Video leaves all three null.
   */
  data class Asset(
    val __typename: String = "Asset",
    val asImage: AsImage?,
    val asGIF: AsGIF?,
    val asVideo: AsVideo?,
  ) {
    companion object {
      // One fragment field per asset type the server may send.
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("Image"))
	      )),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("GIF"))
	      )),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("Video"))
	      ))
      )

      /**
       * Reads __typename first, then tries each fragment. readFragment runs its lambda only when
       * the type condition matches the __typename and returns null otherwise. Example: __typename
       * "Video" gives asVideo set and asImage and asGIF null.
       */
      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asImage = reader.readFragment<AsImage>(RESPONSE_FIELDS[1]) { reader ->
          AsImage.invoke(reader)
        }
        val asGIF = reader.readFragment<AsGIF>(RESPONSE_FIELDS[2]) { reader ->
          AsGIF.invoke(reader)
        }
        val asVideo = reader.readFragment<AsVideo>(RESPONSE_FIELDS[3]) { reader ->
          AsVideo.invoke(reader)
        }
        return Asset(
	        __typename = __typename,
	        asImage = asImage,
	        asGIF = asGIF,
	        asVideo = asVideo
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * Writes __typename, then each fragment marshaller in Image, GIF, Video order, with a null
     * marshaller for each unfilled branch. The companion's private RESPONSE_FIELDS can be used
     * here because companion members are visible inside the class.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asImage?.marshaller())
      it.writeFragment(asGIF?.marshaller())
      it.writeFragment(asVideo?.marshaller())
    }
  }

  /**
   * One banner group under site.banners: its FeedBannerType and a required list of Data1 entries.
   */
  data class Banner(
    val __typename: String = "Banner",
    val type: FeedBannerType,
    val data: List<Data1>,
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forEnum("type", "type", null, false, null),
	      ResponseField.forList("data", "data", null, false, null)
      )

      /**
       * The enum is read as a required string and converted with FeedBannerType.safeValueOf. data
       * follows the same non-null list and item rules as the artwork lists.
       */
      operator fun invoke(reader: ResponseReader): Banner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type =
	        FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val data =
		        reader.readList<Data1>(RESPONSE_FIELDS[2]) { reader ->
			        reader.readObject<Data1> { reader ->
	          Data1.invoke(reader)
          }
        }!!.map { it!! }
        return Banner(
	        __typename = __typename,
	        type = type,
	        data = data
        )
      }

      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * type is written back as its rawValue, the same string form that invoke converts when
     * reading.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], type.rawValue)
      it.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
        value?.forEach { value ->
	        listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }

  /**
   * Company details attached to a BannerNewHome metadata entry: a name, a required list of Logo
   * items and a required hexCode string.
   */
  data class Company(
    val __typename: String = "CompanyDetails",
    val name: String,
    val logo: List<Logo>,
    val hexCode: String,
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forString("name", "name", null, false, null),
	      ResponseField.forList("logo", "logo", null, false, null),
	      ResponseField.forString("hexCode", "hexCode", null, false, null)
      )

      /**
       * Reads in array order: name, then the logo list with its null checks, then hexCode. The
       * first null among the required fields stops the read.
       */
      operator fun invoke(reader: ResponseReader): Company {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val logo =
		        reader.readList<Logo>(RESPONSE_FIELDS[2]) { reader ->
			        reader.readObject<Logo> { reader ->
	          Logo.invoke(reader)
          }
        }!!.map { it!! }
        val hexCode = reader.readString(RESPONSE_FIELDS[3])!!
        return Company(
	        __typename = __typename,
	        name = name,
	        logo = logo,
	        hexCode = hexCode
        )
      }

      fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * Writes name, each logo through Logo.marshaller in list order, then hexCode, matching the
     * RESPONSE_FIELDS indexes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeList(RESPONSE_FIELDS[2], logo) { value, listItemWriter ->
        value?.forEach { value ->
	        listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[3], hexCode)
    }
  }

    /**
     * Root of the response tree, produced by SimpleOperationResponseParser through
     * responseFieldMapper. A null site fails the read, so a parsed Data always holds a Site.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes site through Site's marshaller under the same field definition that carries
            // the slug argument.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }

        companion object {
            // The site is selected by the query's "slug" variable
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "site", "site",
                    mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")),
                    false, null
                )
            )

            /**
             * Hands a nested reader for the site object to Site.invoke, then applies !!, so a null
             * site throws.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
                    Site.invoke(
                        it
                    )
                }!!
                return Data(site = site)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke {
                    Data.invoke(
                        it
                    )
                }
            }
        }
    }

    /**
     * One entry in a Banner's data list, with eleven fields. redirectUrl, title, metaData and
     * companyName may be null; every other field, including the two enums and isExternal, is
     * required.
     */
    data class Data1(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val artwork: List<Artwork>,
        val redirectUrl: String?,
        val title: String?,
        val size: String,
        val type: FeedBannerType,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val metaData: MetaData?,
        val companyName: String?
    ) {
        /**
         * Writes all eleven fields in the same index order that invoke reads. The enums go out as
         * rawValue, and a null metaData gives writeObject a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeList(RESPONSE_FIELDS[2], artwork) { items, listItemWriter ->
                    items?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], size)
                writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
                writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
                writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], companyName)
            }
        }

        companion object {
            /**
             * The two enum fields at indexes 6 and 8 are declared with forEnum but are read and
             * written as strings. metaData at index 9 is the only nested object, and it is
             * optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("size", "size", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forObject("metaData", "metaData", null, true, null),
                ResponseField.forString("companyName","companyName", null , true, null)
            )

            /**
             * Reads in array order and passes the values to the constructor by position, so the
             * argument order on the return line must match the constructor's parameter order.
             */
            operator fun invoke(reader: ResponseReader): Data1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val artwork =
                    reader.readList<Artwork>(
                        RESPONSE_FIELDS[2]
                    ) { it.readObject<Artwork> { listItemReader -> Artwork.invoke(listItemReader) } }!!.map { it!! }
                val redirectUrl = reader.readString(RESPONSE_FIELDS[3])
                val title = reader.readString(RESPONSE_FIELDS[4])
                val size = reader.readString(RESPONSE_FIELDS[5])!!
                // Converts only after the !! check, so a null type fails before
                // FeedBannerType.safeValueOf receives it.
                val type = reader.readString(RESPONSE_FIELDS[6])!!.let { FeedBannerType.safeValueOf(it) }
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[7])!!
                val redirectionType =
                    reader.readString(RESPONSE_FIELDS[8])!!.let { RedirectionTypes.safeValueOf(it) }
                // metaData is read with readObject and no !!, so a null metaData becomes a null
                // property and MetaData.invoke is not called.
                val metaData =
                    reader.readObject<MetaData>(RESPONSE_FIELDS[9]) {
                        MetaData.invoke(
                            it
                        )
                    }
                val companyName = reader.readString(RESPONSE_FIELDS[10])

                return Data1(__typename, id, artwork, redirectUrl, title, size, type, isExternal, redirectionType, metaData, companyName)
            }

            fun Mapper(): ResponseFieldMapper<Data1> {
                return ResponseFieldMapper.invoke {
                    Data1.invoke(
                        it
                    )
                }
            }
        }
    }

    /**
     * Item type of Company.logo. It has the same fields and nullability as the artwork classes,
     * and __typename defaults to "Artwork".
     */
    data class Logo(
		val __typename: String = "Artwork",
		val src: String,
		val height: Int?,
		val width: Int?,
		val type: String?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order; null sizes and type are written as
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
		              ResponseField.forString("__typename", "__typename", null, false, null),
                          ResponseField.forString("src", "src", null, false,
		              null),
                          ResponseField.forInt("height", "height", null, true, null),
                          ResponseField.forInt("width", "width", null, true, null),
                          ResponseField.forString("type", "type", null, true, null))

            /**
             * The required __typename and src use !!, while height, width and type accept null.
             */
            operator fun invoke(reader: ResponseReader): Logo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                val height = reader.readInt(RESPONSE_FIELDS[2])
                val width = reader.readInt(RESPONSE_FIELDS[3])
                val type = reader.readString(RESPONSE_FIELDS[4])
                return Logo(
                    __typename = __typename,
                    src = src,
                    height = height,
                    width = width,
                    type = type
                )
            }

            fun Mapper(): ResponseFieldMapper<Logo> {
                return ResponseFieldMapper { reader ->
                    invoke(reader) }
            }
        }
    }

    /**
     * Holds the metadata union of a Data1 entry. __typename decides which of the two fragment
     * fields is filled, and both stay null for any other typename.
     */
    data class MetaData(
		val __typename: String = "BannerMetaDataDetails",
		val asBannerSideNav: AsBannerSideNav?,
		val asBannerNewHome: AsBannerNewHome?
    ) {
        /**
         * Writes __typename, then the side nav and new home fragments in that order, with a null
         * marshaller for an unfilled branch.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asBannerSideNav?.marshaller())
                writer.writeFragment(asBannerNewHome?.marshaller())
            }
        }

        companion object {
            /**
             * Both fragment entries reuse the __typename field name and differ only in their type
             * condition.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
		              ResponseField.forString("__typename", "__typename", null, false, null),
		              ResponseField.forFragment("__typename", "__typename",
		                  listOf(ResponseField.Condition.typeCondition(arrayOf("BannerSideNav")))),
		              ResponseField.forFragment("__typename", "__typename",
		                  listOf(ResponseField.Condition.typeCondition(arrayOf("BannerNewHome")))))

            /**
             * Example: __typename "BannerSideNav" makes the first readFragment run
             * AsBannerSideNav(reader), while the second returns null, so only asBannerSideNav is
             * set.
             */
            operator fun invoke(reader: ResponseReader): MetaData {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val asBannerSideNav = reader.readFragment<AsBannerSideNav>(RESPONSE_FIELDS[1]){
			reader ->
			AsBannerSideNav(reader) }
                val asBannerNewHome = reader.readFragment<AsBannerNewHome>(RESPONSE_FIELDS[2]){
			reader ->
			AsBannerNewHome(reader) }
                return MetaData(
                    __typename = __typename,
                    asBannerSideNav = asBannerSideNav,
                    asBannerNewHome = asBannerNewHome
                )
            }

            fun Mapper(): ResponseFieldMapper<MetaData> {
                return ResponseFieldMapper { reader ->
                    invoke(reader) }
            }
        }
    }

    /**
     * One item of site.promotionFeedBanners. It is a plain class with hand-written componentN,
     * copy, equals, hashCode and toString covering all eight constructor properties in declaration
     * order, so it can be destructured and compared like a data class.
     */
    class PromotionFeedBanner(
            val __typename: String = "PromotionFeedBanner",
            val id: Int,
            val redirectUrl: String?,
            val redirectionType: RedirectionTypes,
            val isExternal: Boolean,
            val title: String?,
            val artwork: List<Artwork3>,
            val companyName: String?) {
        /**
         * Writes the eight fields in an order that matches both the constructor and
         * RESPONSE_FIELDS; redirectionType goes out as its rawValue.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.redirectUrl)
                writer.writeString(RESPONSE_FIELDS[3], this.redirectionType.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[4], this.isExternal)
                writer.writeString(RESPONSE_FIELDS[5], this.title)
                writer.writeList(RESPONSE_FIELDS[6], this.artwork) { value, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[7], this.companyName)
            }
        }

        /**
         * component1 to component8 follow constructor order, so val (typename, id) = banner yields
         * __typename and id.
         */
        operator fun component1(): String {
            return __typename
        }

        operator fun component2(): Int {
            return id
        }

        operator fun component3(): String? {
            return redirectUrl
        }

        operator fun component4(): RedirectionTypes {
            return redirectionType
        }

        operator fun component5(): Boolean {
            return isExternal
        }

        operator fun component6(): String? {
            return title
        }

        operator fun component7(): List<Artwork3> {
            return artwork
        }

        operator fun component8(): String? {
            return companyName
        }

        /**
         * Each parameter defaults to the current value, so copy(id = 7) changes only id and keeps
         * the other seven properties.
         */
        fun copy(__typename: String = this.__typename, id: Int = this.id, redirectUrl: String? = this.redirectUrl, redirectionType: RedirectionTypes = this.redirectionType, isExternal: Boolean = this.isExternal, title: String? = this.title, artwork: List<Artwork3> = this.artwork, companyName: String? = this.companyName): PromotionFeedBanner {
            return PromotionFeedBanner(__typename, id, redirectUrl, redirectionType, isExternal, title, artwork, companyName)
        }

        /**
         * Returns true at once for the same reference and false for any other type. It then
         * compares the properties in constructor order with ==, and the first difference returns
         * false. artwork is compared as a list, so element order matters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PromotionFeedBanner) {
                return false
            }
            val banner = other as PromotionFeedBanner?
            if (__typename != banner!!.__typename) {
                return false
            }
            if (id != banner.id) {
                return false
            }
            if (redirectUrl != banner.redirectUrl) {
                return false
            }
            if (redirectionType != banner.redirectionType) {
                return false
            }
            if (isExternal != banner.isExternal) {
                return false
            }
            if (title != banner.title) {
                return false
            }
            if (artwork != banner.artwork) {
                return false
            }
            if (companyName != banner.companyName) {
                return false
            }
            return true
        }

        /**
         * Folds the eight properties together with multiplier 31 in constructor order, counting
         * null as 0 and isExternal as 1 or 0. Example: two banners that differ only in isExternal
         * get hashes that differ by 31^3 = 29791 before Int overflow wraps, because three later
         * steps each multiply by 31.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (id).hashCode()
            result = result * 31 + (redirectUrl?.hashCode() ?: 0)
            result = result * 31 + redirectionType.hashCode()
            result = result * 31 + (if (isExternal) 1 else 0)
            result = result * 31 + (title?.hashCode() ?: 0)
            result = result * 31 + artwork.hashCode()
            result = result * 31 + (companyName?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every property in constructor order; artwork is printed with the list's own
         * toString.
         */
        override fun toString(): String {
            return "PromotionFeedBanner(__typename=$__typename, id=$id, redirectUrl=$redirectUrl, redirectionType=$redirectionType, isExternal=$isExternal, title=$title, artwork=$artwork, companyName=$companyName)"
        }


        companion object {
            /**
             * Same order as the constructor. redirectUrl, title and companyName are the optional
             * fields.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                    ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                    ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forList("artwork", "artwork", null, false, null),
                    ResponseField.forString("companyName", "companyName", null, true, null))

            /**
             * Reads in array order. redirectionType must be non-null before
             * RedirectionTypes.safeValueOf converts it, and artwork uses the null-rejecting list
             * pattern with Artwork3 items.
             */
            operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val redirectUrl = reader.readString(RESPONSE_FIELDS[2])
                val redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[4])!!
                val title = reader.readString(RESPONSE_FIELDS[5])
                // readList and readObject take their item type from the lambda's result. The inner
                // lambda's reader shadows the outer one and reads a single artwork object.
                val artwork = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> Artwork3(reader) } }!!.map { it!! }
                val companyName = reader.readString(RESPONSE_FIELDS[7])
                return PromotionFeedBanner(__typename, id, redirectUrl, redirectionType, isExternal, title, artwork, companyName)
            }

            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The site selected by slug. banners is nullable because its field carries an include
     * condition, while promotionFeedBanners is required and always read.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val banners: List<Banner>?,
        val promotionFeedBanners: List<PromotionFeedBanner>,
    ) {
        /**
         * Writes both lists through each item's marshaller; a null banners list is passed to
         * writeList as null.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], slug)
                it.writeList(RESPONSE_FIELDS[2], banners) { value, listItemWriter ->
                    value?.forEach { banner -> listItemWriter.writeObject(banner?.marshaller()) }
                }
                it.writeList(
                    RESPONSE_FIELDS[3],
                    promotionFeedBanners,
                ) { value, listItemWriter ->
                    value?.forEach { banner -> listItemWriter.writeObject(banner?.marshaller()) }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("slug", "slug", null, false, null),
                    ResponseField.forList(
                        "banners",
                        "banners",
                        mapOf<String, Any>(
                            "types" to
                                mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "types",
                                ),
                        ),
                        true,
                        listOf(
                            ResponseField.Condition.booleanCondition(
                                "shouldCallPromotionalBanner",
                                false,
                            ),
                        ),
                    ),
                    ResponseField.forList(
                        "promotionFeedBanners",
                        "promotionFeedBanners",
                        mapOf<String, Any>(
                            "bannerSize" to
                                mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "bannerSize",
                                ),
                            "types" to
                                mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "types",
                                ),
                            "utmParams" to
                                mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "utmParams",
                                ),
                        ),
                        false,
                        null,
                    ),
                )

            /**
             * The arguments are positional and must follow constructor order. banners uses ?.map,
             * so an omitted or null field gives null, while promotionFeedBanners uses !!, so a
             * null list throws. Example: if shouldCallPromotionalBanner is absent, the document's
             * default of false applies, banners is left out, and Site.banners is null.
             */
            operator fun invoke(reader: ResponseReader): Site {
                return Site(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<Banner>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<Banner> { objectReader -> Banner(objectReader) }
                    }?.map { it!! },
                    reader.readList<PromotionFeedBanner>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<PromotionFeedBanner> { objectReader ->
                            PromotionFeedBanner(objectReader)
                        }
                    }!!.map { it!! },
                )
            }

            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Thumbnail entry of AsVideo.videoTn, with the same five fields and nullability as the artwork
     * classes.
     */
    data class VideoTn(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?,
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order so that invoke can read them back by
         * index.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], src)
                it.writeInt(RESPONSE_FIELDS[2], height)
                it.writeInt(RESPONSE_FIELDS[3], width)
                it.writeString(RESPONSE_FIELDS[4], type)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                )

            /**
             * Passes the values by position: __typename and src with !!, and height, width and
             * type as read.
             */
            operator fun invoke(reader: ResponseReader): VideoTn {
                return VideoTn(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                )
            }

            fun Mapper(): ResponseFieldMapper<VideoTn> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

  /**
   * Per-operation constants shared by every OffersQuery instance.
   */
  companion object {
    /**
     * Fixed identifier returned by operationId() for every request of this query.
     */
    const val OPERATION_ID: String =
        "9a10df32923d4d13c416246ab9aa8872343faae1dc7d7773ba479f7cd8b4eb4b"

    /**
     * The \$ escapes keep the GraphQL variable names literal inside the Kotlin string. The
     * selection set must name the same fields, arguments, directives and fragments as the
     * RESPONSE_FIELDS arrays, because the readers look fields up by those names. minify runs once,
     * when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query Offers(\$slug: String!, \$bannerSize: Size, \$types: [FeedBannerType!], \$utmParams: BannerUtmParams, \$shouldCallPromotionalBanner: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    banners(types: \$types) @include(if: \$shouldCallPromotionalBanner) {\n      __typename\n      type\n      data {\n        __typename\n        id\n        artwork {\n          __typename\n          src\n          height\n          width\n          type\n        }\n        redirectUrl\n        title\n        size\n        type\n        isExternal\n        redirectionType\n        metaData {\n          __typename\n          ... on BannerSideNav {\n            header\n            subHeader\n          }\n          ... on BannerNewHome {\n            asset {\n              __typename\n              ... on Image {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on GIF {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on Video {\n                videoTn {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                videoURL\n                durationInSec\n                title\n                subtext\n                ctaText\n              }\n            }\n            company {\n              __typename\n              name\n              logo {\n                __typename\n                src\n                height\n                width\n                type\n              }\n              hexCode\n            }\n            assetType\n          }\n        }\n        companyName\n      }\n    }\n    promotionFeedBanners(bannerSize: \$bannerSize, types: \$types, utmParams: \$utmParams) {\n      __typename\n      id\n      redirectUrl\n      redirectionType\n      isExternal\n      title\n      artwork {\n        __typename\n        src\n      }\n      companyName\n    }\n  }\n}"
    )

    /**
     * Name returned by name(); it matches the query name Offers in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Offers"
    }
  }
}
