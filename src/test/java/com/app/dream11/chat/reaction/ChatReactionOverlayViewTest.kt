/*
 * Shows the reaction overlay at a touch point inside a real activity layout and drives a tap on
 * one reaction. The overlay gets its listener and reaction list before it is attached and shown.
 * showReactions makes the overlay and its ReactionViewGroup panel visible and lays out one view
 * per reaction in list order. A tap reports the reaction, then the dismissal, and the overlay
 * hides itself.
 */
package com.app.dream11.chat.reaction

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.reaction.views.ReactionViewGroup
import com.app.dream11Pro.R
import o.ReactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C7: a long-pressed message opens the reaction panel; tapping a reaction reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class ChatReactionOverlayViewTest {

    @Test
    fun longPressShowsPanelAndTapReportsReaction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A FrameLayout content view gives the overlay a real layout in which the panel's position
        // can be measured.
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        // Both reactions share a placeholder drawable; their ids and keys are what tell them apart
        // in the assertions.
        val like = ReactionType(0, "", "like", "like", R.drawable.reaction_placeholder)
        val laugh = ReactionType(1, "", "laugh", "laugh", R.drawable.reaction_placeholder)
        val overlay = ChatReactionOverlayView(activity).apply {
            overlayListener = object : IChatReactionOverlayListener {
                override fun onOverlayDismissed(reacted: Boolean) { events += "dismissed byUser=$reacted" }
                override fun userReacted(reactionType: ReactionType) { events += "reacted ${reactionType.key}" }
            }
            availableReactions = listOf(like, laugh)
        }
        root.addView(overlay)

        // A synthetic ACTION_DOWN at x 40, y 300 serves as the long-press point, with left
        // alignment.
        overlay.showReactions(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 300f, 0), ChatReactionAlignment.LEFT)
        shadowOf(Looper.getMainLooper()).idle()

        val panel = overlay.getChildAt(0) as ReactionViewGroup
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(View.VISIBLE, panel.visibility)
        // With room above the touch point, the panel sits above it.
        assertTrue(panel.arrowView().bottom <= panel.anchorY())
        val views = panel.reactionViews()
        assertEquals(listOf(like, laugh), views.map { it.reaction })

        views[1].performClick()
        // A tap reports userReacted first, then onOverlayDismissed with false.
        assertEquals(listOf("reacted laugh", "dismissed byUser=false"), events)
        assertEquals(View.GONE, overlay.visibility)
    }
}
