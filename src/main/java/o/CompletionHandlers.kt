/*
 * Returns a callback that annotates the received media list in place and then forwards the same
 * result and error to the receiver callback.
 */
package o

import com.giphy.sdk.core.network.response.ListMediaResponse

/**
 * Wraps this callback so that every received media is tagged with the response id,
 * the requested flags and its list offset before the result is passed on.
 */
fun CompletionCallback<ListMediaResponse>.completionHandlerWithUserDictionary(
    isSticker: Boolean = false,
    hasEmojiListMedia: Boolean = false
): CompletionCallback<ListMediaResponse> = object : CompletionCallback<ListMediaResponse> {
    override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
        // Tagging is skipped when data or meta is missing, but the wrapped callback still gets the
        // result and error.
        if (result?.data != null && result.meta != null) {
            result.data!!.forEachIndexed { index, media ->
                media.responseId = result.meta!!.responseId
                if (isSticker) media.isSticker = true
                if (hasEmojiListMedia) media.hasEmojiListMedia = true
                // The page offset plus the item's index: a page offset of 25 and index 2 give 27,
                // and missing pagination counts as 0.
                media.offset = (result.pagination?.offset?.toInt() ?: 0) + index
            }
        }
        this@completionHandlerWithUserDictionary.onComplete(result, e)
    }
}
