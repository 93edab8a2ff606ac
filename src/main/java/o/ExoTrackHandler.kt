/*
 * Wraps a DefaultTrackSelector, built over a TrackSelectionFactory, to list and choose the audio,
 * video and text tracks of an ExoPlayer and to cap or pin the video bitrate. The public setters
 * store each requested selection and push new selector parameters through selectTrack, while
 * applyBitrateLimits rewrites the video renderer's bitrate range or override. Both paths find
 * their renderer with rendererIndexOf, which needs attachPlayer to have run and the selector to
 * hold mapped track info; until then they return without effect. applyAll replays the stored
 * selections, and the companion turns Format objects into plain maps for listings and events.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.CaptioningManager
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.alneren.video.base.ExoPlayerConfig
import common.Logger
import java.util.Locale

class ExoTrackHandler(
    private val context: Context,
    trackListener: TrackHandlerHost.Callback,
    config: ExoPlayerConfig,
    private val logger: Logger
) {

    /**
     * Set once by attachPlayer; while it is null, renderer lookups return -1 and no selection or
     * bitrate change is applied.
     */
    private var player: ExoPlayer? = null
    private val trackSelectionFactory: TrackSelectionFactory

    val trackSelector: DefaultTrackSelector

    /**
     * Last selection type and value for each track kind, kept so applyAll can send them again;
     * selectTrack treats an empty type as default.
     */
    private var videoType: String = ""
    private var videoValue: Any = ""
    private var audioType: String = ""
    private var audioValue: Any = ""
    private var textType: String = ""
    private var textValue: Any = ""

    /**
     * Video bitrate bounds in bits per second, as passed to setMinVideoBitrate and
     * setMaxVideoBitrate; 0 on either side means no bound on that side.
     */
    var maxBitrate: Int = 0
        private set
    private var minBitrate: Int = 0

    /**
     * 0 lets the selector adapt inside the min and max bounds; any other value pins the supported
     * video track with the highest bitrate at or below it, or the lowest track when all are
     * higher. Assigning the current value does nothing.
     */
    var bitRate: Int = 0
        set(value) {
            if (field != value) {
                field = value
                applyBitrateLimits()
            }
        }

    init {
        ArrayList<Map<String, Any>>()
        trackSelectionFactory = TrackSelectionFactory(config, trackListener)
        trackSelector = DefaultTrackSelector(context.applicationContext, trackSelectionFactory)
        setBitrateLimits(minBitrate, maxBitrate)
    }

    fun attachPlayer(exoPlayer: ExoPlayer) {
        // Only the first player is kept and later calls are ignored. Bitrate settings made before
        // attachment are applied here, but they take effect only once mapped track info exists.
        if (this.player == null) {
            this.player = exoPlayer
            applyBitrateLimits()
        }
    }

    fun getAudioTracks(): ArrayList<Map<String, Any?>> {
        val tracks = ArrayList<Map<String, Any?>>()
        // Type 1 is C.TRACK_TYPE_AUDIO. There is one entry per audio group, described by its first
        // format only; the list is empty when there is no player, no mapped info or no audio
        // renderer.
        val trackGroups = getTrackGroups(1) ?: return tracks
        for (i in 0 until trackGroups.length) {
            val format = trackGroups[i].getFormat(0)
            tracks.add(audioTrackMap(format))
        }
        return tracks
    }

    fun getVideoTracks(): List<Map<String, Any>> {
        // Keyed by height, so tracks sharing a height collapse into one entry and the last one
        // seen wins; for example, two 720-high tracks of 2 and 3 Mbps yield a single 720 entry. A
        // missing height is stored as 0, so all such tracks share key 0. HashMap values come back
        // in no guaranteed order.
        val tracks = HashMap<Int, Map<String, Any>>()
        val videoTrackGroups = getTrackGroups(2)

        if (videoTrackGroups == null) {
            return tracks.values.toList()
        }

        for (i in 0 until videoTrackGroups.length) {
            val group = videoTrackGroups[i]
            for (j in 0 until group.length) {
                val format = group.getFormat(j)
                val trackData = videoTrackMap(format)
                tracks[trackData["height"] as Int] = trackData
            }
        }

        return tracks.values.toList()
    }

    fun getTextTracks(): ArrayList<Map<String, Any>> {
        val tracks = ArrayList<Map<String, Any>>()
        // Type 3 is C.TRACK_TYPE_TEXT; as with audio, only the first format of each group is
        // reported.
        val trackGroups = getTrackGroups(3) ?: return tracks
        for (i in 0 until trackGroups.length) {
            val format = trackGroups[i].getFormat(0)
            tracks.add(textTrackMap(format))
        }
        return tracks
    }

    /**
     * Returns null unless a player is attached, mapped track info exists and a renderer of
     * trackType has tracks.
     */
    private fun getTrackGroups(trackType: Int): TrackGroupArray? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val rendererIndex = rendererIndexOf(trackType)

        return if (mappedTrackInfo != null && rendererIndex != -1) {
            mappedTrackInfo.getTrackGroups(rendererIndex)
        } else {
            null
        }
    }

    /**
     * selectionType decides how value is read: language or title as a String matched against each
     * group's first format, index as an Int group index, and resolution as an Int height. Any
     * other type except disabled, including an empty one, falls to locale-based defaults for audio
     * and text and to the first-group fallback for video.
     */
    private fun selectTrack(trackType: Int, selectionType: String, value: Any) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = rendererIndexOf(trackType)
        if (rendererIndex == -1) return
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

        // Track indices inside the chosen group; the override uses only the first track unless the
        // resolution branch or the video fallback replaces this array.
        var tracks = intArrayOf(0)
        val type = if (TextUtils.isEmpty(selectionType)) "default" else selectionType
        // Starts with the renderer disabled, so every path that finds no track leaves it switched
        // off.
        val builder =
            trackSelector.parameters.buildUpon().setRendererDisabled(rendererIndex, true)

        if (type == "disabled") {
            trackSelector.setParameters(builder.build())
            return
        }

        val selectedTrack = when {
            type == "language" -> {
                (0 until trackGroups.length).indexOfFirst {
                    val language = trackGroups[it].getFormat(0).language
                    language != null && language == value as String
                }
            }

            type == "title" -> {
                (0 until trackGroups.length).indexOfFirst {
                    val id = trackGroups[it].getFormat(0).id
                    id != null && id == value as String
                }
            }

            // An index past the last group becomes -1, which disables audio and text and sends
            // video to the fallback below.
            type == "index" -> {
                (value as Int).takeIf { it < trackGroups.length } ?: -1
            }

            // Yields the group index of a track with exactly this height and stores its position
            // inside that group in tracks[0]. The break leaves only the inner loop, so when
            // several groups match, the last of them is used.
            type == "resolution" -> {
                val height = value as Int
                var resolutionTrack = -1
                for (i in 0 until trackGroups.length) {
                    val group = trackGroups[i]
                    for (j in 0 until group.length) {
                        val format = group.getFormat(j)
                        if (format.height == height) {
                            resolutionTrack = i
                            tracks[0] = j
                            break
                        }
                    }
                }
                resolutionTrack
            }

            // Text gets a default track only while the system captioning setting is on; otherwise
            // the text renderer stays disabled.
            trackType == C.TRACK_TYPE_TEXT -> {
                val captioningManager =
                    context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
                if (captioningManager.isEnabled) findDefaultTrack(trackGroups) else -1
            }

            trackType == C.TRACK_TYPE_AUDIO -> {
                findDefaultTrack(trackGroups)
            }

            else -> {
                -1
            }
        }

        // Type 2 is C.TRACK_TYPE_VIDEO. With no match, video is not disabled but overridden with
        // every track of group 0; a group of four tracks gives indices 0, 1, 2 and 3, leaving the
        // choice among them to the track selection factory.
        val finalTack =
            if (selectedTrack == -1 && trackType == 2 && trackGroups.length != 0) {
                // fall back to all tracks of the first video group
                val group = trackGroups[0]
                val track = group.length
                val tracksArray = IntArray(track)
                for (i in 0 until track) {
                    tracksArray[i] = i
                }

                tracks = tracksArray
                0
            } else {
                selectedTrack
            }

        if (finalTack == -1) {
            // Keep the renderer disabled when no matching track is available.
            trackSelector.setParameters(builder.build())
            return
        }

        // prepare the track selection override parameters
        val overridesParameters =
            trackSelector.parameters
                .buildUpon()
                .setRendererDisabled(rendererIndex, false)
                .setSelectionOverride(
                    rendererIndex, trackGroups, DefaultTrackSelector.SelectionOverride(
                        finalTack,
                        *tracks.copyOf()
                    )
                )
                .build()

        // Replaces any earlier override for this renderer and its groups; applyBitrateLimits
        // writes to the same video renderer, so whichever runs last decides the video track.
        trackSelector.setParameters(overridesParameters)
    }

    /**
     * Returns the first group whose first format's language equals the default locale's two-letter
     * or three-letter code, such as en or eng. Otherwise it returns group 0, and -1 only when
     * there are no groups.
     */
    private fun findDefaultTrack(trackGroups: TrackGroupArray): Int {
        if (trackGroups.length == 0) return -1
        val currentLocale = Locale.getDefault()
        val language = currentLocale.language
        val iso3Language = currentLocale.isO3Language

        for (i in 0 until trackGroups.length) {
            val format = trackGroups[i].getFormat(0)
            if (format.language == language || format.language == iso3Language) {
                return i
            }
        }
        return 0
    }

    /**
     * Sends the stored selections again in the order audio, video, text. This matters once mapped
     * track info exists, because calls made earlier return early but still record their arguments.
     */
    fun applyAll() {
        setAudioSelection(audioType, audioValue)
        setVideoSelection(videoType, videoValue)
        setTextSelection(textType, textValue)
    }

    /**
     * Records the request before applying it, so applyAll can repeat it if it was made too early
     * to take effect.
     */
    fun setVideoSelection(type: String, value: Any) {
        videoType = type
        videoValue = value
        selectTrack(C.TRACK_TYPE_VIDEO, type, value)
    }

    fun setAudioSelection(type: String, value: Any) {
        audioType = type
        audioValue = value
        selectTrack(C.TRACK_TYPE_AUDIO, type, value)
    }

    fun setTextSelection(type: String, value: Any) {
        textType = type
        textValue = value
        selectTrack(C.TRACK_TYPE_TEXT, type, value)
    }

    /**
     * Only a change in either bound triggers applyBitrateLimits.
     */
    fun setBitrateLimits(minBitrate: Int, maxBitrate: Int) {
        if (this.maxBitrate != maxBitrate || this.minBitrate != minBitrate) {
            this.maxBitrate = maxBitrate
            this.minBitrate = minBitrate
            applyBitrateLimits()
        }
    }

    /**
     * Returns the first renderer whose type equals trackType and that has at least one track
     * group. It returns -1 when the player or the mapped info is missing or when no renderer fits.
     * Renderers with no groups are skipped, so an index is found only for content that carries
     * that kind of track.
     */
    private fun rendererIndexOf(trackType: Int): Int {
        if (player == null || trackSelector.currentMappedTrackInfo == null) return -1

        // Retrieve total number of available renderers and track info.
        val rendererCount = player!!.rendererCount
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo!!

        for (i in 0 until rendererCount) {
            // Access info about this renderer.
            val trackGroup = mappedTrackInfo.getTrackGroups(i)
            if (trackGroup.length != 0) {
                // Check whether the renderer is of the correct type (audio/video/text/etc.)
                if (player!!.getRendererType(i) == trackType) {
                    return i
                }
            }
        }

        return -1
    }

    /**
     * Prefixes the message with the method name and logs it under TAG through the injected Logger.
     */
    fun log(logLevel: Int, methodName: String, message: String?) {
        logger.log(logLevel, TAG, "$methodName $message")
    }

    /**
     * Applies the current bitRate, or the min and max bounds, to the video renderer. It does
     * nothing until mapped info and a player exist.
     */
    fun applyBitrateLimits() {
        log(
            Log.VERBOSE, "updateBitRate",
            "bitRate $bitRate minBitrate $minBitrate maxBitrate $maxBitrate"
        )

        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        if (player == null) return

        // Find the video renderer based on the current track information
        val trackType = rendererIndexOf(C.TRACK_TYPE_VIDEO)
        if (trackType == -1) return

        // Adaptive mode also clears any video override, including one set by setVideoSelection.
        // With minBitrate 1,000,000 and maxBitrate 5,000,000 the selector receives 999,999 and
        // 5,000,001, while zeros become Int.MIN_VALUE and Int.MAX_VALUE.
        if (bitRate == 0) {
            // Let the selector choose the best quality within the min and max bitrate
            // Widen a non-zero max bitrate by one so that it is inclusive
            val maxBitrate = if (maxBitrate != 0) maxBitrate + 1 else Int.MAX_VALUE
            // Widen a non-zero min bitrate as well
            val minBitrate = if (minBitrate != 0) minBitrate - 1 else Int.MIN_VALUE

            // create the track selector parameter with the adjusted min and max bitrate
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMinVideoBitrate(minBitrate)
                    .setMaxVideoBitrate(maxBitrate)
                    .clearSelectionOverrides(trackType)
            )
            return
        }

        // remove the bitrate limits; a fixed track nearest the requested bitrate is chosen below
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE)
        )

        // Picks one supported track across all groups. While the best is above bitRate, any lower
        // track replaces it; once it is at or below, only higher tracks still at or below bitRate
        // do. For bitRate 1,000,000 and tracks of 2,000,000, 500,000 and 800,000 in that order,
        // each replaces the last and 800,000 is kept.
        val trackGroups = mappedTrackInfo.getTrackGroups(trackType)
        var bestGroup = -1
        var bestTrack = -1
        var bestBitRate = -1

        for (i in 0 until trackGroups.length) {
            val group = trackGroups[i]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)

                // Check if the current format is supported
                val trackSupport = mappedTrackInfo.getTrackSupport(
                    trackType, i, trackIndex
                )
                // Tracks the renderer cannot fully handle are skipped; if none qualify, no
                // override is set and the bitrate range stays unbounded.
                if (trackSupport != C.FORMAT_HANDLED) continue

                if (bestBitRate != -1) {
                    val isBetterQuality = if (bestBitRate > bitRate) {
                        // the current best is above the requested bitrate,
                        // so any lower bitrate is nearer to it
                        format.bitrate < bestBitRate
                    } else {
                        format.bitrate in (bestBitRate + 1)..bitRate
                    }
                    if (!isBetterQuality) continue
                }

                // Update the best options
                bestBitRate = format.bitrate
                bestTrack = trackIndex
                bestGroup = i
            }
        }

        if (bestGroup != -1 && bestTrack != -1) {
            // override the selection with the chosen track
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setSelectionOverride(
                    trackType, trackGroups, DefaultTrackSelector.SelectionOverride(
                        bestGroup,
                        *intArrayOf(bestTrack)
                    )
                )
            )
        }
    }

    companion object {
        private const val TAG = "ExoTrackHandler"

        /**
         * Fills eventData with the group id and type and, for video, audio or text groups, a map
         * of trackFormat under a type-specific key. Other group types get only the id and type.
         */
        fun putSelectedTrack(
            trackGroup: TrackGroup,
            trackFormat: Format,
            eventData: MutableMap<String, Any>
        ) {
            eventData["trackGroupId"] = trackGroup.id
            eventData["trackGroupType"] = trackGroup.type
            when (trackGroup.type) {
                C.TRACK_TYPE_VIDEO -> eventData["selectedVideoTrack"] =
                    videoTrackMap(trackFormat)

                C.TRACK_TYPE_AUDIO -> eventData["selectedAudioTrack"] =
                    audioTrackMap(trackFormat)

                C.TRACK_TYPE_TEXT -> eventData["selectedTextTrack"] =
                    textTrackMap(trackFormat)
            }
        }

        /**
         * The title falls back to an empty string, but type may stay null. The bitrate becomes a
         * megabit string with two decimals, so 2,500,000 gives 2.50Mbps, or an empty string when
         * it is unknown.
         */
        private fun audioTrackMap(format: Format): Map<String, Any?> {
            val track = HashMap<String, Any?>()
            track["title"] = format.id ?: ""
            track["type"] = format.sampleMimeType
            track["language"] = if (format.language != null) format.language!! else ""
            track["bitrate"] = if (format.bitrate == Format.NO_VALUE)
                ""
            else
                String.format(
                    Locale.US, "%.2fMbps", format.bitrate / 1000000f
                )
            return track
        }

        /**
         * Null or empty fields become empty strings, so every value is a non-null String.
         */
        private fun textTrackMap(format: Format): Map<String, Any> {
            val track = HashMap<String, Any>()
            track["title"] = if (format.id.isNullOrEmpty()) "" else format.id!!
            track["type"] =
                if (format.sampleMimeType.isNullOrEmpty()) "" else format.sampleMimeType!!
            track["language"] =
                if (format.language.isNullOrEmpty()) "" else format.language!!
            return track
        }

        /**
         * Unknown sizes and bitrate become 0 and missing strings become empty; getVideoTracks
         * relies on height being an Int here.
         */
        private fun videoTrackMap(format: Format): Map<String, Any> {
            val track = HashMap<String, Any>()
            track["width"] = if (format.width == Format.NO_VALUE) 0 else format.width
            track["height"] = if (format.height == Format.NO_VALUE) 0 else format.height
            track["bitrate"] = if (format.bitrate == Format.NO_VALUE) 0 else format.bitrate
            track["codecs"] = if (format.codecs.isNullOrEmpty()) "" else format.codecs!!
            track["trackId"] = if (format.id.isNullOrEmpty()) "" else format.id!!
            return track
        }

        fun checkTracks(tracks: ArrayList<Map<String, Any>>) {}
    }
}
