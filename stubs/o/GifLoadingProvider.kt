// Stand-in for the GIPHY UI SDK's loading provider (not served), under the name its callers import:
// the drawable a GIPHY grid shows in a cell while its GIF loads.
package o

import android.graphics.drawable.Drawable

interface GifLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}
