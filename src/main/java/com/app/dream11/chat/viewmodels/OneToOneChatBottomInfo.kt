package com.app.dream11.chat.viewmodels

/**
 * The bar shown in place of the input bar of a one-to-one chat (blocked, invited, no longer
 * friends ...): its message and colours, and an optional action button with its text, colour and
 * click.
 */
data class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    /** The action button shows only when it has a text. */
    val shouldShowCTA: Boolean
        get() = !ctaText.isNullOrEmpty()
}
