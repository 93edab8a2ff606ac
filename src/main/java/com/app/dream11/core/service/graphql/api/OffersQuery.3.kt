/*
 * Defines the GraphQL query "Offers" and the response types it maps, and converts those types to
 * and from Apollo readers and writers. Each type's companion invoke reads fields from a
 * ResponseReader at RESPONSE_FIELDS indexes, and its marshaller writes them back at the same
 * indexes. The index order of each RESPONSE_FIELDS array is therefore the contract that reading
 * and writing share. QUERY_DOCUMENT and OPERATION_NAME describe the request itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AssetType
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  /**
   * AsBannerNewHome and AsBannerSideNav implement this, so a caller can serialize either
   * bannerMetaDataDetail fragment through marshaller() without knowing which one it holds.
   */
  interface MetaDatumBannerMetaDataDetail {
    fun marshaller(): Marshaller
  }

  /**
   * AsGIF implements this; it matches the "... on GIF" fragment under asset in QUERY_DOCUMENT.
   */
  interface AssetAsset {
    fun marshaller(): Marshaller
  }

  /**
   * The __typename default only applies to direct construction; invoke always passes the value it
   * read.
   */
  data class AsBannerNewHome(
    val __typename: String = "BannerNewHome",
    val asset: Asset,
    val company: Company,
    val assetType: AssetType
  ) : MetaDatumBannerMetaDataDetail {
    override fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsBannerNewHome.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsBannerNewHome.asset.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AsBannerNewHome.company.marshaller())
      // assetType goes out as its rawValue string, the same form invoke passes to
      // AssetType.safeValueOf, so the two conversions have to round-trip.
      writer.writeString(RESPONSE_FIELDS[3], this@AsBannerNewHome.assetType.rawValue)
    }

    companion object {
      /**
       * The boolean argument is false for all four fields, and invoke treats each of them as
       * required with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`HaptikSDK$a`("__typename",
          "__typename", null, false, null), ResponseField.`ag$a`("asset", "asset", null, false,
          null), ResponseField.`ag$a`("company", "company", null, false, null),
          ResponseField.InstrumentAction("assetType", "assetType", null, false, null))

      operator fun invoke(reader: ResponseReader): AsBannerNewHome {
        // A missing __typename throws a NullPointerException here and aborts the whole object
        // read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val asset = reader.readObject<Asset>(RESPONSE_FIELDS[1]) { reader ->
          Asset(reader)
        }!!

        val company = reader.readObject<Company>(RESPONSE_FIELDS[2]) { reader ->
          Company(reader)
        }!!

        val assetType = AssetType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        return AsBannerNewHome(__typename, asset, company, assetType)
      }

      /**
       * Mapper wraps invoke so the type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<AsBannerNewHome> = ResponseFieldMapper { reader ->
        AsBannerNewHome.invoke(reader)
      }
    }
  }

  data class AsBannerSideNav(
    val __typename: String = "BannerSideNav",
    val header: String?,
    val subHeader: String?
  ) : MetaDatumBannerMetaDataDetail {
    override fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsBannerSideNav.__typename)
      // header and subHeader may be null, and the null is handed to writeString unchanged.
      writer.writeString(RESPONSE_FIELDS[1], this@AsBannerSideNav.header)
      writer.writeString(RESPONSE_FIELDS[2], this@AsBannerSideNav.subHeader)
    }

    companion object {
      /**
       * header and subHeader are the only fields in this query's types whose boolean argument is
       * true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`HaptikSDK$a`("__typename",
          "__typename", null, false, null), ResponseField.`HaptikSDK$a`("header", "header", null, true,
          null), ResponseField.`HaptikSDK$a`("subHeader", "subHeader", null, true, null))

      operator fun invoke(reader: ResponseReader): AsBannerSideNav {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, so a missing header becomes a null property instead of an
        // exception, unlike __typename.
        val header = reader.readString(RESPONSE_FIELDS[1])
        val subHeader = reader.readString(RESPONSE_FIELDS[2])
        return AsBannerSideNav(__typename, header, subHeader)
      }

      fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = ResponseFieldMapper { reader ->
        AsBannerSideNav.invoke(reader)
      }
    }
  }

  data class AsGIF(
    val __typename: String = "GIF",
    val artwork: List<Artwork2>,
    val title: String,
    val subtext: String,
    val ctaText: String
  ) : AssetAsset {
    override fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsGIF.__typename)
      // Each artwork element is written through its own marshaller, in list order.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`HaptikSDK$a`("__typename",
          "__typename", null, false, null), ResponseField.`$values`("artwork", "artwork", null, false,
          null), ResponseField.`HaptikSDK$a`("title", "title", null, false, null),
          ResponseField.`HaptikSDK$a`("subtext", "subtext", null, false, null),
          ResponseField.`HaptikSDK$a`("ctaText", "ctaText", null, false, null))

      /**
       * All five fields are read in RESPONSE_FIELDS order and all are required, so any absent
       * value throws rather than producing a partial AsGIF.
       */
      operator fun invoke(reader: ResponseReader): AsGIF {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // Every artwork entry must be present; a null entry fails the read.
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Artwork2> { reader ->
            Artwork2(reader)
          }
        }!!.map { it!! }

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

  companion object {
    /**
     * In the raw string, $"$" produces a literal dollar sign, because a bare $ would start Kotlin
     * interpolation. trimMargin strips each line up to and including its leading "|".
     * bannerMetaData is [String!]!, so it is required and holds no nulls, while gifMetaData is
     * [String], which is optional with nullable entries. device and meta_data_version are fixed in
     * the text, so only the two variables change between requests.
     */
    val QUERY_DOCUMENT: String = """
        |query Offers($"$"bannerMetaData: [String!]!, $"$"gifMetaData: [String]) {
        |  meta_data(device: WEBSITE, meta_data_to_fetch: $"$"bannerMetaData, meta_data_version: "1.0.0") {
        |    __typename
        |    ... on MetaDatum {
        |      bannerMetaDataDetail {
        |        __typename
        |        ... on BannerNewHome {
        |          asset {
        |            __typename
        |            asset(meta_data_to_fetch: $"$"gifMetaData, meta_data_version: "1.0.0") {
        |              ... on GIF {
        |                artwork {
        |                  __typename
        |                  image
        |                }
        |                title
        |                subtext
        |                ctaText
        |              }
        |            }
        |          }
        |          company {
        |            __typename
        |            data {
        |              ... on GIF {
        |                title
        |                gif_url
        |                subtext
        |                artwork {
        |                  __typename
        |                  image
        |                }
        |                gif_data {
        |                  artwork {
        |                    __typename
        |                    image
        |                  }
        |                  title
        |                  subtext
        |                  ctaText
        |                }
        |              }
        |            }
        |            companyId
        |            companyName
        |          }
        |          assetType
        |        }
        |        ... on BannerSideNav {
        |          header
        |          subHeader
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * The name returned here, "Offers", matches the name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Offers"
    }
  }
}
