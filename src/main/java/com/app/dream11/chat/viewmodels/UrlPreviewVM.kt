/*
 * Wraps a link preview for binding. Its text fields read through to the preview on each access.
 * One touch listener turns the bubble's long press, double tap and single click into calls on the
 * optional listener.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import o.UrlPreview

/**
 * A link preview as a message bubble or the input bar shows it. Taps, double taps and long presses
 * on it go to the listener, with the preview's URL for a tap.
 */
class UrlPreviewVM(val urlPreview: UrlPreview, private val listener: URLPreviewClickListener?) {

    /**
     * Nothing is copied: each getter reads the current preview and returns null when the preview
     * has no value.
     */
    val title: String? get() = urlPreview.title
    val description: String? get() = urlPreview.description
    val image: String? get() = urlPreview.image
    val host: String? get() = urlPreview.host

    /**
     * A null listener drops every touch on the preview.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            listener?.onUrlPreviewLongClick(motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            listener?.onUrlPreviewDoubleTapped(motionEvent)
        }

        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            // Only a single click passes the URL and this view model; the other gestures pass just
            // the event.
            listener?.onUrlPreviewClicked(urlPreview.url, this@UrlPreviewVM)
        }
    }

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM)

        fun onUrlPreviewDoubleTapped(event: MotionEvent)

        fun onUrlPreviewLongClick(event: MotionEvent)
    }
}
