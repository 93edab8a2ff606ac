/*
 * Models the MatchData GraphQL fragment as immutable Kotlin values for the Apollo client,
 * converting between a response and nested data classes in both directions. Each class pairs a
 * companion invoke(reader) with a marshaller(): invoke reads fields in RESPONSE_FIELDS order and
 * builds the instance, and marshaller() writes the same fields back in the same order. Nested
 * selections such as squads, tour and liveBroadcast are read by calling the nested class's invoke
 * inside readObject or readList, so parsing recurses down the tree. Named fragment spreads are
 * kept in Fragments holders and merged into the parent object rather than a nested one.
 * FRAGMENT_DEFINITION holds the query text that these field tables mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class MatchData(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val joinedContestsCount: Int?,
    val winningsAmount: Double?,
    val noOfTeams: Int?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val myNetworkInfo: MyNetworkInfo?,
    val fragments: Fragments
) {
    /**
     * Writes the properties back in the same index order that invoke reads them, so
     * RESPONSE_FIELDS, this block and invoke must change together. An index mismatch would pair a
     * value with the wrong field definition.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // The cast is needed because the array is typed as plain ResponseField while
            // writeCustom takes a CustomTypeField. Index 3 is built with forCustomType and
            // CustomType.DATE, so the Date goes through the adapter the client has registered for
            // that type.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[4], matchDetail)
            writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
            writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
            writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
            // Enums are written as their rawValue string, the inverse of the safeValueOf lookup in
            // invoke, so a value that is read and written back keeps its server spelling.
            writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
            // A null lineupStatus is written as a null string rather than skipped, matching its
            // optional field definition.
            writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
            writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
            // Each Squad is written as a nested object through its own marshaller. The writer's
            // callback declares value as nullable, hence the safe call, although squads itself is
            // never null here.
            writer.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[15], myNetworkInfo?.marshaller())
            // Fragment fields are written into this same writer after the match's own fields, so
            // the spread's data sits flat on the match object, just as invoke reads Fragments from
            // the same reader.
            fragments.marshaller().marshal(writer)
        }

    /**
     * Holds the named fragments spread into the match. The single spread is nullable because the
     * fragment text includes it only when fetchNotificationData is true.
     */
    data class Fragments(
        val gUserSubscribedNotification: GUserSubscribedNotification?
    ) {
        /**
         * When gUserSubscribedNotification is null, null is passed to writeFragment, mirroring the
         * skipped spread.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(gUserSubscribedNotification?.marshaller()) }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.booleanCondition("fetchNotificationData", false)))
            )

            operator fun invoke(reader: ResponseReader): Fragments {
                // The result is kept nullable with no !!, unlike the required network fragment in
                // MyNetworkInfo, because this spread may be excluded by its condition.
                val _gUserSubscribedNotification: GUserSubscribedNotification? = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> GUserSubscribedNotification.invoke(reader) }
                return Fragments(
                    gUserSubscribedNotification = _gUserSubscribedNotification
                )
            }

            /**
             * Adapts invoke to Apollo's ResponseFieldMapper interface, so the client can build
             * Fragments from a reader without calling this class directly.
             */
            fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
            ResponseField.forString("matchDetail", "matchDetail", null, true, null),
            ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
            ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
            ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(ResponseField.Condition.booleanCondition("showJoinCount", false))),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
            ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
            ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
            ResponseField.forList("squads", "squads", null, false, null),
            ResponseField.forObject("tour", "tour", null, false, null),
            ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
            ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", false))),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
        /**
         * GraphQL text for the fragment, sent as part of a query. ${'$'} inserts a literal dollar
         * sign, because a bare $ in a Kotlin raw string starts a template, and trimIndent strips
         * the shared leading indentation. Every field listed here must line up with
         * RESPONSE_FIELDS in this class and in the nested classes. The spreads name
         * NetworkInfoFragment and GUserSubscribedNotification, and under GraphQL rules any query
         * using this text must also carry their definitions.
         */
        val FRAGMENT_DEFINITION: String = """
            fragment MatchData on Match {
              __typename
              id
              name
              startTime
              matchDetail
              joinedContestsCount @include(if: ${'$'}showJoinCount)
              winningsAmount @include(if: ${'$'}showJoinCount)
              noOfTeams @include(if: ${'$'}showJoinCount)
              status
              lineupStatus
              isFantasyLiveMatchAvailable
              matchHighlight {
                __typename
                text
                color
              }
              squads {
                __typename
                squadColorPalette
                id
                name
                shortName
                flag {
                  __typename
                  src
                }
                flagWithName {
                  __typename
                  src
                }
                fullName
              }
              tour {
                __typename
                id
                name
                slug
              }
              liveBroadcast {
                __typename
                artwork {
                  __typename
                  src
                }
              }
              myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
                __typename
                ...NetworkInfoFragment
              }
              ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
            }
        """.trimIndent()
        /**
         * Builds a MatchData from one response object, reading each field once in table order.
         * Each !! marks a required field, so a null there throws NullPointerException and aborts
         * the whole parse instead of producing a partial match.
         */
        operator fun invoke(reader: ResponseReader): MatchData {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                    val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                    // Uses the same cast as marshaller. The reader turns the raw value into a Date
                    // through the adapter for CustomType.DATE.
                    val startTime: Date = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                    val matchDetail: String? = reader.readString(RESPONSE_FIELDS[4])
                    // These three fields depend on the showJoinCount variable. When showJoinCount
                    // is false, the directive drops them, so the reads give null; this is why the
                    // numeric properties are nullable.
                    val joinedContestsCount: Int? = reader.readInt(RESPONSE_FIELDS[5])
                    val winningsAmount: Double? = reader.readDouble(RESPONSE_FIELDS[6])
                    val noOfTeams: Int? = reader.readInt(RESPONSE_FIELDS[7])
                    // status is required, so a missing value throws before safeValueOf runs.
                    // Otherwise the raw string is mapped to a MatchStatus constant.
                    val status: MatchStatus = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[8])!!)
                    // A null lineupStatus stays null through let, so safeValueOf is called only
                    // with a present string.
                    val lineupStatus: RoundLineupStatus? = reader.readString(RESPONSE_FIELDS[9])?.let { RoundLineupStatus.safeValueOf(it) }
                    val isFantasyLiveMatchAvailable: Boolean? = reader.readBoolean(RESPONSE_FIELDS[10])
                    val matchHighlight: MatchHighlight? = reader.readObject(RESPONSE_FIELDS[11]) { reader -> MatchHighlight.invoke(reader) }
                    // Both the list and every element are required. readList gives nullable items,
                    // each readObject result is forced with !!, and map forces them again to turn
                    // List<Squad?> into List<Squad>. An empty squads array yields an empty list,
                    // while a null array or a null element throws.
                    val squads: List<Squad> = reader.readList(RESPONSE_FIELDS[12]) { reader -> reader.readObject { reader -> Squad.invoke(reader) } !! }!!.map { it!! }
                    // tour is required, so a missing tour object throws here. liveBroadcast and
                    // myNetworkInfo below are optional and stay null when absent.
                    val tour: Tour = reader.readObject(RESPONSE_FIELDS[13]) { reader -> Tour.invoke(reader) } !!
                    val liveBroadcast: LiveBroadcast? = reader.readObject(RESPONSE_FIELDS[14]) { reader -> LiveBroadcast.invoke(reader) }
                    // myNetworkInfo is requested only when fetchNetworkInMatchData is true;
                    // otherwise it reads as null.
                    val myNetworkInfo: MyNetworkInfo? = reader.readObject(RESPONSE_FIELDS[15]) { reader -> MyNetworkInfo.invoke(reader) }
                    // Fragments is read from the same reader rather than from a nested object,
                    // because the spread's fields sit on the match object itself.
                    val fragments: Fragments = Fragments.invoke(reader)
                    return MatchData(
                        __typename = __typename,
                        id = id,
                        name = name,
                        startTime = startTime,
                        matchDetail = matchDetail,
                        joinedContestsCount = joinedContestsCount,
                        winningsAmount = winningsAmount,
                        noOfTeams = noOfTeams,
                        status = status,
                        lineupStatus = lineupStatus,
                        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
                        matchHighlight = matchHighlight,
                        squads = squads,
                        tour = tour,
                        liveBroadcast = liveBroadcast,
                        myNetworkInfo = myNetworkInfo,
                        fragments = fragments
                    )
                }

        /**
         * Exposes invoke as a ResponseFieldMapper, so callers can ask Apollo to parse this
         * fragment.
         */
        fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper.invoke { invoke(it) }
    }

    /**
     * Wraps the network info spread. Apart from __typename, all of its data lives in
     * NetworkInfoFragment.
     */
    data class MyNetworkInfo(
        val __typename: String = "MyNetworkInfo",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment write its own fields onto the same
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
            ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Unlike the match-level Fragments, this spread has no condition, so networkInfoFragment
         * is declared non-null.
         */
        data class Fragments(
            val networkInfoFragment: NetworkInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
                ->
                writer.writeFragment(networkInfoFragment.marshaller())
            }

            companion object {
                /**
                 * The spread is keyed on __typename with no conditions, so it is read whenever a
                 * myNetworkInfo object exists.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes the fragment mandatory. If the reader returns null here,
                    // parsing of myNetworkInfo fails with NullPointerException, and so does the
                    // enclosing MatchData parse.
                    val _networkInfoFragment = reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0])
                        {
                            reader -> NetworkInfoFragment.invoke(reader)
                        } !!
                    return Fragments(
                        networkInfoFragment = _networkInfoFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then the spread from the same reader, in the order marshaller
             * writes them.
             */
            operator fun invoke(reader: ResponseReader): MyNetworkInfo {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val fragments: Fragments = Fragments.invoke(reader)
                    return MyNetworkInfo(
                        __typename = __typename,
                        fragments = fragments
                    )
                }

            fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One team in the match. flag and flagWithName are required lists of image objects, while
     * squadColorPalette and fullName may be null.
     */
    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        /**
         * Writes indices 0 to 7 in table order, and each list element goes through its own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], shortName)
            writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            writer.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            /**
             * Any missing required field throws NullPointerException, which also aborts the squads
             * list and the enclosing match.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val squadColorPalette: String? = reader.readString(RESPONSE_FIELDS[1])
                    val id: Int = reader.readInt(RESPONSE_FIELDS[2])!!
                    val name: String = reader.readString(RESPONSE_FIELDS[3])!!
                    val shortName: String = reader.readString(RESPONSE_FIELDS[4])!!
                    // As with squads, an empty flag array is accepted, but a null array or a null
                    // element throws. flagWithName on the next line follows the same rule.
                    val flag: List<Flag> = reader.readList(RESPONSE_FIELDS[5]) { reader -> reader.readObject { reader -> Flag.invoke(reader) } !! }!!.map { it!! }
                    val flagWithName: List<FlagWithName> = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> FlagWithName.invoke(reader) } !! }!!.map { it!! }
                    val fullName: String? = reader.readString(RESPONSE_FIELDS[7])
                    return Squad(
                        __typename = __typename,
                        squadColorPalette = squadColorPalette,
                        id = id,
                        name = name,
                        shortName = shortName,
                        flag = flag,
                        flagWithName = flagWithName,
                        fullName = fullName
                    )
                }

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Fields for a tournament
     *
     * @param id: tournament id
     * @param name: tournament name
     * @param slug: tournament slug
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String
    ) {
        /**
         * Writes id, name and slug after __typename. All four are required, so none of the writes
         * receives null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer
            ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], slug)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * Every Tour field is required. A missing id, name or slug throws, which also fails
             * the enclosing MatchData parse.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                    val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                    val slug: String = reader.readString(RESPONSE_FIELDS[3])!!
                    return Tour(
                        __typename = __typename,
                        id = id,
                        name = name,
                        slug = slug
                    )
                }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The broadcast channel of a match, carrying only a required list of artwork images. The
     * object as a whole is optional on MatchData.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each artwork image is written as a nested object in list order.
            writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): LiveBroadcast {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    // An empty artwork array gives an empty list, while a null array or a null
                    // element throws.
                    val artwork: List<Artwork> = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Artwork.invoke(reader) } !! }!!.map { it!! }
                    return LiveBroadcast(
                        __typename = __typename,
                        artwork = artwork
                    )
                }

            fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Flag, FlagWithName and Artwork share one shape and the default __typename "Artwork". Each is
     * a separate class because each backs a different selection in the fragment text.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required, so a response item without src throws instead of yielding
             * an image with no source.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                    return Flag(
                        __typename = __typename,
                        src = src
                    )
                }

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Same fields and rules as Flag. This class backs the flagWithName selection inside Squad.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FlagWithName {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                    return FlagWithName(
                        __typename = __typename,
                        src = src
                    )
                }

            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Optional highlight on a match. When the object is present, text and color are both required
     * strings.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], text)
            writer.writeString(RESPONSE_FIELDS[2], color)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )

            /**
             * A highlight object missing text or color throws rather than producing a partly
             * filled highlight.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val text: String = reader.readString(RESPONSE_FIELDS[1])!!
                    val color: String = reader.readString(RESPONSE_FIELDS[2])!!
                    return MatchHighlight(
                        __typename = __typename,
                        text = text,
                        color = color
                    )
                }

            fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Image entry read by LiveBroadcast for its artwork list. It has the same shape as Flag.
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
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Follows the same read pattern as Flag: a null src throws, because the image source
             * is required.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                    val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                    val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                    return Artwork(
                        __typename = __typename,
                        src = src
                    )
                }

            /**
             * Lets callers parse a single Artwork object through Apollo's mapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
