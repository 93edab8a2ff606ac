/*
 * Defines a GraphQL query for promotion feed banners that can be narrowed to a set of banner
 * types, and the model that holds each returned banner. Variables are built only when the types
 * input is defined, and each type is sent as its raw string value. Each banner is read from a
 * response by its companion invoke and written back by its marshaller. Both walk the same
 * RESPONSE_FIELDS array in the same index order, so the two stay consistent only if the array and
 * both methods change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import o.Input
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * The types argument, when defined, is sent as the variable that filters promotionFeedBanners.
 */
class OffersQuery(private val types: Input<List<FeedBannerType?>>) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    override fun variables(): Operation.Variables =
        object : Operation.Variables() {
            // An undefined input yields an empty map, so the variable is left out of the request
            // entirely. A defined input holding null still yields a "types" entry whose value is
            // null.
            override fun valueMap(): Map<String, Any?> = if (types.defined) mapOf("types" to types.value) else emptyMap()

            // Mirrors valueMap: nothing is written when the input is undefined. A defined null
            // list passes a null ListWriter, and each element is written as its rawValue, or as
            // null for a null element.
            override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                if (types.defined) {
                    writer.writeList("types", types.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter -> value.forEach { listItemWriter.writeString(it?.rawValue) } }
                    })
                }
            }
        }

    /**
     * Companion object exposing OPERATION_NAME and QUERY_DOCUMENT
     */
    companion object {
        /**
         * The name returned is the operation name declared inside QUERY_DOCUMENT, not the class
         * name. The id is a fixed string returned unchanged.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "feedBanners"
            }

            override fun operationId(): String {
                return "d7dc048430ab0bcc2a0b3150d161785bd67c1b651f634a6b802f8138d8a37143"
            }
        }
        /**
         * Banner fields are selected only through the inline fragment on PromotionFeedBanner. The
         * selection order matches the RESPONSE_FIELDS indices 0 to 7.
         */
        val QUERY_DOCUMENT: String = "query feedBanners(\$types: [FeedBannerType!]) { promotionFeedBanners(types: \$types) { __typename ...on PromotionFeedBanner { id redirectUrl redirectionType isExternal title artwork { __typename src } companyName } } } "
    }
    /**
     * Carries the same members a Kotlin data class would generate: component functions, copy,
     * equals, hashCode and toString, all over the eight constructor properties.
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
         * Writes each property at the RESPONSE_FIELDS index that invoke reads it from. The enum is
         * written as its rawValue string, so the output can be read back with readString.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.redirectUrl)
                writer.writeString(RESPONSE_FIELDS[3], this.redirectionType.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[4], this.isExternal)
                writer.writeString(RESPONSE_FIELDS[5], this.title)
                // The writer's callback types the list as nullable, hence the safe call. Each
                // artwork item is written as a nested object through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[6], this.artwork) { value, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[7], this.companyName)
            }
        }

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
         * Every parameter defaults to the current value, so callers override only the fields they
         * name.
         */
        fun copy(__typename: String = this.__typename, id: Int = this.id, redirectUrl: String? = this.redirectUrl, redirectionType: RedirectionTypes = this.redirectionType, isExternal: Boolean = this.isExternal, title: String? = this.title, artwork: List<Artwork3> = this.artwork, companyName: String? = this.companyName): PromotionFeedBanner {
            return PromotionFeedBanner(__typename, id, redirectUrl, redirectionType, isExternal, title, artwork, companyName)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PromotionFeedBanner) {
                return false
            }
            // The earlier is-check guarantees a non-null PromotionFeedBanner here, so the !! that
            // follows cannot throw.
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
         * Combines all eight fields that equals compares, which keeps equal objects at equal
         * hashes. Null strings add 0 and isExternal adds 1 or 0. For example, with a typename hash
         * h and an id of 5, the first two steps give h*31+5.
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

        override fun toString(): String {
            return "PromotionFeedBanner(__typename=$__typename, id=$id, redirectUrl=$redirectUrl, redirectionType=$redirectionType, isExternal=$isExternal, title=$title, artwork=$artwork, companyName=$companyName)"
        }


        companion object {
            /**
             * The fourth argument marks a field as optional. It is true only for redirectUrl,
             * title and companyName, matching the nullable properties.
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
             * Non-null fields are forced with !!, so a missing value throws NullPointerException
             * instead of producing a partial banner. The enum string is likewise forced before it
             * is converted.
             */
            operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val redirectUrl = reader.readString(RESPONSE_FIELDS[2])
                val redirectionType = RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[4])!!
                val title = reader.readString(RESPONSE_FIELDS[5])
                // Each list element is read as a nested object through Artwork3's reader
                // constructor. A null list, or any null element, throws at the !! calls.
                val artwork = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> Artwork3(reader) } }!!.map { it!! }
                val companyName = reader.readString(RESPONSE_FIELDS[7])
                return PromotionFeedBanner(__typename, id, redirectUrl, redirectionType, isExternal, title, artwork, companyName)
            }

            /**
             * Wraps invoke as a ResponseFieldMapper, for callers that take a mapper instead of a
             * reader function.
             */
            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
