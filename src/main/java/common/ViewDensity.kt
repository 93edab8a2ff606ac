package common

import android.content.Context

/** The screen's density: pixels per density-independent pixel. */
object ViewDensity {
    @JvmStatic
    fun of(context: Context): Float = context.resources.displayMetrics.density
}
