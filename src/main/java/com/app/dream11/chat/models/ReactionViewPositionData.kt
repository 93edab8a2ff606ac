package com.app.dream11.chat.models

import android.view.MotionEvent

/**
 * Where the reaction picker opens for a long-pressed message: the touch event and the side the
 * picker aligns to (what ChatReactionOverlayView.showReactions takes).
 */
data class ReactionViewPositionData(val event: MotionEvent, val alignment: ChatReactionAlignment)
