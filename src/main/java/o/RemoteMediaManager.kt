/*
 * getRemoteHost returns a fresh RemoteHost of type 0 on each call, and that host names this
 * device's model. RemoteSession, MediaEventListener and PlaybackEvent describe a session's
 * playback events, which are read by event name and by long values under string keys.
 */
package o

/**
 * The remote (cast) playback host that video sessions ask about and listen to. No cast device is
 * reachable from this program, so the host is always this device's own (host type 0; sessions treat
 * type 3 as remote) and no remote session is ever handed out.
 */
class RemoteMediaManager {
    /**
     * A list, so the same listener can be added twice, and remove drops only its first occurrence.
     */
    private val castListeners = mutableListOf<CastListener>()

    fun getRemoteHost(): RemoteHost = RemoteHost(0)

    fun addCastListener(listener: CastListener) {
        castListeners.add(listener)
    }

    fun removeCastListener(listener: CastListener) {
        castListeners.remove(listener)
    }
}

class RemoteHost(private val hostType: Int) {
    fun getHostType(): Int = hostType

    // The device that plays: this one, as no cast device is reachable.
    fun getDeviceName(): String = android.os.Build.MODEL
}

/** Told of cast changes; a session registers the default one while it is loaded. */
interface CastListener

class DefaultCastListener : CastListener

/** A session playing on a remote host: its id is the source it plays. */
interface RemoteSession {
    fun getId(): Any?

    fun release(listener: MediaEventListener)
}

fun interface MediaEventListener {
    fun onEvent(event: PlaybackEvent?)
}

/** An event of the remote player: its name and values. */
class PlaybackEvent(private val eventName: String, private val values: Map<String, Long>) {
    fun getEventName(): String = eventName

    /**
     * A missing key reads as 0: values {position=1200} give 1200 for position and 0 for duration.
     */
    fun getLong(key: String): Long = values[key] ?: 0L
}
