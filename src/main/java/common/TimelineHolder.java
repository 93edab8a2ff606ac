package common;

/**
 * Exposes a playback timeline together with a uid object.
 */
interface TimelineHolder {
    PlaybackTimeline getTimeline();

    Object getUid();
}
