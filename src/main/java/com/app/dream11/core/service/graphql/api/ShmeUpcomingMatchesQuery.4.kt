/*
 * Describes, as Kotlin data classes, the response of a GraphQL query that takes a slug and reads
 * one site's featured matches, contest list and paginated custom matches. The query text and its
 * operation name sit in the companion object. Site is the root of the selection, its nested
 * FeaturedMatch and ContestsList classes mirror the first two branches, and Edge1 with PageInfo1
 * mirror the edges and page info of customMatches. Each class has a __typename field whose default
 * is the GraphQL type it stands for. Match, FeaturedMatch and Edge1.Node1 repeat the same fields
 * because each one matches a place where the ShmeMatchDetails fragment is spread.
 */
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

/**
 * Plugs into Apollo's Query contract with Data as both the raw and the wrapped result type and the
 * generic Operation.Variables as the variables type.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data,ShmeUpcomingMatchesQuery.Data,Operation.Variables>{

    /**
     * Mirrors the site(slug:) selection; featuredMatches and contestsList are nullable and so may
     * be absent, while customMatches is declared non-null.
     */
    data class Site (
        val __typename:String = "Site",
        val featuredMatches:List<FeaturedMatch?>?,
        val contestsList: ContestsList?,
        val customMatches:CustomMatches) {
        /**
         * Holds one ShmeMatchDetails selection from featuredMatches. The query aliases matchOrder,
         * isLocked and isActive as order, locked and active, and it requests is_11_cricket_enabled
         * and expected_lock_time in snake case. A response therefore carries these values under
         * the query's keys rather than under these camel-case property names.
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
            /**
             * Sport of the match, selected as id and name only.
             */
            data class Sport (
                val __typename:String = "Sport",
                val id:String,
                val name:String)
            /**
             * Teams may be null both as a list and one by one; among a team's own fields only uid
             * is nullable.
             */
            data class Team (
                val __typename:String = "Team",
                val id: Int,
                val name:String,
                val nameShort:String,
                val nameFull:String,
                val uid:String?) {}
        }
        /**
         * Wraps the contests branch; both the list and each entry may be null, and each entry is a
         * DisplayContest filled from the ContestDetails fragment.
         */
        data class ContestsList (
            val __typename:String = "ContestsList",
            val contests:List<DisplayContest?>?) {}
    }

    /**
     * Mirrors the ContestDetails fragment. The fragment requests id twice, once aliased as _id and
     * once plainly, so _id and id receive the same value from one response. The nested match uses
     * the same ShmeMatchDetails fragment as the featured matches, so its keys follow the same
     * aliases.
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
     * Same amount, symbol and code shape as the query's currentPrizeAmount and entryFee
     * selections; __typename defaults to Currency.
     */
    data class PrizeAmount (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {}

    /**
     * One entry of winnerBreakup; in DisplayContest both the list and its entries are nullable.
     */
    data class WinnerBreakup (
        val __typename:String = "WinnerBreakup",
        val i:Int,
        val count:Int,
        val display:String) {}


    /**
     * Same three-field Currency shape as PrizeAmount, but a separate type, so an EntryFee cannot
     * be passed where a PrizeAmount is expected.
     */
    data class EntryFee (
        val __typename:String = "Currency",
        val amount: Double,
        val symbol:String,
        val code:String) {}

    /**
     * Adds originalAmount to the currency fields; the query selects originalAmount only under
     * effectiveEntryFee.
     */
    data class EffectiveEntryFee (
        val __typename:String = "EffectiveEntryFee",
        val amount: Double,
        val symbol:String,
        val code:String,
        val originalAmount: Double) {}

    /**
     * The match a contest belongs to, with the same fields and key aliases as FeaturedMatch; its
     * own nested Sport and Team copies keep it independent of the Site types.
     */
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
     * One edge of the customMatches connection: cursor marks the edge's position in the connection
     * and node is the match, again filled from ShmeMatchDetails.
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
     * Page info of customMatches, selected as the two has-page flags and the two cursors.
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
         * The ${"$"} template inserts a literal dollar sign, so the string holds $slug as the
         * GraphQL variable reference rather than a Kotlin template for a slug variable. The whole
         * document is one line and defines the two fragments after the operation that spreads
         * them.
         */
        val QUERY_DOCUMENT:String = "query UpcomingMatchesShmeQuery(${"$"}slug: String) { site(slug: ${"$"}slug) { __typename featuredMatches { __typename ...ShmeMatchDetails } contestsList { __typename contests { __typename ...ContestDetails } } customMatches { __typename edges { __typename cursor node { __typename ...ShmeMatchDetails } } pageInfo { __typename hasNextPage hasPreviousPage nextCursor previousCursor } } } } fragment ShmeMatchDetails on Match { __typename order: matchOrder matchId completed status locked: isLocked active: isActive name shortName videoUrl competition { __typename key name image } is_11_cricket_enabled expected_lock_time matchKey isBulkJoinEnabled jmpcEnabled sport { __typename id name } ranking leaderboardEnabled serviceProvider teams { __typename id name nameShort nameFull uid } } fragment ContestDetails on DisplayContest { __typename _id: id isInfiniteEntry currentPrizeDisplayText isBulkJoinEnabled contestType contestName numberOfWinners prizeAmount { __typename amount symbol code } winnerBreakup { __typename i count display } currentPrizeAmount { __typename amount symbol code } hasJoined contestSize currentSize entryFee { __typename amount symbol code } id isFreeEntry site contestCategory teamName prizeDisplayText behaviour isPartnerContest effectiveEntryFee { __typename amount symbol code originalAmount } winnerPercent inviteCode explanation joinedTeamsCount maxAllowedTeams isMultipleEntry isGuaranteed match { __typename ...ShmeMatchDetails } } "
        /**
         * Returns UpcomingMatchesShmeQuery, the same name the operation has in QUERY_DOCUMENT, not
         * the Kotlin class name.
         */
        val OPERATION_NAME:OperationName = object : OperationName {
            override fun name(): String {
                return "UpcomingMatchesShmeQuery"            }
            
        }
    }

}
