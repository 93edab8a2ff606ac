/*
 * Parses and re-serializes the GraphQL response of an offers query through Apollo's response
 * reader and marshaller APIs. Data is the root and holds one site object chosen by a slug
 * argument. Data1 models a single promotion feed banner with artwork, redirection details,
 * optional metadata and a company name. Each class keeps a private RESPONSE_FIELDS array whose
 * positions are shared by its invoke reader and its marshaller, so both must index it in the same
 * order. Mapper wraps invoke as a ResponseFieldMapper for Apollo to call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Held as Input.absent(), so the value is left out rather than sent as an explicit null.
     */
    private val types: Input<List<FeedBannerType>> = Input.absent()
    companion object {
        // These getters expose the companion constants QUERY_DOCUMENT and OPERATION_NAME as
        // functions.
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

    data class Data(
        val site: Site
    ) : Operation.Data {
        /**
         * Writes site back under the same field definition the reader uses and hands its contents
         * to Site's own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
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
             * The field is declared non-null, so the !! throws NullPointerException if the
             * response lacks site, and a Data never holds a missing site.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {
                    Site.invoke(
                        it
                    )
                }!!
                return Data(site = site)
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface, so each call to map runs
             * Data.invoke on the given reader.
             */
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
     * The __typename default applies only when a banner is built by hand, because invoke always
     * passes the value read from the response.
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // The safe call skips a null list, and each item is written with its own
                // marshaller.
                writer.writeList(RESPONSE_FIELDS[2], artwork) { items, listItemWriter ->
                    items?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], size)
                // Enums are written as their rawValue strings, the text that invoke later maps
                // back through safeValueOf.
                writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
                writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
                // A null metaData gives a null marshaller, so the field is written as null, which
                // matches its nullable declaration.
                writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], companyName)
            }
        }

        companion object {
            /**
             * Position is the contract here, because entries 0 to 10 are read and written by
             * index, so inserting a field means shifting every index in marshaller and invoke. The
             * fourth argument marks nullability and is true only for redirectUrl, title, metaData
             * and companyName.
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

            operator fun invoke(reader: ResponseReader): Data1 {
                // Non-null fields are forced with !!, so a response missing __typename, id, size,
                // type, isExternal or redirectionType throws NullPointerException instead of
                // building a partial banner.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                // The first !! rejects a null list and map { it!! } rejects any null element,
                // which turns List<Artwork?> into List<Artwork>.
                val artwork =
                    reader.readList<Artwork>(
                        RESPONSE_FIELDS[2]
                    ) { it.readObject<Artwork> { listItemReader -> Artwork.invoke(listItemReader) } }!!.map { it!! }
                val redirectUrl = reader.readString(RESPONSE_FIELDS[3])
                val title = reader.readString(RESPONSE_FIELDS[4])
                val size = reader.readString(RESPONSE_FIELDS[5])!!
                val type = reader.readString(RESPONSE_FIELDS[6])!!.let { FeedBannerType.safeValueOf(it) }
                val isExternal = reader.readBoolean(RESPONSE_FIELDS[7])!!
                val redirectionType =
                    reader.readString(RESPONSE_FIELDS[8])!!.let { RedirectionTypes.safeValueOf(it) }
                val metaData =
                    reader.readObject<MetaData>(RESPONSE_FIELDS[9]) {
                        MetaData.invoke(
                            it
                        )
                    }
                val companyName = reader.readString(RESPONSE_FIELDS[10])

                // Arguments are passed by position in constructor order, so reordering the
                // constructor parameters would silently swap same-typed values such as redirectUrl
                // and title.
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
}
