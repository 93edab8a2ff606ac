/*
 * Bridges player events to Conviva video and ad analytics and to a session reporter. Construction
 * creates the reporter and both Conviva analytics objects, reports the playback request with
 * content metadata built from the video source's context params, and registers a listener on the
 * player. Each player event goes through dispatchEvent, which updates ad-break and bitrate state
 * shared on the instance and calls the matching report method. buildPropertyMaps fills two maps on
 * each call: Conviva content metadata under mapped keys and reporter properties under the source's
 * own keys. release ends both sessions and clears the references, after which the report methods
 * send nothing because each checks for null first.
 */
package analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import core.VideoEvent as ItemHolder
import internal.VideoPlayerSdk as VideoSessionManager
import o.AppSession
import o.PlayerEventListener as EventListener
import o.VideoSessionReporter as MetadataReporter

class VideoAnalyticsManager(
    context: Context,
    private val videoSource: VideoSource,
    videoPlayer: PlayerView
) {
    /**
     * Set in init and cleared by release; every use checks for null, so calls after release send
     * nothing to the reporter.
     */
    private var metadataReporter: MetadataReporter? = null

    /**
     * Built from the video analytics object in init; ad starts, ends, skips, failures and ad
     * metrics, including playback states, are sent here.
     */
    private var adAnalytics: ConvivaAdAnalytics? = null

    /**
     * Receives playback-level reports, including ad break start and end; it is nulled together
     * with adAnalytics in release.
     */
    private var videoAnalytics: ConvivaVideoAnalytics? = null

    /**
     * Until this is set and until an ad break has been detected, each incoming event schedules a
     * preroll check on the main thread.
     */
    private var firstFrameRendered: Boolean = false

    /**
     * Set once detectAdStart has reported an ad break, so that check is not reported again.
     */
    private var adPending: Boolean = false

    /**
     * True from an ad break start until its end, skip or failure; release uses it to close an open
     * ad, and reportAdFailure only reports while it is set.
     */
    private var inAdBreak: Boolean = false

    /**
     * Last bitrates from track selection or bandwidth reports; they start at zero and are compared
     * against new values to drop repeated track selections.
     */
    private var actualBitrate = 0
    private var maxBitrate = 0

    /**
     * Bitrate of the selected video track, read from the nested selectedVideoTrack map of a track
     * selection event.
     */
    private var selectedBitrate = 0

    companion object {
        // Video metadata keys mapped to the keys reported as content info
        private val propertyKeys: MutableMap<String, String> = HashMap<String, String>()

        /**
         * Handles one player event: it may first schedule the preroll check, then picks a case by
         * event name. Cases that return report directly. The cases without a return (URL prepare
         * start and prepared, CSAI and SSAI loaded) fall out of the when and are forwarded
         * unchanged by the sendEvent call after it. Unmatched names, including a different name
         * with the same hash, return without reporting.
         */
        private fun dispatchEvent(
            engine: VideoAnalyticsManager,
            videoPlayer: PlayerView,
            variable: ItemHolder
        ) {
            // Posted rather than run inline so the player is read on the main looper; because
            // adPending is only set inside detectAdStart, several checks can be queued before the
            // first one runs.
            if (!engine.firstFrameRendered && !engine.adPending) {
                Handler(Looper.getMainLooper()).post { detectAdStart(videoPlayer, engine, variable) }
            }
            val s = variable.getType()
            // Switches on the event name's hash, then confirms the exact name
            when (s.hashCode()) {
                -2108527334 -> {
                    // On a name mismatch the event is dropped without reaching the reporter.
                    if (!s.equals("httpLoadError")) {
                        return
                    }
                    // The reporter gets the full data, while Conviva only gets a warning-level
                    // error when errorCode is a String; a missing or non-String code is not sent
                    // to Conviva.
                    val reporter = engine.metadataReporter
                    if (reporter != null) {
                        reporter.sendHttpLoadError(variable.getData())
                    }
                    if (variable.getData().get("errorCode") != null && (variable.getData()
                            .get("errorCode") is String)
                    ) {
                        val analytics = engine.videoAnalytics
                        if (analytics != null) {
                            analytics.reportPlaybackError(
                                variable.getData().get("errorCode") as String,
                                ConvivaSdkConstants.ErrorSeverity.WARNING
                            )
                            return
                        }
                    }
                    return
                }

                -1708919158 -> {
                    if (!s.equals("UrlPrepareStart")) {
                        return
                    }
                }

                2098759340 -> {
                    if (!s.equals("UrlPrepared")) {
                        return
                    }
                }

                -1524918899 -> {
                    if (!s.equals("adSkipped")) {
                        return
                    }
                    // Clearing the flag means a later onError is no longer reported as an ad
                    // failure.
                    engine.inAdBreak = false
                    val analytics2 = engine.adAnalytics
                    if (analytics2 != null) {
                        analytics2.reportAdSkipped()
                    }
                    return
                }

                -1349867671 -> {
                    if (!s.equals("onError")) {
                        return
                    }
                    // During an ad break the error is first reported as an ad failure, which also
                    // clears inAdBreak, and then as a playback failure for the content.
                    if (engine.inAdBreak) {
                        engine.reportAdFailure(variable.getData())
                    }
                    engine.onPlaybackFailed(variable)
                    return
                }

                -1274581282 -> {
                    if (!s.equals("adStarted")) {
                        return
                    }
                    // After the ad start, buffering and then playing are sent, then the stored
                    // bitrate, which is zero until a track selection or bandwidth report has set
                    // it.
                    engine.reportAdStart(variable.getData())
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.BUFFERING
                    )
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PLAYING
                    )
                    engine.logAdMetric("Conviva.playback_bitrate", engine.actualBitrate)
                    return
                }

                -1176441769 -> {
                    if (!s.equals("adEnded")) {
                        return
                    }
                    // Only the ad ends here; inAdBreak stays set until adBreakEnded, a skip or a
                    // failure.
                    engine.reportAdEnd()
                    return
                }

                -750652237 -> {
                    if (!s.equals("liveStreamAdLoadError")) {
                        return
                    }
                    // Handled like httpLoadError, but sent through the reporter's live stream ad
                    // load call.
                    val reporter3 = engine.metadataReporter
                    if (reporter3 != null) {
                        reporter3.sendLiveStreamAdLoadError(variable.getData())
                    }
                    if (variable.getData().get("errorCode") != null && (variable.getData()
                            .get("errorCode") is String)
                    ) {
                        val analytics15 = engine.videoAnalytics
                        if (analytics15 != null) {
                            analytics15.reportPlaybackError(
                                variable.getData().get("errorCode") as String,
                                ConvivaSdkConstants.ErrorSeverity.WARNING
                            )
                            return
                        }
                    }
                    return
                }

                -692608642 -> {
                    if (!s.equals("adBreakEnded")) {
                        return
                    }
                    // The flag is cleared before Conviva is told the break ended.
                    engine.inAdBreak = false
                    engine.reportAdBreakEnd()
                    return
                }

                -636309145 -> {
                    if (!s.equals("onTrackSelected")) {
                        return
                    }
                    try {
                        // Only video track selections count. All three casts run into locals
                        // before any field changes, so a missing or mistyped entry throws into the
                        // catch and leaves the stored bitrates untouched.
                        if (variable.getData().get("trackGroupType") ==
                            androidx.media3.common.C.TRACK_TYPE_VIDEO
                        ) {
                            val newActualBitrate = variable.getData().get("actualBitrate") as Int
                            val newMaxBitrate = variable.getData().get("maxBitrate") as Int
                            val newSelectedBitrate =
                                (variable.getData().get("selectedVideoTrack") as MutableMap<*, *>)
                                    .get("bitrate") as Int
                            // Example: stored 800, 1200 and 1000 with an event carrying the same
                            // three values returns here; a change in any one of them replaces all
                            // three and reports.
                            if (engine.actualBitrate == newActualBitrate && engine.maxBitrate == newMaxBitrate && engine.selectedBitrate == newSelectedBitrate) {
                                return
                            }
                            engine.actualBitrate = newActualBitrate
                            engine.maxBitrate = newMaxBitrate
                            engine.selectedBitrate = newSelectedBitrate
                            val trackInfoMap = HashMap<String, Any>()
                            trackInfoMap.put("maxBitrate", engine.maxBitrate)
                            trackInfoMap.put("actualBitrate", newActualBitrate)
                            trackInfoMap.put(
                                "selectedBitRate",
                                engine.selectedBitrate
                            )
                            // The map goes to a static check on the reporter class, and only while
                            // this instance still holds a reporter.
                            if (engine.metadataReporter != null) {
                                MetadataReporter.checkBitRateMap(trackInfoMap)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                -316343995 -> {
                    if (!s.equals("bandwidthReport")) {
                        return
                    }
                    // Only an Int actualBitrate updates the stored value and is sent as an ad
                    // metric; maxBitrate and selectedBitrate are left as they are, so a later
                    // track selection can count as a change.
                    if (variable.getData().get("actualBitrate") != null && (variable.getData()
                            .get("actualBitrate") is Int)
                    ) {
                        engine.actualBitrate = variable.getData().get("actualBitrate") as Int
                        engine.logAdMetric(
                            "Conviva.playback_bitrate",
                            engine.actualBitrate
                        )
                    }
                    return
                }

                -167414203 -> {
                    if (!s.equals("adBreakStarted")) {
                        return
                    }
                    // The break is marked before it is reported, so an error during the break is
                    // reported as an ad failure.
                    engine.inAdBreak = true
                    engine.reportAdBreakStart(variable.getData())
                    return
                }

                -71308818 -> {
                    if (!s.equals("buffering_completed")) {
                        return
                    }
                    // Playback states go through logAdMetric, so they reach the ad analytics
                    // object only.
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PLAYING
                    )
                    return
                }

                -13238595 -> {
                    if (!s.equals("CSAILoaded")) {
                        return
                    }
                }

                1137512621 -> {
                    if (!s.equals("SSAILoaded")) {
                        return
                    }
                }

                100571 -> {
                    if (!s.equals("end")) {
                        return
                    }
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.STOPPED
                    )
                    // Ending playback releases both sessions, using the source given at
                    // construction.
                    engine.release(engine.videoSource)
                    return
                }

                3443508 -> {
                    if (!s.equals("play")) {
                        return
                    }
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PLAYING
                    )
                    return
                }

                106440182 -> {
                    if (!s.equals("pause")) {
                        return
                    }
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PAUSED
                    )
                    return
                }

                396935396 -> {
                    if (!s.equals("buffering_started")) {
                        return
                    }
                    engine.logAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.BUFFERING
                    )
                    return
                }

                1160674481 -> {
                    if (!s.equals("onFirstFrameRendered")) {
                        return
                    }
                    // Stops later events from scheduling further preroll checks.
                    engine.firstFrameRendered = true
                    return
                }

                1483128452 -> {
                    if (!s.equals("adClicked")) {
                        return
                    }
                    val reporter4 = engine.metadataReporter
                    if (reporter4 != null) {
                        // adClicked is forwarded to the reporter only, through the same call the
                        // fall-through cases share after the when.
                        reporter4.sendEvent(variable.getType(), variable.getData())
                    }
                    return
                }

                else -> return
            }
            val reporter2 = engine.metadataReporter
            if (reporter2 != null) {
                reporter2.sendEvent(variable.getType(), variable.getData())
            }
            return
        }

        /**
         * Runs once when the class loads. buildPropertyMaps looks up each key in the source's
         * context params and stores the value in content metadata under the mapped name, or NA
         * when the key is absent.
         */
        init {
            propertyKeys.put("appName", "c3.cm.channel")
            propertyKeys.put(
                "appVersion",
                "c3.app.version"
            )
            propertyKeys.put("advertiserId", "clientId")
            propertyKeys.put("authorName", "c3.cm.name")
            propertyKeys.put("contentId", "c3.cm.id")
            propertyKeys.put("contentLabel", "c3.cm.categoryType")
            propertyKeys.put("contentName", "Conviva.assetName")
            propertyKeys.put("contentType", "c3.cm.contentType")
            propertyKeys.put("videoContentType", "c3.cm.genre")
            propertyKeys.put("favourite", "favourite")
            propertyKeys.put("tourId", "c3.cm.seasonNumber")
            propertyKeys.put("tourName", "c3.cm.seriesName")
            propertyKeys.put("matchName", "c3.cm.showTitle")
            propertyKeys.put("matchId", "c3.cm.episodeNumber")
            propertyKeys.put("videoTag", "videoTag")
            propertyKeys.put("utm_campaign", "utmCampaign")
            propertyKeys.put("utm_content", "utmContent")
            propertyKeys.put("utm_medium", "utmMedium")
            propertyKeys.put("utm_source", "utmSource")
            propertyKeys.put("utm_term", "utmTerm")
            propertyKeys.put("abTestUserId", "abtestUserId")
            propertyKeys.put("abvariant", "abvariant")
            propertyKeys.put("authorId", "authorId")
            propertyKeys.put("isCast", "isCast")
            propertyKeys.put("castDevice", "castDevice")
            propertyKeys.put("commentaryType", "commentaryType")
            propertyKeys.put("hashTag", "hashTag")
            propertyKeys.put("tags", "tags")
            propertyKeys.put("isAutoPlay", "isAutoPlay")
            propertyKeys.put("participated", "participated")
            propertyKeys.put("sectionTitle", "sectionTitle")
            propertyKeys.put("slotPosition", "slotPosition")
            propertyKeys.put("sectionPosition", "sectionPosition")
            propertyKeys.put("screenName", "screenName")
            propertyKeys.put("source", "source")
            propertyKeys.put("sportName", "sportName")
            propertyKeys.put("tourFormat", "tourFormat")
            propertyKeys.put("fcVideoSessionId", "fcVideoSessionId")
            propertyKeys.put("fcMediaSessionId", "fcMediaSessionId")
            propertyKeys.put("utm_url", "c3.cm.utmTrackingUrl")
            propertyKeys.put("adBreakId", "c3.ad.id")
            propertyKeys.put("isFreeTrial", "isFreeTrial")
            propertyKeys.put("isRTH", "isRTH")
        }

        // Starts an ad break when the first ad of a group is playing before the first frame
        private fun detectAdStart(
            videoPlayer: PlayerView,
            engine: VideoAnalyticsManager,
            variable: ItemHolder
        ) {
            // These reads yield null for a null player, and the null check on the next line then
            // skips the check.
            val isAdPlaying = (videoPlayer.getPlayer() as ExoPlayer?)?.isPlayingAd
            val adIndex = (videoPlayer.getPlayer() as ExoPlayer?)?.currentAdIndexInAdGroup
            // Needs no earlier detection, a player that is playing the ad at index 0 of its group,
            // and a non-empty client-side ad tag URL.
            if (!engine.adPending && videoPlayer.getPlayer() != null && (videoPlayer.getPlayer() as ExoPlayer).isPlayingAd && (videoPlayer.getPlayer() as ExoPlayer).currentAdIndexInAdGroup == 0 && engine.videoSource.getCsai().getAdTagUrl().length > 0) {
                // Both flags are set before reporting; the event's own data is passed as ad break
                // metadata, so its isPreRoll entry decides client side or server side.
                engine.adPending = true
                engine.inAdBreak = true
                engine.reportAdBreakStart(variable.getData())
            }
        }

        /**
         * Operation and message are joined with a space; a null shows as the text null.
         */
        private fun logVideo(level: Int, operation: String?, message: String?) {
            VideoSessionManager.getInstance().getLogger()
                .log(level, "VideoSessionManager", "$operation $message")
        }

        /**
         * A key that maps to null counts as absent.
         */
        private fun hasUserId(metadata: Map<String, Any?>): Boolean {
            return metadata.containsKey("userId") && metadata.get("userId") != null
        }

        /**
         * Returns the userId as text when it is a String or an Int, and "0" when it is missing,
         * null or of any other type, such as Long.
         */
        private fun getUserIdString(metadata: Map<String, Any?>): String {
            if (hasUserId(metadata)) {
                if (metadata.get("userId") is String) {
                    return metadata.get("userId") as String
                }
                if (metadata.get("userId") is Int) {
                    return (metadata.get("userId") as Int).toString()
                }
            }
            return "0"
        }

        /**
         * Only the String "0" counts as logged out here.
         */
        private fun isLoggedIn(metadata: Map<String, Any?>): Boolean {
            return hasUserId(metadata) && metadata.get("userId") != "0"
        }
    }

    /**
     * Every player event goes to dispatchEvent with this instance and the player given at
     * construction.
     */
    private val eventListener: EventListener =
        object : EventListener {
            override fun onEvent(event: ItemHolder) {
                dispatchEvent(this@VideoAnalyticsManager, videoPlayer, event)
            }
        }

    /**
     * Order matters: the reporter must exist before its session id is stored as fcVideoSessionId,
     * so buildPropertyMaps below copies it into both maps. The player is attached before the
     * playback request is reported, and the listener is added last, so no event reaches
     * dispatchEvent before both sessions have started.
     */
    init {
        this.metadataReporter = MetadataReporter()
        videoSource.getContextParams()
            .put("fcVideoSessionId", (metadataReporter!!.getSessionId()))
        this.videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        this.adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, this.videoAnalytics)
        logVideo(
            Log.INFO, "setupAnalytics",
            videoSource.getAssetKey()
        )
        if (this.videoAnalytics != null) {
            this.videoAnalytics!!.setPlayer(videoPlayer.getPlayer())
        }
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        // Only whether a non-null userId exists is passed; the "0" check in isLoggedIn is not
        // applied here.
        val isLoggedIn = hasUserId(videoSource.getContextParams())
        buildPropertyMaps(videoSource, metadata, properties)
        if (this.videoAnalytics != null) {
            this.videoAnalytics!!.reportPlaybackRequested(metadata)
        }
        if (metadataReporter != null) {
            metadataReporter!!.startSession(isLoggedIn, properties, metadata)
        }
        videoPlayer.addEventListener(this.eventListener)
    }

    /**
     * Event data is merged over the content metadata, so an event key with the same name as a
     * metadata key wins. The reporter receives only the raw event data, not the merged map.
     */
    fun onPlaybackFailed(videoEvent: ItemHolder) {
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        buildPropertyMaps(videoSource, metadata, properties)
        metadata.putAll(videoEvent.getData())
        if (metadataReporter != null) {
            metadataReporter!!.sendVideoError(videoEvent.getData())
        }
        if (this.videoAnalytics != null) {
            // A missing errorCode is sent as "NA" and a non-String code as its string form.
            this.videoAnalytics!!.reportPlaybackFailed(
                (videoEvent.getData()
                    .get("errorCode") ?: "NA").toString(),
                metadata
            )
        }
    }

    /**
     * Marks a user wait on the Conviva session and sends the reporter's unmonitored call with the
     * current properties.
     */
    fun reportUserWaitStarted(videoSource: VideoSource) {
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        buildPropertyMaps(videoSource, metadata, properties)
        if (this.videoAnalytics as ConvivaExperienceAnalytics? != null) {
            (this.videoAnalytics as ConvivaExperienceAnalytics?)!!.reportPlaybackEvent(
                ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString()
            )
        }
        if (metadataReporter != null) {
            metadataReporter!!.sendUnmonitored(properties)
        }
    }

    /**
     * Called on the end event and callable from outside. An open ad is ended before playback ends,
     * both Conviva objects are released and nulled, and then the reporter session is closed. A
     * second call finds both references null and only rebuilds the maps and logs.
     */
    fun release(videoSource: VideoSource) {
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        buildPropertyMaps(videoSource, metadata, properties)

        VideoSessionManager.getInstance().getLogger().log(
            Log.INFO, "VideoAnalyticsManager",
            "clearAnalyticsSession"
        )

        if (this.videoAnalytics != null) {
            // Only the ad is ended here; no ad break end is sent.
            if (this.inAdBreak && this.adAnalytics != null) {
                this.adAnalytics!!.reportAdEnded()
            }

            this.videoAnalytics!!.reportPlaybackEnded()

            if (this.videoAnalytics as ConvivaExperienceAnalytics? != null) {
                (this.videoAnalytics as ConvivaExperienceAnalytics?)!!.release()
            }
            if (this.adAnalytics as ConvivaExperienceAnalytics? != null) {
                (this.adAnalytics as ConvivaExperienceAnalytics?)!!.release()
            }

            this.adAnalytics = null
            this.videoAnalytics = null
        }
        if (metadataReporter != null) {
            metadataReporter!!.endSession(properties)
            metadataReporter = null
        }
    }

    /**
     * Rebuilds both maps from the given source; the DAI SDK type and network library entries still
     * come from the source given at construction.
     */
    fun updateContent(videoSource: VideoSource) {
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        val isLoggedIn = hasUserId(videoSource.getContextParams())
        buildPropertyMaps(videoSource, metadata, properties)
        if (this.videoAnalytics != null) {
            this.videoAnalytics!!.setContentInfo(metadata)
        }
        if (metadataReporter != null) {
            metadataReporter!!.updateSession(isLoggedIn, properties)
        }
    }

    /**
     * Ends the user wait, then resends content info; the reporter's monitored call follows with
     * the current properties.
     */
    fun onUserWaitEnded(videoSource: VideoSource) {
        val metadata = HashMap<String, Any?>()
        val properties = HashMap<String, Any?>()
        buildPropertyMaps(videoSource, metadata, properties)
        if (this.videoAnalytics as ConvivaExperienceAnalytics? != null) {
            (this.videoAnalytics as ConvivaExperienceAnalytics?)!!.reportPlaybackEvent(
                ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString()
            )
            this.videoAnalytics!!.setContentInfo(metadata)
        }
        if (metadataReporter != null) {
            metadataReporter!!.sendMonitored(properties)
        }
    }

    /**
     * Only a Boolean true under isPreRoll gives client side; any other value, or a missing key,
     * reports server side.
     */
    private fun reportAdBreakStart(metadata: Map<String, Any?>) {
        val clientSide =
            if (metadata.get("isPreRoll") == true) ConvivaSdkConstants.AdType.CLIENT_SIDE else ConvivaSdkConstants.AdType.SERVER_SIDE
        if (this.videoAnalytics != null) {
            this.videoAnalytics!!.reportAdBreakStarted(
                ConvivaSdkConstants.AdPlayer.CONTENT,
                clientSide,
                buildAdInfo(metadata)
            )
        }
    }

    /**
     * Layers entries in order: fixed ad system info, content metadata, the stream URL, then ad
     * fields from the event. Later puts win, so the path URL from content metadata is replaced by
     * the full URL, and again by the event's streamUrl when that is non-null. Example:
     * adBreakPosition "postroll" gives POSTROLL; "midroll" or any other value gives MIDROLL.
     */
    private fun buildAdInfo(metadata: Map<String, Any?>): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        try {
            val contentMetadata = HashMap<String, Any?>()
            val properties: MutableMap<String, Any?> = HashMap<String, Any?>()
            buildPropertyMaps(videoSource, contentMetadata, properties)
            map.putAll(buildAdSystemInfo())
            map.putAll(contentMetadata)
            map.put("Conviva.streamUrl", videoSource.getUrl())
            if (metadata.containsKey("adBreakPosition")) {
                var type: ConvivaSdkConstants.AdPosition = ConvivaSdkConstants.AdPosition.MIDROLL
                if ("preroll" == metadata.get("adBreakPosition")) {
                    type = ConvivaSdkConstants.AdPosition.PREROLL
                } else if ("postroll" == metadata.get("adBreakPosition")) {
                    type = ConvivaSdkConstants.AdPosition.POSTROLL
                }
                map.put("c3.ad.position", type)
            } else {
                map.put("c3.ad.position", ConvivaSdkConstants.AdPosition.MIDROLL)
            }
            // These keys are copied even when their value is null, because only their presence is
            // checked.
            if (metadata.containsKey("adDuration")) {
                map.put("Conviva.duration", metadata.get("adDuration"))
            }
            if (metadata.containsKey("adId")) {
                map.put("c3.ad.id", metadata.get("adId"))
            }
            if (metadata.containsKey("adTitle")) {
                map.put("Conviva.assetName", metadata.get("adTitle"))
            }
            if (metadata.containsKey("adBreakDuration")) {
                map.put("adBreakDuration", metadata.get("adBreakDuration"))
            }
            if (metadata.containsKey("adBreakId")) {
                map.put("adBreakId", metadata.get("adBreakId"))
            }
            if (metadata.containsKey("streamUrl") && metadata.get("streamUrl") != null) {
                map.put("Conviva.streamUrl", metadata.get("streamUrl"))
            }
            // The first ad id, first ad system, creative id and first creative id each default to
            // NA when missing or null.
            val firstAdId = metadata.get("firstAdId")
            map.put("c3.ad.firstAdId", if (firstAdId != null) firstAdId else "NA")
            val firstAdSystem = metadata.get("firstAdSystem")
            map.put("c3.ad.firstAdSystem", firstAdSystem ?: "NA")
            val creativeId = metadata.get("creativeId")
            map.put("c3.ad.creativeId", creativeId ?: "NA")
            val firstCreativeId = metadata.get("firstCreativeId")
            map.put("c3.ad.firstCreativeId", firstCreativeId ?: "NA")
            map.put("c3.ad.isSlate", "NA")
        } catch (e: Exception) {
            logVideo(
                Log.ERROR, "exception prepareAdInfoMap",
                e.stackTraceToString()
            )
        }

        return map
    }

    private fun reportAdBreakEnd() {
        if (this.videoAnalytics != null) {
            this.videoAnalytics!!.reportAdBreakEnded()
        }
    }

    private fun reportAdStart(metadata: Map<String, Any?>) {
        if (this.adAnalytics != null) {
            this.adAnalytics!!.reportAdStarted(buildAdInfo(metadata))
        }
    }

    private fun reportAdEnd() {
        if (this.adAnalytics != null) {
            this.adAnalytics!!.reportAdEnded()
        }
    }

    /**
     * Reports at most once per break, because it clears inAdBreak; a missing or non-String
     * errorMessage is sent as an empty message.
     */
    private fun reportAdFailure(metadata: Map<String, Any?>) {
        var errorMessage: String = ""
        if (this.inAdBreak) {
            if (metadata.get("errorMessage") != null && (metadata.get("errorMessage") is String)) {
                errorMessage = metadata.get("errorMessage") as String
            }
            if (this.adAnalytics != null) {
                this.adAnalytics!!.reportAdFailed(errorMessage)
            }
            this.inAdBreak = false
        }
    }

    /**
     * The stitcher is a fixed display name when the SSAI provider equals the DAI tag, otherwise
     * the provider itself; the system entry is always the raw provider. The position here is a
     * default that buildAdInfo overwrites.
     */
    private fun buildAdSystemInfo(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val adStitcher1 =
            if (videoSource.getSsai().getProvider() == SSAI.Companion.getDaiTag()) "Google DAI" else videoSource.getSsai().getProvider()
        map.put("c3.ad.adStitcher", adStitcher1)
        map.put("c3.ad.technology", "ServerSide")
        map.put("c3.ad.system", videoSource.getSsai().getProvider())
        map.put("c3.ad.position", ConvivaSdkConstants.AdPosition.MIDROLL)
        map.put("c3.ad.mediaFileApiFramework", "NA")
        map.put("Conviva.framework", "ExoPlayer")
        map.put("Conviva.frameworkVersion", "2.18.1")

        return map
    }

    /**
     * Writes the SDK viewer id into the source's context params as advertiserId before reading
     * them, so that key is always present. Each mapped key lands in both maps, with NA when
     * absent; later fixed entries overwrite some of them, such as isCast and castDevice, and tags
     * in content metadata. An exception is logged and stops the filling, leaving earlier entries.
     */
    private fun buildPropertyMaps(
        source: VideoSource,
        contentMetadata: MutableMap<String, Any?>,
        properties: MutableMap<String, Any?>
    ) {
        try {
            source.getContextParams().put(
                "advertiserId", VideoSessionManager.getInstance().getViewerId()
            )
            // Example: contentName present puts its value under Conviva.assetName in content
            // metadata and under contentName in properties; if absent, both get NA.
            for (key in propertyKeys.keys) {
                if (source.getContextParams().containsKey(key)) {
                    contentMetadata.put(
                        (propertyKeys.get(key)!!), source.getContextParams().get(key)
                    )
                    properties.put(key, source.getContextParams().get(key))
                } else {
                    contentMetadata.put((propertyKeys.get(key)!!), "NA")
                    properties.put(key, "NA")
                }
            }

            val castStatus = VideoSessionManager.getInstance().getRemoteMediaManager().getRemoteHost()
            // A host type of 3 adds the cast device name; any other type sets isCast false and
            // leaves castDevice as the loop set it.
            if (castStatus.getHostType() == 3) {
                properties.put("isCast", true)
                contentMetadata.put("isCast", true)
                properties.put("castDevice", castStatus.getDeviceName())
                contentMetadata.put("castDevice", castStatus.getDeviceName())
            } else {
                properties.put("isCast", false)
                contentMetadata.put("isCast", false)
            }
            if (source.getSsai().hasSsaiUri()) {
                properties.put("ssaiAssetKey", source.getAssetKey())
                properties.put("ssaiProvider", source.getSsai().getProvider())
                contentMetadata.put("ssaiAssetKey", source.getAssetKey())
                contentMetadata.put("ssaiProvider", source.getSsai().getProvider())
            } else {
                properties.put("ssaiAssetKey", "NA")
                properties.put("ssaiProvider", "NA")
                contentMetadata.put("ssaiAssetKey", "NA")
                contentMetadata.put("ssaiProvider", "NA")
            }
            if (source.getDrmDetails() != null) {
                properties.put("drmLicenseUrl", source.getDrmDetails()!!.getLicenceUrl())
                contentMetadata.put("drmLicenseUrl", source.getDrmDetails()!!.getLicenceUrl())
            } else {
                properties.put("drmLicenseUrl", "NA")
                contentMetadata.put("drmLicenseUrl", "NA")
            }


            properties.put("streamUrl", source.getPathUrl())
            contentMetadata.put("Conviva.streamUrl", source.getPathUrl())
            properties.put("streamCompleteUrl", source.getUrl())
            contentMetadata.put("streamCompleteUrl", source.getUrl())
            if (source.getSessionDetails() != null) {
                properties.put(
                    "cslSessionId", source.getSessionDetails()?.getSessionId()
                )
                contentMetadata.put(
                    "cslSessionId", source.getSessionDetails()?.getSessionId()
                )
            } else {
                properties.put("cslSessionId", "NA")
                contentMetadata.put("cslSessionId", "NA")
            }
            // The viewer id is the userId when usable, otherwise the SDK viewer id; see
            // getViewerId.
            val viewerId = getViewerId(source.getContextParams())
            properties.put("viewerId", viewerId)
            contentMetadata.put("Conviva.viewerId", viewerId)

            if (videoSource.getSsai().hasSsaiUri()) {
                if (SSAI.Companion.getDaiTag() == videoSource.getSsai().getProvider()) {
                    properties.put("daiSdkType", videoSource.getSsai().getDaiSdkType().name)
                    contentMetadata.put(
                        "daiSdkType", videoSource.getSsai().getDaiSdkType().name
                    )
                }
            }
            val networkLibrary: String =
                if ("HTTP3" == videoSource.getNetworkProtocol()) "Cronet" else "OkHttp3"
            properties.put("networkLibrary", networkLibrary)
            contentMetadata.put("networkLibrary", networkLibrary)

            // Gives the player type's enum name followed by " Android".
            val playerName = "" + source.getPlayerType().name + " Android"
            properties.put("playerName", playerName)
            contentMetadata.put("Conviva.playerName", playerName)
            contentMetadata.put("app_session_id", AppSession.getInstance().getSessionId())
            properties.put("isLoggedIn", isLoggedIn(source.getContextParams()))
            // Stored under isloggedIn in content metadata and under isLoggedIn in properties.
            contentMetadata.put("isloggedIn", isLoggedIn(source.getContextParams()))
            // Set only when contentType is present; a non-String value makes the cast throw, and
            // the catch ends the filling.
            if (source.getContextParams().containsKey("contentType")) {
                contentMetadata.put(
                    "Conviva.isLive",
                    "LIVE".equals(source.getContextParams().get("contentType") as String, ignoreCase = true)
                )
            }
            properties.put(
                "exoPlayerConfigId",
                VideoSessionManager.getInstance().getPlayerConfig().getConfigId()
            )
            contentMetadata.put(
                "c3.cm.brand",
                "NA"
            )
            contentMetadata.put(
                "c3.cm.affiliate",
                "NA"
            )

            contentMetadata.put("c3.cm.genreList", "NA")
            contentMetadata.put("tags", "NA")
            contentMetadata.put(
                "exoPlayerConfigId",
                VideoSessionManager.getInstance().getPlayerConfig().getConfigId()
            )
            // Context params not yet in properties are copied as they are, so computed entries
            // take priority over raw params.
            for (key in source.getContextParams().keys) {
                if (!properties.containsKey(key)) {
                    properties.put(key, source.getContextParams().get(key))
                }
            }
            // Stored as an Int parsed from getUserIdString, so a missing userId gives 0; a String
            // that is not a number throws, and the catch logs it.
            properties.put("userId", getUserIdString(source.getContextParams()).toInt())
        } catch (e: Exception) {
            logVideo(
                Log.ERROR, "exception preparePropertiesMap",
                e.stackTraceToString()
            )
        }
    }

    /**
     * Uses the userId when it is non-null and neither the String "0" nor the Int 0; otherwise it
     * falls back to the SDK viewer id. Example: userId 42 gives "42", while 0 or a missing userId
     * gives the viewer id. A userId of another type, such as Long, passes the checks and yields
     * "0".
     */
    private fun getViewerId(metadata: Map<String, Any?>): String {
        return (if (hasUserId(metadata) && metadata.get("userId") != "0") (if ((metadata.get("userId") !is Int) || metadata.get(
                "userId"
            ) != 0
        ) getUserIdString(
            metadata
        ) else VideoSessionManager.getInstance().getViewerId()) else VideoSessionManager.getInstance()
            .getViewerId())
    }

    /**
     * Sends to the ad analytics object only, and does nothing after release.
     */
    private fun logAdMetric(type: String, data: Any) {
        if (this.adAnalytics != null) {
            this.adAnalytics!!.reportAdMetric(type, data)
        }
    }
}
