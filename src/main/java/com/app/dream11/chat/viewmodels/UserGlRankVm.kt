/*
 * Holds the display state for one row of a group leaderboard strip in chat, plus click callbacks
 * that forward to a Handler. Callers fill the public fields using the helper methods, for example
 * rankArrow from getRankArrow and backgroundShape from getBackgroundResource. The click lambdas
 * read the current data and the position given at construction, so data must be set before a band
 * click does anything.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import common.NumberFormatter
import common.ResourceProvider

class UserGlRankVm(
    val handler: Handler,
    val resourceProvider: ResourceProvider,
    var type: TYPE,
    val totalItems: Int,
    val maxVisibleItems: Int,
    position: Int
) {
    /**
     * lateinit, so reading rank or tourName before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rank: String
    lateinit var tourName: String

    var data: GlRanksQuery.GlRank? = null

    var rankArrow: Drawable? = null
    var rankArrowVisibility: Boolean = false

    var backgroundShape: Drawable? = null

    var glPotAmount: String? = null
    var glPotDesc: String? = null
    var glBandIcon: Int? = null
    var sportIcon: String? = null
    var showIncentivisation = false
    var showWinningsPot = false
    var potStatusVisibility = false

    /**
     * A non-null rank returns tourName unchanged. A null rank formats R.string.you with tourName
     * as its argument.
     */
    fun getTourName(rank: Int?, tourName: String): String {
        return rank?.let {
            tourName
        } ?: resourceProvider.getString(R.string.you, tourName)
    }

    /**
     * For example, rank 1234 gives the rank label followed by NumberFormatter's output for 1234. A
     * null rank gives an empty string.
     */
    fun getRank(rank: Int?): String {
        return rank?.let {
            "${resourceProvider.getString(R.string.rank)}${NumberFormatter.format(it)}"
        } ?: ""
    }

    fun getRankArrowVisibility(rankChange: RankChange?): Boolean =
        (rankChange != null && rankChange != RankChange.NONE)

    /**
     * Only INC gives 0 degrees. DEC, NONE and null all give 180.
     */
    fun getRankArrowAngle(rankChange: RankChange?) =
        if (rankChange == RankChange.INC) 0 else 180

    /**
     * NONE and null both fall through to the rectangle drawable.
     */
    fun getRankArrow(rankChange: RankChange?) = when (rankChange) {
        RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
        RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
        else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
    }

    // Alternates the row background; position 0 is the first (odd) row
    fun getBackgroundResource(position: Int) = if (position % 2 == 0) {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
    } else {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
    }

    // 1 for a rank gain, -1 for a rank drop, 0 otherwise
    fun getArrowColor() = when (data?.rankChange) {
        RankChange.INC -> 1
        RankChange.DEC -> -1
        else -> 0
    }

    fun getViewAllText() =
        resourceProvider.getString(R.string.view_all_with_count, totalItems)

    /**
     * Does nothing while data is null. Otherwise it passes the fixed source "chat_window_band" and
     * status "active", along with the constructor's position.
     */
    val onEntryPointBandClicked: () -> Unit = {
        data?.let {
            handler.onGroupLeaderboardRequested(
                "chat_window_band",
                it.rank,
                "active",
                it.tourId,
                it.rankChange,
                position,
                it.rsId
            )
        }
    }

    val onViewAllClicked = {
        handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
    }

    val onEmptyStateClicked = {
        handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
    }

    /**
     * Set once from the white color at construction and not derived from getArrowColor.
     */
    var rankArrowColor: Int = resourceProvider.getColor(R.color.white)

    interface Handler {
        fun onGroupLeaderboardRequested(
            source: String,
            rank: Int?,
            status: String?,
            tourId: Int,
            rankChange: RankChange?,
            position: Int,
            rsId: Int?
        )

        fun startMultiTour(viewALLSource: ViewALLSource)

        enum class ViewALLSource {
            PODIUM,
            VIEW_ALL,
            EMPTY_STATE
        }
    }

    /**
     * Kept in a var, so a row's kind can be changed after construction.
     */
    enum class TYPE {
        TYPE_ITEM,
        TYPE_VIEW_ALL,
        TYPE_EMPTY,
        TYPE_SINGLE_ITEM
    }

}
