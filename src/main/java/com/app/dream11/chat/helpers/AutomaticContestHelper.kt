/*
 * Decides from an IChatChannel whether the automatic contest feature applies, and builds the
 * two-entry tooltip menu for choosing a contest type. The nullable channel checks feed
 * shouldStartAutomaticContestFeature, which treats a missing channel as not eligible. The popup
 * builder only reads strings through ResourceProvider and holds no state.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import common.ResourceProvider
import common.TooltipIcon
import common.TooltipItem

class AutomaticContestHelper {
    fun isGroupChannel(channel: IChatChannel?): Boolean? {
        return channel?.isGroupChannel()
    }

    fun isGroupAdmin(channel: IChatChannel?): Boolean? {
        return channel?.isUserOperator()
    }

    private fun getMemberCount(channel: IChatChannel?): Int {
        // A null channel counts as one member, which fails the more-than-one check.
        return channel?.getMemberCount() ?: 1
    }

    fun shouldStartAutomaticContestFeature(channel: IChatChannel?):
            Boolean {
        // Comparing to true makes a null result from either check count as false; e.g. an admin in
        // a two-member group channel qualifies, while a lone admin does not.
        return isGroupChannel(channel) == true && isGroupAdmin(channel) == true && getMemberCount(
                channel
        ) > 1
    }

    fun showContestTypePopup(
            resourceProvider: ResourceProvider,
            icon: TooltipIcon? = null,
            showRecommendedTag: Boolean = false
    ): ArrayList<TooltipItem> {
        val list: ArrayList<TooltipItem> = arrayListOf()
        list.add(
                TooltipItem(
                        36,
                        resourceProvider.getString(R.string.private_contest),
                        R.drawable.ic_private_contest,
                        showRecommendedTag = false,
                        tooltipIcon = icon
                )
        )
        // Only this second item takes the caller's recommended flag; the first always has it off.
        list.add(
                TooltipItem(
                        35,
                        resourceProvider.getString(R.string.group_leaderboard),
                        R.drawable.ic_group_leaderboard,
                        tooltipIcon = icon,
                        showRecommendedTag = showRecommendedTag
                )
        )

        return list
    }

    // Notify only for channels other than the given group; no channel or URL means no notification.
    fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
        val channelUrl = channel?.getChannelUrl() ?: return false
        return channelUrl != groupId
    }
}
