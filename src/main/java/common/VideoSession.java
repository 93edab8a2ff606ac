package common;

/**
 * The playback session a player view is attached to through setVideoSession (o.VideoSessionController).
 */
public interface VideoSession {
}
