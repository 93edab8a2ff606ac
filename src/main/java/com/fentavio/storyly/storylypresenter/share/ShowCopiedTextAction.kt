/*
 * Shows that a copy succeeded on a text view with localized copied text in a tinted color, then
 * passes the view and session id to Wrapper.resetAfterDelay.
 */
package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.TextView
import o.Localization
import o.R
import o.Wrapper

internal class ShowCopiedTextAction(
    private val textView: TextView,
    private val wrapper: Wrapper,
    private val sessionId: Long,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        textView.text = Localization.getString(wrapper.config,
            R.string.st_share_sheet_copied_text)
        textView.setTextColor(Color.parseColor("#01EA85"))
        Wrapper.resetAfterDelay(
            textView,
            sessionId,
            InvokeCallback(callback)
        )
    }
}
