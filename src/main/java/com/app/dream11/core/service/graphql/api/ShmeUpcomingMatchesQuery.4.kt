package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data,ShmeUpcomingMatchesQuery.Data,Operation.Variables>{
    data class Data  (
        val site:Site) : Operation.Data{
        override fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.site.marshaller())
        }

        /**
         * RESPONSE_FIELDS is indexed by position, so index 0 must stay the `site` field for both
         * the marshaller and the reader.
         */
        companion object {
            // site(slug: $slug), the argument bound to the operation variable "slug"
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf<String, Any>(
                    "slug" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "slug")), false, null)
            )

            /**
             * Builds Data from a response reader. `site` is declared non-optional (the `false`
             * flag), and the `!!` throws NullPointerException if the response has no site object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { siteReader ->
                    Site(siteReader)
                }!!
                return Data(site)
            }

            /**
             * Wraps the reader-based factory so Apollo can pass it around as a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * The `__typename` defaults only apply when an instance is built in code; values read from a
     * response take the server's typename.
     */
    data class Site (
        val __typename:String = "Site",
        val featuredMatches:List<FeaturedMatch?>?,
        val contestsList: ContestsList?,
        val customMatches:CustomMatches) {
        /**
         * Has the same shape as Match and Edge1.Node1, because all three are selected through the
         * ShmeMatchDetails fragment.
         */
        data class FeaturedMatch (
            val __typename:String = "Match",
            val matchId:String,
            val completed: Boolean,
            val status:String,
            val matchOrder: Int,
            val isLocked: Boolean,
            val isActive: Boolean,
            val name: String,
            val shortName: String,
            val is11CricketEnabled: Boolean?,
            val expectedLockTime: String,
            val matchKey: String,
            val isBulkJoinEnabled: Boolean,
            val jmpcEnabled: Boolean,
            val sport:Sport,
            val ranking: Boolean,
            val leaderboardEnabled: Boolean,
            val serviceProvider: String,
            val teams: List<Team?>?) {
            data class Sport (
                val __typename:String = "Sport",
                val id:String,
                val name:String)
            data class Team (
                val __typename:String = "Team",
                val id: Int,
                val name:String,
                val nameShort:String,
                val nameFull:String,
                val uid:String?) {}
        }
        data class ContestsList (
            val __typename:String = "ContestsList",
            val contests:List<DisplayContest?>?) {}
    }

    /**
     * Holds one contest as selected by the ContestDetails fragment. `_id` comes from the aliased
     * `id`, and `id` is read a second time under its own name, so both carry the same server
     * value.
     */
    data class DisplayContest (
        val __typename:String = "DisplayContest",
        val _id: String,
        val isInfiniteEntry: Boolean,
        val currentPrizeDisplayText:String,
        val isBulkJoinEnabled:Boolean?,
        val contestType:String,
        val contestName:String,
        val numberOfWinners: Int,
        val prizeAmount:PrizeAmount,
        val winnerBreakup:List<WinnerBreakup?>?,
        val currentPrizeAmount:CurrentPrizeAmount,
        val hasJoined: Boolean,
        val contestSize: Int,
        val currentSize: Int,
        val entryFee:EntryFee,
        val id: String,
        val isFreeEntry: Boolean,
        val site:String,
        val contestCategory: ContestCategory?,
        val teamName:String,
        val prizeDisplayText:String,
        val behaviour: Behaviour?,
        val isPartnerContest:Boolean?,
        val effectiveEntryFee:EffectiveEntryFee,
        val winnerPercent: Int,
        val inviteCode:String,
        val explanation:String,
        val joinedTeamsCount:Int?,
        val maxAllowedTeams:Int?,
        val isMultipleEntry: Boolean,
        val isGuaranteed: Boolean,
        val match:Match) {}

    /**
     * This type and EntryFee share the Currency shape (amount, symbol, code). The amount is a
     * Double, as the server returns it.
     */
    data class PrizeAmount (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {}

    data class WinnerBreakup (
        val __typename:String = "WinnerBreakup",
        val i:Int,
        val count:Int,
        val display:String) {}

    data class CurrentPrizeAmount (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {
        /**
         * The writes must use the same indices as RESPONSE_FIELDS: 0 typename, 1 amount, 2 symbol,
         * 3 code. Reordering either side pairs values with the wrong field.
         */
        fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@CurrentPrizeAmount.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this@CurrentPrizeAmount.amount)
            writer.writeString(RESPONSE_FIELDS[2], this@CurrentPrizeAmount.symbol)
            writer.writeString(RESPONSE_FIELDS[3], this@CurrentPrizeAmount.code)
        }

        companion object {
            /**
             * All four fields are declared non-optional, which matches the `!!` reads below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null),
                ResponseField.forString("code", "code", null, false, null)
            )

            /**
             * Each `!!` throws NullPointerException when its field is null or absent, so one
             * missing field fails the whole parse instead of yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                val symbol = reader.readString(RESPONSE_FIELDS[2])!!
                val code = reader.readString(RESPONSE_FIELDS[3])!!
                return CurrentPrizeAmount(__typename, amount, symbol, code)
            }

            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    data class EntryFee (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {}

    /**
     * Adds `originalAmount` to the Currency shape, matching the effectiveEntryFee selection in the
     * query.
     */
    data class EffectiveEntryFee (
        val __typename:String = "EffectiveEntryFee",
        val amount: Double,
        val symbol:String,
        val code:String,
        val originalAmount: Double) {}

    data class Match (
        val __typename:String = "Match",
        val matchId:String,
        val completed: Boolean,
        val status:String,
        val matchOrder: Int,
        val isLocked: Boolean,
        val isActive: Boolean,
        val name: String,
        val shortName:String,
        val is11CricketEnabled: Boolean?,
        val expectedLockTime:String,
        val matchKey:String,
        val isBulkJoinEnabled: Boolean,
        val jmpcEnabled: Boolean,
        val sport:Sport,
        val ranking: Boolean,
        val leaderboardEnabled: Boolean,
        val serviceProvider:String,
        val teams:List<Team?>?) {
        data class Sport (
            val __typename:String = "Sport",
            val id:String,
            val name:String) {}
        data class Team (
            val __typename:String = "Team",
            val id: Int,
            val name:String,
            val nameShort:String,
            val nameFull:String,
            val uid:String?) {}
    }

    /**
     * `edges` itself is non-null, but its elements may be null.
     */
    data class CustomMatches (
        val __typename:String = "PaginatedMatches",
        val edges:List<Edge1?>,
        val pageInfo: PageInfo1) {
        fun marshaller(): Marshaller = Marshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@CustomMatches.__typename)
            // Null entries are written as null objects through `edge?.marshaller()`. They are not
            // skipped, so the list keeps its length and positions.
            writer.writeList(RESPONSE_FIELDS[1], this@CustomMatches.edges) { value, listItemWriter ->
                value?.forEach { edge ->
                    listItemWriter.writeObject(edge?.marshaller())
                }
            }
            // `pageInfo` is non-null, so its marshaller is always called.
            writer.writeObject(RESPONSE_FIELDS[2], this@CustomMatches.pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * The reads follow RESPONSE_FIELDS order: typename, then edges, then pageInfo.
             */
            operator fun invoke(reader: ResponseReader): CustomMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The `!!` fails on a missing list. An empty list passes through as empty, and
                // null items inside the list are kept as null.
                val edges = reader.readList<Edge1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Edge1> { edgeReader ->
                        Edge1(edgeReader)
                    }
                }!!
                // The `!!` throws if pageInfo is absent, even when the edge list is present.
                val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[2]) { pageInfoReader ->
                    PageInfo1(pageInfoReader)
                }!!
                return CustomMatches(__typename, edges, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * `cursor` identifies this edge's position for paging. `node` is the match selected through
     * ShmeMatchDetails.
     */
    data class Edge1 (
        val __typename:String = "Edge",
        val cursor:String,
        val node:Node1) {
        data class Node1  (
            val __typename:String = "Match",
            val matchId:String,
            val completed: Boolean,
            val status:String,
            val matchOrder: Int,
            val isLocked: Boolean,
            val isActive: Boolean,
            val name: String,
            val shortName:String,
            val is11CricketEnabled: Boolean?,
            val expectedLockTime:String,
            val matchKey:String,
            val isBulkJoinEnabled: Boolean,
            val jmpcEnabled: Boolean,
            val sport:Sport,
            val ranking: Boolean,
            val leaderboardEnabled: Boolean,
            val serviceProvider:String,
            val teams:List<Team?>?) {
            data class Sport (
                val __typename:String = "Sport",
                val id:String,
                val name:String) {}
            data class Team (
                val __typename:String = "Team",
                val id: Int,
                val name:String,
                val nameShort:String,
                val nameFull:String,
                val uid:String?) {}
        }

    }

    /**
     * The next and previous cursors are non-null strings even when hasNextPage or hasPreviousPage
     * is false.
     */
    data class PageInfo1 (
        val __typename:String = "PageInfo",
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val nextCursor:String,
        val previousCursor:String) {}

    override fun variables(): Operation.Variables {
        TODO("Not yet implemented")
    }

    override fun maxAge(): Int {
        TODO("Not yet implemented")
    }

    override fun id(): String {
        TODO("Not yet implemented")
    }

    override fun queryDocument(): String {
        TODO("Not yet implemented")
    }

    override fun wrapData(data: Data): Data? {
        TODO("Not yet implemented")
    }

    override fun name(): OperationName {
        TODO("Not yet implemented")
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * The `${"$"}` pieces put a literal dollar sign into the string, so `$slug` reaches the
         * server as a GraphQL variable rather than being read as a Kotlin string template. Several
         * fields are aliased here (`order: matchOrder`, `locked: isLocked`, `active: isActive`,
         * `_id: id`), so the response carries the alias as its key, not the schema field name.
         */
        val QUERY_DOCUMENT:String = "query UpcomingMatchesShmeQuery(${"$"}slug: String) { site(slug: ${"$"}slug) { __typename featuredMatches { __typename ...ShmeMatchDetails } contestsList { __typename contests { __typename ...ContestDetails } } customMatches { __typename edges { __typename cursor node { __typename ...ShmeMatchDetails } } pageInfo { __typename hasNextPage hasPreviousPage nextCursor previousCursor } } } } fragment ShmeMatchDetails on Match { __typename order: matchOrder matchId completed status locked: isLocked active: isActive name shortName videoUrl competition { __typename key name image } is_11_cricket_enabled expected_lock_time matchKey isBulkJoinEnabled jmpcEnabled sport { __typename id name } ranking leaderboardEnabled serviceProvider teams { __typename id name nameShort nameFull uid } } fragment ContestDetails on DisplayContest { __typename _id: id isInfiniteEntry currentPrizeDisplayText isBulkJoinEnabled contestType contestName numberOfWinners prizeAmount { __typename amount symbol code } winnerBreakup { __typename i count display } currentPrizeAmount { __typename amount symbol code } hasJoined contestSize currentSize entryFee { __typename amount symbol code } id isFreeEntry site contestCategory teamName prizeDisplayText behaviour isPartnerContest effectiveEntryFee { __typename amount symbol code originalAmount } winnerPercent inviteCode explanation joinedTeamsCount maxAllowedTeams isMultipleEntry isGuaranteed match { __typename ...ShmeMatchDetails } } "
        /**
         * This name must match the operation name in QUERY_DOCUMENT ("UpcomingMatchesShmeQuery"),
         * which is not the Kotlin class name.
         */
        val OPERATION_NAME:OperationName = object : OperationName {
            override fun name(): String {
                return "UpcomingMatchesShmeQuery"            }
            
        }
    }

}
