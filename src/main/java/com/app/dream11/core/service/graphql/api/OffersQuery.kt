package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import o.BufferedSource
import o.ByteStringSourceFactory
import o.Input
import o.InputFieldMarshaller
import o.InputFieldWriter
import o.Marshaller
import o.Operation
import o.OperationName
import o.QueryDocumentMinifier
import o.RequestBodyComposer
import o.Response
import o.ResponseFieldMapper
import o.ResponseParser
import o.ResponseReader
import o.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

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
    // slug is non-null and always present; the other inputs appear only when defined, so an absent
    // input lets the server default apply, while a defined null sends null.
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

    // Writes the same keys as valueMap, in the same defined-only way; the two must be kept in
    // agreement. An input that is defined but holds null is still written, as an explicit null
    // rather than an omitted key.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", this@OffersQuery.slug)
      if (this@OffersQuery.bannerSize.defined) {
        // Enums go over the wire as their rawValue, never as the Kotlin constant name.
        writer.writeString("bannerSize", this@OffersQuery.bannerSize.value?.rawValue)
      }
      if (this@OffersQuery.types.defined) {
        // A defined null list stays null rather than becoming an empty list; each element is
        // written by rawValue.
        writer.writeList("types", this@OffersQuery.types.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { type ->
              listItemWriter.writeString(type.rawValue)
            }
          }
        })
      }
      if (this@OffersQuery.utmParams.defined) {
        writer.writeObject("utmParams", this@OffersQuery.utmParams.value?.marshaller())
      }
      if (this@OffersQuery.shouldCallPromotionalBanner.defined) {
        writer.writeBoolean("shouldCallPromotionalBanner",
            this@OffersQuery.shouldCallPromotionalBanner.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a source and uses the same parsing path as the BufferedSource overload.
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(ByteStringSourceFactory().source(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters, which suits queries with no custom scalars.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to sending the full query document without auto-persisted-query hashing.
   */
  @JvmOverloads
  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters = ScalarTypeAdapters.DEFAULT):
      ByteString = RequestBodyComposer.compose(
    this,
    false,
    true,
    scalarTypeAdapters
  )

  /**
   * Lets the caller choose whether to send the operation hash, the document, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = RequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )


  /**
   * The field set matches each artwork selection in the query (src, height, width, type); only src
   * is required.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    // Writes back in the same shape the response was read, so the result can be stored or re-read
    // by invoke.
    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
    }

    companion object {
      /**
       * Index order is shared by marshaller and invoke; reordering this array without updating
       * both would read or write the wrong fields. The fourth argument marks whether the field may
       * be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order. __typename and src are declared non-nullable, so a
       * missing value throws a NullPointerException here rather than yielding a partial Artwork.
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

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifies this exact query document and is passed to RequestBodyComposer with the other
     * request data; it must change whenever the query text changes.
     */
    const val OPERATION_ID: String =
        "9a10df32923d4d13c416246ab9aa8872343faae1dc7d7773ba479f7cd8b4eb4b"

    /**
     * The minified text is what gets sent as the query, so any edit here must stay in step with
     * the Data and Artwork field layouts and with the variables written below.
     * shouldCallPromotionalBanner defaults to false on the server side, so banners are skipped
     * unless it is sent as true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query Offers(\$slug: String!, \$bannerSize: Size, \$types: [FeedBannerType!], \$utmParams: BannerUtmParams, \$shouldCallPromotionalBanner: Boolean = false) {\n  site(slug: \$slug) {\n    __typename\n    slug\n    banners(types: \$types) @include(if: \$shouldCallPromotionalBanner) {\n      __typename\n      type\n      data {\n        __typename\n        id\n        artwork {\n          __typename\n          src\n          height\n          width\n          type\n        }\n        redirectUrl\n        title\n        size\n        type\n        isExternal\n        redirectionType\n        metaData {\n          __typename\n          ... on BannerSideNav {\n            header\n            subHeader\n          }\n          ... on BannerNewHome {\n            asset {\n              __typename\n              ... on Image {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on GIF {\n                artwork {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                title\n                subtext\n                ctaText\n              }\n              ... on Video {\n                videoTn {\n                  __typename\n                  src\n                  height\n                  width\n                  type\n                }\n                videoURL\n                durationInSec\n                title\n                subtext\n                ctaText\n              }\n            }\n            company {\n              __typename\n              name\n              logo {\n                __typename\n                src\n                height\n                width\n                type\n              }\n              hexCode\n            }\n            assetType\n          }\n        }\n        companyName\n      }\n    }\n    promotionFeedBanners(bannerSize: \$bannerSize, types: \$types, utmParams: \$utmParams) {\n      __typename\n      id\n      redirectUrl\n      redirectionType\n      isExternal\n      title\n      artwork {\n        __typename\n        src\n      }\n      companyName\n    }\n  }\n}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Offers"
    }
  }
}
