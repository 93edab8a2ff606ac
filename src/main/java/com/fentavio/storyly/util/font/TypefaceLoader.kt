package com.fentavio.storyly.util.font

import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.FontLoader
import o.FontRequest

object TypefaceLoader {

    suspend fun load(font: FontRequest, fontLoader: FontLoader, onLoaded: (Typeface) -> Unit) {
        // Falls back to the default font request, then to the system default typeface
        val typeface = font.typeface
            ?: fontLoader.load(font)
            ?: fontLoader.load(FontRequest())
            ?: Typeface.DEFAULT
        // onLoaded sets view state, so it runs on the main thread. The lookups above run on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            onLoaded.invoke(typeface)
        }
    }
}
