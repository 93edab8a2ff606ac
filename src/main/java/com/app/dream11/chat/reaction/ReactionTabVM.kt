/*
 * Immutable key, drawable and count for one reaction tab.
 */
package com.app.dream11.chat.reaction

import androidx.annotation.DrawableRes

data class ReactionTabVM(
    val key: String,
    @DrawableRes val drawable: Int,
    val count: Int
)
