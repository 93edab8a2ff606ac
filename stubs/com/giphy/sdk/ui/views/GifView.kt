// Stand-in for the GIPHY UI SDK's GifView (com.giphy.sdk:ui), which no registry here serves: like the
// SDK's view, a Fresco drawee view (its hierarchy holds the placeholder and rounding). It keeps the
// media it is given and tells onMediaChanged, keeps its play state, but loads no GIFs: a media asked
// for by id is answered with an error, as GIPHY's API cannot be reached here.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.GenericDraweeView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType

open class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GenericDraweeView(context, attrs, defStyleAttr) {

    var media: Media? = null
        set(value) {
            field = value
            onMediaChanged()
        }

    var mediaId: String? = null
        private set

    var isPlaying: Boolean = true
        private set

    var isBackgroundVisible: Boolean = true
        private set

    /** The scale type of the GIF in its drawee hierarchy. */
    @get:JvmName("getGifScaleType")
    @set:JvmName("setGifScaleType")
    var scaleType: ScalingUtils.ScaleType?
        get() = hierarchy.actualImageScaleType
        set(value) {
            hierarchy.actualImageScaleType = value
        }

    private var onPingbackGifLoadSuccess: (() -> Unit)? = null

    open fun onMediaChanged() {
    }

    fun setBackgroundVisible(visible: Boolean) {
        isBackgroundVisible = visible
    }

    fun setOnPingbackGifLoadSuccess(listener: (() -> Unit)?) {
        onPingbackGifLoadSuccess = listener
    }

    fun setMediaWithId(id: String, renditionType: RenditionType?, placeholder: Drawable?, onLoad: ((Media?, Throwable?) -> Unit)?) {
        mediaId = id
        placeholder?.let { hierarchy.setPlaceholderImage(it) }
        // The failure arrives at once, inside this call, and the placeholder stays shown; the
        // SDK's view would fetch the media and call back later.
        onLoad?.invoke(null, IllegalStateException("GIPHY media $id cannot be fetched here"))
    }

    /** Forgets the media shown, so a reused cell does not show the previous GIF. */
    fun recycle() {
        mediaId = null
        media = null
        controller = null
    }

    /**
     * Only the flag changes here; no animation starts or stops, unlike the SDK's view.
     */
    fun play() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }
}
