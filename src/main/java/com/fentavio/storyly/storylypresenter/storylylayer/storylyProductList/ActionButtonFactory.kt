package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A factory class responsible for creating and configuring an instance of [AppCompatButton].
 *
 * The button is configured to be non-clickable, with no state list animator,
 * and truncates its text if needed.
 *
 * Key configuration includes:
 * - Assigning a unique `view.id` using [View.generateViewId].
 * - Disabling all capital letters for the button's text via `setAllCaps`.
 * - Making the button non-clickable (`isClickable = false`).
 * - Disabling the state list animator (`stateListAnimator = null`).
 * - Setting the text to be ellipsized at the end (`TextUtils.TruncateAt.END`).
 * - Enabling single line mode for the text.
 * - Aligning the text by the view's gravity (`textAlignment = TEXT_ALIGNMENT_GRAVITY`).
 *
 * @param context The application or activity context needed to create the view.
 */
class ActionButtonFactory (val context: Context) : () -> AppCompatButton {
    /**
     * The button is made non-clickable, so touches pass to the parent and it only serves as a
     * label.
     */
    override fun invoke() =
        AppCompatButton(context).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            // Removing the state list animator drops the default press elevation and shadow.
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
}
