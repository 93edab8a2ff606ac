package core

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import app.GoogleSSAIV3Manager
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import internal.VideoPlayerSdk

/**
 * Builds the media source of a video source for a player view: from its URL through the SDK's data
 * sources (cached when the source asks for it), with its DRM licence, and with ads: a stream that
 * IMA's DAI SDK stitches (the stream manager is asked for the stitched URL first), a server-side
 * ad-insertion URI, or a client-side ad tag.
 */
class ExoPlayerSource(
    private val context: Context,
    private val daiManager: GoogleDAIExtensionManager,
    private val streamManager: GoogleSSAIV3Manager
) {
    interface Listener {
        fun onPrepareStart()
        fun onPrepared()
        fun onError()
    }

    private var mediaSource: MediaSource? = null

    fun getMediaSource(): MediaSource? = mediaSource

    fun load(videoSource: VideoSource, listener: Listener) {
        listener.onPrepareStart()
        val ssai = videoSource.getSsai()
        if (ssai.isEnabled() && ssai.getDaiSdkType() == DAISDKType.IMA_DAI_CORE && videoSource.getAssetKey() != null) {
            streamManager.loadStream(videoSource, object : GoogleSSAIV3Manager.Callback {
                override fun onUrlLoaded(url: String) {
                    build(videoSource, Uri.parse(url), listener)
                }

                override fun onError() {
                    listener.onError()
                }
            })
            return
        }
        videoSource.startSsai()
        val uri = if (ssai.isEnabled() && ssai.hasSsaiUri()) ssai.getSsaiUri() else Uri.parse(videoSource.getUrl())
        build(videoSource, uri, listener)
    }

    private fun build(videoSource: VideoSource, uri: Uri, listener: Listener) {
        try {
            val dataSourceFactory = VideoPlayerSdk.getInstance().getDataSourceProvider().buildDataSourceFactory(
                context, videoSource.isShouldCache(), videoSource.getRequestHeaders(), videoSource.isAuthEnable()
            )
            val factory = DefaultMediaSourceFactory(dataSourceFactory)
            val item = MediaItem.Builder().setUri(uri)
            val csai = videoSource.getCsai()
            if ("ssai" == uri.scheme) {
                daiManager.useServerSideAds(factory)
            } else if (csai.isEnabled() && !csai.getAdTagUrl().isNullOrEmpty()) {
                daiManager.useClientSideAds(factory)
                item.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(csai.getAdTagUrl())).build())
            }
            videoSource.getDrmDetails()?.let { drm ->
                item.setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(drm.getLicenceUrl()).build()
                )
            }
            mediaSource = (daiManager.getSourceFactory() ?: factory).createMediaSource(item.build())
            listener.onPrepared()
        } catch (e: Exception) {
            VideoPlayerSdk.getInstance().getLogger().log(6, "ExoPlayerSource", "load failed " + e)
            listener.onError()
        }
    }
}
