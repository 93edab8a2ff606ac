/*
 * Text view that loads a font on an IO coroutine through TypefaceLoader, which switches to the
 * main thread before it sets this view's typeface and runs the completion callback.
 */
package com.fentavio.storyly.util.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.FontLoader
import o.FontRequest

internal class FontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val fontLoader: FontLoader by lazy { FontLoader(context) }

    fun loadFont(font: FontRequest, onComplete: () -> Unit) {
        // Reading the lazy property here creates the loader on the calling thread, before the IO
        // coroutine starts.
        val fontLoader = fontLoader
        CoroutineScope(Dispatchers.IO).launch {
            TypefaceLoader.load(
                font = font,
                fontLoader = fontLoader,
                onLoaded = {
                    this@FontTextView.typeface = it
                    onComplete.invoke()
                },
            )
        }
    }
}
