/*
 * Records an expiry 25 hours ahead for the current group and story, flags the story as saved,
 * dismisses the dialog, and slides the cart sheet's content up into view before notifying the
 * holder.
 */
package com.fentavio.storyly.storylypresenter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import o.CartSheetHolder

internal class RevealCartSheetAction(
    private val presenter: StorylyPresenter,
    private val holder: CartSheetHolder
) : Function0<Unit> {
    override fun invoke() {
        // Store an expiry time 25 hours from now for the current group and story
        presenter.storage.saveValue("ttl_${presenter.currentGroup()?.groupId}_${presenter.getCurrentStory()?.storyId}", System.currentTimeMillis() + 25 * 60 * 60 * 1000 )
        val y = presenter.getCurrentStory()
        if (y != null) {
            y.ttlSaved = true
        }

        // Clears the backdrop tint before the dialog closes and the sheet appears.
        holder.backdrop.setBackgroundColor(Color.TRANSPARENT)
        holder.dialog.value.dismiss()

        holder.sheetView.visibility = View.VISIBLE
        holder.contentView.visibility = View.VISIBLE
        // The content starts just below the backdrop, so the animation moves it up until its
        // bottom meets the backdrop's bottom; with backdrop 1000 and content 400, y goes from 1000
        // to 600.
        holder.contentView.y = holder.backdrop.height.toFloat()

        // Slide the content up from below the backdrop's bottom edge
        ObjectAnimator.ofFloat(
            holder.contentView,
            "y",
            holder.backdrop.height.toFloat() - holder.contentView.height
        ).apply {
            this.duration = 300
            this.start()
        }

        // Runs as soon as the animation starts, not when it ends.
        holder.onRevealed()
    }
}
