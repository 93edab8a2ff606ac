package o;

import core.VideoEvent;

/** Receives the events that a player view dispatches. */
public interface PlayerEventListener {
    void onEvent(VideoEvent event);
}
