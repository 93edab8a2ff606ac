/*
 * A plain holder with no logic: JavaScript fills it through the setters and the player reads it
 * back through the getters. Each setter stores its value as given, with no range check. The
 * orderings ExoPlayer expects, such as minBufferMs not above maxBufferMs, must therefore already
 * hold in what arrives. The nested AdsSettings is created together with the config and handed out
 * by reference from getAdsSettings.
 */
package com.alneren.video.base;

/**
 * Player tuning sent from JavaScript (bit-rate caps, ad timeouts, live-edge offsets, buffer and
 * adaptive-quality settings). Each field starts at ExoPlayer's own default, or -1 / 0 for "not
 * set", so a key JavaScript leaves out keeps it.
 */
public final class ExoPlayerConfig {
    private String configId = "";
    /**
     * Each bit-rate field stays 0 until its setter runs, so a reader must take 0 as absent and not
     * as a cap of zero.
     */
    private long initialMaxBitRate4G = 0L;
    private long initialMaxBitRateWifi = 0L;
    private long initialBitRateReels = 0L;
    private long maxBitRatePreRollAds = 0L;
    /**
     * -1 marks the two timeouts and the live-edge offsets as unset, so any value of 0 or more, 0
     * included, counts as given.
     */
    private int vastLoadTimeout = -1;
    private int adMediaLoadTimeout = -1;
    private int minOffsetToLiveEdge = -1;
    private int maxOffsetToLiveEdge = -1;
    // How often, in ms, the player view sends its position; no file gives it, once a second is taken.
    private long positionUpdateInterval = 1000L;
    /**
     * With min and max both at 50000, loading aims to keep 50 s buffered ahead and starts again as
     * soon as the buffer drops below that.
     */
    private int minBufferMs = 50000;
    private int maxBufferMs = 50000;
    /**
     * Playback starts once 2500 ms is buffered, but after a stall it waits for 5000 ms, so
     * resuming after a rebuffer needs twice the first start's buffer.
     */
    private int bufferForPlaybackMs = 2500;
    private int bufferForPlaybackAfterRebufferMs = 5000;
    /**
     * -1 leaves the byte target unset; the field is an int, so no target above Integer.MAX_VALUE
     * bytes can be given.
     */
    private int targetBufferBytes = -1;
    /**
     * Quality may rise only with at least 10000 ms buffered and may still drop with up to 25000 ms
     * buffered, and 25000 ms is kept when chunks are discarded for a switch.
     */
    private int minDurationForQualityIncreaseMs = 10000;
    private int maxDurationForQualityDecreaseMs = 25000;
    private int minDurationToRetainAfterDiscardMs = 25000;
    /**
     * Share of the measured bandwidth treated as usable: with 10 Mbps measured, tracks are chosen
     * as if 7 Mbps were available.
     */
    private float bandwidthFraction = 0.7f;
    private float bufferedFractionToLiveEdgeForQualityIncrease = 0.75f;
    /**
     * Final and built with the config, so getAdsSettings never returns null and every caller gets
     * the same instance.
     */
    private final AdsSettings adsSettings = new AdsSettings();

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setInitialMaxBitRate4G(long initialMaxBitRate4G) {
        this.initialMaxBitRate4G = initialMaxBitRate4G;
    }

    public void setInitialMaxBitRateWifi(long initialMaxBitRateWifi) {
        this.initialMaxBitRateWifi = initialMaxBitRateWifi;
    }

    public void setInitialBitRateReels(long initialBitRateReels) {
        this.initialBitRateReels = initialBitRateReels;
    }

    public void setMaxBitRatePreRollAds(long maxBitRatePreRollAds) {
        this.maxBitRatePreRollAds = maxBitRatePreRollAds;
    }

    public void setVastLoadTimeout(int vastLoadTimeout) {
        this.vastLoadTimeout = vastLoadTimeout;
    }

    public void setAdMediaLoadTimeout(int adMediaLoadTimeout) {
        this.adMediaLoadTimeout = adMediaLoadTimeout;
    }

    public void setMinOffsetToLiveEdge(int minOffsetToLiveEdge) {
        this.minOffsetToLiveEdge = minOffsetToLiveEdge;
    }

    public void setMaxOffsetToLiveEdge(int maxOffsetToLiveEdge) {
        this.maxOffsetToLiveEdge = maxOffsetToLiveEdge;
    }

    public void setMinBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
    }

    public void setMaxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
    }

    public void setBufferForPlaybackMs(int bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
    }

    public void setBufferForPlaybackAfterRebufferMs(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public void setTargetBufferBytes(int targetBufferBytes) {
        this.targetBufferBytes = targetBufferBytes;
    }

    public void setMinDurationForQualityIncreaseMs(int minDurationForQualityIncreaseMs) {
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
    }

    public void setMaxDurationForQualityDecreaseMs(int maxDurationForQualityDecreaseMs) {
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
    }

    public void setMinDurationToRetainAfterDiscardMs(int minDurationToRetainAfterDiscardMs) {
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
    }

    public void setBandwidthFraction(float bandwidthFraction) {
        this.bandwidthFraction = bandwidthFraction;
    }

    public void setBufferedFractionToLiveEdgeForQualityIncrease(float bufferedFractionToLiveEdgeForQualityIncrease) {
        this.bufferedFractionToLiveEdgeForQualityIncrease = bufferedFractionToLiveEdgeForQualityIncrease;
    }

    public String getConfigId() {
        return configId;
    }

    public long getInitialBitRateReels() {
        return initialBitRateReels;
    }

    public int getMinOffsetToLiveEdge() {
        return minOffsetToLiveEdge;
    }

    public int getMaxOffsetToLiveEdge() {
        return maxOffsetToLiveEdge;
    }

    public int getMinBufferMs() {
        return minBufferMs;
    }

    public int getMaxBufferMs() {
        return maxBufferMs;
    }

    public int getBufferForPlaybackMs() {
        return bufferForPlaybackMs;
    }

    public int getBufferForPlaybackAfterRebufferMs() {
        return bufferForPlaybackAfterRebufferMs;
    }

    public int getTargetBufferBytes() {
        return targetBufferBytes;
    }

    public int getMinDurationForQualityIncreaseMs() {
        return minDurationForQualityIncreaseMs;
    }

    public int getMaxDurationForQualityDecreaseMs() {
        return maxDurationForQualityDecreaseMs;
    }

    public int getMinDurationToRetainAfterDiscardMs() {
        return minDurationToRetainAfterDiscardMs;
    }

    public float getBandwidthFraction() {
        return bandwidthFraction;
    }

    public float getBufferedFractionToLiveEdgeForQualityIncrease() {
        return bufferedFractionToLiveEdgeForQualityIncrease;
    }

    public int getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    public int getAdMediaLoadTimeout() {
        return adMediaLoadTimeout;
    }

    public long getMaxBitRatePreRollAds() {
        return maxBitRatePreRollAds;
    }

    public long getInitialMaxBitRateWifi() {
        return initialMaxBitRateWifi;
    }

    public long getInitialMaxBitRate4G() {
        return initialMaxBitRate4G;
    }

    public AdsSettings getAdsSettings() {
        return adsSettings;
    }

    /** How ads are played; no file sets an ad mode, so it stays 0 (mode 3 leaves client-side ads out). */
    public static final class AdsSettings {
        private int adMode;

        public int getAdMode() {
            return adMode;
        }
    }

    public long getPositionUpdateInterval() {
        return positionUpdateInterval;
    }
}
