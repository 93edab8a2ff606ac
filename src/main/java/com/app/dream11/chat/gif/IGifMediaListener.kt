/*
 * A single-method callback, called once per loaded media and keyed by mediaId so a listener can
 * tell the items apart.
 */
package com.app.dream11.chat.gif

/**
 * Told when a GIF or sticker has loaded into its view: response is null on success, else the
 * error.
 */
interface IGifMediaListener {
    fun onMediaResponse(mediaId: String, response: Throwable?)
}
