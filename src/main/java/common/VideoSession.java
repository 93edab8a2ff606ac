package common;

/**
 * The playback session a player view is attached to through setVideoSession.
 */
public final class VideoSession {
}
