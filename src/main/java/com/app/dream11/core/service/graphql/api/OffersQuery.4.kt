/*
 * Describes an offers GraphQL query whose media entries come back as either an image or a video,
 * and converts each shape between response readers and writers. Each variant keeps a companion
 * array of field descriptors. Its reader factory and its marshaller both index that array by the
 * same positions, so the array order is the contract shared by reading and writing. Nested list
 * items are read and written through the `Artwork1` and `VideoTn` constructors and their own
 * marshallers. The outer companion holds the raw query text and its operation name.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

/**
 * Uses `Data` for both the response data and the wrapped result, with plain `Operation.Variables`,
 * since the query text declares no arguments.
 */
class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    /**
     * Shared by both media variants so a caller can serialize whichever one it holds without
     * checking its concrete type.
     */
    interface AssetAsset {
        fun marshaller(): Marshaller
    }

    /**
     * The `__typename` default only applies when the class is built by hand; `invoke` always
     * passes the value read from the response.
     */
    data class AsImage(
        val __typename: String = "Image",
        val artwork: List<Artwork1>,
        val title: String,
        val subtext: String,
        val ctaText: String
    ) : AssetAsset {
        override fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@AsImage.__typename)
                    // Each artwork item is written as a nested object through its own marshaller,
                    // keeping the list order.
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
            /**
             * Positions 0 to 4 are read by `invoke` and written by `marshaller`, so reordering
             * this array changes both directions. Every field is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtext", "subtext", null, false, null),
                ResponseField.forString("ctaText", "ctaText", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsImage {
                // A missing or null field throws a `NullPointerException` here instead of
                // producing a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // `readList` can yield a null list or null items. The first `!!` rejects a null
                // list, and `map { it!! }` turns a list of nullable items into a list of non-null
                // ones, throwing on the first null item.
                val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Artwork1> { objectReader -> Artwork1(objectReader) }
                }!!.map { it!! }
                val title = reader.readString(RESPONSE_FIELDS[2])!!
                val subtext = reader.readString(RESPONSE_FIELDS[3])!!
                val ctaText = reader.readString(RESPONSE_FIELDS[4])!!
                return AsImage(__typename, artwork, title, subtext, ctaText)
            }

            /**
             * Wraps `invoke` so the reader logic can be passed wherever a `ResponseFieldMapper` is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<AsImage> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Follows the same pattern as `AsImage` with seven fields. `videoTn` items are read and
     * written through `VideoTn`.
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
        override fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@AsVideo.__typename)
                    writer.writeList(RESPONSE_FIELDS[1], this@AsVideo.videoTn) { items, listItemWriter ->
                        items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                    writer.writeString(RESPONSE_FIELDS[2], this@AsVideo.videoURL)
                    // This is the only integer field. Index 3 is a `forInt` descriptor, so
                    // shifting the indices would pair an int writer with a string descriptor.
                    writer.writeInt(RESPONSE_FIELDS[3], durationInSec)
                    writer.writeString(RESPONSE_FIELDS[4], this@AsVideo.title)
                    writer.writeString(RESPONSE_FIELDS[5], this@AsVideo.subtext)
                    writer.writeString(RESPONSE_FIELDS[6], this@AsVideo.ctaText)
                }
            }
        }

        companion object {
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
                val videoTn = reader.readList<VideoTn>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<VideoTn> { objectReader -> VideoTn(objectReader) }
                }!!.map { it!! }
                val videoURL = reader.readString(RESPONSE_FIELDS[2])!!
                // `readInt` returns a nullable `Int`; the `!!` unwraps it and throws if the
                // duration is absent.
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

    companion object {
        /**
         * Aliases `offers` as `assets` and uses inline fragments on `Image` and `Video`,
         * requesting `__typename` at each level so the response can be matched to `AsImage` or
         * `AsVideo`. Both named fragments select the same five `Artwork` fields. `trimIndent`
         * strips the common leading whitespace from the text.
         */
        val QUERY_DOCUMENT: String = """
            query Offers {
                assets: offers{
                    __typename
                    media {
                        __typename
                        ... on Image {
                            artwork {
                                ...ArtworkFragment
                            }
                            title
                            subtext
                            ctaText
                        }
                        ... on Video {
                            videoTn {
                                ...VideoTnFragment
                            }
                            videoURL
                            durationInSec
                            title
                            subtext
                            ctaText
                        }
                    }
                    title
                    subtext
                    ctaText
                }
            }
            fragment ArtworkFragment on Artwork {
                __typename
                url
                crop
                height
                width
            }
            fragment VideoTnFragment on Artwork {
                __typename
                url
                crop
                height
                width
            }
            """.trimIndent()

        /**
         * Returns the same name that the document gives its query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Offers"
        }
    }
}
