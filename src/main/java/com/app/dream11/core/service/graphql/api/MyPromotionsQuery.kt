/*
 * Builds a GraphQL query that fetches a site's promotion feed banners by slug, with optional
 * filters, and turns the JSON reply into typed Kotlin objects. The constructor inputs feed the
 * variables object, whose valueMap and marshaller put only defined inputs into the request, and
 * composeRequestBody packs those variables with the query document or the operation id. On a
 * reply, parse hands the body to SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data. Data then reads Site, Site reads each PromotionFeedBanner, and each banner reads its
 * Artwork list, all through the RESPONSE_FIELDS array that each companion keeps. The marshaller
 * methods walk the same tree the other way to write the objects back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Only slug is required. Every other input defaults to Input.absent() and is then left out of the
 * request. A defined input whose value is null is still sent, as an explicit null.
 */
data class MyPromotionsQuery(
  val slug: String,
  val bannerSize: Input<Size> = Input.absent(),
  val type: Input<List<FeedBannerType>> = Input.absent(),
  val startDate: Input<Date> = Input.absent(),
  val endDate: Input<Date> = Input.absent(),
  val tourId: Input<Int> = Input.absent(),
  val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it. It reads the constructor properties each time
   * it is called rather than holding its own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only inputs that were explicitly set are included.
    override fun valueMap(): Map<String, Any?> {
      // Keys are the variable names declared in QUERY_DOCUMENT, not the argument names of the
      // field. For example, "type" here feeds the promotionFeedBanners argument "types".
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      if (bannerSize.defined) {
        result["bannerSize"] = bannerSize.value
      }
      if (type.defined) {
        result["type"] = type.value
      }
      if (startDate.defined) {
        result["startDate"] = startDate.value
      }
      if (endDate.defined) {
        result["endDate"] = endDate.value
      }
      if (tourId.defined) {
        result["tourId"] = tourId.value
      }
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }
      return result
    }

    // Writes the same defined inputs as valueMap, but in wire form: enums as their rawValue
    // strings, dates through the CustomType.DATE scalar adapter, and utmParams through its own
    // marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("slug", slug)
          if (bannerSize.defined) {
            // If bannerSize is defined with a null value, the safe call writes a null string
            // rather than skipping the key.
            writer.writeString("bannerSize", bannerSize.value?.rawValue)
          }
          if (type.defined) {
            // A null list value is written as null, not as an empty list. The ListWriter is built
            // only when type.value is non-null, and the !! below relies on that.
            writer.writeList("type", if (type.value != null)
              object : InputFieldWriter.ListWriter {
                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                  for (item in type.value!!) {
                    listItemWriter.writeString(item.rawValue)
                  }
                }
              } else
              null)
          }
          if (startDate.defined) {
            // The Date goes through whichever ScalarTypeAdapters was passed to composeRequestBody,
            // so that adapter set decides the text that is sent.
            writer.writeCustom("startDate", CustomType.DATE, startDate.value)
          }
          if (endDate.defined) {
            writer.writeCustom("endDate", CustomType.DATE, endDate.value)
          }
          if (tourId.defined) {
            writer.writeInt("tourId", tourId.value)
          }
          if (utmParams.defined) {
            writer.writeObject("utmParams", utmParams.value?.marshaller())
          }
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * parse uses this mapper to turn the "data" object of the reply into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The query's data and wrapped types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here, and SimpleOperationResponseParser reads the JSON body
   * into a Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a Buffer so that it goes through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sets autoPersistQueries to false and withQueryDocument to true, so the full QUERY_DOCUMENT
   * text is sent along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. With autoPersistQueries on, OPERATION_ID identifies the
   * query, and with withQueryDocument off, the document text is dropped from the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the reply. site is non-null, so the reply must contain it.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * Binds the site field's slug argument to the operation variable "slug". The false marks the
       * field as non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("site", "site", mapOf(
          "slug" to mapOf(
              "kind" to "Variable",
              "variableName" to "slug"
          )
      ), false, null))

      /**
       * The !! throws if the reply has a null site, so a missing site fails the parse instead of
       * yielding a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
          Site.invoke(it)
        }!!
        return Data(
            site = site
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to "Site", but invoke always fills it from the reply.
   */
  data class Site(
    val __typename: String = "Site",
    val promotionFeedBanners: List<PromotionFeedBanner>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The lambda takes a nullable list, so list?.forEach covers that type even though
      // promotionFeedBanners itself is non-null.
      writer.writeList(RESPONSE_FIELDS[1], promotionFeedBanners, { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      })
    }

    companion object {
      /**
       * Each argument name maps to the operation variable it reads, for example "startTime" to
       * startDate and "endTime" to endDate. This mirrors the argument bindings written in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("promotionFeedBanners", "promotionFeedBanners", mapOf(
              "bannerSize" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "bannerSize"
              ),
              "types" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "type"
              ),
              "startTime" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "startDate"
              ),
              "endTime" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "endDate"
              ),
              "tourId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "tourId"
              ),
              "utmParams" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "utmParams"
              )
          ), false, null)
      )

      /**
       * The outer !! throws on a null list, and map { it!! } throws on any null element. An empty
       * list stays empty and yields a Site with no banners.
       */
      fun invoke(reader: ResponseReader): Site {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val promotionFeedBanners = reader.readList<PromotionFeedBanner>(RESPONSE_FIELDS[1]) {
          it.readObject({ PromotionFeedBanner.invoke(it) })
        }!!.map {
          it!!
        }
        return Site(
            __typename = __typename,
            promotionFeedBanners = promotionFeedBanners
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * title and redirectUrl are the only nullable fields, matching the true optional flags in
   * RESPONSE_FIELDS.
   */
  data class PromotionFeedBanner(
    val __typename: String = "PromotionFeedBanner",
    val id: Int,
    val title: String?,
    val isExternal: Boolean,
    val redirectionType: RedirectionTypes,
    val redirectUrl: String?,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
      writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
      writer.writeList(RESPONSE_FIELDS[6], artwork, { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      })
    }

    companion object {
      /**
       * invoke and marshaller reach these entries by index, so their order must stay the same as
       * the index used in each of those reads and writes.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
          ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      fun invoke(reader: ResponseReader): PromotionFeedBanner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val title = reader.readString(RESPONSE_FIELDS[2])
        val isExternal = reader.readBoolean(RESPONSE_FIELDS[3])!!
        // The enum arrives as a raw string and is turned into RedirectionTypes by safeValueOf.
        // marshaller writes it back through rawValue.
        val redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
        val redirectUrl = reader.readString(RESPONSE_FIELDS[5])
        // Same null rules as the banner list: the list and every element must be present, or !!
        // throws.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[6]) {
          it.readObject({ it -> Artwork.invoke(it) })
        }!!.map {
          it!!
        }
        return PromotionFeedBanner(
            __typename = __typename,
            id = id,
            title = title,
            isExternal = isExternal,
            redirectionType = redirectionType,
            redirectUrl = redirectUrl,
            artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * src is required, so invoke throws if the reply omits it.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId and used to name this query when auto-persisted queries are
     * requested.
     */
    const val OPERATION_ID: String =
        "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"

    /**
     * The $ signs are escaped from Kotlin templates, and minify compacts the text before it is
     * sent. The variable names here must match the keys written by valueMap and marshaller.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MyPromotionsQuery(\$slug: String!, \$bannerSize: Size, \$type: [FeedBannerType!], \$startDate: Date, \$endDate: Date, \$tourId: Int, \$utmParams: BannerUtmParams) {\n" +
          "  site(slug: \$slug) {\n" +
          "    __typename\n" +
          "    promotionFeedBanners(bannerSize: \$bannerSize, types: \$type, startTime: \$startDate, endTime: \$endDate, tourId: \$tourId, utmParams: \$utmParams) {\n" +
          "      __typename\n" +
          "      id\n" +
          "      title\n" +
          "      isExternal\n" +
          "      redirectionType\n" +
          "      redirectUrl\n" +
          "      artwork {\n" +
          "        __typename\n" +
          "        src\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}")

    /**
     * Returned by name() and matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyPromotionsQuery"
    }
  }
}
