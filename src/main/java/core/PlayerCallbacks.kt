/*
 * Gates analytics context updates with one process-wide flag. start and stop flip the flag, and
 * updateContext forwards to the entry only while it is set, which is the case until the first
 * stop.
 */
package core

/**
 * What follows a player besides its own listeners (o.PlayerEventListener): the tracker that keeps
 * a session's analytics up to date with its context while the host is in front.
 */
object PlayerCallbacks {
    object Tracker {
        private var running = true

        @JvmStatic
        fun start() {
            running = true
        }

        @JvmStatic
        fun stop() {
            running = false
        }

        // The entry's analytics take the source's current context.
        @JvmStatic
        fun updateContext(entry: VideoSessionEntry) {
            if (running) entry.updateEngine()
        }
    }
}
