/*
 * Shows that a copy succeeded on an image view by tinting it and swapping in the copied drawable,
 * then passes the view and session id to Wrapper.resetAfterDelay.
 */
package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import o.R
import o.Wrapper

internal class ShowCopiedIconAction(
    private val imageView: ImageView,
    private val wrapper: Wrapper,
    private val sessionId: Long
) : () -> Unit {
    override fun invoke() {
        imageView.setColorFilter(Color.parseColor("#01EA85"))
        imageView.setImageDrawable(
            AppCompatResources.getDrawable(
                imageView.context,
                R.drawable.st_copied
            )
        )
        // Unlike the text action, this passes null, so no follow-up callback is attached.
        Wrapper.resetAfterDelay(
            imageView,
            sessionId,
            null
        )
    }
}
