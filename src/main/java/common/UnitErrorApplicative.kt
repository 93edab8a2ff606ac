package common

import o.`MediaBrowserCompat$MediaBrowserImplBase$1`
import o.`MediaMetadataCompat$1`
import o.postMessage
import o.requestPostMessageChannel

/**
 * Errors here are Unit, so callers learn only that something failed, not why.
 */
interface UnitErrorApplicative : `MediaMetadataCompat$1`<Any, Unit>, `MediaBrowserCompat$MediaBrowserImplBase$1` {

    // A Unit error carries nothing, so every raised error is the same shared instance.
    @Suppress("UNCHECKED_CAST")
    override fun <A> InstrumentAction(e: Unit): requestPostMessageChannel<A> =
        postMessage.Instrument as requestPostMessageChannel<A>
}
