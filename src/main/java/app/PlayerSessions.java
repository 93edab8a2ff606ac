/*
 * Non-instantiable holder of the Attacher callback, which is given a VideoSessionEntry through
 * attach.
 */
package app;

import core.VideoSessionEntry;

/** How the video SDK joins a new session entry to what follows it (its analytics). */
public final class PlayerSessions {
    private PlayerSessions() {
    }

    public interface Attacher {
        void attach(VideoSessionEntry entry);
    }
}
