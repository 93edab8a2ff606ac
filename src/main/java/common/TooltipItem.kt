package common

import androidx.annotation.DrawableRes

/** An icon that a tooltip menu's item may carry beside its own (AutomaticContestHelper passes it through). */
class TooltipIcon

/**
 * One item of a tooltip menu: its id (the action it stands for), its text and icon, whether it shows
 * the "recommended" tag, and an optional extra icon.
 */
data class TooltipItem(
    val id: Int,
    val text: String,
    @DrawableRes val icon: Int,
    val showRecommendedTag: Boolean = false,
    val tooltipIcon: TooltipIcon? = null
)
