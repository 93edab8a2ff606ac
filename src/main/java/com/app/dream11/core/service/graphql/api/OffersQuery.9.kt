/*
 * Defines a GraphQL query for the Apollo client that sends one slug variable and asks for a feed
 * of promotional banners. The query class gives Apollo the operation name, the full document text
 * and the variables. It hands response parsing to Data's mapper and returns parsed data unchanged.
 * The nested Site and VideoTn types model response objects. In each, one RESPONSE_FIELDS array is
 * used by index both by invoke, which reads from a ResponseReader, and by marshaller, which writes
 * back out, so the field order must stay the same in both.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The slug maps to the document's `$slug: String!`, which is the only non-null variable the
 * document declares, so it must always be supplied.
 */
class OffersQuery(
    private val slug: String,
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Returns the shared companion instance, so every OffersQuery reports the same name.
     */
    override fun operationName(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Builds a new anonymous Variables object on each call. Only slug is sent; the document's
     * other variables have no `!`, so GraphQL lets them be omitted and they resolve to null.
     */
    override fun variables(): Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> = mapOf("slug" to slug)

            // Writes the same "slug" key as valueMap. If one key is renamed, the other must be
            // renamed with it or the two paths will disagree.
            override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeString("slug", slug) }
        }

    /**
     * Identity mapping: parsed data is returned as-is, and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Delegates to Data's mapper, which is created anew on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    companion object {
        // `${'$'}` produces a literal dollar sign, so GraphQL variable references such as `$slug`
        // are not read as Kotlin templates and the string stays a compile-time constant. The
        // `@include(if: false)` on banners tells a standard GraphQL server to leave that field out
        // of the response.
        const val OPERATION_DEFINITION: String =
            "query offersQuery(${'$'}slug: String!, ${'$'}types: [BannerTypeEnum], ${'$'}bannerSize: BannerSizeEnum, ${'$'}utmParams: UTMInput, ${'$'}offerCode: String) {\n  feeds(slug: ${'$'}slug, offerCode: ${'$'}offerCode) {\n    __typename\n    slug\n    position\n    layoutType\n    banners(types: ${'$'}types) @include(if: false) {\n      __typename\n      position\n      type\n      image\n      imageAlt\n      actionText\n      ctaDetails {\n        __typename\n        ... on DeepLinkCTA {\n          deepLink\n        }\n        ... on UrlRedirectCTA {\n          url\n        }\n        ... on ShowModalCTA {\n          title\n          description\n          buttonText\n          contentContainerLabel\n          code\n          backgroundType\n        }\n        ... on PromoCodeCopyCTA {\n          promoCode\n        }\n        ... on WebsiteCTA {\n          url\n          useNativeBrowser\n          addLoginParams\n        }\n        ... on ShowVideoModalCTA {\n          title\n          videoSrc\n        }\n      }\n      fadeTimer\n      bannerSize\n      actionSubText\n      promoCodeDetails {\n        __typename\n        code\n        title\n        promoCodeCTAText\n        promoCodeCTASubText\n        footerText\n        position\n      }\n      bgImage\n    }\n    promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}types, utmParams: ${'$'}utmParams) {\n      __typename\n      position\n      type\n      image\n      tn\n      imageAlt\n      actionText\n      actionTextColor\n      ctaDetails {\n        __typename\n        ... on ShowModalCTA {\n          title\n          description\n          buttonText\n          contentContainerLabel\n          code\n          backgroundType\n        }\n        ... on WebsiteCTA {\n          url\n          useNativeBrowser\n          addLoginParams\n        }\n        ... on ResetAppCTA {\n          reset\n          label\n          gotoDeeplink\n        }\n      }\n      bannerSize\n      bgImage {\n        __typename\n        imgUri\n        bgColor\n        useAsResource\n      }\n      promoCodeDetails {\n        __typename\n        code\n        title\n        promoCodeCTAText\n        promoCodeCTASubText\n        footerText\n        position\n      }\n      footerText\n      actionSubText\n      logo {\n        __typename\n        imgUri\n        useAsResource\n      }\n      actionIcon\n      hidePlayIcon\n      forceProceedToPayment\n      counter {\n        __typename\n        after {\n          __typename\n          description\n          title\n          time\n        }\n        before {\n          __typename\n          description\n          title\n        }\n        during {\n          __typename\n          title\n          description\n        }\n      }\n      actionBadgePromoCode {\n        __typename\n        panText\n      }\n      video {\n        __typename\n        src\n        type\n        thumbnails {\n          __typename\n          ...${'$'}{R8.FRAGMENT_PREFIX}R8\n        }\n      }\n    }\n  }\n}"

        // Appends the fragment definition after a newline, so the sent document carries the
        // fragment text next to the operation.
        val QUERY_DOCUMENT: String =
            "$OPERATION_DEFINITION\n${OfferLayoutFragment.FRAGMENT_DEFINITION}"

        // The returned name, "offersQuery", matches the name in the operation definition string.
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "offersQuery"
            }
    }

    /**
     * Response object with a `__typename` that defaults to "Site". The banners list may be null,
     * but promotionFeedBanners is required.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val banners: List<Banner>?,
        val promotionFeedBanners: List<PromotionFeedBanner>,
    ) {
        /**
         * Writes each field under its RESPONSE_FIELDS entry. Each list item is written by that
         * item's own marshaller.
         */
        fun marshaller(): Marshaller =
            Marshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], slug)
                // When banners is null, the `?.` skips the loop, so nothing is written for the
                // items.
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
            /**
             * Index order is 0 `__typename`, 1 slug, 2 banners, 3 promotionFeedBanners. The
             * arguments marked kind "Variable" are resolved by name from the operation's
             * variables. Banners is optional and carries a boolean condition on
             * shouldCallPromotionalBanner that is not inverted. The promotionFeedBanners entry is
             * not optional.
             */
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
             * Reads the fields in index order. A missing `__typename` or slug throws a
             * NullPointerException through `!!`. A null banners list stays null, but every item in
             * it is forced non-null. The promotionFeedBanners list itself is forced non-null, so
             * `[]` yields an empty list while an absent field throws.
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

            /**
             * Wraps invoke in a ResponseFieldMapper so Apollo can call it while reading a nested
             * object.
             */
            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Video artwork whose `__typename` defaults to "Artwork". Only src is required; height, width
     * and type may be null.
     */
    data class VideoTn(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?,
    ) {
        /**
         * Writes the five fields in index order. A null height, width or type is passed to the
         * writer as null.
         */
        fun marshaller(): Marshaller =
            Marshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], src)
                it.writeInt(RESPONSE_FIELDS[2], height)
                it.writeInt(RESPONSE_FIELDS[3], width)
                it.writeString(RESPONSE_FIELDS[4], type)
            }

        companion object {
            /**
             * Only `__typename` and src are marked non-optional (false). The other three are
             * optional, which matches the nullable constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                )

            /**
             * Forces `__typename` and src with `!!`, so a response that lacks either one throws.
             * The remaining fields keep null when they are absent.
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

            /**
             * Mapper form of invoke, in the same pattern as Site.Mapper.
             */
            fun Mapper(): ResponseFieldMapper<VideoTn> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
}
