/*
 * Defines a GraphQL query operation for the Apollo runtime that asks a site, picked by slug, for
 * its not-started and upcoming tour matches, optionally narrowed to a list of tour ids. The
 * operation class holds the query text, its id and name, and the variables that go into the
 * request body. Parsing runs from the parse overloads through SimpleOperationResponseParser into
 * Data, then Site, then TourMatch, then Match and its nested types. Each nested type reads its
 * fields in the order of its private RESPONSE_FIELDS array and writes them back out in the same
 * order through marshaller(). Non-null fields in the selection map to non-null Kotlin properties,
 * enforced with !! while reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Response
import okio.ByteString
import java.util.Date

/**
 * The operation's identity for equals and hashCode comes from slug and tourIds only. Data serves
 * as both the raw and the wrapped data type, so wrapData has nothing to convert. Leaving tourIds
 * at its default Input.absent() omits the variable from the request entirely, which is not the
 * same as sending it as null.
 */
data class PromotionalMatchesQuery(val slug: String, val tourIds:
    Input<List<Int>> = Input.absent()) :
        Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
    companion object {
        /**
         * operationId() returns this value, and the request composer uses it when automatic
         * persisted queries are turned on. It stays paired with QUERY_DOCUMENT, so it should be
         * changed along with the query text.
         */
        const val OPERATION_ID =
                "628c8244dac692098c6ab0fc948c5b1ef51e5620d77330bf8c4d2600cdd703e9"
        /**
         * The text is minified once, when the companion is initialised. Every field selected here
         * must line up with a RESPONSE_FIELDS entry in the matching nested class, or the readers
         * below will look up keys the response never holds. The statuses argument is a fixed
         * literal, so callers cannot choose which match statuses come back.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PromotionalMatchesQuery" +
                "(\$slug: String!, \$tourIds: [Int!]) {\n" +
                "  site(slug: \$slug) {\n" +
                "    __typename\n" +
                "    slug\n" +
                "    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: \$tourIds) {\n" +
                "      __typename\n" +
                "      matches: matches {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "        startTime\n" +
                "        matchDetail\n" +
                "        status\n" +
                "        lineupStatus\n" +
                "        isFantasyLiveMatchAvailable\n" +
                "        contestSummary {\n" +
                "          __typename\n" +
                "          tag\n" +
                "          amountInWords\n" +
                "        }\n" +
                "        matchHighlight {\n" +
                "          __typename\n" +
                "          text\n" +
                "          color\n" +
                "        }\n" +
                "        squads {\n" +
                "          __typename\n" +
                "          squadColorPalette\n" +
                "          id\n" +
                "          name\n" +
                "          shortName\n" +
                "          flag {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "          flagWithName {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "          fullName\n" +
                "        }\n" +
                "        tour {\n" +
                "          __typename\n" +
                "          id\n" +
                "          name\n" +
                "          slug\n" +
                "        }\n" +
                "        liveBroadcast {\n" +
                "          __typename\n" +
                "          artwork {\n" +
                "            __typename\n" +
                "            src\n" +
                "          }\n" +
                "        }\n" +
                "        isNotificationSubscribed\n" +
                "        notificationSubscriptions {\n" +
                "          __typename\n" +
                "          name\n" +
                "          notificationSubscriptionOptions {\n" +
                "            __typename\n" +
                "            id\n" +
                "            type\n" +
                "            name\n" +
                "            isSelected\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * Returned by name(), so every instance shares one OperationName object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PromotionalMatchesQuery"
            }
        }
    }
    /**
     * This is kept out of Java serialization. It is not a constructor property, so the data
     * class's equals and copy ignore it. It reads slug and tourIds live from the enclosing
     * instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. For example, slug "abc" with absent tourIds gives
        // {slug=abc}, and Input.fromNullable(listOf(1, 2)) gives {slug=abc, tourIds=[1, 2]}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug

            // The defined check keeps an absent Input out of the map. A defined Input whose value
            // is null still adds the key with a null value.
            if(tourIds.defined) {
                result["tourIds"] = tourIds.value
            }
            return result
        }

        // Writes the same variables as valueMap into the request body's variables object, with
        // slug always written first.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("slug", slug)
                if (tourIds.defined) {
                    // If tourIds is defined but holds null, the let yields null and writeList gets
                    // a null writer, so the variable is sent as null. Otherwise each Int is
                    // written in list order.
                    writer.writeList("tourIds", tourIds.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item -> listItemWriter.writeInt(item) }
                        }
                    })
                }
            }
        }
    }
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that starts parsing at the root Data type.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * This is the main parse path, and every other parse overload ends up here. The parser reads
     * the JSON envelope and hands the data object to responseFieldMapper(), and the given adapters
     * decode custom scalars such as startTime.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
                Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a new okio Buffer so it can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so a custom scalar needs an adapter in that default set to
     * decode.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Delegates with false as the first flag and true for withQueryDocument, which means no
     * persisted-query mode and the full document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * Produces the same body as the three-argument overload called with false, true and
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The first parameter goes to the composer as autoPersistQueries, so passing true here changes
     * how the operation is identified in the body.
     */
    override fun composeRequestBody(withOptimisticUpdates: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = withOptimisticUpdates,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId(): String {
        return OPERATION_ID
    }
    /**
     * Returns its input unchanged because raw and wrapped data are the same type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    /**
     * This is the root of the response tree, holding only the required site object.
     */
    data class Data(val site: Site) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }
        companion object {
            /**
             * The arguments map refers to the operation variable slug by name rather than by
             * value. It must keep matching the site(slug: $slug) argument in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("site", "site", mapOf(
                        "slug" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "slug"
                        )
                    ), false, null)
            )
            /**
             * A missing or null site in the response throws a NullPointerException from !!, so a
             * missing or null site fails the whole parse instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader):
                    Data {
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
                    Site(reader)
                }!!
                return Data(site)
            }

            /**
             * Returns a mapper that builds Data from a reader, which is the same mapping
             * responseFieldMapper() uses.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data(reader) }
            }
        }
    }
    /**
     * Describes the requested site. tourMatches is nullable, so a null in the response stays null
     * rather than turning into an empty list.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val tourMatches: List<TourMatch>?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order, so reordering that array changes which key
         * each value is written under.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], slug)
                // A null tourMatches reaches the lambda as null, and the safe call then writes no
                // items.
                writer.writeList(RESPONSE_FIELDS[2], tourMatches) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }
        companion object {
            /**
             * The tourMatches arguments repeat the literal statuses and the tourIds variable from
             * QUERY_DOCUMENT. They must match it exactly, along with the field order the
             * marshaller and reader use.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("slug", "slug", null, false, null),
                    ResponseField.forList("tourMatches", "tourMatches", mapOf(
                        "statuses" to listOf("NOT_STARTED","UP_COMING"),
                        "tourIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "tourIds"
                        )
                    ), true, null)
            )
            /**
             * tourMatches is read as a list of objects. A null list maps to null, but a null
             * element inside a present list throws at it!!, so [{...}, null] fails the parse.
             */
            operator fun invoke(reader: ResponseReader): Site {
                return Site(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    slug = reader.readString(RESPONSE_FIELDS[1])!!,
                    tourMatches = reader.readList<TourMatch>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<TourMatch> { reader -> TourMatch(reader) }
                    }?.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Site> {
                return ResponseFieldMapper { reader -> Site(reader) }
            }
        }
    }
    /**
     * Groups the matches of one tour block. The default typename is used only when the constructor
     * is called directly, while parsing always passes the value read from the response.
     */
    data class TourMatch(
        val __typename: String = "MatchesInTour",
        val matches: List<Match>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each match is written as a nested object through its own marshaller, in list
                // order.
                writer.writeList(RESPONSE_FIELDS[1], matches)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("matches", "matches", null, false, null)
            )
            /**
             * matches is required, so both a null list and a null element throw from !!. An empty
             * list parses to an empty list.
             */
            operator fun invoke(reader: ResponseReader): TourMatch {
                return TourMatch(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    matches = reader.readList<Match>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Match> { reader -> Match(reader) } }!!
                        .map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<TourMatch> {
                return ResponseFieldMapper { reader -> TourMatch(reader) }
            }
        }
    }
    /**
     * One match entry carrying every field selected under matches in QUERY_DOCUMENT. Nullable
     * properties correspond to fields whose RESPONSE_FIELDS entry passes true as the optional
     * flag.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val contestSummary: ContestSummary?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Enums are written as their rawValue strings and startTime goes through the custom-type
         * writer. The written shape therefore matches what invoke reads back.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // The cast holds because index 3 is built with forCustomType, and that index must
                // stay on startTime.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[7], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                // squads is non-null, so the lambda always gets a list here, and each squad is
                // written through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[10], squads)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value,
                                                                                   listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
        companion object {
            /**
             * There are fifteen entries, indexed 0 to 14, and both marshaller and invoke address
             * them by position. Inserting a field means shifting every later index in both places.
             * startTime is the only custom scalar, and it relies on whatever adapter is registered
             * for CustomType.DATE.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false,
                    CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable",
                    "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true,
                    null),
                ResponseField.forObject("matchHighlight","matchHighlight", null,
                    true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast",null, true,
                    null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed",
                    null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions",
                    null, true, null))
            /**
             * Required fields (id, name, startTime, status, squads, tour) throw from !! when
             * missing. Optional ones stay null, and for lineupStatus a null string skips
             * safeValueOf altogether. status and lineupStatus pass their raw strings to
             * safeValueOf rather than to plain valueOf.
             */
            operator fun invoke(reader: ResponseReader): Match {
                return Match(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!, 
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                    status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
                    lineupStatus = reader.readString(RESPONSE_FIELDS[6])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
                    contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[8]) {
                        reader -> ContestSummary(reader) },
                    matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[9]) {
                        reader -> MatchHighlight(reader) },
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[10]) {
                        // squads rejects both a null list and any null element. For example, a
                        // response with squads [{...}, null] throws instead of dropping the null.
                        reader -> reader.readObject<Squad> { reader -> Squad(reader) } }!!.map { it!! },
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[11]) { reader -> Tour(reader) }!!,
                    liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[12]) {
                        reader -> LiveBroadcast(reader) },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                    notificationSubscriptions = reader.readList<NotificationSubscription>(
                        RESPONSE_FIELDS[14]) { reader ->
                        reader.readObject<NotificationSubscription> { reader ->
                            NotificationSubscription(reader) } }?.map{ it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return ResponseFieldMapper { reader -> Match(reader) }
            }
        }
    }

    /**
     * This object is optional on Match, but once it is present both tag and amountInWords must be
     * non-null.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], amountInWords)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null)
            )
            /**
             * Reads the three fields in array order, and a null in any of them throws from !!.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary {
                return ContestSummary(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    tag = reader.readString(RESPONSE_FIELDS[1])!!,
                    amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<ContestSummary> {
                return ResponseFieldMapper { reader -> ContestSummary(reader) }
            }
        }
    }

    /**
     * Optional on Match, but text and color are both required when the object is present. color is
     * kept as the raw string from the response.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], text)
                writer.writeString(RESPONSE_FIELDS[2], color)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null)
            )
            /**
             * Any null among the three fields throws from !!, and nothing here validates the
             * content of color.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight {
                return MatchHighlight(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    text = reader.readString(RESPONSE_FIELDS[1])!!,
                    color = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<MatchHighlight> {
                return ResponseFieldMapper { reader -> MatchHighlight(reader) }
            }
        }
    }

    /**
     * Squad with required id, name, shortName and both image lists. squadColorPalette and fullName
     * may be null and are written back as null.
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                // Both image lists are written item by item through each element's own marshaller,
                // keeping list order.
                writer.writeList(RESPONSE_FIELDS[5], flag)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[6], flagWithName)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }
        }
        companion object {
            /**
             * Indices 5 and 6 are list fields, and invoke expects both to be present and free of
             * null elements.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null))
            /**
             * Parsing fails if flag or flagWithName is null or contains a null element, while
             * empty lists are accepted.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
                    id = reader.readInt(RESPONSE_FIELDS[2])!!, 
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    shortName = reader.readString(RESPONSE_FIELDS[4])!!,
                    flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject<Flag> { reader -> Flag(reader) }
                    }!!.map { it!! },
                    flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject<FlagWithName> { reader -> FlagWithName(reader) } }!!.map { it!! },
                    fullName= reader.readString(RESPONSE_FIELDS[7])
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper { reader -> Squad(reader) }
            }
        }
    }

    /**
     * Holds one image source for a squad's flag. Its shape is identical to FlagWithName and
     * Artwork, but each is a separate type tied to its own place in the response.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
            /**
             * Both typename and src are required, and src is kept exactly as received.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                return Flag(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Flag> {
                return ResponseFieldMapper { reader -> Flag(reader) }
            }
        }
    }

    /**
     * Holds one image source for a squad's flag-with-name field, read and written with the same
     * two fields as Flag.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): FlagWithName {
                return FlagWithName(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                return ResponseFieldMapper { reader -> FlagWithName(reader) }
            }
        }
    }

    /**
     * Tour is required on every Match. All four of its fields are required, so a partial tour
     * object fails the parse.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], slug)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )
            /**
             * Reads fields in array order, and a null id, name, slug or typename throws from !!.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    name = reader.readString(RESPONSE_FIELDS[2])!!, 
                    slug = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Tour> {
                return ResponseFieldMapper { reader -> Tour(reader) }
            }
        }
    }

    /**
     * The broadcast object is optional on Match, but when it is present its artwork list is
     * required.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], artwork)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )
            /**
             * A null artwork list or a null element inside it throws, while an empty list is kept
             * as empty.
             */
            operator fun invoke(reader: ResponseReader): LiveBroadcast {
                return LiveBroadcast(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Artwork> { reader -> Artwork(reader) } }!!.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<LiveBroadcast> {
                return ResponseFieldMapper { reader -> LiveBroadcast(reader) }
            }
        }
    }

    /**
     * Holds one image source for a live broadcast, using the same two-field shape as Flag.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper { reader -> Artwork(reader) }
            }
        }
    }

    /**
     * One named group of notification options. The notificationSubscriptions list on Match is
     * optional, but each group's option list is required.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions)
                { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("notificationSubscriptionOptions",
                    "notificationSubscriptionOptions", null, false, null))
            /**
             * Options are read as a list of objects, and any null list or null option throws from
             * !!.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                return NotificationSubscription(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(
                        RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<NotificationSubscriptionOption> { reader ->
                            NotificationSubscriptionOption(reader) } }!!.map { it!! }
                )
            }
            fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
                return ResponseFieldMapper { reader -> NotificationSubscription(reader) }
            }
        }
    }

    /**
     * A single selectable option. isSelected is non-null, so the response must always say whether
     * the option is chosen.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            }
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null))
            /**
             * Every field is required here, so a null isSelected throws instead of defaulting to
             * false.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                return NotificationSubscriptionOption(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    type = reader.readString(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                )
            }
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> {
                return ResponseFieldMapper { reader -> NotificationSubscriptionOption(reader) }
            }
        }
    }
}
